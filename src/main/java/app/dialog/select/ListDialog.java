/*
 * Cancellable dialog with one tappable row per string from getItems, a title, and a cancel button.
 * Subclasses supply the strings and receive either the tapped row's text through onItemSelected or
 * a cancel through onCancelClick; both taps then dismiss the dialog. titleView and contentLayout
 * are found in onCreate, so setTitle and hideTitle need onCreate to have run.
 */
package app.dialog.select;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.BaseDialog2;
import im.zuber.app.R;

public abstract class ListDialog extends BaseDialog2 {

    public List<String> items = new ArrayList<String>();
    public LinearLayout contentLayout;
    public TextView titleView;

    public ListDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_itemlist);
        titleView = (TextView) findViewById(R.id.dialog_title);
        contentLayout = (LinearLayout) findViewById(R.id.dialog_content);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onCancelClick();
                dismiss();
            }
        });

        // setDefaultTitle runs last and replaces the title, so a different title or hideTitle has
        // to be applied after onCreate.
        setItems(getItems());
        this.setCancelable(true);
        setDefaultTitle();
    }

    /**
     * contentLayout is looked up again, and rows are appended without removing existing children.
     * A null list adds no rows but still sets items to null. Each row is a centred TextView styled
     * with RowMin.
     */
    public final void setItems(List<String> _items) {
        contentLayout = (LinearLayout) findViewById(R.id.dialog_content);
        this.items = _items;
        if (this.items != null) {
            int itemCount = items.size();
            for (int i = 0; i < itemCount; i++) {
                final String item = this.items.get(i);
                TextView itemTextView = new TextView(new ContextThemeWrapper(
                        getContext(), R.style.RowMin));
                itemTextView.setGravity(Gravity.CENTER);
                itemTextView.setText(item);
                itemTextView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        TextView tempView = (TextView) v;
                        // The row's displayed text is passed on, not its index, so duplicate
                        // strings cannot be told apart in onItemSelected.
                        onItemSelected(tempView.getText().toString());
                        dismiss();
                    }
                });
                contentLayout.addView(itemTextView);
            }
        }
    }

    /**
     * Also makes the title visible again after hideTitle, and returns this for chaining.
     */
    public ListDialog setTitle(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public ListDialog hideTitle() {
        titleView.setVisibility(View.GONE);
        return this;
    }

    public abstract void onItemSelected(String item);

    public abstract void onCancelClick();

    public abstract List<String> getItems();

    public void setDefaultTitle() {
        setTitle(getContext().getResources().getString(R.string.yaoxiajiamaqingxuanzeyuanyin));
    }
}
