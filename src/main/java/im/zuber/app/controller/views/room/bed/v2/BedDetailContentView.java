/*
 * Fills the body of the bed detail screen from one ViewUserRoom. Address, price and the field list
 * are delegated to child views. Three text links are labelled with counts and lead to the
 * contact's other listings, the evaluations about them, and the feedback on this bed. Every
 * constructor calls initView first, so setData always finds the child views.
 */
package im.zuber.app.controller.views.room.bed.v2;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.util.ToastUtil;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.my.EvaluateListAct;
import im.zuber.app.controller.activitys.my.RoomFeedBackListAct;
import im.zuber.app.controller.activitys.my.UserHomepageActivity;
import im.zuber.app.controller.views.room.ext.RoomAddressView;
import im.zuber.app.controller.views.room.ext.RoomPriceView;

public class BedDetailContentView extends RelativeLayout {
    public RoomAddressView addressView;
    public RoomPriceView priceView;
    public BedDetailFieldView fieldView;

    public TextView moreRoomsText;
    public TextView moreFeedbackText;
    public TextView moreEvaluateText;

    public BedDetailContentView(Context context) {
        super(context);
        initView(context);
    }

    public BedDetailContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BedDetailContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedDetailContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the content layout into this view and binds the child views by id; the layout must
     * contain all six ids.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_beddetail_content, this, true);
        addressView = findViewById(R.id.roomaddress_view);
        priceView = findViewById(R.id.room_price_view);
        fieldView = findViewById(R.id.bed_detail_field_view);
        moreRoomsText = findViewById(R.id.more_rooms);
        moreEvaluateText = findViewById(R.id.more_evaluate);
        moreFeedbackText = findViewById(R.id.more_rooms_feedback);
    }

    /**
     * Returns early when the room or its room field is null, leaving whatever a previous call
     * showed.
     */
    public void setData(final ViewUserRoom viewUserRoom) {
        if (viewUserRoom == null || viewUserRoom.room == null) {
            return;
        }

        addressView.setData(viewUserRoom.room);

        priceView.setData(viewUserRoom);

        fieldView.setData(viewUserRoom.textMap);

        // Captured once here. A null contact makes the listings and evaluation links show a toast
        // instead of navigating.
        final User user = viewUserRoom.contactUser;


        // The listings link is shown only when isNetwork is false, and then opens the contact's
        // homepage.
        if (!viewUserRoom.isNetwork) {
            moreRoomsText.setText(String.format("查看Ta的租赁房源(%d)", viewUserRoom.totalBedCount));
            moreRoomsText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != user) {
                        BedDetailContentView.this.getContext()
                                .startActivity(UserHomepageActivity.createIntent(BedDetailContentView.this.getContext(),
                                        user.id));
                    } else {
                        ToastUtil.showToast(BedDetailContentView.this.getContext(), "暂时无法查看Ta的租赁房源");
                    }
                }
            });
            moreRoomsText.setVisibility(VISIBLE);
        } else {
            moreRoomsText.setVisibility(GONE);
        }

        // The evaluation link is always visible, whatever the count, even when there is no contact
        // to open.
        moreEvaluateText.setVisibility(VISIBLE);
        moreEvaluateText.setText(String.format("查看网友给Ta的差评(%d)", viewUserRoom.totalEvaluateCount));

        moreEvaluateText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != user) {
                    EvaluateListAct.launch(getContext(), user.id);
                } else {
                    ToastUtil.showToast(getContext(), "暂无联系人");
                }
            }
        });

        moreFeedbackText.setVisibility(VISIBLE);
        moreFeedbackText.setText(String.format("查看网友反馈的房源信息(%d)", viewUserRoom.totalFeedbackCount));
        moreFeedbackText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room and its bed are read again at click time. A null room does nothing, and
                // a null bed shows an error toast; otherwise the bed id is passed as a string.
                Room room = viewUserRoom.room;
                if (room != null) {
                    Bed bed = room.bed;
                    if (null != bed) {
                        RoomFeedBackListAct.start(getContext(), bed.id + "");
                    } else {
                        ToastUtil.showToast(getContext(), "数据错误");
                    }
                }
            }
        });
    }
}
