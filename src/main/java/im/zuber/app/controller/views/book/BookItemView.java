/*
 * Renders one booking row. bind stores the BookInfo and fills in the bed snapshot, status, rent,
 * lease dates, pay button and owner details; the click handlers later read that stored bookInfo.
 * Tapping the row opens the booking detail. Tapping the pay button opens checkout for the first
 * waiting pay order when the booking is payable, and opens the detail screen otherwise. initViews
 * inflates the row layout into this view and wires both listeners.
 */
package im.zuber.app.controller.views.book;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.beans.dto.book.BookInfo;
import im.zuber.android.beans.dto.book.PayOrderInfo;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.book.RoomBookDetailActivity;
import im.zuber.app.controller.activitys.payment.CheckoutActivity;
import im.zuber.app.controller.adapter.rooms.itemview.BedSnapshotView;
import im.zuber.common.views.AvatarView;

import java.util.List;

import utils.MoneyFormatter;

public class BookItemView extends BaseItemBlockView<BookInfo> {

    private AvatarView avatarView;

    public TextView usernameText;

    public TextView identityText;

    public TextView priceText;

    private BedSnapshotView snapshotView;

    public TextView statusText;

    public TextView dateText;

    private TextView payButton;

    /**
     * Set by bind; both click handlers dereference it, so they assume bind has run first.
     */
    public BookInfo bookInfo;

    public BookItemView(Context context) {
        super(context);
    }

    public BookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BookItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void onDetailClick(View view) {
        // The booking id is passed to the detail intent in its string form.
        getContext().startActivity(RoomBookDetailActivity.createIntentByBookId(
                getContext(), bookInfo.id + ""));
    }

    /**
     * Only the first entry of waitPayOrders is paid. For a payable booking, a null or empty list
     * or a null first entry makes the tap do nothing. A booking that is not payable falls through
     * to the detail screen.
     */
    private void onPayClick(View view) {
        if (bookInfo.isForPay()) {
            List<PayOrderInfo> orderInfos = bookInfo.waitPayOrders;
            if (orderInfos != null && orderInfos.size() > 0) {
                PayOrderInfo payOrderInfo = orderInfos.get(0);
                // 再次检查状态
                if (payOrderInfo != null && bookInfo.isForPay()) {
                    getContext().startActivity(CheckoutActivity.buildBookIntent(getContext(), bookInfo.id + ""
                            , payOrderInfo.id + "", true));
                }
            }
        } else {
            getContext().startActivity(RoomBookDetailActivity.createIntentByBookId(
                    getContext(), bookInfo.id + ""));
        }
    }

    @Override
    public void initViews(Context context) {
        // Inflated with attachToRoot true, so the layout becomes a child of this view and the
        // lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_item_booked, this, true);
        avatarView = (AvatarView) view.findViewById(R.id.avatar_view);
        usernameText = (TextView) view.findViewById(R.id.item_appointment_item_booked_username);
        identityText = (TextView) view.findViewById(R.id.item_appointment_item_booked_identity_username);
        priceText = (TextView) view.findViewById(R.id.item_book_item_booked_price);
        snapshotView = (BedSnapshotView) view.findViewById(R.id.im_view_chat_room_layout);
        statusText = (TextView) view.findViewById(R.id.appoint_status_tx);
        dateText = (TextView) view.findViewById(R.id.item_contract_list_date);

        // The whole row opens the detail screen, while the pay button has its own listener, so its
        // taps go to onPayClick instead.
        setOnClickListener(this::onDetailClick);
        payButton = (TextView) view.findViewById(R.id.item_contract_list_paybtn);
        payButton.setOnClickListener(this::onPayClick);
    }

    @Override
    public void bind(BookInfo info) {
        // Stored first, because the click handlers read this field rather than the argument.
        this.bookInfo = info;

        SnapshotBed bed = bookInfo.snapshot;
        snapshotView.bindBed(bed);

        statusText.setText(bookInfo.getNegotiationStatusStr(false));
        priceText.setText(String.format("租金: %s元/月", MoneyFormatter.format(info.rentPrice)));
        dateText.setText(String.format("租期: %s ~ %s", info.startTime, info.endTime));

        List<PayOrderInfo> orderInfos = bookInfo.waitPayOrders;
        // The button is shown whenever at least one waiting order exists, even when the booking is
        // not payable. When the booking is not payable, or the first order is null, the button
        // gets a generic label with no amount.
        if (orderInfos != null && orderInfos.size() > 0) {
            PayOrderInfo payOrderInfo = orderInfos.get(0);
            if (payOrderInfo != null && bookInfo.isForPay()) {
                payButton.setText(String.format("立即支付%s元",
                        MoneyFormatter.format(payOrderInfo.paymentAmount)));
            } else {
                payButton.setText("去支付");
            }
            payButton.setVisibility(VISIBLE);
        } else {
            payButton.setVisibility(GONE);
        }

        User owUser = bookInfo.ownerUser;
        // With no owner, the avatar, name and identity views are not touched and keep whatever
        // they last displayed.
        if (owUser != null) {
            avatarView.setAvatar(owUser.avatar.getAvatarUrl());
            usernameText.setText(owUser.username);
            // Identity starts hidden and is shown only for a verified booking, using the owner's
            // identity string.
            identityText.setVisibility(GONE);
            if (bookInfo.hasVerified()) {
                String identityStr = owUser.getIdentityStr();
                identityText.setText(identityStr);
                identityText.setVisibility(VISIBLE);
            } else {
                identityText.setVisibility(GONE);
            }
        }

    }
}
