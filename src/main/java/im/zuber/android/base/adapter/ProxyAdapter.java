/*
 * Puts header views ahead of a wrapped RecyclerView adapter's items. Positions below
 * getHeaderCount() belong to headers. Every other position is moved down by that count and handed
 * to the wrapped adapter for its view type, holder creation and binding. An observer registered in
 * the constructor passes the wrapped adapter's own change events on with the same shift, so the
 * proxy, not the wrapped adapter, is the one attached to the RecyclerView.
 */
package im.zuber.android.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a RecyclerView adapter and shows header views before its items. Changes of the wrapped
 * adapter are passed on with their positions moved past the headers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ProxyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types of the headers: HEADER_TYPE + index, far below the wrapped adapter's types.
     */
    public static final int HEADER_TYPE = Integer.MIN_VALUE;

    // Raw type, so its holders and positions can be passed on without generic checks.
    public final RecyclerView.Adapter adapter;
    public final List<View> headerViews = new ArrayList<>();

    public ProxyAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Registered once for the proxy's whole life. Each range event is shifted by the header
        // count at the time it fires: with 2 headers, an insert at 0 becomes an insert at 2.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full change, not as a shifted move.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // The new header takes index size-1, the last header slot, which still comes before every
        // wrapped item.
        notifyItemInserted(headerViews.size() - 1);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            // Header 0 gets Integer.MIN_VALUE, header 1 gets MIN_VALUE+1, and so on. A wrapped
            // type that falls in this range would be taken for a header in onCreateViewHolder.
            return HEADER_TYPE + position;
        }
        return adapter.getItemViewType(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + getHeaderCount()) {
            // The header index is recovered from the view type, so each header view gets its own
            // holder.
            return new HeaderHolder(headerViews.get(viewType - HEADER_TYPE));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders are never bound; their views show as they were added.
        if (position >= getHeaderCount()) {
            adapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
