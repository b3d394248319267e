/*
 * Lets the user pick a lease start date and either a month count or an end date for one bed, then
 * asks the server to calculate the booking and returns the result to the caller. The
 * BookTimeSelectResult passed in through createIntent is the single mutable state: the mode radio
 * buttons, the two date pickers, the preset month tiles and the custom month input all write into
 * it, and onCreate restores the screen from it. Loading the room gives the start picker its
 * selectable days. Each start date choice triggers loadBookTime, whose BookTimeResult decides
 * which month tiles are enabled and bounds the end date picker. The title bar's enter action
 * checks the state, calls calculateBookTime and finishes with the server's figures under
 * "RESULT_DATA".
 */
package im.zuber.app.controller.activitys.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import callback.ApiCallback;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import watcher.TextWatcherAdapter;

import api.ApiClient;
import rx.RxSchedulers;
import app.util.CalendarDate;
import app.util.KeyboardUtil;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.bo.BookTimeResult;
import im.zuber.android.beans.bo.BookTimeSelectResult;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.RoomSimpleItem;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.BaseApplication;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

import app.util.ToastUtil;

import progress.ProgressProvider;

public class BookTimeSelectActivity extends ZuberActivity {

    private static final String TAG = BookTimeSelectActivity.class.getSimpleName();

    private static final boolean DEBUG = false;

    /**
     * Extras keys shared by createIntent and onCreate; both must use the same key or onCreate
     * finds no value, and the bed id falls back to -1.
     */
    private static final String EXTRA_BOOK_TIME_SELECT_RESULT_KEY = "EXTRA_BOOK_TIME_SELECT_RESULT";

    private static final String EXTRA_BED_ID_KEY = "EXTRA_BED_ID";

    public TitleBar titleBar;
    public TextView hintView;
    public TextView startDateView;
    public TextView endDateView;
    public AppCompatRadioButton monthModeButton;
    public AppCompatRadioButton dayModeButton;

    /**
     * Container for the month tiles and custom entry; it is shown in month mode and hidden in
     * end-date mode.
     */
    public LinearLayout startLayout;


    // 自定义输入期数内容
    public LinearLayout customLayout;

    /**
     * Shown while a preset tile is chosen; it is swapped with customInputLayout when the custom
     * tile is chosen.
     */
    public TextView customNormalView;
    public LinearLayout customInputLayout;
    public EditText customInputText;

    /**
     * Preset month tiles, index-aligned with monthOptions: tile i gets monthOptions[i] as its tag,
     * and loadBookTime hides tile i when the allowed months fall below monthOptions[i].
     */
    public LinearLayout[] monthOptionLayouts;

    /**
     * Month counts offered as presets. 7, 8, 10, 11 and anything above 12 can only be entered
     * through the custom input, which is why onCreate routes those saved values there.
     */
    public int[] monthOptions = new int[]{
            1, 2, 3, 4, 5, 6, 9, 12
    };

    /**
     * Both pickers are built lazily and then reused. The start picker may also be built by
     * onAvailableTimeLoaded with the selectable days.
     */
    private DatePickerDialog startDatePicker;
    private DatePickerDialog endDatePicker;

    private long bedId;

    /**
     * Mutable selection shared by every listener. selectMode 0 means months counted from the start
     * date, and 1 means an explicit end date. After calculation it goes back to the caller as the
     * activity result.
     */
    private BookTimeSelectResult selectResult;

    /**
     * Latest answer from loadBookTime. Its start and end bound the end date picker, and it stays
     * null until the first successful load.
     */
    public BookTimeResult bookTimeResult;

