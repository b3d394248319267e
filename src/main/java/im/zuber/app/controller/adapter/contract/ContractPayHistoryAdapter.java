/*
 * Shows a contract's payment records as a history list, one ContractPay per row. Each bind builds
 * a title that names the payer and payee when both users are present. It also fills a remark line
 * and the payment time.
 */
package im.zuber.app.controller.adapter.contract;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextHelper;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.android.beans.dto.contracts.ContractPay;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.R;

public class ContractPayHistoryAdapter extends BaseRecyclerAdapter<ContractPayHistoryAdapter.ContractPayHistoryHolder, ContractPay> {


    public ContractPayHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public ContractPayHistoryAdapter.ContractPayHistoryHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_contract_pay_history, parent, false);
        return new ContractPayHistoryHolder(view);
    }

    public class ContractPayHistoryHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView amount;
        public TextView time;

        public ContractPayHistoryHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_contract_pay_history_title);
            amount = itemView.findViewById(R.id.item_contract_pay_history_amount);
            time = itemView.findViewById(R.id.item_contract_pay_history_time);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ContractPayHistoryAdapter.ContractPayHistoryHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ContractPay item = getItem(position);
        User debitUser = item.debitUser;
        User creditUser = item.creditUser;
        // Both users must be present to name them; if either is missing, the title falls back to
        // the amount alone. A present user must also have a non-null identity, since
        // identityUsername is read from it.
        if (debitUser != null && creditUser != null) {
            holder.title.setText(String.format("%s 支付 %s %s元", debitUser.identity.identityUsername, creditUser.identity.identityUsername, TextHelper.formatTwoDecimals(item.amount)));
        } else {
            holder.title.setText(String.format("支付%s元", TextHelper.formatTwoDecimals(item.amount)));
        }
        // The view named amount receives fullRemark; the amount itself appears only in the title.
        holder.amount.setText(item.fullRemark);
        if (!TextUtils.isEmpty(item.payTime)) {
            holder.time.setText(item.payTime);
        } else {
            // Cleared so a recycled row never shows the previous record's time.
            holder.time.setText("");
        }
    }
}
