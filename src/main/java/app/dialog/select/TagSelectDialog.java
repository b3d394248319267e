/*
 * Dialog that shows the given strings as tags in a TagFlowLayout, under a title bar whose confirm
 * and cancel call back into this class. Confirm dismisses the dialog and hands the string of the
 * first selected tag to onTagConfirmed; cancel only dismisses. The title bar, layout and adapter
 * are created in onCreate, so setTitle, forceTitle and selectTag need it to have run.
 */
package app.dialog.select;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import im.zuber.common.views.flowlayout.FlowLayout;
import im.zuber.common.views.flowlayout.TagFlowAdapter;
import im.zuber.common.views.flowlayout.TagFlowLayout;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.dialog.BaseDialog2;
import im.zuber.app.R;

public abstract class TagSelectDialog extends BaseDialog2 implements DialogConfirmTitleBar.ConfirmListener {

    public TagFlowLayout tagLayout;
    public TagFlowAdapter<String> tagAdapter;
    public List<String> items;

    public DialogConfirmTitleBar titleBar;

    public TagSelectDialog(Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    public TagSelectDialog(Context context, String[] items) {
        super(context);
        // Arrays.asList returns a fixed-size list backed by the array, so later writes to the
        // array show up in items.
        this.items = Arrays.asList(items);
    }

    @Override
    public void onConfirm() {
        this.dismiss();

        // The dialog is dismissed before the selection is read. Only the first index the set's
        // iterator yields is used, and an empty selection produces no callback.
        Set<Integer> selectedList = tagLayout.getSelectedList();

        if (selectedList.size() > 0) {
            int index = selectedList.iterator().next();
            onTagConfirmed(items.get(index));
        }
    }

    @Override
    public void onCancel() {
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_common_tags_select);

        titleBar = (DialogConfirmTitleBar) findViewById(R.id.dialog_confirm_title_bar);
        titleBar.setOnConfirmClickListener(this);

        tagLayout = (TagFlowLayout) findViewById(R.id.tagflowlayout);

        // The adapter starts with an empty list and receives items through setData after it is
        // attached. Each tag is inflated from common_tag_item, with its button showing the string.
        tagAdapter = new TagFlowAdapter<String>(new ArrayList<String>()) {
            @Override
            public View getView(FlowLayout parent, int position, String mItem) {
                View view = LayoutInflater.from(TagSelectDialog.this.getContext()).inflate(R.layout.common_tag_item, parent, false);
                Button btn = (Button) view.findViewById(R.id.common_tag_item_btn);
                btn.setText(mItem);
                return view;
            }
        };

        tagLayout.setAdapter(tagAdapter);
        tagAdapter.setData(items);
    }

    /**
     * 设置标题，为空时忽略
     */
    public void setTitle(String titleName) {
        if (TextUtils.isEmpty(titleName)) return;
        this.titleBar.setTitleName(titleName);
    }

    /**
     * Unlike setTitle, an empty or null name is passed through to the title bar.
     */
    public void forceTitle(String titleName) {
        this.titleBar.setTitleName(titleName);
    }

    /**
     * 选中默认tag
     */
    public void selectTag(String key) {
        if (TextUtils.isEmpty(key)) return;
        if (items != null && items.size() > 0) {
            // indexOf returns the first equal string, so with items A, B, A, selectTag("A")
            // selects position 0. An unknown key selects nothing.
            int i = items.indexOf(key);
            if (i > -1) {
                tagAdapter.setSelected(i, key);
            }
        }

    }

    public abstract void onTagConfirmed(String tag);
}
