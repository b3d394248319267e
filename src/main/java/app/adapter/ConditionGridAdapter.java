/*
 * Shows search condition strings as themed TextView buttons in a grid and marks the one equal to
 * selectedText. Each cell is a plain TextView built with the GridViewButtonItem style, so a
 * recycled convertView is cast straight back to TextView without a holder.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.ContextListAdapter;

import im.zuber.app.R;

/**
 * 搜索条件适配器。
 */
public class ConditionGridAdapter extends ContextListAdapter<String> {
    public String selectedText;

    public ConditionGridAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the text; cells change appearance the next time getView runs for them.
     */
    public void setSelectedText(String text) {
        this.selectedText = text;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView == null) {
            view = new TextView(new ContextThemeWrapper(contextRef.get(), R.style.GridViewButtonItem));
        } else {
            view = (TextView) convertView;
        }

        String text = getItem(position);
        view.setText(text);
        // A null or empty selectedText marks no item. Matching is exact and case-sensitive, so
        // every item equal to it is marked.
        if (!TextUtils.isEmpty(selectedText) && selectedText.equals(text)) {
            view.setBackgroundResource(R.drawable.button_search_condition_selected);
            view.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.colorPrimary));
        } else {
            view.setBackgroundResource(R.drawable.button_search_condition_selector);
            view.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.gray_999));
        }
        return view;
    }

}
