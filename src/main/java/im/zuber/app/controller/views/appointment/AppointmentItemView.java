/*
 * Shows one appointment as a list item: the room card, the agreed time or a placeholder, the
 * cancel reason, an audit remark with clickable links, and a row of actions. initViews inflates
 * item_appointment_item_booked into this view and caches its children in public fields. bind then
 * fills them from an AppointWraper and keeps the appointment in a field. Which of the
 * cancel-reason and options rows is visible depends only on the appointment's status number.
 */
package im.zuber.app.controller.views.appointment;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alex.textview.view.LinkTextView;

import im.zuber.android.beans.dto.appoint.Appoint;
import im.zuber.android.beans.dto.appoint.AppointWraper;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.commons.WebViewActivity;

import navigation.IntentBuilder;
import app.util.AlertUtils;

/**
 * 预约居住 项目
 */
public class AppointmentItemView extends BaseItemBlockView<AppointWraper> {
    public ChatBedRoomView chatRoomView;
    public TextView timeText;
    public TextView startTimeText;
    public TextView cancelReasonText;
    public LinearLayout cancelReasonLayout;

    public LinkTextView remarkText;

    public TextView contactButton;
    public TextView cancelButton;

    public LinearLayout optionLayout;

    /**
     * Replaced on every bind, so it refers to the item last bound.
     */
    public Appoint appointment;
    public AppointmentItemView(Context context) {
        super(context);
    }


    public AppointmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppointmentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AppointmentItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initViews(Context context) {
        // With a root given and attachToRoot true, inflate returns this view itself, so the
        // lookups below search this item's new children.
        View rootView = LayoutInflater
                .from(context)
                .inflate(R.layout.item_appointment_item_booked, this, true);
        timeText = rootView.findViewById(R.id.item_appointment_item_booked_time);
        chatRoomView = rootView.findViewById(R.id.im_view_chat_room_layout);

        startTimeText = rootView.findViewById(R.id.item_appointment_item_booked_starttime);

        cancelReasonText = rootView.findViewById(R.id.item_appointment_item_booked_cancelreason);
        cancelReasonLayout = rootView.findViewById(R.id.item_appointment_item_booked_cancelreason_ll);
        remarkText = rootView.findViewById(R.id.item_appointment_remark);
        contactButton = rootView.findViewById(R.id.appoint_contact_btn);
        cancelButton = rootView.findViewById(R.id.appoint_cancel_btn);
        optionLayout = rootView.findViewById(R.id.item_appointment_item_booked_option_ll);
    }

    @Override
    public void bind(AppointWraper data) {
        appointment = data.appointment;
        Room room = data.room;

        // 房源
        chatRoomView.setRoom(room, false, true, data.contactUser.id);

        //预约时间
        if (!TextUtils.isEmpty(appointment.confirmTime)) {
            // A null or empty confirmTime counts as not agreed (TextUtils.isEmpty) and falls to
            // the light-gray placeholder instead of this darker text.
            startTimeText.setText(appointment.confirmTime);
            startTimeText.setTextColor(ContextCompat.getColor(context, R.color.gray_666));
        } else {
            startTimeText.setText("待约定...");
            startTimeText.setTextColor(ContextCompat.getColor(context, R.color.gray_ccc));
        }

        // The reason is set for every status, but it is visible only when the status check below
        // shows its row.
        cancelReasonText.setText(appointment.cancelReason);

        remarkText.setText(appointment.auditRemark);
        // A web link opens the link text in WebViewActivity, using it as both the title extra and the EXTRA
        // value. A phone link does nothing. A mail link shows the text in an alert.
        remarkText.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
            @Override
            public void onWebUrlLinkClick(String s) {
                IntentBuilder
                        .from(getContext())
                        .setTargetClass(WebViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", s)
                        .putStringExtra("EXTRA", s)
                        .startIntent();
            }

            @Override
            public void onTelLinkClick(String s) {

            }

            @Override
            public void onMailLinkClick(String s) {
                AlertUtils.show(getContext(), s);
            }
        });

        // Both rows are hidden first so each bind starts from the same state, whatever an earlier
        // bind showed; then at most one is made visible.
        cancelReasonLayout.setVisibility(GONE);
        optionLayout.setVisibility(GONE);

        // Status 2 shows the cancel reason; 0 or 1 show the options row. Any other value, for
        // example 3, leaves both hidden.
        if (appointment.status.intValue() == 2) {
            cancelReasonLayout.setVisibility(VISIBLE);

        } else if (appointment.status.intValue() == 1 || appointment.status.intValue() == 0) {
            optionLayout.setVisibility(VISIBLE);
        }
    }
}
