/*
 * Shows media files in a grid of square thumbnails whose side depends on columnCount and on the
 * screen width read at construction. getView sets the image view's layout params, then asks Glide
 * to load either a local thumbnail or a size-scaled remote URL. Items of type 2 also show the
 * video icon.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.PagedListAdapter;
import app.util.DensityUtil;
import app.util.ScreenUtil;
import image.ImageUrls;

import im.zuber.app.R;
import im.zuber.common.cloudup.model.MediaFile;

/**
 * 图片/视频网格适配器。
 */
public class ImageUploadAdapter extends PagedListAdapter<MediaFile> {
    public final int screenWidth;
    public int columnCount = 1;

    public ImageUploadAdapter(Context context) {
        super(context);
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Must be at least 1, since zero makes the width division throw; applies to rows drawn
     * afterwards.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageUploadHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_image_video, parent, false);
            holder = new ImageUploadHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageUploadHolder) convertView.getTag();
        }

        MediaFile item = getItem(position);
        int n = this.columnCount;
        int spaceSize = (n - 1) * 4;
        // Subtracts 4 dp per gap between columns plus 40 dp of outer space. Example with 3 columns
        // on a 1080 px screen at density 3: spaceSize 8, dp2px(48) = 144, width (1080 - 144) / 3 =
        // 312 px.
        int width = (screenWidth - DensityUtil.dp2px(contextRef.get(), spaceSize + 40)) / n;
        // A single column ignores the formula and uses a fixed 240 dp square.
        if (this.columnCount == 1) {
            width = DensityUtil.dp2px(contextRef.get(), 240);
        }
        // The row layout's image view must sit in a RelativeLayout, or this cast fails.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        holder.imageView.setLayoutParams(layoutParams);
        // Type 2 items load their local thumbnail path; all other items load a remote URL sized to
        // width. The override limits decoding to the displayed size.
        Glide.with(contextRef.get())
                .load(2 == item.type ? item.localThumbnailFilePath : ImageUrls.sizedUrl(width, item.remoteURL))
                .override(width)
                .placeholder(R.drawable.bg_image_default)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.bg_image_default)
                .into(holder.imageView);

        holder.videoIconView.setVisibility(2 == item.type ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public static class ImageUploadHolder {
        public ImageView imageView;
        public ImageView videoIconView;
        public View containerView;

        public ImageUploadHolder(View view) {
            imageView = view.findViewById(R.id.item_image_upload_manager_image);
            videoIconView = view.findViewById(R.id.view_media_video_img);
            containerView = view.findViewById(R.id.item_image_video_container);
        }
    }

}
