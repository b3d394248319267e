/*
 * Creates or edits a scheduled refresh: the user picks a start time (HH:mm) and a gap, then
 * submits. The intent extras are read first; initViews then seeds the start time with now plus
 * five minutes and the gap from the intent, the last saved value, or a default, and starts
 * loadCost. Submitting calls checkAppointment and shows the server's label in a confirm dialog.
 * Confirming runs updateAppoint when a setting id came with the intent and createAppoint
 * otherwise. Both save the gap text to prefs on success.
 */
package im.zuber.app.controller.activitys.room.refresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import im.zuber.android.api.params.RoomRefreshAppointEditParamBuilder;
import im.zuber.android.api.params.RoomRefreshAppointParamBuilder;
import im.zuber.android.beans.dto.room.CostBeforeRoomRefresh;
import im.zuber.android.beans.dto.room.RoomRefreshApointItem;
import im.zuber.android.beans.dto.room.RoomRefreshCheckApointItem;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import api.ApiClient;
import callback.ApiCallback;
import app.dialog.ConfirmDialog;

import rx.RxSchedulers;
import app.util.CalendarDate;
import app.util.Logger;
import app.util.ToastUtil;

import app.config5.AppPrefs;

import app.dialog.select.WheelPickerDialog;
import progress.ProgressProvider;
import wd.TimeSelectDialog;

public class RefreshApointCreateAct extends ZuberActivity implements View.OnClickListener
{
    public TitleBar           titleBar;
    public View               startTimeLayout;
    public TextView           startTimeText;
    public View               gapLayout;
    public TextView           gapText;
    public TextView           hintText;
    public TextView           titleText;
    public WheelPickerDialog  gapDialog;
    public TimeSelectDialog   timePicker;
    /**
     * Earliest allowed start as an "HH:mm" string, set once in initViews. The pickers compare it
     * with other times as plain strings, which orders correctly because both sides are zero-padded
     * 24-hour values, e.g. "09:05" < "10:00".
     */
    public String             currentTime;
    /**
     * Filled from the refresh_room_appoint_gap resource array in initViews, before the gap dialog
     * is first built from it.
     */
    public String[]           gapOptions = null;
    /**
     * Set only by newEditIntent. When it is present, it takes priority over the saved and default
     * gap.
     */
    public String             initialGap;
    public static final String TAG = RefreshApointCreateAct.class.getSimpleName();
    /**
     * Passed to Logger.log as its first argument for the onTimeSelect trace.
     */
    public static final boolean LOG_ENABLED = false;
    /**
     * Value of the "EXTRA_DATA" extra, which both intent builders fill with the room id. It is
     * used for the cost lookup and the create params, and it is handed on to the detail screen
     * after a create.
     */
    public String             extraData;

    /**
     * 修改操作接口所用
     */
    public String       settingId;
    public static final String EXTRA_DATA_GAP       = "EXTRA_DATA_GAP";
    public static final String EXTRA_DATA_SETTINGID = "EXTRA_DATA_SETTINGID";

    /**
     * Create mode: no setting id is put in the intent, so checkAppoint later goes down the
     * createAppoint path.
     */
    public static Intent newIntent(Context context, String data)
    {
        Intent intent = new Intent(context, RefreshApointCreateAct.class);
        intent.putExtra("EXTRA_DATA", data);
        return intent;
    }

