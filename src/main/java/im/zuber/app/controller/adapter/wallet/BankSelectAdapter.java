/*
 * RecyclerView adapter that lists bank names as plain strings. It shows each name, and shows a
 * check mark only on the row whose position equals the adapter's selected position.
 */
package im.zuber.app.controller.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.app.R;

public class BankSelectAdapter extends BaseRecyclerAdapter<BankSelectAdapter.BankSelectViewHolder, String> {

    public BankSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public BankSelectViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new BankSelectViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.item_bank_select, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(BankSelectViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String item = getItem(position);
        holder.nameView.setText(item);
        // Every other row sets GONE explicitly, so a recycled holder that was selected before does
        // not keep a stale check mark.
        holder.chooseView.setVisibility(getSelectedPosition() == position ? View.VISIBLE : View.GONE);
    }

    public class BankSelectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView chooseView;

        /**
         * Looks up the name and check mark views once per holder, so binding only sets text and
         * visibility.
         */
        public BankSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_bank_select_name);
            chooseView = itemView.findViewById(R.id.item_bank_select_choose);
        }
    }
}
