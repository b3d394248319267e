/*
 * Paging RecyclerView adapter for WalletCheck records. Each row shows the category label, the
 * creation time and a signed amount. The sign comes from the record type: 1 gets a plus, 2 gets a
 * minus, and any other type shows the amount with no prefix.
 */
package im.zuber.app.controller.adapter.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.zuber.android.base.adapter.PagingRecyclerAdapter;
import im.zuber.android.beans.dto.wallet.WalletCheck;
import im.zuber.app.R;

public class WalletCheckAdapter extends PagingRecyclerAdapter<WalletCheckAdapter.WalletCheckViewHolder, WalletCheck> {

    public WalletCheckAdapter(Context context) {
        super(context);
    }

    @Override
    public WalletCheckViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_wallet_check, parent, false);
        return new WalletCheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WalletCheckViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        WalletCheck item = getItem(position);
        holder.bodyView.setText(item.categoryLabel);
        holder.timeView.setText(item.createTime);


        // 1,充值2,消费
        if (item.type == 1) {
            // paymentAmount is joined as text, so its own formatting is kept; for example, type 1
            // with an amount of 50.00 shows +50.00.
            holder.amountView.setText("+" + item.paymentAmount);
        } else if (item.type == 2) {
            holder.amountView.setText("-" + item.paymentAmount);
        } else {
            // For any other type, paymentAmount goes to setText unchanged.
            holder.amountView.setText(item.paymentAmount);
        }
    }

    public class WalletCheckViewHolder extends RecyclerView.ViewHolder {
        public TextView bodyView;
        public TextView timeView;
        public TextView amountView;


        /**
         * Caches the body, time and amount views once per holder.
         */
        public WalletCheckViewHolder(@NonNull View itemView) {
            super(itemView);
            bodyView = itemView.findViewById(R.id.item_wallet_check_body);
            timeView = itemView.findViewById(R.id.item_wallet_check_time);
            amountView = itemView.findViewById(R.id.item_wallet_check_amount);
        }
    }
}
