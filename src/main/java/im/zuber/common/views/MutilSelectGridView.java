/*
 * Shows a grid of string options where several can be chosen. Each tap adds the tapped item to
 * selectedItems, or removes it if already there, and then redraws the grid. The inner adapter
 * reads selectedItems to colour each cell. getSelectedValues joins the selected items into a
 * comma-separated string. setData must be called first, because it creates the adapter and the
 * click handling.
 */
package im.zuber.common.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.base.ContextListAdapter;
import im.zuber.app.R;

import im.zuber.android.base.views.WrapGridView;

import java.util.ArrayList;
import java.util.List;

public class MutilSelectGridView extends WrapGridView {
    public SelectAdapter adapter;
    /**
     * Keeps items in the order they were tapped. setData does not clear it, so selections carry
     * over when new data is loaded. Items are matched by equality, so equal strings in the grid
     * toggle together.
     */
    public List<String> selectedItems = new ArrayList<>();

    public MutilSelectGridView(Context context) {
        super(context);
    }

    public MutilSelectGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MutilSelectGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MutilSelectGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Adds a comma before every item except the first; ["a","b"] gives "a,b", and an empty
     * selection gives "".
     */
    public String getSelectedValues() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0, size = selectedItems.size(); i < size; i++) {
            String str = selectedItems.get(i);
            if (buffer.length() > 0) {
                buffer.append(",");
            }
            buffer.append(str);
        }
        return buffer.toString();
    }

    public void setData(List<String> datas) {
        // Creates a new adapter on every call. If datas is null or empty, the grid is left empty
        // and no click listener is installed.
        adapter = new SelectAdapter(getContext());
        setAdapter(adapter);
        if (datas != null && !datas.isEmpty()) {
            adapter.setItems(datas);
            adapter.notifyDataSetChanged();
            setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (selectedItems.contains(adapter.getItem(position))) {
                        selectedItems.remove(adapter.getItem(position));
                    } else {
                        selectedItems.add(adapter.getItem(position));
                    }
                    // Redraws every cell so that the changed item picks up its selected or
                    // unselected style.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Declared as an inner class so that getView can read the outer view's selectedItems.
     */
    public class SelectAdapter extends ContextListAdapter<String> {
        public SelectAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (convertView == null) {
                // New cells are TextViews themed with the HotCityItem style; recycled cells are
                // reused, and both kinds are fully restyled below.
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(contextRef.get(),
                        R.style.HotCityItem);
                textView = new TextView(contextThemeWrapper);
            } else {
                textView = (TextView) convertView;
            }

            String item = getItem(position);
            textView.setText(item);

            // Every cell is given either the selected or the unselected background and text
            // colour, so a recycled cell never keeps its old look.
            if (selectedItems.contains(item)) {
                textView.setBackgroundResource(R.drawable.item_hot_city_bg_selected);
                textView.setTextColor(ContextCompat.getColor(MutilSelectGridView.this.getContext(), R.color.colorPrimary));
            } else {
                textView.setBackgroundResource(R.drawable.item_hot_city_bg);
                textView.setTextColor(ContextCompat.getColor(MutilSelectGridView.this.getContext(), R.color.gray_999));
            }
            return textView;
        }

        /**
         * Reads selectedIndex from ContextListAdapter rather than from selectedItems, and returns
         * null when it is -1.
         */
        public String getSelectedItem() {
            if (selectedIndex == -1) {
                return null;
            } else {
                return getItem(selectedIndex);
            }
        }

        public void setSelectedPosition(int position) {
            this.selectedIndex = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null until setData has been called.
     */
    public SelectAdapter getSelectAdapter() {
        return adapter;
    }
}
