/*
 * Lists payment channels on a checkout screen, one Rechargeestimate per row. setItems first
 * filters the incoming list down to a fixed set of type strings, so only those items reach the
 * base class and getItem. onBindViewHolder maps each type to an icon, a label and an optional
 * provider line, fills in the fee text and total, and marks the row at selectedPosition as
 * checked. showFee, set through setShowFee, controls whether the fee line is visible on every row
 * at its next bind.
 */
package im.zuber.app.controller.adapter.book;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextHelper;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.android.beans.dto.bank.Rechargeestimate;
import im.zuber.app.R;

import java.util.ArrayList;
import java.util.List;

public class BookCheckoutAdapter extends BaseRecyclerAdapter<BookCheckoutAdapter.BookCheckoutHolder, Rechargeestimate> {
    /**
     * Read only at bind time. Changing it through setShowFee reaches the screen only when rows are
     * rebound, because nothing here notifies the adapter.
     */
    public boolean showFee = true;

    public BookCheckoutAdapter(Context context) {
        super(context);
    }

    @Override
    public BookCheckoutAdapter.BookCheckoutHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_recharge_checkout, parent, false);
        return new BookCheckoutAdapter.BookCheckoutHolder(view);
    }

    @Override
    public void setItems(List<Rechargeestimate> items) {
        // 只保留支持的支付方式
        List<Rechargeestimate> supportItem = new ArrayList<>();
        // The input list must be non-null and keeps its order. The type comparison is exact and
        // case-sensitive, and a null type matches nothing, so such an item is dropped.
        for (Rechargeestimate item : items) {
            if (
                    "weixin".equals(item.type)
                            || "66zhizu".equals(item.type)
                            || "tailong_weapp".equals(item.type)
                            || "yzf_weixin".equals(item.type)
                            || "ht_unionpay_qrcode_weixin".equals(item.type)
                            || "yzf_alipay".equals(item.type)
                            || "ht_unionpay_qrcode_alipay".equals(item.type)
                            || "alipay".equals(item.type)
            ) {
                supportItem.add(item);
            }
        }
        super.setItems(supportItem);
    }

    @Override
    public void onBindViewHolder(@NonNull BookCheckoutAdapter.BookCheckoutHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Rechargeestimate item = getItem(position);

        // selectedPosition comes from the base class. Only the row at that position shows the
        // checked box; every other row is reset to the normal box.
        holder.checkIcon.setImageResource(selectedPosition == position ? R.drawable.checkbox_primary_checked : R.drawable.checkbox_primary_normal);

        // Hidden first so that only the branches that set a provider text turn it back on.
        // Otherwise a recycled row could keep a stale provider line.
        holder.payChannelDesc.setVisibility(View.GONE);//支付渠道文案默认不显示

        // The first matching branch wins. The two scan-code channels are tested by exact type
        // before the helper checks isPayByBalance, isPayByWeixin and isPayByWeixinMiniApp, so
        // their specific label and provider line take precedence.
        if ("yzf_weixin".equals(item.type)) {
            // 翼支付，微信扫码支付
            holder.payIcon.setImageResource(R.drawable.wechat_icon_pay);
            holder.payLabel.setText("微信扫码支付");
            holder.payChannelDesc.setText("由翼支付提供支持");
            holder.payChannelDesc.setVisibility(View.VISIBLE);
        } else if ("ht_unionpay_qrcode_weixin".equals(item.type)) {
            // 华通银行，微信扫码支付
            holder.payIcon.setImageResource(R.drawable.wechat_icon_pay);
            holder.payLabel.setText("微信扫码支付");
            holder.payChannelDesc.setText("由华通银行提供支持");
            holder.payChannelDesc.setVisibility(View.VISIBLE);
        } else if (item.isPayByBalance()) {
            // 余额支付
            holder.payIcon.setImageResource(R.drawable.icon_pay_account);
            holder.payLabel.setText("余额支付");
        } else if ("yzf_alipay".equals(item.type)) {
            // 翼支付，支付宝扫码支付
            holder.payIcon.setImageResource(R.drawable.icon_alipay);
            holder.payLabel.setText("支付宝扫码支付");
            holder.payChannelDesc.setText("由翼支付提供支持");
            holder.payChannelDesc.setVisibility(View.VISIBLE);
        } else if ("ht_unionpay_qrcode_alipay".equals(item.type)) {
            // 华通银行，支付宝扫码支付
            holder.payIcon.setImageResource(R.drawable.icon_alipay);
            holder.payLabel.setText("支付宝扫码支付");
            holder.payChannelDesc.setText("由华通银行提供支持");
            holder.payChannelDesc.setVisibility(View.VISIBLE);
        } else if ("alipay".equals(item.type)) {
            // 支付宝
            holder.payIcon.setImageResource(R.drawable.icon_alipay);
            holder.payLabel.setText("支付宝");
        } else if (item.isPayByWeixin()) {
            // 微信
            holder.payIcon.setImageResource(R.drawable.wechat_icon_pay);
            holder.payLabel.setText("微信支付");
        } else if (item.isPayByWeixinMiniApp()) {
            // 微信小程序支付
            holder.payIcon.setImageResource(R.drawable.wechat_miniapp);
            holder.payLabel.setText("微信小程序支付");
        } else if ("alipay_debit".equals(item.type) || "alipay_credit".equals(item.type) || "alipay_pcredit".equals(item.type)) {
            // 支付宝
            holder.payIcon.setImageResource(R.drawable.icon_alipay);
            holder.payLabel.setText("支付宝");
        } else {
            // Unmatched types get a transparent icon and an empty label.
            holder.payIcon.setImageResource(R.drawable.transparent);
            holder.payLabel.setText("");
        }

        // Both messages contain the same formatted channelFee followed by 元. Only the refund
        // sentence changes with isSupportRefundFee.
        if (item.isSupportRefundFee) {
            holder.payFee.setText("手续费" + TextHelper.formatTwoDecimals(item.channelFee) + "元,退款时按比例退手续费");
        } else {
            holder.payFee.setText("手续费" + TextHelper.formatTwoDecimals(item.channelFee) + "元,退款时不退手续费");
        }
        // The fee text is filled in even when hidden, so flipping showFee only needs a rebind to
        // show it.
        holder.payFee.setVisibility(showFee ? View.VISIBLE : View.GONE);
        // The total is always shown, with 元 appended, whatever showFee is.
        holder.payTotal.setText(TextHelper.formatTwoDecimals(item.totalAmount) + "元");
    }

    public class BookCheckoutHolder extends RecyclerView.ViewHolder {
        public ImageView payIcon;
        public TextView payLabel;
        public TextView payFee;
        public TextView payChannelDesc;
        public ImageView checkIcon;
        public TextView payTotal;

        public BookCheckoutHolder(@NonNull View itemView) {
            super(itemView);
            payIcon = itemView.findViewById(R.id.item_recharge_checkout_pay_icon);
            payLabel = itemView.findViewById(R.id.item_recharge_checkout_pay_label);
            payFee = itemView.findViewById(R.id.item_recharge_checkout_pay_fee);
            payChannelDesc = itemView.findViewById(R.id.item_recharge_checkout_pay_channel_desc);
            checkIcon = itemView.findViewById(R.id.item_recharge_checkout_check);
            payTotal = itemView.findViewById(R.id.item_recharge_checkout_pay_total);
        }
    }

    public void setShowFee(boolean showFee) {
        this.showFee = showFee;
    }
}
