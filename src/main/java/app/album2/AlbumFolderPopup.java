/*
 * Shows a list of albums from a Cursor in a modal drop-down near a title TextView, and keeps that
 * title showing the chosen album's name. Callers set the adapter with setAdapter and call
 * bindTitleView before any selection, because onAlbumSelected reads both the adapter's cursor and
 * titleView. bindTitleView hides the title, and a tap on the title sizes and opens the popup. A
 * row click or a call to selectItem goes through onAlbumSelected, which closes the popup, reads
 * the Album at that cursor row and writes its name to the title, fading the title in the first
 * time. After each row click, the optional itemSelectedListener is told as well.
 */
package app.album2;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;

import com.zhihu.matisse.internal.entity.Album;

import im.zuber.app.R;

import display.DisplayUtils;

public class AlbumFolderPopup {
    /**
     * This is the most rows the popup shows before it scrolls; the title's click handler uses it
     * to cap the popup height.
     */
    public static final int MAX_VISIBLE_ITEMS = 6;
    public ListPopupWindow popupWindow;
    public CursorAdapter adapter;
    public TextView titleView;
    public AdapterView.OnItemSelectedListener itemSelectedListener;

    public AlbumFolderPopup(@NonNull Context context) {

        popupWindow = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle);
        popupWindow.setModal(true);


        // Multiplying by density turns dp into pixels. At density 3, the 216 dp width becomes 648
        // px and the -48 dp vertical offset becomes -144 px, which moves the popup up over its
        // anchor.
        float density = context.getResources().getDisplayMetrics().density;
        // 设置宽度
        popupWindow.setContentWidth((int) (216.0f * density));

        // 设置起始水平偏移
        popupWindow.setHorizontalOffset((int) (16.0f * density));
        popupWindow.setVerticalOffset((int) (-48.0f * density));


        // 设置选中事件
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is updated before the outside listener is called, so the listener
                // already sees the new album name.
                final Context context = parent.getContext();
                // 处理事件
                onAlbumSelected(context, position);

                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
    }

    /**
     * 相册选择事件
     *
     * @param context  Context
     * @param position 位置
     */
    public final void onAlbumSelected(Context context, int position) {

        // This needs setAdapter and bindTitleView to have run first. The cursor is moved to the
        // clicked row and turned into an Album, and that Album's display name becomes the title.
        popupWindow.dismiss();

        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        Album album = Album.valueOf(cursor);
        String displayName = album.getDisplayName(context);


        // If the title is already visible, only its text changes. If it is hidden (GONE since
        // bindTitleView), this is the first selection: the title is shown, faded in from alpha 0
        // over the platform's long animation time when animations are enabled.
        if (titleView.getVisibility() == View.VISIBLE) {
            titleView.setText(displayName);
        } else {
            // 第一次显示
            if (DisplayUtils.isAnimationEnabled()) {
                titleView.setAlpha(0.0f);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(displayName);
                titleView.animate()
                        .alpha(1f).setDuration(context.getResources()
                        .getInteger(android.R.integer.config_longAnimTime)).start();
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(displayName);
            }
        }
    }

    public void setAdapter(CursorAdapter adapter) {
        this.popupWindow.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setAnchorView(View view) {
        popupWindow.setAnchorView(view);
    }


    /**
     * 显示title-view, 设置选中事件
     *
     * @param titleView TextView
     */
    public void bindTitleView(TextView titleView) {
        this.titleView = titleView;
        // TextView 的 Drawable
        Drawable rightDrawable = titleView.getCompoundDrawables()[2];

        // 根据 album_element_color 来设置颜色
        TypedArray a = this.titleView.getContext().getTheme()
                .obtainStyledAttributes(new int[]{R.attr.album_element_color});
        // The color falls back to 0, which is fully transparent, when the theme has no
        // album_element_color. recycle returns the TypedArray so it can be reused.
        int color = a.getColor(0, 0);
        a.recycle();


        // 设置 Drawable 颜色
        rightDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        this.titleView.setVisibility(View.GONE);

        this.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新Popup 的高度
                int albumItemHeight = v.getResources().getDimensionPixelSize(R.dimen.album_item_height);
                // The height is the item height times the row count, capped at six rows. With 10
                // albums and 40 px rows it is 240 px; with 3 albums it is 120 px.
                popupWindow.setHeight(adapter.getCount() > MAX_VISIBLE_ITEMS ? MAX_VISIBLE_ITEMS * albumItemHeight : adapter.getCount() * albumItemHeight);
                // 显示对应文件夹
                popupWindow.show();
            }
        });


        // 设置拖动切换滑动相册
        this.titleView.setOnTouchListener(popupWindow.createDragToOpenListener(this.titleView));
    }

    /**
     * 设置选中节点
     *
     * @param position 指定选中位置
     */
    public void selectItem(Context context, int position) {
        // Setting the list selection does not change the title by itself, so onAlbumSelected also
        // runs, which closes the popup as well.
        popupWindow.setSelection(position);
        // MUST REFRESH TITLE
        onAlbumSelected(context, position);

    }
}
