/*
 * Grid view that lists reason strings as themed text cells and keeps one of them highlighted as
 * selected. setReasons installs a fresh ReasonAdapter on every call. When the list is non-empty,
 * it also sets a click handler that marks the tapped cell selected. The selection lives in the
 * adapter, so setSelectionPosition and getReasonAdapter().getSelectedReason() work only after
 * setReasons has run.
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

import im.zuber.app.R;

import app.base.ContextListAdapter;

import im.zuber.android.base.views.WrapGridView;

import java.util.List;

public class AccuseReasonGridView extends WrapGridView {
    public AccuseReasonGridView(Context context) {
        super(context);
    }

    /**
     * Null until setReasons is first called.
     */
    public ReasonAdapter adapter;

    /**
     * A null or empty list still installs a new, empty adapter, dropping the previous items and
     * selection, but sets no click handler.
     */
    public void setReasons(List<String> reasons) {
        adapter = new ReasonAdapter(getContext());
        setAdapter(adapter);

        if (reasons != null && !reasons.isEmpty()) {
            adapter.setItems(reasons);
            adapter.notifyDataSetChanged();
            setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setSelectedPosition(position);
                }
            });
        }
    }

    /**
     * Throws if setReasons has not run yet, since adapter is still null.
     */
    public void setSelectionPosition(int position) {
        adapter.setSelectedPosition(position);
    }

    public AccuseReasonGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccuseReasonGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AccuseReasonGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public class ReasonAdapter extends ContextListAdapter<String> {

        public ReasonAdapter(Context context) {
            super(context);
        }

        /**
         * Reuses convertView when given; new cells are plain TextViews built through a
         * ContextThemeWrapper, so the HotCityItem style supplies their look. The selected cell
         * gets the selected background and primary color. All others get the gray styling, which
         * also resets recycled cells.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            if (convertView == null) {
                ContextThemeWrapper ctx = new ContextThemeWrapper(contextRef.get(), R.style.HotCityItem);
                tv = new TextView(ctx);
            } else {
                tv = (TextView) convertView;
            }
            tv.setText(getItem(position));
            if (selectedIndex == position) {
                tv.setBackgroundResource(R.drawable.item_hot_city_bg_selected);
                tv.setTextColor(ContextCompat.getColor(AccuseReasonGridView.this.getContext(), R.color.colorPrimary));
            } else {
                tv.setBackgroundResource(R.drawable.item_hot_city_bg);
                tv.setTextColor(ContextCompat.getColor(AccuseReasonGridView.this.getContext(), R.color.gray_999));
            }

            return tv;
        }

        /**
         * Returns null while selectedIndex is -1; any other value is passed to getItem.
         */
        public String getSelectedReason() {
            if (selectedIndex == -1) {
                return null;
            } else {
                return getItem(selectedIndex);
            }
        }

        /**
         * Redraws every cell, so the old selection loses its highlight and the new one gains it.
         */
        public void setSelectedPosition(int position) {
            selectedIndex = position;
            this.notifyDataSetChanged();
        }

    }

    public ReasonAdapter getReasonAdapter() {
        return adapter;
    }
}
