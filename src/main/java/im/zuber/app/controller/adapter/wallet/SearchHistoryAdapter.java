/*
 * RecyclerView adapter that shows a list of SearchResult entries, one text row per entry. The row
 * text comes from each entry's getShowLabel rather than from a raw field.
 */
package im.zuber.app.controller.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.app.R;
import im.zuber.app.common.SearchResult;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistoryAdapter.SearchHistoryViewHolder, SearchResult> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public SearchHistoryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SearchHistoryViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.item_search_history, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchResult item = getItem(position);
        // Only the label is bound; the row has no selection or icon state to reset when a holder
        // is recycled.
        holder.nameView.setText(item.getShowLabel());
    }

    public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        /**
         * The single text view is looked up once, when the holder is created.
         */
        public SearchHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_search_history_name);
        }
    }
}
