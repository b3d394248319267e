/*
 * Binds each Contract row of a paged list: status, title with optional highlight, landlord and
 * tenant names, dates, the payment block and the delete button. Row views are recycled through a
 * ViewHolder, so every branch sets visibility both ways to avoid state left over from an earlier
 * contract. Callers set the highlight text and a delete listener before or between refreshes, and
 * the next getView picks them up.
 */
package contract.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import account.UserCache;

import app.base.PagedListAdapter;

import app.contract.ContractStatusUtils;

import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.contracts.ContractPay;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.R;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

/**
 * Description:合同列表
 */
public class ContractListAdapter extends PagedListAdapter<Contract> {
    public OnContractClickListener listener;
    public Link highlight;

    public ContractListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when no recycled view is offered, and caches its child lookups in
        // the tag.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_contract_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Items come from the paged parent and are assumed non-null.
        final Contract contract = getItem(position);

        // 合同状态
        ContractStatusUtils.bindContractStatusText(contextRef.get(), holder.statusView, contract, false);
        // 合同标题
        holder.titleView.setText(contract.getContractTitle());
        // 合同标题高亮
        if (highlight != null) {
            // Applied after setText so the link styles the new title's text.
            LinkBuilder.on(holder.titleView)
                    .addLink(highlight)
                    .build();
        }
        // 房东信息
        if (contract.ownerUser != null && !TextUtils.isEmpty(contract.ownerUser.identity.identityUsername)) {
            // A missing owner or an empty name shows "/".
            holder.lessorView.setText(contract.ownerUser.identity.identityUsername);
        } else {
            // Recycled rows must be overwritten here too, or the previous contract's name would
            // stay.
            holder.lessorView.setText("/");
        }
        // 租客信息
        if (contract.user != null && !TextUtils.isEmpty(contract.user.identity.identityUsername)) {
            holder.leaseView.setText(contract.user.identity.identityUsername);
        } else {
            holder.leaseView.setText("/");
        }

        // Both amount views are hidden first, and the category branch below shows exactly one.
        holder.earnestMoneyView.setVisibility(View.GONE);
        holder.depositView.setVisibility(View.GONE);

        // 合同日期
        holder.dateView.setText("(" + contract.startTime + "～" + contract.endTime + ")");

