/*
 * Lists a contract's payment schedule together with the paid state of each item. The primary and
 * gray colors are resolved once from the context in the constructor and reused on every bind. A
 * status of 2 shows 已支付 in the primary color; any other status shows 未支付 in gray. The title and
 * time lines are laid out by type, phase_pay or deposit.
 */
package im.zuber.app.controller.adapter.contract;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextHelper;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.android.beans.dto.contracts.ContractPay;
import im.zuber.app.R;

public class ContractPayProgressAdapter extends BaseRecyclerAdapter<ContractPayProgressAdapter.ContractPayProgressHolder, ContractPay> {
    /**
     * Resolved once in the constructor so that binding does no resource lookups.
     */
    public int primaryColor;
    public int grayColor;

    public ContractPayProgressAdapter(Context context) {
        super(context);
        this.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        this.grayColor = ContextCompat.getColor(context, R.color.gray_999);

    }

    @Override
    public ContractPayProgressAdapter.ContractPayProgressHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_contract_pay_progress, parent, false);
        return new ContractPayProgressHolder(view);
    }

    public class ContractPayProgressHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView status;
        public TextView timeLimit;
        public TextView payTime;

        public ContractPayProgressHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_contract_pay_progress_title);
            status = itemView.findViewById(R.id.item_contract_pay_progress_status);
            timeLimit = itemView.findViewById(R.id.item_contract_pay_progress_time_limit);
            payTime = itemView.findViewById(R.id.item_contract_pay_progress_pay_time);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ContractPayProgressAdapter.ContractPayProgressHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ContractPay item = getItem(position);
        // Only status 2 counts as paid; values such as 0, 1 or 3 all show as unpaid.
        if (item.status == 2) {
            holder.status.setText("已支付");
            holder.status.setTextColor(primaryColor);
        } else {
            holder.status.setText("未支付");
            holder.status.setTextColor(grayColor);
        }

        // type must be non-null, since equals is called on it. A phase_pay row for phaseNumber 3
        // gets a title starting 第3期租金.
        if (item.type.equals("phase_pay")) {
            holder.title.setText(String.format("第%d期租金 %s元", item.phaseNumber, TextHelper.formatTwoDecimals(item.amount)));
            holder.timeLimit.setText(String.format("%s ~ %s", item.startTime, item.endTime));
            holder.timeLimit.setVisibility(View.VISIBLE);
            holder.payTime.setText(String.format("应付款日：%s", item.aheadDate));
            holder.payTime.setVisibility(View.VISIBLE);
        } else if (item.type.equals("deposit")) {
            holder.title.setText(String.format("押金 %s元", TextHelper.formatTwoDecimals(item.amount)));
            holder.timeLimit.setVisibility(View.GONE);
            holder.payTime.setVisibility(View.GONE);
        } else {
            // Unknown types get an empty title and hidden time lines, so recycled rows show
            // nothing stale.
            holder.title.setText("");
            holder.timeLimit.setVisibility(View.GONE);
            holder.payTime.setVisibility(View.GONE);
        }
    }
}
