/*
 * Dialog with a wheel picker filled from the given strings and a title bar. Confirm hands the
 * current position and its string to onItemConfirmed, and cancel only dismisses. onCreate fills
 * the wheel and preselects the first item when the list is non-empty. selectItem and setTitle use
 * views found there, so they need onCreate to have run.
 */
package app.dialog.select;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.aigestudio.wheelpicker.WheelPicker;

import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

import java.util.Arrays;
import java.util.List;

import app.dialog.BaseDialog2;
import im.zuber.app.R;

public abstract class WheelPickerDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {

    public WheelPicker wheelPicker;
    public List<String> items;

    public DialogConfirmTitleBar titleBar;

    public WheelPickerDialog(Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    public WheelPickerDialog(Context context, String[] items) {
        super(context);
        this.items = Arrays.asList(items);
    }

    @Override
    public void onConfirm() {
        this.dismiss();

        // The dialog is dismissed first. Whatever j() returns is then used as an index into items,
        // and a value outside the list is ignored.
        int index = wheelPicker.getCurrentItemPosition();
        // With three items, only positions 0, 1 and 2 reach onItemConfirmed. A null list returns
        // here as well.
        if (items == null || index < 0 || index >= items.size()) return;
        onItemConfirmed(index, items.get(index));
    }

    @Override
    public void onCancel() {
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_itemlist_scrollable);


        titleBar = (DialogConfirmTitleBar) findViewById(R.id.dialog_confirm_title_bar);

        titleBar.setOnConfirmClickListener(this);

        wheelPicker = (WheelPicker) findViewById(R.id.dialog_itemlist_scrollable_wheel);
        if (items != null && items.size() > 0) {
            wheelPicker.setData(items);
            // This resolves to index 0, unless the first string is empty, in which case selectItem
            // returns without selecting anything.
            selectItem(items.get(0));
        }
    }

    /**
     * 设置标题，为空时忽略
     */
    public void setTitle(String titleName) {
        if (TextUtils.isEmpty(titleName)) return;
        this.titleBar.setTitleName(titleName);
    }

    /**
     * 选中默认item
     */
    public void selectItem(String key) {
        if (TextUtils.isEmpty(key)) return;
        if (items != null && items.size() > 0) {
            // With duplicates, the first matching position is selected.
            int i = items.indexOf(key);
            if (i > -1) {
                wheelPicker.setSelectedItemPosition(i, false);
            }
        }

    }

    public abstract void onItemConfirmed(int position, String item);
}
