/*
 * Row for one bed in the room management list, showing its photo, title, price text, a read-only
 * on/off switch and a video hint. initViews caches the child views; bind stores the bed and fills
 * them, and a tap on the bed area opens BedDetailV2Activity for that bed id. setRentStatus is the
 * one place that updates the switch and its colored label. bind and the
 * setOnlineChecked/setOfflineChecked helpers all use it, so a parent can change the displayed
 * state without rebinding.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.kyleduo.switchbutton.SwitchButton;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;
import im.zuber.app.controller.views.publish.PublishBedPhotoView;

public class RoomManageChildView extends BaseItemBlockView<Bed> implements View.OnClickListener {

	public View lineView;
	public View bedLayout;
	public SwitchButton rentSwitch;
	public RelativeLayout statusButtonLayout;
	public LinearLayout rentSwitchLayout;
	public TextView rentSwitchDesc;
	public PublishBedPhotoView photoView;
	public TextView titleText;
	public TextView moneyText;
	/**
	 * The last bound bed. onClick ignores taps until bind has set it.
	 */
	public Bed bed;
	public TextView videoHintText;
	/**
	 * Set together with room by setIndex. Neither is read back within this class.
	 */
	public int index = 0;
	public Room room;

	/**
	 * Stored by setOnBedRentStatusButtonListener. It is not invoked within this class.
	 */
	public OnBedRentStatusListener rentStatusListener;

	public interface OnBedRentStatusListener {
		void onBedRentStatusChanged(Bed newBed);
	}

	public RoomManageChildView(Context context) {

		super(context);
	}

	public RoomManageChildView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoomManageChildView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public RoomManageChildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_room_manager_list_child, this, true);
		photoView = (PublishBedPhotoView) findViewById(R.id.rp_item_room_manage_child_image);
		titleText = (TextView) findViewById(R.id.rp_item_room_manage_child_title);
		moneyText = (TextView) findViewById(R.id.rp_item_room_manage_child_online_layout);
		bedLayout = findViewById(R.id.rp_item_room_manage_child_bed_layout);
		rentSwitch = (SwitchButton) findViewById(R.id.rp_radiogroup);
		statusButtonLayout = (RelativeLayout) findViewById(R.id.status_button_ll);
		rentSwitchDesc = (TextView) findViewById(R.id.rp_radiogroup_desc);
		lineView = findViewById(R.id.item_room_manage_line);
		videoHintText = (TextView) findViewById(R.id.item_room_manage_child_video_hint);
		rentSwitchLayout = (LinearLayout) findViewById(R.id.rp_radiogroup_ll);
	}

	@Override
	public void bind(Bed bed) {
		this.bed = bed;
		// An online bed gets a checked switch and a #66D4C3 label. Any other bed gets an unchecked
		// switch and a #CCCCCC label.
		if (bed.online()) {
			setRentStatus(true, "#66D4C3", getResources().getString(R.string.yishangjia));
		} else {
			setRentStatus(false, "#CCCCCC", getResources().getString(R.string.yixiajia));
		}
		moneyText.setText(bed.getMoneyDateStringBuilder());
		// The hint is visible only when the bed has no video.
		videoHintText.setVisibility(this.bed.hasVideo ? GONE : VISIBLE);
		// 点击跳转到详情
		bedLayout.setVisibility(VISIBLE);
		bedLayout.setOnClickListener(this);

		photoView.setBedPhoto(bed);
		titleText.setText(bed.getTitleForEdit());

		// Disabled so the switch cannot be toggled by touch. Clicks on the status area go to
		// statusButtonLayout, whose listener is set next.
		rentSwitch.setEnabled(false);
		// 在开关上拦截事件
		statusButtonLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	public final void setRentStatus(boolean isOnline, String colorStr, String statusStr) {
		// Sets the switch state without firing a change event, so redrawing during bind or from
		// the helpers does not trigger a state-change callback.
		rentSwitch.setCheckedImmediatelyNoEvent(isOnline);
		rentSwitchDesc.setTextColor(Color.parseColor(colorStr));
		rentSwitchDesc.setText(statusStr);
	}

	public void setIndex(int index, Room room) {
		this.index = index;
		this.room = room;
	}

	@Override
	public void onClick(View view) {
		if (bed != null) {
			// bind registers only the bed layout with this listener, so this id check selects the
			// detail-page case. createIntent receives the bed id as a string and null as the third
			// argument.
			if (view.getId() == R.id.rp_item_room_manage_child_bed_layout) {
				getContext().startActivity(BedDetailV2Activity.createIntent(getContext(), String.valueOf(bed.id), null));
			}
		}
	}

	public void hideLine() {
		lineView.setVisibility(GONE);
	}

	public void showLine() {
		lineView.setVisibility(VISIBLE);
	}

	public void setOfflineChecked() {
		setRentStatus(false, "#CCCCCC", getResources().getString(R.string.yixiajia));
	}

	public void setOnBedRentStatusButtonListener(OnBedRentStatusListener listener) {
		rentStatusListener = listener;
	}

	public void setOnlineChecked() {
		setRentStatus(true, "#66D4C3", getResources().getString(R.string.yishangjia));
	}
}
