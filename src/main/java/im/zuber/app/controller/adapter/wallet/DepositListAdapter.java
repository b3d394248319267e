/*
 * RecyclerView adapter for a list of DepositDetail records. Each row shows the amount as a
 * negative two-decimal figure, the creation time and a status label. The numeric status code is
 * mapped to a fixed Chinese label and one of three colour resources. A line view is made visible
 * only on the first row.
 */
package im.zuber.app.controller.adapter.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextHelper;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.android.beans.dto.bank.DepositDetail;
import im.zuber.app.R;

public class DepositListAdapter extends BaseRecyclerAdapter<DepositListAdapter.DepositListViewHolder, DepositDetail> {

    public DepositListAdapter(Context context) {
        super(context);
    }

    @Override
    public DepositListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new DepositListViewHolder(
                getLayoutInflater().inflate(R.layout.item_deposit_list, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(DepositListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DepositDetail item = getItem(position);

        // Set on every bind, not only at position 0, so a recycled first-row holder hides the line
        // again when it is reused further down.
        holder.lineView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The minus sign is literal text placed before the formatted totalAmount.
        holder.amountView.setText("-" + TextHelper.formatTwoDecimals(item.totalAmount));
        holder.timeView.setText(item.createTime);

        // Codes 0 and 2 both read as pending and share one colour. Code 3 is success in the
        // primary colour. Codes 1 and 4 both read as failure, and 5 as abnormal; these three share
        // another colour. Any other code falls through to an unknown label.
        int status = item.status;
        if (status == 0) {
            holder.statusView.setText("等待银行处理");
            holder.statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFC992B));
        } else if (status == 2) {
            holder.statusView.setText("银行处理中");
            holder.statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFC992B));
        } else if (status == 3) {
            holder.statusView.setText("交易成功");
            holder.statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else if (status == 4 || status == 1) {
            holder.statusView.setText("交易失败");
            holder.statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFB686B));
        } else if (status == 5) {
            holder.statusView.setText("交易异常");
            holder.statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFB686B));
        } else {
            holder.statusView.setText("状态未知");
        }
    }

    /**
     * The holder caches the line, amount, time and status views found in item_deposit_list.
     */
    public class DepositListViewHolder extends RecyclerView.ViewHolder {
        public View lineView;
        public TextView amountView;
        public TextView timeView;
        public TextView statusView;

        public DepositListViewHolder(@NonNull View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.line_view);
            amountView = itemView.findViewById(R.id.item_deposit_list_amount);
            timeView = itemView.findViewById(R.id.item_deposit_list_time);
            statusView = itemView.findViewById(R.id.item_deposit_list_status);
        }
    }

}
