/*
 * Lets the user choose which contract payments to pay before signing. Each ContractPay carries its
 * own select flag. toggleSelect flips that flag (except on deposits) and refreshes the row,
 * onBindViewHolder mirrors it into the checkbox, and getSelectedIds and getSelectedPays read it
 * back across the whole list. Rows are laid out by type: phase_pay rows show the period and due
 * date, deposit rows only the amount.
 */
package im.zuber.app.controller.adapter.contract;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextHelper;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.android.beans.dto.contracts.ContractPay;
import im.zuber.app.R;

import java.util.ArrayList;
import java.util.List;

public class ContractPayBeforeSignAdapter extends BaseRecyclerAdapter<ContractPayBeforeSignAdapter.ContractPayBeforeSignHolder, ContractPay> {


    public ContractPayBeforeSignAdapter(Context context) {
        super(context);
    }

    @Override
    public ContractPayBeforeSignAdapter.ContractPayBeforeSignHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_contract_pay_beforesign, parent, false);
        return new ContractPayBeforeSignHolder(view);
    }

    public class ContractPayBeforeSignHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public CheckBox statusCheck;
        public TextView timeLimit;
        public TextView payTime;
        public TextView payHint;

        public ContractPayBeforeSignHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_contract_pay_before_title);
            statusCheck = itemView.findViewById(R.id.item_contract_pay_before_status);
            timeLimit = itemView.findViewById(R.id.item_contract_pay_before_time_limit);
            payTime = itemView.findViewById(R.id.item_contract_pay_before_pay_time);
            payHint = itemView.findViewById(R.id.item_contract_pay_before_pay_hint);
        }
    }

    /**
     * Joins the ids of selected items with commas, in list order. With items 3 (selected), 5 (not
     * selected) and 8 (selected) it returns "3,8"; with nothing selected it returns an empty
     * string. items must be non-null here.
     */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder("");
        for (ContractPay item : items) {
            if (item.select) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(item.id);
            }
        }
        return ids.toString();
    }

    /**
     * Same selection as getSelectedIds, returned as objects. A null items list gives an empty
     * list.
     */
    public List<ContractPay> getSelectedPays() {
        List<ContractPay> selected = new ArrayList<>();
        if (items != null) {
            for (ContractPay item : items) {
                if (item.select) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    @Override
    public void onBindViewHolder(@NonNull ContractPayBeforeSignAdapter.ContractPayBeforeSignHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ContractPay item = getItem(position);
        holder.statusCheck.setChecked(item.select);
        // The pay hint shows only on the row whose phaseNumber is 1, whatever its type.
        holder.payHint.setVisibility(item.phaseNumber == 1 ? View.VISIBLE : View.GONE);
        // type must be non-null, since equals is called on it.
        if (item.type.equals("phase_pay")) {
            // For phaseNumber 2 the title reads 第2期租金, then the formatted amount and 元. Start and
            // end times form the period line.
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
            // Unknown types get an empty title, and their extra lines are hidden so a recycled row
            // shows nothing stale.
            holder.title.setText("");
            holder.timeLimit.setVisibility(View.GONE);
            holder.payTime.setVisibility(View.GONE);
        }
    }

    /**
     * Flips only the touched item and redraws only that row. Deposit rows are skipped, so their
     * select flag stays whatever the data gave them.
     */
    public void toggleSelect(final int position) {
        ContractPay item = getItem(position);
        // 押金不可取消选择
        if (!item.type.equals("deposit")) {
            item.select = !item.select;
            notifyItemChanged(position);
        }
    }

}
