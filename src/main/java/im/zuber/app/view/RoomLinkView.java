/*
 * Abstract editable row for one RoomLink, with a name box, a URL box and a delete button. bind
 * points roomLink at the given item and copies its fields into the boxes. The NameWatcher and
 * LinkWatcher added by reset write every later edit back into that same object. Each watcher is
 * also stored in its box's tag, so onRefresh can find and detach it.
 */
package im.zuber.app.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.RoomLink;
import im.zuber.android.imkit.view.BaseDeleteBlockView;
import im.zuber.app.R;

public abstract class RoomLinkView extends BaseDeleteBlockView<RoomLink> {
    public EditText nameEdit;
    public EditText urlEdit;
    public ImageView deleteButton;
    /**
     * Item currently bound; the watchers write into whichever object this field holds when the
     * edit happens.
     */
    public RoomLink roomLink;

    @Override
    public void reset() {
        // A new pair of watchers is made on every call, and each tag keeps only the latest one for
        // onRefresh to remove.
        NameWatcher nameWatcher = new NameWatcher(this);
        LinkWatcher urlWatcher = new LinkWatcher(this);
        nameEdit.addTextChangedListener(nameWatcher);
        nameEdit.setTag(nameWatcher);
        urlEdit.addTextChangedListener(urlWatcher);
        urlEdit.setTag(urlWatcher);
    }

    @Override
    public void onShow() {
        // Clearing an editable fires any attached watchers, which then store null in the bound
        // item's fields.
        nameEdit.getEditableText().clear();
        urlEdit.getEditableText().clear();
    }

    @Override
    public void onHide() {
        nameEdit.clearFocus();
        urlEdit.clearFocus();
    }

    @Override
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_room_link, this, true);
        this.nameEdit = (EditText) findViewById(R.id.item_room_link_name);
        this.urlEdit = (EditText) findViewById(R.id.item_room_link_url);
        this.deleteButton = (ImageView) findViewById(R.id.view_zuker_item_btn_delete);
    }

    @Override
    public void onRefresh() {
        // The instanceof check skips a box whose tag reset never set, so this can run before reset
        // without a cast failure.
        if (nameEdit.getTag() instanceof TextWatcher) {
            nameEdit.removeTextChangedListener((TextWatcher) nameEdit.getTag());
        }
        if (urlEdit.getTag() instanceof TextWatcher) {
            urlEdit.removeTextChangedListener((TextWatcher) urlEdit.getTag());
        }
    }

    @Override
    public void bind(RoomLink dataItem, int position) {
        this.roomLink = dataItem;
        // An empty field clears its box instead of setting text; a null item clears both boxes
        // through onShow.
        if (dataItem != null) {
            if (!TextUtils.isEmpty(dataItem.name)) {
                nameEdit.setText(dataItem.name);
            } else {
                nameEdit.getEditableText().clear();
            }
            if (!TextUtils.isEmpty(dataItem.link)) {
                urlEdit.setText(dataItem.link);
            } else {
                urlEdit.getEditableText().clear();
            }
        } else {
            onShow();
        }

        // The listener captures this call's position, so deleteAt gets the position from the
        // latest bind.
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAt(position);
            }
        });
    }

    public RoomLinkView(Context context) {
        super(context);
    }

    public RoomLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomLinkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
