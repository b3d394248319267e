/*
 * Compound row with a switch and status text that lets a user take a bed offline. The host binds
 * an activity and a bed first; the bed and a validate flag are also stored as tags on the switch
 * and read back on every change. Switching off opens a reason list when the flag is 0 and a
 * confirm dialog otherwise; confirming sends a state-2 update tied to the activity lifecycle. On
 * success the bed's state becomes 2, an event with code 4151 is posted and the listener is told;
 * on error or cancel the switch is put back on without firing again.
 */
package im.zuber.app.controller.views.publish;

import rx.RxSchedulers;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.kyleduo.switchbutton.SwitchButton;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.util.ToastUtil;

import api.ApiClient;

import app.dialog.ConfirmDialog;
import app.dialog.select.ListDialog;
import app.dialog.select.LoadingDialog;
import app.event.message.EventBusManager;

import im.zuber.android.api.params.bed.BedStateParamBuilder;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.app.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import api.observer.BooleanDialogObserver;

public class BedRentStatusButton extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    public SwitchButton switchButton;
    public TextView statusText;
    public OnBedRentStatusButtonListener listener;
    /**
     * Held weakly so the view does not keep the activity alive; updateBedState calls get() on it,
     * so the activity must still be reachable when a request is sent.
     */
    public WeakReference<RxAppCompatActivity> activityRef;
    public Bed bed;
    /**
     * -1 when bound through bindBed; 0 selects the reason-list path, and any other value selects
     * the confirm-dialog path.
     */
    public int roomValidate;


    public BedRentStatusButton(Context context) {
        super(context);
        initView();
    }

    public BedRentStatusButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BedRentStatusButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedRentStatusButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.button_bed_rent_status, this, true);
        switchButton = (SwitchButton) findViewById(R.id.button_bed_rent_status_btn_status);
        statusText = (TextView) findViewById(R.id.button_bed_rent_status_text);

        switchButton.setOnCheckedChangeListener(this);

        // Tapping anywhere on the row toggles the switch, which goes through onCheckedChanged just
        // like a direct tap.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchButton.toggle();
            }
        });
    }


    public void bindBed(RxAppCompatActivity activity, Bed bed) {
        bindBedWithValidate(activity, bed, -1);
    }

    /**
     * The tags let onCheckedChanged read back the bed and flag from the switch that changed; the
     * fields are overwritten from these tags on every change.
     */
    public void bindBedWithValidate(RxAppCompatActivity activity, Bed bed, int validate) {
        this.activityRef = new WeakReference<>(activity);
        this.bed = bed;
        this.roomValidate = validate;
        switchButton.setTag(R.id.button_bed_rent_status_tag_bed, bed);
        switchButton.setTag(R.id.button_bed_rent_status_tag_room_validate,validate);
    }

    public void setOnBedRentStatusButtonListener(OnBedRentStatusButtonListener listener) {
        this.listener = listener;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Requires a prior bind: a missing room-validate tag unboxes null and throws
        // NullPointerException.
        bed = (Bed) buttonView.getTag(R.id.button_bed_rent_status_tag_bed);
        roomValidate = (Integer) buttonView.getTag(R.id.button_bed_rent_status_tag_room_validate);
        // Turning the switch on does nothing here; only the off direction sends a request.
        if (!isChecked) {
            if (roomValidate == 0) {
                ListDialog listDialog = new ListDialog(getContext()) {
                    @Override
                    public List<String> getItems() {
                        String[] titles = getContext().getResources().getStringArray(R.array.bed_rent_status_button_rented_reason);
                        return Arrays.asList(titles);
                    }

                    @Override
                    public void onItemSelected(String title) {
                        // The chosen title is sent as the hide reason; this path passes a
                        // LoadingDialog to the observer, while the confirm path uses the
                        // no-argument observer.
                        updateBedState(title, new BooleanDialogObserver(new LoadingDialog(getContext())) {
                            @Override
                            public void onError(int errno, String errmsg) {
                                super.onError(errno, errmsg);
                                ToastUtil.show(getContext(), errmsg);
                                // Puts the switch back on without an event, so onCheckedChanged
                                // does not run again and reopen the dialog.
                                setOnlineChecked();
                            }

                            @Override
                            public void onSuccess() {
                                // Sets the same state 2 that updateBedState sent, so the local bed
                                // carries that value before the event and the listener receive it.
                                bed.state = 2;
                                EventBusManager.getInstance().postWithData(4151, bed);
                                if (listener != null) {
                                    listener.onRentStatusChanged(bed);
                                }
                                ToastUtil.showRes(getContext(), R.string.fangyuanyixiajia);
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {
                        setOnlineChecked();
                    }
                };

                listDialog.show();

                // With back and outside touches disabled, the dialog can only close through a
                // reason choice or the cancel button, and each of those settles the switch.
                listDialog.setCancelable(false);
                listDialog.setCanceledOnTouchOutside(false);
            } else {
                new ConfirmDialog.Builder(getContext())
                        .setContent(R.string.bed_rent_status_button_change_rented_message)
                        .setPositiveButton(R.string.enter, new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // No reason is sent on this path; hideReason stays null.
                                updateBedState(null, new BooleanDialogObserver() {
                                    @Override
                                    public void onError(int errno, String errmsg) {
                                        super.onError(errno, errmsg);
                                        ToastUtil.show(getContext(), errmsg);
                                        setOnlineChecked();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        bed.state = 2;
                                        ToastUtil.showRes(getContext(), R.string.fangyuanyixiajia);
                                        EventBusManager.getInstance().postWithData(4151, bed);
                                        if (listener != null) {
                                            listener.onRentStatusChanged(bed);
                                        }
                                    }
                                });
                            }
                        })
                        .setNegativeButton(R.string.cancel, new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancelling restores the on state, since the switch already shows
                                // off when the dialog opens.
                                setOnlineChecked();
                            }
                        }).show();
            }
        }
    }

    /**
     * Always requests state 2 for bed.id; bed must be non-null, which the tag set in
     * bindBedWithValidate supplies.
     */
    public final void updateBedState(String hideReason, BooleanDialogObserver observer) {
        BedStateParamBuilder builder = new BedStateParamBuilder();
        builder.id = bed.id;
        builder.state = 2;
        builder.hideReason = hideReason;
        // bindToLifecycle ties the subscription to the activity so it ends with that activity's
        // lifecycle; the scheduler transformer is applied before the observer, whose callbacks
        // touch views, is subscribed.
        ApiClient.getInstance().getTerminal().updateState(builder)
                .compose(activityRef.get().bindToLifecycle())
                .compose(RxSchedulers.mainThread())
                .subscribe(observer);
    }


    public void setOfflineChecked() {
        statusText.setText(R.string.yixiajia);
        statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_ccc));
        // setCheckedImmediatelyNoEvent changes the switch without calling onCheckedChanged, so
        // displaying a state never opens a dialog.
        switchButton.setCheckedImmediatelyNoEvent(false);
    }

    public void setOnlineChecked() {
        statusText.setText(R.string.yishangjia);
        statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        switchButton.setCheckedImmediatelyNoEvent(true);
    }

    /**
     * Called only after a successful offline update, with the bed whose state has already been set
     * to 2.
     */
    public interface OnBedRentStatusButtonListener {
        void onRentStatusChanged(Bed bed);
    }
}
