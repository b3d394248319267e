/*
 * A list row for room management that shows a room's address, price and availability text and lets
 * the user switch its bed between available now (free 1) and rent in advance (free 2). bind fills
 * the texts from room.bed and, based on free, shows either the rent-in-advance action or the
 * rent-now action with a leave time button. Confirmed choices from dialogs or the date picker all
 * end in changeRentType, which sends the bed id, leave time and free value through the room API.
 * On success it copies the new values into the most recently bound bed and makes the shared
 * adapter redraw, which runs bind again with the updated fields.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import listadapter.BaseListAdapter;

import im.zuber.android.api.params.room.RoomLeaveTimeParamBuilder;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;

import api.ApiClient;
import callback.ApiCallback;
import app.dialog.ConfirmDialog;

import rx.RxSchedulers;
import app.util.CalendarDate;
import app.util.ToastUtil;

import progress.ProgressProvider;
import picker.DatePickerBuilder;

public class RoomManageLeaveTimeView extends BaseItemBlockView<Room> {
    public TextView addressText;
    public TextView moneyText;
    public TextView descText;
    public TextView setLeaveTimeView;
    /**
     * Shared list adapter that changeRentType notifies after a successful change.
     */
    public BaseListAdapter adapter;
    public TextView rentNowText;
    public TextView rentInAdvanceText;
    public FragmentManagerProvider fragmentManagerProvider;

    public RoomManageLeaveTimeView(Context context, BaseListAdapter adapter, FragmentManagerProvider fragmentManagerProvider) {
        super(context);
        this.adapter = adapter;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    @Override
    public void initViews(Context context) {
        // Passing true attaches the item layout to this view; each text view is cached here for
        // bind.
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_manager_leavetime, this, true);
        addressText = view.findViewById(R.id.item_room_manager_leavetime_address);
        moneyText = view.findViewById(R.id.item_room_manager_leavetime_money);
        descText = view.findViewById(R.id.item_room_manager_list_room_desc);
        setLeaveTimeView = view.findViewById(R.id.item_room_manager_setleavetime);
        rentNowText = view.findViewById(R.id.item_room_manager_rent_now_tx);
        rentInAdvanceText = view.findViewById(R.id.item_room_manager_rent_inadvance_tx);
    }

    /**
     * Bed from the most recent bind that had a non-null bed; a bind with a null bed leaves it
     * unchanged, and changeRentType writes its results into this object.
     */
    public Bed bed;

    @Override
    public void bind(Room room) {
        addressText.setText(room.getFullDotTitle());
        // Final so the listeners created below capture this bind's bed; when room.bed is null only
        // the address text is updated.
        final Bed currentBed = room.bed;
        if (currentBed != null) {
            this.bed = currentBed;
            descText.setText(String.format("%s", currentBed.getDateDetail2()));
            if (currentBed.free == 1) {
                descText.setTextColor(Color.parseColor("#333333"));
            } else {
                // A missing or already passed leave time is highlighted
                boolean canSetLeaveTime = false;
                if (!TextUtils.isEmpty(currentBed.leaveTime)) {
                    long leaveTime = CalendarDate.parse(currentBed.leaveTime, "yyyy-MM-dd").getTimeInMillis();
                    // The comparison is in milliseconds and uses >=, so a leave time whose parsed
                    // value equals the current time already counts as passed.
                    if (System.currentTimeMillis() >= leaveTime) {
                        canSetLeaveTime = true;
                    }
                } else {
                    canSetLeaveTime = true;
                }
                descText.setTextColor(Color.parseColor(canSetLeaveTime ? "#FC992B" : "#333333"));
            }
            moneyText.setText(currentBed.getMoneyLabel());
            // free 1 shows only the rent-in-advance action; any other free value shows the
            // rent-now action and the leave time button.
            if (currentBed.free == 1) {
                rentNowText.setVisibility(View.GONE);
                rentInAdvanceText.setVisibility(View.VISIBLE);
                setLeaveTimeView.setVisibility(View.GONE);
            } else {
                rentNowText.setVisibility(View.VISIBLE);
                rentInAdvanceText.setVisibility(View.GONE);
                setLeaveTimeView.setVisibility(View.VISIBLE);
                setLeaveTimeView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLeaveTimePicker(currentBed);
                    }
                });
            }
            // Set on every bind even while hidden, so it always refers to the bed of the latest
            // bind.
            rentInAdvanceText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This repeats the check in bind. Switching to free 2 needs a leave
                    // time that has not passed yet.
                    boolean canSetLeaveTime = false;
                    if (!TextUtils.isEmpty(currentBed.leaveTime)) {
                        long leaveTime = CalendarDate.parse(currentBed.leaveTime, "yyyy-MM-dd").getTimeInMillis();
                        if (System.currentTimeMillis() >= leaveTime) {
                            canSetLeaveTime = true;
                        }
                    } else {
                        canSetLeaveTime = true;
                    }
                    // When the leave time is missing or passed, the user is sent to the picker,
                    // whose callback then sends free 2 with the chosen date; otherwise the
                    // existing leave time is sent unchanged.
                    if (canSetLeaveTime) {
                        new ConfirmDialog.Builder(getContext())
                                .setContent("改为预租需先修改预计的可入住时间")
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton("立即修改", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showLeaveTimePicker(currentBed);
                                    }
                                })
                                .show();
                    } else {
                        changeRentType(currentBed.id, currentBed.leaveTime, 2);
                    }
                }
            });
            rentNowText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching to available now only asks for confirmation and sends the bed's
                    // current leave time with free 1.
                    new ConfirmDialog.Builder(getContext())
                            .setContent("确定要改为现房吗？")
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.queding, new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changeRentType(currentBed.id, currentBed.leaveTime, 1);
                                }
                            })
                            .show();
                }
            });
        }
    }

    public DatePickerBuilder pickerBuilder;
    public DatePickerDialog datePickerDialog;
    private Bed pickerBed;

    /**
     * pickerBed is updated on every call, but the builder and its listener are made only on the
     * first call; the listener reads pickerBed when a date is chosen, so the date applies to the
     * bed passed most recently.
     */
    public final void showLeaveTimePicker(final Bed bed) {
        pickerBed = bed;
        if (pickerBuilder == null) {
            CalendarDate currentDateTime = CalendarDate.now();
            // shift changes currentDateTime in place; the same object then serves as both the
            // initial selection and the minimum date, fixed when the builder is first made.
            currentDateTime.shift(1);
            pickerBuilder = new DatePickerBuilder(getContext())
                    .setSelectedDate(currentDateTime)
                    .setCyclic(false)
                    .setMinDate(currentDateTime)
                    .setMaxDate(CalendarDate.now().shifted(1))
                    .setTitleText("请选择预计的可入住时间")
                    .setOnDateSelectedListener(new DatePickerBuilder.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(CalendarDate date) {
                            String dateString = date.format();
                            // The chosen date is formatted with the default pattern of
                            // CalendarDate and sent as the new leave time with free 2.
                            changeRentType(pickerBed.id, dateString, 2);
                        }
                    });
        }
        pickerBuilder.show();
    }

    // free: 1 = available now, 2 = rent in advance
    public void changeRentType(final int bedId, final String leaveTime, final int free) {
        // Each call makes one API request; nothing stops a second call while one is still running.
        RoomLeaveTimeParamBuilder builder = new RoomLeaveTimeParamBuilder(bedId, leaveTime, free);
        ApiClient.getInstance().getRoomApi()
                .setLeaveTime(builder)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<Bed>(new ProgressProvider(getContext())) {
                    @Override
                    public void onFailure(int code, String message) {
                        // The base onFailure runs before the server message is shown as an error
                        // toast, and the local bed is not changed on failure.
                        super.onFailure(code, message);
                        ToastUtil.showError(RoomManageLeaveTimeView.this.getContext(), message);
                    }


                    @Override
                    public void onSuccess(Bed bed) {
                        ToastUtil.showSuccess(RoomManageLeaveTimeView.this.getContext(), free == 1 ? "已改为现房" : "已改为预租");
                        // free comes from the request, while the date detail and leave time come
                        // from the returned bed; for example, a date picked in the picker sends
                        // free 2, so the next bind shows the rent-now action.
                        RoomManageLeaveTimeView.this.bed.dateDetail2 = bed.dateDetail2;
                        RoomManageLeaveTimeView.this.bed.free = free;
                        RoomManageLeaveTimeView.this.bed.leaveTime = bed.leaveTime;
                        // The redraw makes bind recompute the description colour and which actions
                        // show from these updated fields.
                        RoomManageLeaveTimeView.this.adapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * With this constructor and the two below, adapter and fragmentManagerProvider stay null.
     */
    public RoomManageLeaveTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomManageLeaveTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomManageLeaveTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface FragmentManagerProvider {
        FragmentManager provide();
    }
}
