/*
 * RecyclerView adapter for choosing a recharge payment channel from Rechargeestimate entries.
 * setItems first keeps only entries whose type is on a fixed list. Each bound row then maps the
 * type to an icon, a label and an optional sub-label. It marks the row whose position equals
 * selectedPosition with a checked box, and shows the channel fee and the total as two-decimal
 * amounts with a currency suffix.
 */
package im.zuber.app.controller.adapter.wallet;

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

public class RechargeCheckoutAdapter extends BaseRecyclerAdapter<RechargeCheckoutAdapter.RechargeCheckoutViewHolder, Rechargeestimate> {

    public RechargeCheckoutAdapter(Context context) {
        super(context);
    }

    @Override
    public RechargeCheckoutViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new RechargeCheckoutViewHolder(getLayoutInflater().inflate(R.layout.item_recharge_checkout, parent, false));
    }

    @Override
    public void onBindViewHolder(RechargeCheckoutViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Rechargeestimate item = getItem(position);
        // The checkbox image is set on every bind, so a rebind after selectedPosition changes
        // shows the current state on reused holders.
        holder.checkView.setImageResource(selectedPosition == position ? R.drawable.checkbox_primary_checked : R.drawable.checkbox_primary_normal);

        // Branch order matters: a type matched by an earlier exact-string test never reaches the
        // later isPayByBalance or isPayByWeixin checks. Every branch writes icon, label and
        // sub-label, so recycled rows carry nothing over.
        if ("yzf_weixin".equals(item.type)) {// 微信第三方
            holder.payIconView.setImageResource(R.drawable.wechat_icon_pay);
            holder.payLabelView.setText("微信扫码支付");
            holder.paySubLabelView.setText("");
        }  else if (item.isPayByBalance()) {// 余额支付
            holder.payIconView.setImageResource(R.mipmap.ic_launcher);
            holder.payLabelView.setText("余额支付");
            holder.paySubLabelView.setText("");
        } else if ("yzf_alipay".equals(item.type)) {
            holder.payIconView.setImageResource(R.drawable.icon_alipay);
            holder.payLabelView.setText("支付宝扫码支付");
            holder.paySubLabelView.setText("");
        }  else if ("ht_unionpay_qrcode_alipay".equals(item.type)) {
            holder.payIconView.setImageResource(R.drawable.icon_alipay);
            holder.payLabelView.setText("支付宝扫码支付");
            holder.paySubLabelView.setText("");
        }else if ("alipay_all".equals(item.type)) {
            holder.payIconView.setImageResource(R.drawable.icon_alipay);
            holder.payLabelView.setText("支付宝");
            holder.paySubLabelView.setText("");
        }  else if (item.isPayByWeixin()) {
            holder.payIconView.setImageResource(R.drawable.wechat_icon_pay);
            holder.payLabelView.setText("微信支付");
            if ("weixin_credit".equals(item.type)) {
                holder.paySubLabelView.setText("");
            } else {
                holder.paySubLabelView.setText("（余额/借记卡）");
            }
        } else if ("alipay_debit".equals(item.type) || "alipay_credit".equals(item.type) || "alipay_pcredit".equals(item.type)) {
            holder.payIconView.setImageResource(R.drawable.icon_alipay);
            holder.payLabelView.setText("支付宝");
            if ("alipay_debit".equals(item.type)) { // 余额宝 | 余额 | 储蓄卡
                holder.paySubLabelView.setText("（余额/余额宝/借记卡）");
            } else if ("alipay_credit".equals(item.type)) {
                holder.paySubLabelView.setText("（信用卡）");
            } else if ("alipay_pcredit".equals(item.type)) {
                holder.paySubLabelView.setText("（花呗）");
            } else {
                holder.paySubLabelView.setText("");
            }
        } else{
            holder.payIconView.setImageResource(R.drawable.transparent);
            holder.payLabelView.setText("");
            holder.paySubLabelView.setText("");
        }

        // Fee and total both go through formatTwoDecimals and get a currency suffix. The total is
        // shown as given in totalAmount and is not computed here.
        holder.feeView.setText("手续费" + TextHelper.formatTwoDecimals(item.channelFee) + "元");
        holder.totalView.setText(TextHelper.formatTwoDecimals(item.totalAmount) + "元");
    }

    @Override
    public void setItems(List<Rechargeestimate> items) {
        List<Rechargeestimate> list = new ArrayList<>();
        for (Rechargeestimate estimate : items) {
            // Matching uses equals on the literal, so it is exact and case-sensitive, and an entry
            // with a null type is simply left out.
            if ("weixin".equals(estimate.type) || "66zhizu".equals(estimate.type) || "ht_unionpay_qrcode_weixin".equals(estimate.type) 
							|| "yzf_weixin".equals(estimate.type) || "yzf_alipay".equals(estimate.type)
									|| "ht_unionpay_qrcode_alipay".equals(estimate.type) || "alipay".equals(estimate.type)) {
                list.add(estimate);
            }
        }
        // A new list is passed on, so the caller's list is left unmodified.
        super.setItems(list);
    }

    public class RechargeCheckoutViewHolder extends RecyclerView.ViewHolder {
        public ImageView payIconView;
        public TextView payLabelView;
        public TextView paySubLabelView;
        public TextView feeView;
        public ImageView checkView;
        public TextView totalView;

        public RechargeCheckoutViewHolder(@NonNull View itemView) {
            super(itemView);
            payIconView = itemView.findViewById(R.id.item_recharge_checkout_pay_icon);
            payLabelView = itemView.findViewById(R.id.item_recharge_checkout_pay_label);
            paySubLabelView = itemView.findViewById(R.id.item_recharge_checkout_pay_sub_label);
            feeView = itemView.findViewById(R.id.item_recharge_checkout_pay_fee);
            checkView = itemView.findViewById(R.id.item_recharge_checkout_check);
            totalView = itemView.findViewById(R.id.item_recharge_checkout_pay_total);
        }
    }
}