    /**
     * Builds the start picker. The preselected date is the already chosen start time, else the
     * earliest available day, else today, with the strings parsed as yyyy-MM-dd. When days are
     * given, only those days can be picked. With null or empty days, the picker instead allows any
     * day from today on.
     */
    private void initStartDatePicker(String earliestAvailableItem, TreeSet<Calendar> calendars) {
        CalendarDate defaultDateValue;
        if (TextUtils.isEmpty(selectResult.startTime)) {
            if (TextUtils.isEmpty(earliestAvailableItem)) {
                defaultDateValue = CalendarDate.now();
            } else {
                defaultDateValue = CalendarDate.parse(earliestAvailableItem, "yyyy-MM-dd");
            }
        } else {
            defaultDateValue = CalendarDate.parse(selectResult.startTime, "yyyy-MM-dd");
        }
        startDatePicker = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Choosing a start date invalidates everything after it: months and the
                        // end date are cleared, the tiles are deselected, and loadBookTime fetches
                        // the limits for the new start.
                        String startTimeItem = CalendarDate.of(year, monthOfYear, dayOfMonth).format();
                        // 修改起始验证
                        startDateView.setText(startTimeItem);
                        selectResult.startTime = startTimeItem;
                        // 同步计算出期数 - 修改起始日期后重新计算出最新期数
                        loadBookTime(bedId, startTimeItem, true);
                        // 默认情况下
                        selectResult.months = 0;
                        selectResult.endTime = "";
                        // Passing null only clears the tile selections, so months stays at the 0
                        // set above because no tag is read. The listener's empty-start check does
                        // not stop it, since startDateView was just filled.
                        monthOptionClickListener.onClick(null);
                        endDateView.setText("");
                    }
                },
                defaultDateValue.getYear(),
                defaultDateValue.getMonth(),
                defaultDateValue.getDay()
        );

        startDatePicker.setAccentColor(ContextCompat.getColor(context, R.color.colorPrimary));
        startDatePicker.setOkColor(ContextCompat.getColor(context, R.color.button_blue));
        startDatePicker.setCancelColor(ContextCompat.getColor(context, R.color.button_blue));
        startDatePicker.setVersion(DatePickerDialog.Version.VERSION_2);
        startDatePicker.setScrollOrientation(DatePickerDialog.ScrollOrientation.VERTICAL);
        if (calendars != null && calendars.size() > 0) {
            startDatePicker.setSelectableDays(calendars.toArray(new Calendar[0]));
        } else {
            CalendarDate dateValue = CalendarDate.now();
            startDatePicker.setMinDate(dateValue.toCalendar());
        }
    }

    /**
     * Runs from doOnNext on the io scheduler, before the response reaches the main thread. It
     * expands each available startTime to endTime range into single days, inclusive at both ends,
     * and keeps only days not before today. The TreeSet keeps the days in order and drops one
     * already present at the same instant. For example, a three-day range whose first day was
     * yesterday adds the last two days. With a null or empty list nothing is built here, and the
     * first click falls back to initStartDatePicker(null, null).
     */
    private void onAvailableTimeLoaded(Response<RoomSimpleItem> response) throws Exception {
        TreeSet<Calendar> calendars = new TreeSet<Calendar>();
        RoomSimpleItem roomSimpleItem = response.result;
        List<BookTimeResult> availableTimes = roomSimpleItem.room.bed.availableTime;

        if (availableTimes != null && availableTimes.size() > 0) {
            List<CalendarDate> dateValues = new ArrayList<>();
            for (int i = 0; i < availableTimes.size(); i++) {
                BookTimeResult item = availableTimes.get(i);

                String startTime = item.startTime;
                String endTime = item.endTime;

                CalendarDate startDate = CalendarDate.from(startTime);
                CalendarDate endDate = CalendarDate.from(endTime);

                // The do-while always examines the first day of a range before comparing against
                // the end.
                do {
                    // 挑选出大于等于当前时间的左右日期
                    if (startDate.getTimeInMillis() >= CalendarDate.from(CalendarDate.now().format()).getTimeInMillis()) {
                        // A clone is stored because addDays below advances startDate in place.
                        calendars.add(startDate.clone().toCalendar());
                    }
                    startDate.addDays(1);
                } while (startDate.getTimeInMillis() <= endDate.getTimeInMillis());
            }

            Room room = roomSimpleItem.room;

            // 初始化可用最早时间快
            initStartDatePicker(
                    !TextUtils.isEmpty(room.getBed().getEarliestAvailableTime()) ? room.getBed().getEarliestAvailableTime() : null,
                    calendars);
        }

    }

    /**
     * 创建Intent对象
     */
    public static Intent createIntent(Context context, BookTimeSelectResult selectResult, long bedId) {
        // selectResult must be non-null, because onCreate and every listener dereference it
        // without a check.
        Intent intent = new Intent(context, BookTimeSelectActivity.class);
        intent.putExtra(EXTRA_BOOK_TIME_SELECT_RESULT_KEY, selectResult);
        intent.putExtra(EXTRA_BED_ID_KEY, bedId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_time_select);
        selectResult = getIntent().getParcelableExtra(EXTRA_BOOK_TIME_SELECT_RESULT_KEY);
        // bedId defaults to -1 when the extra is missing. It is sent as a string in the room
        // request and as a long to the booking calls.
        bedId = getIntent().getLongExtra(EXTRA_BED_ID_KEY, -1);

        // The room request is bound to DESTROY so it ends with the activity. onSuccess is empty
        // because the useful work runs in doOnNext.
        ApiClient.getInstance().roomApi().getRoomSimpleItem(bedId + "")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.io())
                .doOnNext(response -> onAvailableTimeLoaded(response))
                .compose(RxSchedulers.mainThread())
                .subscribe(new ApiCallback<RoomSimpleItem>(new ProgressProvider(context)) {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(RoomSimpleItem data) {
                    }
                });


        titleBar = (TitleBar) findViewById(R.id.title_bar);
        hintView = (TextView) findViewById(R.id.activity_book_time_select_hint);
        titleBar.setBackIcon(ContextCompat.getDrawable(context, R.drawable.title_bar_btn_close));
        // Enter always requires a start date, plus months above 0 in month mode or an end date in
        // end-date mode. The server then computes the booking from the months (end passed as null)
        // or from the end date (months passed as null).
        titleBar.setRightText(R.string.enter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selectResult.startTime) || (selectResult.selectMode == 0 && selectResult.months <= 0) || (selectResult.selectMode == 1 && TextUtils.isEmpty(selectResult.endTime))) {
                    ToastUtil.show(context, "请选择起租日和租期");
                } else {
                    (selectResult.selectMode == 0 ?
                            ApiClient.getInstance().bookApi()
                                    .calculateBookTime(bedId, selectResult.startTime, null, selectResult.months + "")
                            :
                            ApiClient.getInstance().bookApi()
                                    .calculateBookTime(bedId, selectResult.startTime, selectResult.endTime, null))
                            .compose(RxSchedulers.mainThread()).subscribe(new ApiCallback<BookTimeResult>(new ProgressProvider(BookTimeSelectActivity.this)) {
                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            ToastUtil.show(BaseApplication.instance, message);
                        }

                        @Override
                        public void onSuccess(BookTimeResult data) {
                            // Server values replace the local ones, so the caller receives the
                            // calculated dates, money fields, months and days for the chosen term.
                            selectResult.startTime = data.startTime;
                            selectResult.endTime = data.endTime;
                            selectResult.earnestMoney = data.earnestMoney;
                            selectResult.rentDeposit = data.rentDeposit;
                            selectResult.rentPrice = data.rentPrice;
                            selectResult.months = data.months;
                            selectResult.days = data.days;

                            Intent intent = new Intent();
                            intent.putExtra("RESULT_DATA", selectResult);
                            BookTimeSelectActivity.this.finishOkWithResult(intent);
                        }
                    });
                }
            }
        });

        monthModeButton = (AppCompatRadioButton) findViewById(R.id.activity_book_time_select_mode_month);
        dayModeButton = (AppCompatRadioButton) findViewById(R.id.activity_book_time_select_mode_day);
        // Only the newly checked button acts, so each switch runs once. Month mode hides the end
        // date field and shows the tile area, and end-date mode does the reverse. The other mode's
        // values stay in selectResult, but the enter check reads only those of the current mode.
        monthModeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    startLayout.setVisibility(View.VISIBLE);
                    endDateView.setVisibility(View.GONE);
                    selectResult.selectMode = 0;
                }
            }
        });

        dayModeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    startLayout.setVisibility(View.GONE);
                    endDateView.setVisibility(View.VISIBLE);
                    selectResult.selectMode = 1;
                }
            }
        });

        startDateView = (TextView) findViewById(R.id.activity_book_time_select_start);
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date 日期
                if (startDatePicker == null) {
                    initStartDatePicker(null, null);
                }
                final FragmentManager fragmentManager = getSupportFragmentManager();
                // The reused dialog fragment is removed first, so show does not add an instance
                // the manager may still hold from an earlier showing.
                fragmentManager.beginTransaction().remove(startDatePicker).commit();
                startDatePicker.show(fragmentManager, DatePickerDialog.class.getSimpleName());
            }
        });

        endDateView = (TextView) findViewById(R.id.activity_book_time_select_end);
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String startTime = startDateView.getText().toString();
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showHint(BookTimeSelectActivity.this, "请先选择起租日");
                } else {
                    // The end picker is created once. It preselects the saved end time or else the
                    // start text, both parsed as yyyy-MM-dd.
                    if (endDatePicker == null) {
                        CalendarDate defaultDateValue;
                        if (TextUtils.isEmpty(selectResult.endTime)) {
                            defaultDateValue = CalendarDate.parse(startTime, "yyyy-MM-dd");
                        } else {
                            defaultDateValue = CalendarDate.parse(selectResult.endTime, "yyyy-MM-dd");
                        }
                        endDatePicker = DatePickerDialog.newInstance(
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                        String endTimeItem = CalendarDate.of(year, monthOfYear, dayOfMonth).format();
                                        endDateView.setText(endTimeItem);
                                        selectResult.endTime = endTimeItem;
                                    }
                                },
                                defaultDateValue.getYear(),
                                defaultDateValue.getMonth(),
                                defaultDateValue.getDay()
                        );

                        endDatePicker.setAccentColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        endDatePicker.setOkColor(ContextCompat.getColor(context, R.color.button_blue));
                        endDatePicker.setCancelColor(ContextCompat.getColor(context, R.color.button_blue));
                        endDatePicker.setVersion(DatePickerDialog.Version.VERSION_2);
                        endDatePicker.setScrollOrientation(DatePickerDialog.ScrollOrientation.VERTICAL);

                    }
                    final FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction().remove(endDatePicker).commit();
                    // Bounds are reapplied on each opening from the latest loadBookTime answer, so
                    // a new start date moves the range. Before any answer arrives, the picker has
                    // no bounds.
                    if (bookTimeResult != null) {
                        CalendarDate dateValue = CalendarDate.parse(bookTimeResult.startTime, "yyyy-MM-dd");
                        endDatePicker.setMinDate(dateValue.toCalendar());

                        CalendarDate endDateValue = CalendarDate.parse(bookTimeResult.endTime, "yyyy-MM-dd");
                        endDatePicker.setMaxDate(endDateValue.toCalendar());
                    }
                    endDatePicker.show(fragmentManager, DatePickerDialog.class.getSimpleName());
                }
            }
        });

        customNormalView = findViewById(R.id.activity_book_time_select_custom_normal);
        customInputLayout = (LinearLayout) findViewById(R.id.activity_book_time_select_custom_input);
        customInputText = ((EditText) findViewById(R.id.activity_book_time_select_custom_input_text));
        // The watcher is detached again in onDestroy.
        customInputText.addTextChangedListener(customTextWatcher);

        customLayout = (LinearLayout) findViewById(R.id.activity_book_time_select_custom);
        customLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true raises the keyboard on a user tap; the restore path in onCreate
                // passes false.
                applyCustomMonths(v, true);
            }
        });

        // 仅仅是用于切使用
        startLayout = (LinearLayout) findViewById(R.id.activity_book_time_select_start_layout);


        monthOptionLayouts = new LinearLayout[]{
                findViewById(R.id.activity_book_time_select_1),
                findViewById(R.id.activity_book_time_select_2),
                findViewById(R.id.activity_book_time_select_3),
                findViewById(R.id.activity_book_time_select_4),
                findViewById(R.id.activity_book_time_select_5),
                findViewById(R.id.activity_book_time_select_6),
                findViewById(R.id.activity_book_time_select_9),
                findViewById(R.id.activity_book_time_select_12)
        };

        // 外部参数
        if (!TextUtils.isEmpty(selectResult.startTime)) {
            startDateView.setText(selectResult.startTime);
        }
        // A saved end date is shown only in end-date mode; in month mode the end comes from the
        // server instead.
        if (selectResult.selectMode == 1) {
            if (!TextUtils.isEmpty(selectResult.endTime)) {
                endDateView.setText(selectResult.endTime);
            }
        }

        if (selectResult.selectMode == 1) {
            dayModeButton.setChecked(true);
        } else {
            monthModeButton.setChecked(true);
        }

        // A saved month count equal to a preset selects that tile through the same listener, which
        // also sets months from the tag. For example, months 9 selects the seventh tile, and
        // months 0 selects none.
        for (int i = 0; i < monthOptionLayouts.length; i++) {
            View view = monthOptionLayouts[i];
            view.setOnClickListener(monthOptionClickListener);
            view.setTag(monthOptions[i]);
            if (monthOptions[i] == selectResult.months) {
                monthOptionClickListener.onClick(view);
            }
        }

        // Counts with no preset tile go to the custom input. For example, 10 is written into the
        // field, the watcher sets months to 10, and applyCustomMonths reads the same value back.
        // Without a saved start date, applyCustomMonths only shows its hint.
        if (selectResult.months > 12) {
            customInputText.setText(selectResult.months + "");
            applyCustomMonths(customLayout, false);
        } else if (selectResult.months == 7 || selectResult.months == 8
                || selectResult.months == 10 || selectResult.months == 11) {
            customInputText.setText(selectResult.months + "");
            applyCustomMonths(customLayout, false);
        }
        // 同步计算出期数  自主配置入住时间
        if (!TextUtils.isEmpty(selectResult.startTime)) {
            // Fetches the limits for a restored start date so the tiles match it. Without a saved
            // start, the tiles stay as laid out until a date is picked.
            loadBookTime(bedId, selectResult.startTime, true);
        }
    }

    /**
     * Switches to the custom input, but only shows a hint until a start date exists. It deselects
     * every preset tile, marks v, and reads months from the field: empty text sets 0, and
     * unparsable text keeps the previous value.
     */
    private void applyCustomMonths(View v, boolean show) {
        if (TextUtils.isEmpty(startDateView.getText().toString())) {
            ToastUtil.showHint(BookTimeSelectActivity.this, "请先选择起租日");
            return;
        }
        for (LinearLayout ll : monthOptionLayouts) {
            ll.setSelected(false);
        }
        customNormalView.setVisibility(View.GONE);
        customInputLayout.setVisibility(View.VISIBLE);
        v.setSelected(true);

        if (!TextUtils.isEmpty(customInputText.getText())) {
            // The cursor moves to the end so that typing appends to the restored number.
            customInputText.setSelection(customInputText.length());
            try {
                selectResult.months = Integer.valueOf(customInputText.getText().toString());
            } catch (NumberFormatException ex) {
                // 输入无法解析为期数时保持原值
            }
        } else {
            selectResult.months = 0;
        }

        if (show) {
            KeyboardUtil.setSoftInputVisible(customInputText, true);
        }
    }

    /**
     * Keeps months in step with typing. Clearing the field does not reset months because empty
     * text returns early; only applyCustomMonths sets 0 for an empty field.
     */
    private final TextWatcherAdapter customTextWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            try {
                selectResult.months = Integer.valueOf(s.toString());
            } catch (NumberFormatException ex) {
                // 输入无法解析为期数时保持原值
            }
        }
    };

    /**
     * Selects a preset tile and reads its month count from the tag set in onCreate. With a null
     * view it only resets the selection state, as the start picker does after a new date. Until a
     * start date is shown, it does nothing but show a hint.
     */
    private final View.OnClickListener monthOptionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (TextUtils.isEmpty(startDateView.getText().toString())) {
                ToastUtil.showHint(BookTimeSelectActivity.this, "请先选择起租日");
                return;
            }
            customNormalView.setVisibility(View.VISIBLE);
            customInputLayout.setVisibility(View.GONE);
            customLayout.setSelected(false);
            for (LinearLayout ll : monthOptionLayouts) {
                ll.setSelected(false);
            }
            if (view != null) {
                view.setSelected(true);
                selectResult.months = (int) view.getTag();
            }
        }
    };

    /**
     * Fetches the furthest bookable term for a start date and stores it in bookTimeResult. Above
     * 100 months, every tile and the custom entry are offered and the hint is hidden. Otherwise
     * the custom entry is hidden and tile i stays only if months reaches monthOptions[i]. For
     * example, 5 months keeps the 1 to 5 tiles and hides 6, 9 and 12; INVISIBLE keeps their space
     * so the layout does not shift.
     */
    public void loadBookTime(long bedId, String startTime, boolean showMonth) {
        ApiClient.getInstance().bookApi().getBookTime(bedId, startTime).compose(RxSchedulers.mainThread()).subscribe(new ApiCallback<BookTimeResult>() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtil.show(BaseApplication.instance, message);
            }

            @Override
            public void onSuccess(BookTimeResult data) {
                bookTimeResult = data;
                if (data.months > 100) {
                    hintView.setVisibility(View.GONE);
                    customLayout.setVisibility(View.VISIBLE);
                    customLayout.setEnabled(true);
                    for (int i = 0; i < monthOptionLayouts.length; i++) {
                        monthOptionLayouts[i].setVisibility(View.VISIBLE);
                        monthOptionLayouts[i].setEnabled(true);
                    }
                } else {
                    customLayout.setVisibility(View.INVISIBLE);
                    customLayout.setEnabled(false);
                    // showMonth only controls whether the hint is shown; both calls here pass
                    // true.
                    hintView.setVisibility(showMonth ? View.VISIBLE : View.GONE);
                    hintView.setText(String.format("*所选起租日最晚可租到%s (%d个月%d天)\n", data.endTime, data.months, data.days));

                    for (int i = 0; i < monthOptions.length; i++) {
                        int item = monthOptions[i];
                        if (data.months >= item) {
                            monthOptionLayouts[i].setVisibility(View.VISIBLE);
                            monthOptionLayouts[i].setEnabled(true);
                        } else {
                            monthOptionLayouts[i].setVisibility(View.INVISIBLE);
                            monthOptionLayouts[i].setEnabled(false);
                        }
                    }

                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the watcher added in onCreate.
        customInputText.removeTextChangedListener(customTextWatcher);
    }
}
