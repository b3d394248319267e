/*
 * A row of tappable text items for one room attribute that acts as a single-choice group, which
 * can be made deselectable. Item labels and their values come from XML attributes or from setItems
 * and setValues. Each item view's tag holds the value at the same index, and the label text is
 * used when no values exist. One shared click listener updates the selected flags and
 * selectedValues, then reports the list to OnCheckListener. The values must be set before setItems
 * for tags to be attached, so applyAttributes reads the values array before it builds the items.
 */
package im.zuber.app.controller.widget.publish;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.util.ArrayUtils;

import im.zuber.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 租房CheckBox
 */
public class RoomAttrCheckBoxView extends RoomAttrView {
    public LinearLayout layout;
    /**
     * One view per item, indexed like items. It is rebuilt by setItems and stays null until
     * setItems first runs.
     */
    public TextView[] itemViews;
    /**
     * When true, tapping the selected item clears it, so nothing is selected. When false, the same
     * tap selects the item again and reports again.
     */
    public boolean cancelable;
    /**
     * Index auto-selected while setItems builds the views. The default -1 matches no index, so
     * nothing is preselected.
     */
    public int defaultIndex = -1;
    /**
     * After a tap it holds at most one value. setCheckBoxValue can swap in a caller's list, which
     * later taps then modify directly.
     */
    public List<String> selectedValues = new ArrayList<>();
    public OnCheckListener checkListener;
    public CharSequence[] items;
    public CharSequence[] values;


    public RoomAttrCheckBoxView(Context context) {
        super(context);
        initView(context);
    }

    public RoomAttrCheckBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(attrs);
    }

    public RoomAttrCheckBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomAttrCheckBoxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        applyAttributes(attrs);
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {
        super.applyAttributes(attrs);
        // Styleable indices used: 0 is cancelable, 1 is the default index, 2 is the item labels,
        // and 3 is the values.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoomAttrCheckBoxView);
        cancelable = a.getBoolean(0, false);
        defaultIndex = a.getInteger(1, defaultIndex);
        setValues(a.getTextArray(3));
        CharSequence[] items = a.getTextArray(2);
        // Without an items attribute no views are built and itemViews stays null, so taps and
        // setCheckBoxValue need a later setItems call.
        if (items != null) {
            setItems(items);
        }
        a.recycle();
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_room_attr_checkbox, this, true);
        super.initViews(context);

        layout = (LinearLayout) findViewById(R.id.view_room_attr_checkbox_layout);
    }

    public final TextView createItemView(CharSequence item) {
        // The item style is applied through a ContextThemeWrapper, and weight 1 lets the items
        // share the layout's space evenly.
        TextView itemView = new TextView(new ContextThemeWrapper(getContext(), R.style.RoomAttrCheckBoxStyle));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        layoutParams.leftMargin = layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        itemView.setLayoutParams(layoutParams);
        itemView.setText(item);
        itemView.setOnClickListener(itemClickListener);
        return itemView;
    }

    public final OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView itemView = (TextView) v;
            // Only a cancelable view can end with no selection, and only by tapping the currently
            // selected item.
            if (cancelable && itemView.isSelected()) {
                itemView.setSelected(false);
                // Removes the same key that was added: the tag when values were set, otherwise the
                // label text.
                selectedValues.remove(itemView.getTag() != null ? itemView.getTag().toString() : itemView.getText().toString());
            } else {
                for (TextView view : itemViews) {
                    // items after the default one are not created yet while setItems runs
                    if (view != null) {
                        view.setSelected(false);
                    }
                }

                // Clearing before adding keeps exactly one entry. For example, with values
                // {"a","b"}, tapping item 1 leaves ["b"].
                selectedValues.clear();
                itemView.setSelected(true);
                selectedValues.add(itemView.getTag() != null ? itemView.getTag().toString() : itemView.getText().toString());
            }

            // Fires on every tap, including the default selection made inside setItems if a
            // listener is already registered.
            if (null != checkListener) {
                checkListener.onCheck(selectedValues);
            }
        }
    };

    /**
     * Keeps the caller's list itself, so later taps change it. Matching uses tags only, so items
     * built without values are never marked selected.
     */
    public void setCheckBoxValue(List<String> values) {
        selectedValues = values;
        for (TextView view : itemViews) {
            String tagValue = (String) view.getTag();
            view.setSelected(values.contains(tagValue));
        }
    }

    public void setItems(CharSequence[] items) {
        this.items = items;
        layout.removeAllViews();
        // values is indexed by item position, so when values are present there must be at least as
        // many as there are items.
        itemViews = new TextView[items.length];
        TextView itemView;
        for (int i = 0; i < items.length; i++) {
            itemView = createItemView(items[i]);
            if (!ArrayUtils.isEmpty(values)) {
                itemView.setTag(values[i].toString());
            }
            layout.addView(itemView);
            itemViews[i] = itemView;
            // The default is selected through the normal click path, so selectedValues and the
            // listener are updated too. Views after it are still null at this point.
            if (defaultIndex == i) {
                itemClickListener.onClick(itemView);
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getSelectedValues() {
        return selectedValues;
    }

    public void setOnRoomAttrCheckBoxCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setValues(CharSequence[] values) {
        this.values = values;
    }

    public interface OnCheckListener {
        void onCheck(List<String> selectedValues);
    }
}
