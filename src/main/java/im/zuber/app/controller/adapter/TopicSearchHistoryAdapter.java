/*
 * Shows a list of plain strings as search-history rows. createItemViewHolder inflates the row
 * layout and wraps it in a holder that looks up its single TextView once. onBindViewHolder first
 * lets the base class bind, then writes the string at that position into the holder's TextView.
 */
package im.zuber.app.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.app.R;

/**
 * 话题搜索历史
 */
public class TopicSearchHistoryAdapter extends BaseRecyclerAdapter<TopicSearchHistoryAdapter.TopicSearchHistoryHolder, String> {

    public TopicSearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public TopicSearchHistoryHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_history, viewGroup, false);
        return new TopicSearchHistoryHolder(view);
    }

    public class TopicSearchHistoryHolder extends RecyclerView.ViewHolder {

        public TextView name;

        public TopicSearchHistoryHolder(@NonNull View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so rebinding a recycled row only replaces
            // its text.
            name = itemView.findViewById(R.id.item_search_history_name);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TopicSearchHistoryHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        String item = getItem(position);
        // A null string from the list is passed straight to setText.
        holder.name.setText(item);
    }
}
