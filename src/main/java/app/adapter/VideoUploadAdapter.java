/*
 * Shows media files in a grid of thumbnails sized from columnCount and from the screen width read
 * at construction; a single column uses a fixed rectangle instead. getView sets the image view's
 * layout size, then has Glide load a local thumbnail for type 2 items or a width-scaled remote URL
 * otherwise. The video icon is shown only for type 2.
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
 * 媒体文件网格适配器。
 */
public class VideoUploadAdapter extends PagedListAdapter<MediaFile> {
    public final int screenWidth;
    public int columnCount = 1;

    public VideoUploadAdapter(Context context) {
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
        VideoUploadHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_image_video, parent, false);
            holder = new VideoUploadHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VideoUploadHolder) convertView.getTag();
        }

        MediaFile item = getItem(position);
        int n = this.columnCount;
        int spaceSize = (n - 1) * 4;
        // Takes 4 dp per gap between columns plus 72 dp of outer space. Example with 2 columns on
        // a 1080 px screen at density 3: spaceSize 4, dp2px(76) = 228, width (1080 - 228) / 2 =
        // 426 px, and the tile is square.
        int width = (screenWidth - DensityUtil.dp2px(contextRef.get(), spaceSize + 72)) / n;
        int height = width;
        // 单列时使用固定尺寸。
        if (this.columnCount == 1) {
            // The single tile is 200 dp wide and 130 dp high, wider than tall, unlike the square
            // tiles of multi-column grids.
            width = DensityUtil.dp2px(contextRef.get(), 200);
            height = DensityUtil.dp2px(contextRef.get(), 130);
        }
        // The image view's parent must be a RelativeLayout for this cast to succeed.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        holder.imageView.setLayoutParams(layoutParams);

        String image = 2 == item.type
                ? item.localThumbnailFilePath
                : ImageUrls.sizedUrl(width, item.remoteURL);

        // Decoding is limited to the laid-out width and height, and both the placeholder and the
        // error image use the default background.
        Glide.with(contextRef.get())
                .load(image)
                .override(width, height)
                .placeholder(R.drawable.bg_image_default)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.bg_image_default)
                .into(holder.imageView);

        holder.videoIconView.setVisibility(2 == item.type
                ? View.VISIBLE
                : View.GONE);

        return convertView;
    }

    public static class VideoUploadHolder {
        public ImageView imageView;
        public ImageView videoIconView;
        public View containerView;

        public VideoUploadHolder(View view) {
            imageView = view.findViewById(R.id.item_image_upload_manager_image);
            videoIconView = view.findViewById(R.id.view_media_video_img);
            containerView = view.findViewById(R.id.item_image_video_container);
        }
    }

}