        // 支付
        if (contract.isCheckoutSigned()) {
            // Checkout-signed contracts show no payment information at all.
            holder.rentDateView.setVisibility(View.GONE);
            holder.payLayoutView.setVisibility(View.GONE);
        } else {
            // 支付设定
            if (contract.supportPay) {
                holder.rentDateView.setVisibility(View.VISIBLE);
                // For example, rentPayType 3 and aheadPayDay 5 produce "3个月一付，每期提前5天交租".
                holder.rentDateView.setText(String.format("%s个月一付，每期提前%s天交租", contract.rentPayType, contract.aheadPayDay));
            } else {
                holder.rentDateView.setVisibility(View.GONE);
            }

            // 支付提示
            if (contract.unpayOrderCount > 0) {
                // Unpaid orders show the hint and its layout together.
                holder.payHintView.setVisibility(View.VISIBLE);
                holder.payLayoutView.setVisibility(View.VISIBLE);
                // Only the tenant, contract.user, sees the pay button.
                boolean isPayer = UserCache.getInstance().isCurrentUser(contract.user);
                if (isPayer) {
                    holder.payButtonView.setVisibility(View.VISIBLE);
                } else {
                    holder.payButtonView.setVisibility(View.GONE);
                }

                // The latest order drives both the overdue text and the due date.
                ContractPay overduePay = contract.latestPayOrder;
                if (overduePay != null && overduePay.overdueDay > 0) {
                    // With overdueDay 4, this reads "逾期4天未支付" in the price color.
                    holder.payHintView.setText(String.format("逾期%s天未支付", overduePay.overdueDay));
                    holder.payHintView.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.price_color));
                } else {
                    // With no payments made the due date is "本次", otherwise "下次".
                    String stagePrefix = contract.payedOrderCount == 0 ? "本次" : "下次";
                    // Without a latest order the date part is left empty.
                    String payAheadDay = overduePay != null ? overduePay.getAheadDate() : "";
                    // For example, 6 total and 0 paid produce "共6期/已付0期，本次应付款日" followed by the
                    // order's ahead date.
                    holder.payHintView.setText(String.format("共%s期/已付%s期，" + stagePrefix + "应付款日%s", contract.totalPayOrderCount + "", contract.payedOrderCount + "", payAheadDay));
                    holder.payHintView.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.app_text_color));
                }
            } else {
                // With no unpaid orders the whole payment block is hidden.
                holder.payLayoutView.setVisibility(View.GONE);
            }
        }

        // 类型
        if (contract.category == 2) {
            // Category 2 shows the earnest amount, and any other category shows the monthly rent.
            holder.typeView.setText(contextRef.get().getResources().getString(R.string.dingjinxieyi));
            holder.earnestMoneyView.setVisibility(View.VISIBLE);
            holder.earnestMoneyView.setText(String.format("%d%s", contract.earnestMoney,
                    contextRef.get().getResources().getString(R.string.yuan)));
        } else {
            holder.typeView.setText(contextRef.get().getResources().getString(R.string.zulinhetong));
            holder.depositView.setVisibility(View.VISIBLE);
            holder.depositView.setText(String.format("%s%s", contract.rentPrice, contextRef.get().getResources().getString(R.string.yuanyue)));
        }

        // 是否可以删除
        if (contract.negotiationStatus == 2
                || contract.negotiationStatus == 8
                || contract.negotiationStatus == 7) {
            // Only negotiation statuses 2, 7 and 8 offer deletion.
            holder.deleteView.setVisibility(View.VISIBLE);
            // The tag holds this row's contract, so the click reads the row's current item even
            // after recycling.
            holder.deleteView.setTag(contract);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Clicks are dropped while no listener is set.
                        listener.onDeleteContract((Contract) v.getTag());
                    }
                }
            });
        } else {
            // Hidden for every other status, so a recycled row cannot keep a stale button.
            holder.deleteView.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setHighlightText(String highlightText) {
        // Builds the link once with the primary color, and getView reuses it for each title.
        this.highlight = new Link(highlightText).setTextColor(ContextCompat.getColor(contextRef.get(), R.color.colorPrimary));
    }

    public void setOnContractClickListener(OnContractClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one row's child views so findViewById runs only when the row is first inflated.
     */
    public static class ViewHolder {
        public TextView typeView;
        public TextView statusView;
        public TextView earnestMoneyView;
        public TextView depositView;
        public TextView titleView;
        public TextView lessorView;
        public TextView leaseView;
        public TextView dateView;
        public TextView rentDateView;
        public TextView payHintView;
        public TextView payButtonView;
        public View payLayoutView;
        public TextView deleteView;

        public ViewHolder(View rootView) {
            typeView = rootView.findViewById(R.id.item_contract_list_type);
            statusView = rootView.findViewById(R.id.item_contract_list_status);
            earnestMoneyView = rootView.findViewById(R.id.item_contract_list_earnest_money);
            depositView = rootView.findViewById(R.id.item_contract_list_deposit);
            titleView = rootView.findViewById(R.id.item_contract_list_road);
            lessorView = rootView.findViewById(R.id.item_contract_list_lessor);
            leaseView = rootView.findViewById(R.id.item_contract_list_lease);
            dateView = rootView.findViewById(R.id.item_contract_list_date);
            rentDateView = rootView.findViewById(R.id.item_contract_list_rentdate);
            payHintView = rootView.findViewById(R.id.item_contract_list_paylayout_hint);
            payButtonView = rootView.findViewById(R.id.item_contract_list_paybtn);
            payLayoutView = rootView.findViewById(R.id.item_contract_list_paylayout);
            deleteView = rootView.findViewById(R.id.item_contract_list_btn_delete);
        }
    }

    /**
     * Receives the contract attached to the tapped delete button.
     */
    public interface OnContractClickListener {
        void onDeleteContract(Contract bean);
    }
}
