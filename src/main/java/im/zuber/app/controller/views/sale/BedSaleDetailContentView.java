/*
 * Assembles the body of a sale detail screen. initView inflates a layout containing an address
 * view, a price view and a field list. setData passes the sale item, the whole sale and its
 * textMap to those three views, then wires three counted text links. A null sale or a null
 * sale.room returns before anything is bound. The evaluation and feedback links are always shown,
 * while the "other listings" link appears only when isNetwork is false. Each click handler
 * re-checks the contact or room it needs and shows a toast instead when it is missing.
 */
package im.zuber.app.controller.views.sale;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.util.ToastUtil;

import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.android.beans.dto.sale.ViewUserSale;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.my.EvaluateListAct;
import im.zuber.app.controller.activitys.my.UserHomepageActivity;
import im.zuber.app.controller.activitys.sale.SaleFeedBackListAct;
import im.zuber.app.controller.views.room.bed.v2.BedDetailFieldView;

public class BedSaleDetailContentView extends RelativeLayout {

    public SaleAddressView addressView;
    public SalePriceView priceView;
    public BedDetailFieldView detailFieldView;
    public TextView moreRoomsText;//－ 其他房源
    public TextView moreEvaluateText;//－ 查看网友给自己的差评
    public TextView moreFeedbackText;//－查看网友反馈的房源信息

    public BedSaleDetailContentView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Declared final so that the constructors call exactly this method; a subclass cannot override
     * it and run before its own fields are initialised.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_saledetail_content, this, true);

        addressView = findViewById(R.id.roomaddress_view);
        priceView = findViewById(R.id.room_price_view);
        detailFieldView = findViewById(R.id.bed_detail_field_view);
        moreRoomsText = findViewById(R.id.more_rooms);
        moreEvaluateText = findViewById(R.id.more_evaluate);
        moreFeedbackText = findViewById(R.id.more_rooms_feedback);
    }

    public void setData(final ViewUserSale sale) {

        if (null == sale) return;

        final BedSaleItem room = sale.room;
        if (room == null) {
            return;
        }

        // Each child view gets a different slice of the sale: the address view takes the
        // BedSaleItem, the price view takes the whole sale, and the field view takes textMap.
        addressView.setData(room);

        priceView.setData(sale);

        detailFieldView.setData(sale.textMap);

        // The contact may be null. Each click handler below checks it and falls back to a toast
        // rather than launching a screen.
        final User contact = sale.contactUser;

        //查看Ta的买卖房源
        if (!sale.isNetwork) {
            // %d substitutes the count into the label, so a totalSaleCount of 3 makes the label
            // end in "(3)".
            moreRoomsText.setText(String.format("查看Ta的买卖房源(%d)", sale.totalSaleCount));
            moreRoomsText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contact != null) {
                        // The user's homepage is opened with the contact's id; without a contact,
                        // the toast below is shown instead.
                        getContext().startActivity(UserHomepageActivity.createIntent(getContext(),
                                contact.id, 1));
                    } else {
                        ToastUtil.show(getContext(), "暂时无法查看Ta的买卖房源");
                    }

                }
            });
            moreRoomsText.setVisibility(VISIBLE);
        } else {
            moreRoomsText.setVisibility(GONE);
        }

        //查看网友给的差评
        moreEvaluateText.setVisibility(VISIBLE);
        // Unlike the listings link, this link is shown whether or not isNetwork is set.
        moreEvaluateText.setText(String.format("查看网友给Ta的差评(%d)", sale.totalEvaluateCount));
        moreEvaluateText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contact != null) {
                    EvaluateListAct.launch(getContext(), contact.id);
                } else {
                    ToastUtil.show(getContext(), "暂无联系人");
                }
            }
        });

        //查看网友反馈的房源
        moreFeedbackText.setVisibility(VISIBLE);
        moreFeedbackText.setText(String.format("查看网友反馈的房源信息(%d)", sale.totalFeedbackCount));
        moreFeedbackText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // sale.room is read at click time instead of reusing the room local, and is
                // checked for null before its id is passed to the feedback list.
                BedSaleItem currentRoom = sale.room;
                if (currentRoom != null) {
                    SaleFeedBackListAct.start(getContext(), currentRoom.id);
                } else {
                    ToastUtil.show(getContext(), "数据错误");
                }
            }
        });

    }

    public BedSaleDetailContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BedSaleDetailContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedSaleDetailContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
