/*
 * Adds text filtering to the list adapter through a lazily created ItemFilter. On the first filter
 * run the current items are copied into originalItems. Every run then builds its result from a
 * copy of that snapshot, and publishResults swaps the result in as items. An empty keyword
 * restores all items, and any other keyword matches by case-insensitive prefix, either on the
 * whole filter value or on any space-separated word. Items added after the first run go into the
 * current items list only, not into originalItems.
 */
package app.base;

import android.app.Activity;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterableListAdapter<T extends FilterableListAdapter.FilterableItem> extends ContextListAdapter<T> implements Filterable {
    public Filter filter;
    public final Object lock = new Object();
    /**
     * Null until the first performFiltering; after that it is the unfiltered base that every
     * filter run reads.
     */
    public List<T> originalItems = null;

    public interface FilterableItem {
        String getFilterValue();
    }

    public FilterableListAdapter(Activity cx) {
        super(cx);
    }

    @Override
    public Filter getFilter() {
        // Created once and reused on every later call.
        if(filter == null) {
            filter = new ItemFilter();
        }

        return filter;
    }

    public class ItemFilter extends Filter {
        public ItemFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence keyword) {
            final FilterResults results = new FilterResults();
            if(originalItems == null) {
                synchronized (lock) {
                    // Runs off the UI thread, and the lock guards this copy and the later reads of
                    // originalItems.
                    originalItems = new ArrayList<>(items);
                }
            }

            if (keyword == null || keyword.length() == 0) {
                ArrayList<T> baseItems;
                synchronized (lock) {
                    baseItems = new ArrayList<>(originalItems);
                }

                results.values = baseItems;
                results.count = baseItems.size();
                return results;
            }

            // The keyword is lowercased once, and each filter value is lowercased before it is
            // compared.
            String word = keyword.toString().toLowerCase();

            ArrayList<T> baseItems;
            synchronized (lock) {
                baseItems = new ArrayList<>(originalItems);
            }

            ArrayList<T> filteredItems = new ArrayList<>();

            // Match the whole value or any of its space-separated words by prefix
            for (int i = 0, l = baseItems.size(); i < l; i++) {
                T m = baseItems.get(i);
                String filterText = m.getFilterValue().toLowerCase();
                // Example: for the value "New York" and the keyword "yo", the whole value fails,
                // the split gives "new" and "york", and "york" matches; the break keeps the item
                // from being added twice.
                if (filterText.toLowerCase().startsWith(word)) {
                    filteredItems.add(m);
                } else {
                    final String[] words = filterText.split(" ");
                    for (String w : words) {
                        if (w.startsWith(word)) {
                            filteredItems.add(m);
                            break;
                        }
                    }
                }
            }

            results.values = filteredItems;
            results.count = filteredItems.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            items = (List<T>) results.values;
            // An empty result calls notifyDataSetInvalidated instead of notifyDataSetChanged.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }


}
