/*
 * Lets the user pick a rental period and returns it as a BookTimeSelectResult. The object arrives
 * in the launch intent and is edited in place by the mode radios, the start and end date pickers,
 * the preset month tiles and the custom month field; onCreate restores those views from it.
 * selectMode decides the flow: -1 means no limit, 0 a count of months from the start date, 1 an
 * explicit end date. On confirm, modes 0 and 1 ask the book API to compute the period and fees
 * before the object is returned under RESULT_DATA; mode -1 returns at once.
 */
package im.zuber.app.controller.activitys;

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

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import api.ApiClient;
import app.util.CalendarDate;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.dialog.select.LoadingDialog;
import api.observer.DataDialogObserver;
import rx.RxSchedulers;

import im.zuber.android.beans.bo.BookTimeResult;
import im.zuber.android.beans.bo.BookTimeSelectResult;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.BaseApplication;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.Calendar;
import java.util.TreeSet;

import watcher.TextWatcherAdapter;

/**
 * 预定选择时间界面
 */
public class SearchTimeSelectActivity extends ZuberActivity {
  public static final String TAG6 = "SearchTimeSelectActivity";
  public static final boolean DEBUG = false;

  /**
   * Extra key for the incoming result object; the returned intent uses the separate key
   * RESULT_DATA instead.
   */
  public static final String BOOK_TIME_SELECT_RESULT_EXTRA = "EXTRA_BOOK_TIME_SELECT_RESULT";

  public TitleBar titleBar;
  public TextView hintText;

  // 选择日期模式（按月/按日）
  public AppCompatRadioButton monthModeRadio;
  public AppCompatRadioButton dayModeRadio;
  public AppCompatRadioButton unlimitModeRadio;

  // 起租日
  public LinearLayout startLayout;
  public TextView startText;
  public DatePickerDialog startDatePicker;

  // 日期
  public TextView endText;
  public DatePickerDialog endDatePicker;

  public LinearLayout[] presetLayouts;
  public LinearLayout customLayout;
  public TextView customNormalText;
  public LinearLayout customInputLayout;
  public EditText customInputText;
  /**
   * Month counts for the preset tiles, matched by index to presetLayouts (eight each) and stored
   * as each tile's tag; counts not in this list, such as 7 or 15, are restored through the custom
   * field.
   */
  public int[] monthOptions = new int[]{1, 2, 3, 4, 5, 6, 9, 12};

  /**
   * 时间选择结果
   */
  public BookTimeSelectResult selectResult;

  /**
   * book must be non-null, since onCreate reads its fields without a check.
   */
  public static Intent newIntent(Context context, BookTimeSelectResult book) {
    Intent intent = new Intent(context, SearchTimeSelectActivity.class);
    intent.putExtra(BOOK_TIME_SELECT_RESULT_EXTRA, book);
    return intent;
  }

  /**
   * Shared by every preset tile and also called directly with null to clear all tiles. A non-null
   * view becomes the only selected tile and its tag becomes months; null only resets the tiles and
   * the custom field, leaving months as it is. Because of the start-date guard, nothing changes
   * until a start date shows in startText.
   */
  public final View.OnClickListener presetClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (TextUtils.isEmpty(startText.getText().toString())) {
        ToastUtil.showShort(SearchTimeSelectActivity.this, "请先选择起租日");
        return;
      }

      customNormalText.setVisibility(View.VISIBLE);
      customInputLayout.setVisibility(View.GONE);

