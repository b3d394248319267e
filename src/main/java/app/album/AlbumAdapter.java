/*
 * Lists albums from a cursor, one item view per row showing the album's name, media count and
 * cover thumbnail. Both constructors read a placeholder drawable from the current theme once.
 * bindView then hands that placeholder to the shared image engine for every cover it loads.
 */
package app.album;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhihu.matisse.internal.entity.Album;

import im.zuber.app.R;

import app.picker.SelectionSpec;

public class AlbumAdapter extends CursorAdapter {
    
    /**
     * Theme drawable shown while a cover loads; TypedArray.getDrawable gives null when the theme
     * leaves the attribute unset.
     */
    public final Drawable mPlaceholder;

    public AlbumAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        TypedArray ta = context.getTheme()
                .obtainStyledAttributes(new int[]{R.attr.album_thumbnail_placeholder});
        mPlaceholder = ta.getDrawable(0);
        // Recycling returns the TypedArray to the framework pool, so it has to come after
        // getDrawable; a recycled array can no longer be read.
        ta.recycle();
    }

    public AlbumAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        TypedArray ta = context.getTheme()
                .obtainStyledAttributes(new int[]{R.attr.album_thumbnail_placeholder});
        mPlaceholder = ta.getDrawable(0);
        ta.recycle();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false so the parent's layout params apply while the adapter view adds
        // the row itself.
        return LayoutInflater.from(context).inflate(R.layout.album_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Album album = Album.valueOf(cursor);
        ((TextView) view.findViewById(R.id.album_name)).setText(album.getDisplayName(context));
        ((TextView) view.findViewById(R.id.album_media_count)).setText(String.valueOf(album.getCount()));

        // loads the album cover thumbnail
        SelectionSpec.getInstance().imageEngine.loadWithPlaceholderDrawable(context,
                context.getResources().getDimensionPixelSize(R.dimen.media_grid_size),
                mPlaceholder, (ImageView) view.findViewById(R.id.album_cover), album.getCoverUri());
    }

}