    /**
     * Edit mode: the room id uses the same "EXTRA_DATA" key as create mode. The gap is expected
     * with its unit suffix because it is shown directly in gapText.
     */
    public static Intent newEditIntent(Context context, String settingId, String roomId, String gap)
    {
        Intent intent = new Intent(context, RefreshApointCreateAct.class);
        intent.putExtra(EXTRA_DATA_SETTINGID, settingId);
        intent.putExtra(EXTRA_DATA_GAP, gap);
        intent.putExtra("EXTRA_DATA", roomId);
        return intent;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.room_refresh_apoint_create_gap_ll)
        {
            // The gap dialog is built once and reused. Its confirm callback only writes the picked
            // value into gapText.
            if (gapDialog == null)
            {
                gapDialog = new WheelPickerDialog(context, gapOptions)
                {
                    @Override
                    public void onItemConfirmed(int position, String value)
                    {
                        gapText.setText(value);
                    }
                };
            }
            gapDialog.show();
            // After showing the dialog, the wheel is moved to the value currently shown, so it
            // opens on the current gap rather than the first option.
            String selected = gapText.getText().toString();

            if (!TextUtils.isEmpty(selected))
            {
                gapDialog.selectItem(selected);
            }
        } else if (id == R.id.room_refresh_apoint_create_starttime_ll)
        {
            if (timePicker == null)
            {
                // Built once on the first tap and reused afterwards. A chosen time is accepted
                // only if it is later than currentTime.
                timePicker = new TimeSelectDialog(this)
                {
                    @Override
                    public void onTimeSelect(String hour, String minute)
                    {
                        Logger.log(LOG_ENABLED, getTag(), "【RefreshApointCreateAct.onTimeSelect()】【hour=" + hour + ",minute=" + minute + "】");
                        // The string comparison below is only valid because hour and minute both
                        // arrive as two digits. For example, "09:30" versus "10:05" compares
                        // correctly.
                        String selectedTime = String.format("%s:%s", hour, minute);
                        //把当前选中的时间与实际时间进行比较,如果实际时间靠后，则说明当前选中的是过期时间,此时需要重置指针为当前时间
                        if (currentTime.compareTo(selectedTime) >= 0)
                        {
                            timePicker.resetTime();
                        } else
                        {
                            startTimeText.setText(selectedTime);
                            // Dismisses only after a valid pick. On an invalid pick the dialog
                            // stays open and showing the reset time.
                            dismiss();
                        }
                    }
                };
            }
            // Set again on every tap, replacing the previous listener. With currentTime "14:35":
            // hour 13 resets the hour; hour 14 with minute 20 resets the minute because "14:35" >
            // "14:20"; hour 15 with minute 00 is left alone.
            timePicker.setOnTimeChangeListener(new TimeSelectDialog.OnTimeChangeListener()
            {
                @Override
                public void onTimeChanged(int hourOfDay, int minute)
                {
                    // childs[0] is the zero-padded hour of currentTime. It is compared with the
                    // picked hour, which is padded the same way by %02d.
                    String[] childs = currentTime.split(":");
                    String currentHour = String.format("%02d", hourOfDay);
                    String currentMinute = String.format("%02d", minute);
                    if (childs[0].compareTo(currentHour) > 0)
                    {
                        timePicker.resetHour();
                    } else
                    {
                        if (currentTime.compareTo(String.format("%s:%s", currentHour, currentMinute)) > 0)
                        {
                            timePicker.resetMinute();
                        }
                    }
                }
            });
            String selected = startTimeText.getText().toString();
            if (!TextUtils.isEmpty(selected))
            {
                // Moves the picker to the time already shown. This is skipped unless the text
                // splits into exactly two parts.
                String[] childs = selected.split(":");
                if (childs.length == 2)
                {
                    int hour = Integer.parseInt(childs[0]);
                    int minute = Integer.parseInt(childs[1]);
                    timePicker.setTime(hour, minute);
                }
            }
            timePicker.show();

        } else if (id == R.id.btn_enter)
        {
            checkAppoint();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_refresh_apoint_create);
        // initData must run before initViews, because initViews reads initialGap and loadCost
        // reads extraData.
        initData();
        initViews();

    }

    private void initData()
    {
        extraData = getIntent().getStringExtra("EXTRA_DATA");
        settingId = getIntent().getStringExtra(EXTRA_DATA_SETTINGID);
        initialGap = getIntent().getStringExtra(EXTRA_DATA_GAP);
    }

    private void initViews()
    {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        startTimeLayout = findViewById(R.id.room_refresh_apoint_create_starttime_ll);
        startTimeText = (TextView) findViewById(R.id.room_refresh_apoint_create_starttime);
        gapLayout = findViewById(R.id.room_refresh_apoint_create_gap_ll);
        gapText = (TextView) findViewById(R.id.room_refresh_apoint_create_gap);
        hintText = (TextView) findViewById(R.id.room_refresh_apoint_create_hint);
        titleText = (TextView) findViewById(R.id.room_refresh_apoint_title);
        startTimeLayout.setOnClickListener(this);
        gapLayout.setOnClickListener(this);
        findViewById(R.id.btn_enter).setOnClickListener(this);
        gapOptions = getResources().getStringArray(R.array.refresh_room_appoint_gap);
        CalendarDate now = CalendarDate.now();
        //当前时间+5分钟
        now.addMinutes(5);
        // Example: at 14:30 the field becomes "14:35". The same value is the first text of
        // startTimeText and the bound used by both picker checks.
        currentTime = now.format("HH:mm");
        startTimeText.setText(currentTime);
        // Gap priority is the intent extra first, then the prefs value under "lastGapValue", then
        // "60分钟".
        if (!TextUtils.isEmpty(initialGap))
        {
            gapText.setText(initialGap);
        } else
        {
            //取最后成功提交的gap
            String lastGap = AppPrefs.getPrefs().getString("lastGapValue", null);
            if (!TextUtils.isEmpty(lastGap))
            {
                gapText.setText(lastGap);
            } else
            {
                gapText.setText("60分钟");
            }
        }
        // Started after all the views are bound, because its callback writes into hintText.
        loadCost();

    }

    public void checkAppoint()
    {
        /**
         * 提交前重新校验开始时间:如果开始时间小于当前时间 则提示用户开始时间不能早于当前时间
         */
        String checkTime = startTimeText.getText().toString();
        // This local variable shadows the field and reads the real clock without the five-minute
        // margin. At 14:30, "14:30" is rejected but "14:31" passes here.
        String currentTime = CalendarDate.now().format("HH:mm");
        if (currentTime.compareTo(checkTime) >= 0)
        {
            ToastUtil.showError(this, "开始时间不能早于当前时间");
            return;
        }

        String begin = startTimeText.getText().toString();
        // Only the number is sent: the unit suffix is stripped, so "60分钟" becomes "60".
        String gap = gapText.getText().toString().replace("分钟", "");
        // This call only checks the appointment. Nothing is saved until the user presses the
        // positive button of the dialog showing result.label.
        ApiClient.getInstance().getRoomApi().checkAppointment(begin, gap).compose(RxSchedulers.applySchedulers()).subscribe(new ApiCallback<RoomRefreshCheckApointItem>(new ProgressProvider(this))
        {
            @Override
            public void onError(int code, String msg)
            {
                super.onError(code, msg);
                ToastUtil.showError(RefreshApointCreateAct.this, msg);
            }

            @Override
            public void onSuccess(RoomRefreshCheckApointItem result)
            {
                new ConfirmDialog.Builder(RefreshApointCreateAct.this).setContent(result.label).setPositiveButton(R.string.enter, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // A non-null settingId comes only from newEditIntent and selects the
                        // update call. Otherwise a new appointment is created.
                        if(settingId!=null){
                            updateAppoint();
                        }else{
                            createAppoint();
                        }
                    }
                }).setNegativeButton(R.string.cancel, null).create().show();
            }
        });
    }

    /**
     * Sends the edit params. On success it shows a toast, saves the gap and closes, without
     * opening the detail screen.
     */
    public void updateAppoint()
    {
        ApiClient.getInstance().getRoomApi().updateAppointment(buildEditParams()).compose(RxSchedulers.applySchedulers()).subscribe(new ApiCallback<RoomRefreshApointItem>(new ProgressProvider(this))
        {
            @Override
            public void onError(int code, String msg)
            {
                super.onError(code, msg);
                ToastUtil.showError(RefreshApointCreateAct.this, msg);
            }

            @Override
            public void onSuccess(RoomRefreshApointItem refreshApointItem)
            {
                ToastUtil.showSuccess(RefreshApointCreateAct.this, "预约成功");
                // The full text, unit included, is stored so that initViews can put it straight
                // back into gapText next time.
                AppPrefs.getPrefs().edit().putString("lastGapValue", gapText.getText().toString()).apply();
                finish();
            }
        });
    }

    /**
     * 加载当前刷新房源需要的花费
     */
    public final void loadCost()
    {
        // Skipped when there is no room id. This request has no progress provider, so it loads
        // without blocking the screen.
        if (TextUtils.isEmpty(extraData))
        {
            return;
        }
        ApiClient.getInstance().getRoomApi().getCostBeforeRefresh(extraData).compose(RxSchedulers.applySchedulers()).subscribe(new ApiCallback<CostBeforeRoomRefresh>()
        {
            @Override
            public void onError(int code, String msg)
            {
                super.onError(code, msg);
                ToastUtil.showError(RefreshApointCreateAct.this, msg);
            }

            @Override
            public void onSuccess(CostBeforeRoomRefresh data)
            {
                hintText.setText(String.format("*积分剩余%d", data.userBonus));
            }
        });
    }

    /**
     * Reads the values from the views at call time: settingId, the start text, and the gap with
     * its unit removed.
     */
    public final RoomRefreshAppointEditParamBuilder buildEditParams(){
        String time = startTimeText.getText().toString();
        String gap = gapText.getText().toString().replace("分钟", "");
        return new RoomRefreshAppointEditParamBuilder(settingId,time,gap);
    }

    /**
     * Same as the edit params, except that the room id in extraData replaces settingId.
     */
    public final RoomRefreshAppointParamBuilder buildCreateParams(){
        String time = startTimeText.getText().toString();
        String gap = gapText.getText().toString().replace("分钟", "");
        return new RoomRefreshAppointParamBuilder(extraData, time, gap);
    }

    public void createAppoint()
    {
        ApiClient.getInstance().getRoomApi().createAppointment(buildCreateParams()).compose(RxSchedulers.applySchedulers()).subscribe(new ApiCallback<RoomRefreshApointItem>(new ProgressProvider(this))
        {
            @Override
            public void onError(int code, String msg)
            {
                super.onError(code, msg);
                ToastUtil.showError(RefreshApointCreateAct.this, msg);
            }

            @Override
            public void onSuccess(RoomRefreshApointItem refreshApointItem)
            {
                ToastUtil.showSuccess(RefreshApointCreateAct.this, "预约成功");
                AppPrefs.getPrefs().edit().putString("lastGapValue", gapText.getText().toString()).apply();
                // Opens the detail screen with extraData as its "EXTRA_DATA", which that screen
                // uses as the id for its detail request.
                startActivity(RefreshApointDetailAct.newIntent(RefreshApointCreateAct.this, extraData));
                finish();
            }
        });
    }
    public static String getTag()
    {
        return TAG;
    }
}