      customLayout.setSelected(false);
      for (LinearLayout layout : presetLayouts) {
        layout.setSelected(false);
      }
      if (v != null) {
        v.setSelected(true);
        // The tag is the boxed Integer set in onCreate, so tapping the tile tagged 9 sets months
        // to 9.
        selectResult.months = (int) v.getTag();
      }
    }
  };

  /**
   * Keeps months in step with typing in the custom field. Empty text keeps the previous value, and
   * text that does not parse, for example more digits than an int holds, is dropped so months
   * stays at its last valid number.
   */
  public final TextWatcherAdapter customTextWatcher = new TextWatcherAdapter() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (TextUtils.isEmpty(s)) {
        return;
      }
      try {
        selectResult.months = Integer.valueOf(s.toString());
      } catch (NumberFormatException r) {
        // 忽略无效输入
      }
    }
  };

  /**
   * Builds, but does not show, the start-date dialog. Its first date is the stored startTime if
   * any, else defaultDate, else today, all in yyyy-MM-dd. A non-empty highlightedDays limits
   * picking to those days; otherwise any day from today on can be picked. The only call in this
   * class passes null for both.
   */
  public final void showStartDatePicker(String defaultDate, TreeSet<Calendar> highlightedDays) {
    CalendarDate calendarDate = null;
    if (TextUtils.isEmpty(selectResult.startTime)) {
      if (TextUtils.isEmpty(defaultDate)) {
        calendarDate = CalendarDate.now();
      } else {
        calendarDate = CalendarDate.parse(defaultDate, "yyyy-MM-dd");
      }

    } else {
      calendarDate = CalendarDate.parse(selectResult.startTime, "yyyy-MM-dd");
    }
    startDatePicker = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // A new start date voids the old period: months and endTime are cleared and the tiles are
        // reset by calling the preset listener with null. startText is set first so that
        // listener's start-date guard passes.
        String setDate = CalendarDate.of(year, monthOfYear, dayOfMonth).format();
        startText.setText(setDate);
        selectResult.startTime = setDate;

        selectResult.months = 0;
        selectResult.endTime = "";
        presetClickListener.onClick(null);

        endText.setText("");
      }

    }, calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDay());
    startDatePicker.setAccentColor(ContextCompat.getColor(context, R.color.colorPrimary));
    startDatePicker.setOkColor(ContextCompat.getColor(context, R.color.button_blue));
    startDatePicker.setCancelColor(ContextCompat.getColor(context, R.color.button_blue));
    startDatePicker.setVersion(DatePickerDialog.Version.VERSION_2);
    startDatePicker.setScrollOrientation(DatePickerDialog.ScrollOrientation.VERTICAL);

    if (highlightedDays != null && highlightedDays.size() > 0) {
      startDatePicker.setSelectableDays(highlightedDays.toArray(new Calendar[0]));
    } else {
      CalendarDate current = CalendarDate.now();
      startDatePicker.setMinDate(current.toCalendar());
    }
  }

  /**
   * Switches to the custom month field and marks v selected after clearing every preset tile.
   * months is taken from any text already typed, e.g. "7" gives 7, or reset to 0 when the field is
   * empty. onCreate passes false so restoring a custom value does not raise the keyboard.
   */
  public final void showCustomInput(View v, boolean showInputMethod) {
    if (TextUtils.isEmpty(startText.getText().toString())) {
      ToastUtil.showShort(this, "请先选择起租日");
      return;
    }

    for (LinearLayout layout : presetLayouts) {
      layout.setSelected(false);
    }

    customNormalText.setVisibility(View.GONE);
    customInputLayout.setVisibility(View.VISIBLE);

    v.setSelected(true);

    if (!TextUtils.isEmpty(customInputText.getText())) {
      // Moves the cursor after the existing digits so new typing appends to them.
      customInputText.setSelection(customInputText.length());
      try {
        selectResult.months = Integer.valueOf(customInputText.getText().toString());
      } catch (NumberFormatException e) {
        // 忽略无效输入
      }
    } else {
      selectResult.months = 0;
    }

    if (showInputMethod) {
      KeyboardUtil.showSoftInput(customInputText, true);

    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_time_select);

    // parameters
    selectResult = getIntent().getParcelableExtra(BOOK_TIME_SELECT_RESULT_EXTRA);

    // title
    titleBar = (TitleBar) findViewById(R.id.title_bar);
    hintText = (TextView) findViewById(R.id.activity_book_time_select_hint);
    titleBar.setBackIcon(ContextCompat.getDrawable(context, R.drawable.title_bar_btn_close));
    titleBar.setRightText(R.string.enter, new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // A start date is required in every mode; mode -1 then returns at once with months, days
        // and endTime zeroed and no request made.
        if (TextUtils.isEmpty(selectResult.startTime)) {
          ToastUtil.showLong(context, "请选择起租日");
          return;
        }

        if (selectResult.selectMode == -1) {
          // 不限
          Intent i = new Intent();
          selectResult.months = 0;
          selectResult.days = 0;
          selectResult.endTime = "";
          i.putExtra("RESULT_DATA", selectResult);
          finishOkWithResult(i);
          return;
        } else {
          // Since && binds tighter than ||, mode 0 is rejected only when months is not positive
          // and mode 1 only when no end date is set; any other mode passes.
          if (selectResult.selectMode == 0 && selectResult.months <= 0 //月租
            || selectResult.selectMode == 1 && TextUtils.isEmpty(selectResult.endTime) // 日租
          ) {
            ToastUtil.showLong(context, "请选择租期");
            return;
          }
        }

        (selectResult.selectMode == 0
          ? (ApiClient.getInstance().getBookApi()
            .getBookTime(0L, selectResult.startTime, null,
              selectResult.months + ""))
          : (ApiClient.getInstance().getBookApi()
          .getBookTime(0L, selectResult.startTime, selectResult.endTime,
            null)))
          .compose(RxSchedulers.applySchedulers())
          .subscribe(new DataDialogObserver<BookTimeResult>(new LoadingDialog(SearchTimeSelectActivity.this)) {
            @Override
            public void onApiError(int code, String message) {
              // Besides the base handling, the server's message is shown as a toast through the
              // application instance.
              super.onApiError(code, message);
              ToastUtil.showLong(BaseApplication.instance, message);
            }

            @Override
            public void onData(BookTimeResult data) {
              // The request sent id 0L with months as a string and no end date in mode 0,
              // otherwise the end date and no months. The answer replaces the local dates and
              // counts and adds earnest money, deposit and price, so the caller gets the period as
              // the API computed it.
              selectResult.startTime = data.startTime;
              selectResult.endTime = data.endTime;
              selectResult.earnestMoney = data.earnestMoney;
              selectResult.rentDeposit = data.rentDeposit;
              selectResult.rentPrice = data.rentPrice;
              selectResult.months = data.months;
              selectResult.days = data.days;

              Intent i = new Intent();
              i.putExtra("RESULT_DATA", selectResult);
              finishOkWithResult(i);
            }
          });

      }
    });

    // 不限
    unlimitModeRadio = (AppCompatRadioButton) findViewById(R.id.activity_book_time_select_mode_unlimit);
    // Selecting no limit sets mode -1 and ends with both startLayout and the end-date text hidden.
    unlimitModeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          startLayout.setVisibility(View.VISIBLE);
          endText.setVisibility(View.GONE);
          selectResult.selectMode = -1;

          startLayout.setVisibility(View.GONE);
          endText.setVisibility(View.GONE);
        }
      }
    });
    // 月租
    monthModeRadio = (AppCompatRadioButton) findViewById(R.id.activity_book_time_select_mode_month);
    // Each radio listener reacts only to being checked, so the radio checked last decides which
    // views show.
    monthModeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          startLayout.setVisibility(View.VISIBLE);
          endText.setVisibility(View.GONE);
          selectResult.selectMode = 0;
        }
      }
    });
    // 日租
    dayModeRadio = (AppCompatRadioButton) findViewById(R.id.activity_book_time_select_mode_day);
    // Day mode swaps the views: startLayout hidden, end-date text shown.
    dayModeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          startLayout.setVisibility(View.GONE);
          endText.setVisibility(View.VISIBLE);
          selectResult.selectMode = 1;
        }
      }
    });
    // 起租日期
    startText = (TextView) findViewById(R.id.activity_book_time_select_start);
    startText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is built once on the first tap and then reused, keeping the first date and
        // limits chosen then.
        if (startDatePicker == null) {
          // 显示日期选择
          showStartDatePicker(null, null);
        }
        // Removing the dialog fragment before showing it lets the one instance be shown again
        // after an earlier show.
        FragmentManager fm = getSupportFragmentManager();
        // 删除之前添加的对话框
        fm.beginTransaction().remove(startDatePicker).commit();

        startDatePicker.show(fm, DatePickerDialog.class.getSimpleName());
      }
    });

    // 结束日期
    endText = (TextView) findViewById(R.id.activity_book_time_select_end);
    endText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String startDate = startText.getText().toString();
        if (TextUtils.isEmpty(startDate)) {
          ToastUtil.showShort(SearchTimeSelectActivity.this, "请先选择起租日");
          return;
        }
        // Built once; its first date is the stored end date, or else the start date shown at that
        // first tap. The minimum below is refreshed from the current start date on every tap, so
        // an end before the start cannot be picked even after the start changes.
        if (endDatePicker == null) {
          CalendarDate calendarDate = null;
          if (!TextUtils.isEmpty(selectResult.endTime)) {
            calendarDate = CalendarDate.parse(selectResult.endTime, "yyyy-MM-dd");
          } else {
            calendarDate = CalendarDate.parse(startDate, "yyyy-MM-dd");
          }

          endDatePicker = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
              String setDate = CalendarDate.of(year, monthOfYear, dayOfMonth).format();
              endText.setText(setDate);
              selectResult.endTime = setDate;
            }

          }, calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDay());
          endDatePicker.setAccentColor(ContextCompat.getColor(context, R.color.colorPrimary));
          endDatePicker.setOkColor(ContextCompat.getColor(context, R.color.button_blue));
          endDatePicker.setCancelColor(ContextCompat.getColor(context, R.color.button_blue));
          endDatePicker.setVersion(DatePickerDialog.Version.VERSION_2);
          endDatePicker.setScrollOrientation(DatePickerDialog.ScrollOrientation.VERTICAL);
        }
        CalendarDate startCalendarDate = CalendarDate.parse(startDate, "yyyy-MM-dd");
        endDatePicker.setMinDate(startCalendarDate.toCalendar());

        FragmentManager fm = getSupportFragmentManager();
        // 删除之前添加的对话框
        fm.beginTransaction().remove(endDatePicker).commit();

        endDatePicker.show(fm, DatePickerDialog.class.getSimpleName());
      }
    });

    // 自定义
    customNormalText = (TextView) findViewById(R.id.activity_book_time_select_custom_normal);
    customInputLayout = (LinearLayout) findViewById(R.id.activity_book_time_select_custom_input);
    customInputText = (EditText) findViewById(R.id.activity_book_time_select_custom_input_text);
    // The watcher is removed again in onDestroy.
    customInputText.addTextChangedListener(customTextWatcher);
    // 自定义
    customLayout = (LinearLayout) findViewById(R.id.activity_book_time_select_custom);
    customLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        showCustomInput(v, true);
      }
    });
    startLayout = (LinearLayout) findViewById(R.id.activity_book_time_select_start_layout);

    // 预设界面
    presetLayouts = new LinearLayout[]{
      (LinearLayout) findViewById(R.id.activity_book_time_select_1),
      (LinearLayout) findViewById(R.id.activity_book_time_select_2),
      (LinearLayout) findViewById(R.id.activity_book_time_select_3),
      (LinearLayout) findViewById(R.id.activity_book_time_select_4),
      (LinearLayout) findViewById(R.id.activity_book_time_select_5),
      (LinearLayout) findViewById(R.id.activity_book_time_select_6),
      (LinearLayout) findViewById(R.id.activity_book_time_select_9),
      (LinearLayout) findViewById(R.id.activity_book_time_select_12)
    };

    // 恢复上次选择的值，如果有
    if (!TextUtils.isEmpty(selectResult.startTime)) {
      // Restoring startText must come before the tile restore below, because both the preset
      // listener and showCustomInput do nothing but toast while startText is empty.
      startText.setText(selectResult.startTime);
    }
    if (!TextUtils.isEmpty(selectResult.endTime)) {
      endText.setText(selectResult.endTime);
    }
    // 选择的模式
    if (selectResult.selectMode == 1) {
      // Radios are checked only here, after startLayout and endText are bound, because their
      // listeners use those views. A mode other than -1, 0 or 1 checks no radio.
      dayModeRadio.setChecked(true);
    } else if (selectResult.selectMode == -1) {
      unlimitModeRadio.setChecked(true);
    } else if (selectResult.selectMode == 0) {
      monthModeRadio.setChecked(true);
    }
    // 调用点击事件
    for (int i = 0; i < presetLayouts.length; i++) {
      View v = presetLayouts[i];
      v.setOnClickListener(presetClickListener);
      v.setTag(monthOptions[i]);
      // A stored months equal to a preset, e.g. 6, re-selects that tile through the normal click
      // path.
      if (monthOptions[i] == selectResult.months) {
        // 点击之前选择的值
        presetClickListener.onClick(v);
      }
    }
    // Months no tile offers go to the custom field: 7, 8, 10, 11 or anything above 12; e.g. 18
    // puts "18" in the field, and setText fires the watcher, which writes the same 18 back to
    // months. Zero or negative values select nothing.
    if (selectResult.months > 12
      || selectResult.months == 7 || selectResult.months == 8 || selectResult.months == 10 || selectResult.months == 11
    ) {
      customInputText.setText("" + selectResult.months);
      showCustomInput(customLayout, false);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaches the watcher added in onCreate so it stops writing into selectResult.
    customInputText.removeTextChangedListener(customTextWatcher);
  }
}
