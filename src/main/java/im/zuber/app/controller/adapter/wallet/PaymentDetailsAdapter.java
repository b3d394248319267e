/*
 * Paging RecyclerView adapter for BankCheck statement rows. Each row shows a type label, the trade
 * time and the amount prefixed by the record's money-flow text. A line view is made visible only
 * on the first row.
 */
package im.zuber.app.controller.adapter.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextHelper;

import im.zuber.android.base.adapter.PagingRecyclerAdapter;
import im.zuber.android.beans.dto.bank.BankCheck;
import im.zuber.app.R;

public class PaymentDetailsAdapter extends PagingRecyclerAdapter<PaymentDetailsAdapter.PaymentDetailsViewHolder, BankCheck> {

    public PaymentDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public PaymentDetailsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new PaymentDetailsViewHolder(
                getLayoutInflater().inflate(R.layout.item_payment_details, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(PaymentDetailsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Visibility is set in both cases, so recycled holders do not carry the first row's line
        // to other positions.
        holder.lineView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        BankCheck item = getItem(position);
        holder.typeView.setText(item.typeLabel);
        holder.timeView.setText(item.tradeTime);
        // moneyFlow is placed as-is before the amount, so any sign or direction marker comes from
        // the data. amount is a boxed number unboxed with doubleValue, so a null amount throws
        // NullPointerException here.
        holder.amountView.setText(item.moneyFlow + TextHelper.formatTwoDecimals(item.amount.doubleValue()));
    }

    public class PaymentDetailsViewHolder extends RecyclerView.ViewHolder {
        public View lineView;
        public TextView typeView;
        public TextView timeView;
        public TextView amountView;

        public PaymentDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.line_view);
            typeView = itemView.findViewById(R.id.item_payment_details_type);
            timeView = itemView.findViewById(R.id.item_payment_details_time);
            amountView = itemView.findViewById(R.id.item_payment_details_amount);
        }
    }
}
