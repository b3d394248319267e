/*
 * Lets the user say whether a room can be moved into now, or only from a date picked in a dialog.
 * The true radio hides the date row and the false radio shows it. Tapping the date text opens a
 * date picker that is built on the first tap and reused. A picked date is kept twice: as display
 * text and as the raw string in the text view's tag, which getCheckInState parses. Each radio
 * change and each picked date is reported to OnCheckInTimeListener with trueRadio's state and the
 * stored date, or an empty string when there is none.
 */
package im.zuber.app.controller.widget.publish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.util.CalendarDate;

import im.zuber.app.R;

import picker.DatePickerBuilder;

public class RoomAttrCheckInTimeView extends RoomAttrView {


    public TextView timeText;
    public AppCompatRadioButton trueRadio;
    public AppCompatRadioButton falseRadio;
    public LinearLayout timeLayout;
    public OnCheckInTimeListener checkInTimeListener;
    public FragmentManagerProvider fragmentManagerProvider;
    /**
     * Created on the first tap and reused, so its selected, minimum and maximum dates stay the
     * ones computed at that first tap.
     */
    public DatePickerBuilder datePickerDialog;
    public DatePickerDialog pickerDialog;


    public RoomAttrCheckInTimeView(Context context) {
        super(context);
        initView(context);
    }

    public RoomAttrCheckInTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(attrs);
    }

    public RoomAttrCheckInTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomAttrCheckInTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        applyAttributes(attrs);
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {
        super.applyAttributes(attrs);

    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_room_attr_check_in_time, this, true);
        super.initViews(context);
        timeText = (TextView) findViewById(R.id.view_room_attr_check_in_time);
        timeLayout = (LinearLayout) findViewById(R.id.view_room_attr_check_in_time_layout);
        trueRadio = (AppCompatRadioButton) findViewById(R.id.view_room_attr_check_in_true);
        falseRadio = (AppCompatRadioButton) findViewById(R.id.view_room_attr_check_in_false);

        timeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datePickerDialog == null) {
                    // The same startDate object is both the preselected date and the minimum, so
                    // nothing earlier than it can be picked.
                    CalendarDate startDate = CalendarDate.now();
                    startDate.add(1);

                    datePickerDialog = new DatePickerBuilder(getContext())
                            .setSelectedDate(startDate)
                            .setCancelable(false)
                            .setMinDate(startDate)
                            .setMaxDate(CalendarDate.now().plus(1))
                            .setTitle("请选择预计的可入住时间")
                            .setOnDateSelectedListener(new DatePickerBuilder.OnDateSelectedListener() {
                                @Override
                                public void onDateSelected(CalendarDate selectedDate) {
                                    // Picking a date clears any error colour on the title, stores
                                    // the date, and always reports enableCheckIn as false, because
                                    // a date only matters in that mode.
                                    RoomAttrCheckInTimeView.this.applyNormalTitleColor();
                                    String dateString = selectedDate.format();
                                    setFormateLeaveTime(timeText, dateString);
                                    if (checkInTimeListener != null) {
                                        checkInTimeListener.onCheckInTimeChanged(false, dateString);
                                    }
                                }
                            });
                }

                datePickerDialog.show();
            }
        });


        // Both radio listeners notify on uncheck as well as check. They pass trueRadio's current
        // state rather than isChecked, so every call reports the same pair of values.
        trueRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    RoomAttrCheckInTimeView.this.applyNormalTitleColor();
                    timeLayout.setVisibility(GONE);
                }

                if (checkInTimeListener != null) {
                    Object dateObjTag = timeText.getTag();
                    // Reports an empty string when no date has been picked, because the tag is
                    // only set by setFormateLeaveTime.
                    checkInTimeListener.onCheckInTimeChanged(trueRadio.isChecked(), dateObjTag == null ? "" : dateObjTag.toString());
                }
            }
        });

        falseRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    RoomAttrCheckInTimeView.this.applyNormalTitleColor();
                    timeLayout.setVisibility(VISIBLE);
                }
                if (checkInTimeListener != null) {
                    Object dateObjTag = timeText.getTag();
                    checkInTimeListener.onCheckInTimeChanged(trueRadio.isChecked(), dateObjTag == null ? "" : dateObjTag.toString());
                }
            }
        });


    }

    /**
     * Status codes: 0 means valid (can move in now, or a future date is set), 1 means neither
     * radio is checked, 2 means the false radio is checked with no date, and 3 means the stored
     * date has passed. For example, false checked with yesterday's date gives 3.
     */
    public int getCheckInState() {
        if (trueRadio.isChecked()) {
            return 0;
        } else if (falseRadio.isChecked()) {
            CharSequence dateOrigin = timeText.getText();
            if (TextUtils.isEmpty(dateOrigin)) {
                return 2;
            }
            // The empty check above reads the text but the parse reads the tag. Both are set
            // together in setFormateLeaveTime, so non-empty text implies a tag.
            CalendarDate calendarDate = CalendarDate.parse(timeText.getTag().toString(), "yyyy-MM-dd");
            if (calendarDate.isPast() || System.currentTimeMillis() > calendarDate.getTimeInMillis()) {
                return 3;
            }
            return 0;
        }
        return 1;
    }

    public void setCheckInTimeValue(boolean canCheckIn, String date) {

        // The date is stored before a radio is checked, so the listener fired by setChecked
        // reports it. setChecked on an already-checked button fires no listener.
        if (!TextUtils.isEmpty(date)) {
            setFormateLeaveTime(timeText, date);
        }

        if (canCheckIn) {
            trueRadio.setChecked(true);
        } else {
            falseRadio.setChecked(true);
        }
    }


    public void setFormateLeaveTime(TextView timeText, String date) {
        // The text wraps the date in a fixed sentence for display, while the tag keeps the bare
        // string for parsing and reporting.
        timeText.setText(String.format("预计%s可入住", date));
        timeText.setTag(date);
    }

    public void setOnCheckInTimeListener(OnCheckInTimeListener listener) {
        this.checkInTimeListener = listener;
    }

    public void setOnCheckInTimeProvider(FragmentManagerProvider provider) {
        this.fragmentManagerProvider = provider;
    }

    public interface OnCheckInTimeListener {
        void onCheckInTimeChanged(boolean enableCheckIn, String date);
    }

    public interface FragmentManagerProvider {
        FragmentManager getFragmentManager();
    }

}
