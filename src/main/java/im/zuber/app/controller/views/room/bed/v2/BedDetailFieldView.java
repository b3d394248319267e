/*
 * Shows a room's named fields in an expanding list. Each constructor inflates the layout and binds
 * the adapter. setData then rewrites every field name into a padded label that ends in a
 * full-width colon, and hands the list to that adapter.
 */
package im.zuber.app.controller.views.room.bed.v2;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.util.TextHelper;

import im.zuber.android.base.views.ExpandListView;
import im.zuber.android.beans.dto.room.FieldEntity;
import im.zuber.app.R;

import java.util.List;

import app.room.adapter.BedDetailFieldAdapter;

/**
 * 房屋信息视图
 */
public class BedDetailFieldView extends RelativeLayout {

    public ExpandListView listView;
    public BedDetailFieldAdapter adapter;

    public BedDetailFieldView(Context context) {
        super(context);
        initView(context);
    }

    public BedDetailFieldView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BedDetailFieldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedDetailFieldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Called from every constructor, so listView and adapter are non-null once construction
     * returns. It inflates the layout into this view and binds a new BedDetailFieldAdapter created
     * with the view's context.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_beddetail_filedview, this, true);
        listView = findViewById(R.id.item_rent_out_room_fields_lv);
        adapter = new BedDetailFieldAdapter(getContext());
        listView.setAdapter(adapter);
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Mutates the given entries in place and returns the same list, or null when given null. Each
     * name goes through TextHelper.padRight with width 4 and an ideographic space as filler, then
     * gets a full-width colon. Formatting the same list twice therefore appends a second colon.
     */
    public List<FieldEntity> formatFieldNames(List<FieldEntity> fields) {
        if (fields != null) {
            String rightPadString = "　";
            int count = fields.size();
            for (int i = 0; i < count; i++) {
                FieldEntity field = fields.get(i);
                field.setName(TextHelper.padRight(field.name, 4, rightPadString) + "：");
            }
        }
        return fields;
    }

    /**
     * A null list is ignored, leaving whatever the adapter already shows.
     */
    public void setData(List<FieldEntity> fields) {
        fields = formatFieldNames(fields);
        if (fields != null) {
            adapter.setItems(fields);
        }
    }
}
