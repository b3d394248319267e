/*
 * Paging RecyclerView adapter for Feecheck consumption records. Each row shows the record's
 * consume date and a body line built from a consume string resource, the payment amount and a unit
 * string resource.
 */
package im.zuber.app.controller.adapter.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.zuber.android.base.adapter.PagingRecyclerAdapter;
import im.zuber.android.beans.dto.wallet.Feecheck;
import im.zuber.app.R;

public class FeecheckAdapter extends PagingRecyclerAdapter<FeecheckAdapter.FeecheckViewHolder, Feecheck> {

    public FeecheckAdapter(Context context) {
        super(context);
    }

    @Override
    public FeecheckViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_feecheck, parent, false);
        return new FeecheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeecheckViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Feecheck item = getItem(position);
        // The body text joins two string resources around paymentAmount and reads them through
        // contextRef. The context reference must therefore still hold a Context whenever rows are
        // bound.
        holder.timeView.setText(item.consumeDate);
        // 消费
        holder.bodyView.setText(contextRef.get().getResources().getString(R.string.xiaofei)+ item.paymentAmount+contextRef.get().getResources().getString(R.string.yuan));
    }

    public class FeecheckViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView bodyView;

        /**
         * Caches the time and body text views once per holder.
         */
        public FeecheckViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.item_feecheck_time);
            bodyView = itemView.findViewById(R.id.item_feecheck_body);
        }
    }
}
