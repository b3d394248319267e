/*
 * Feeds Photo items to a banner, one full-size, center-cropped ImageView per page. Binding loads
 * the photo's large image through Glide at high priority. When the photo's ext is "nophoto", it
 * loads a fixed placeholder image instead.
 */
package im.zuber.app.controller.views.room.bed.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.youth.banner.adapter.BannerAdapter;

import im.zuber.android.beans.dto.Photo;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<Photo, BannerImageAdapter.PhotoViewHolder> {

    /**
     * The ImageView is both the stored view and the item's root view.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PhotoViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    @Override
    public PhotoViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions with CENTER_CROP fills the page and crops any overflow
        // instead of letting the image scale to fit.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoViewHolder(imageView);
    }

    @Override
    public void onBindView(PhotoViewHolder holder, Photo photo, int position, int size) {
        Context context = holder.itemView.getContext();
        // Writing the constant first avoids a NullPointerException, so a photo with a null ext
        // takes the normal branch and loads photo.large.
        if (!"nophoto".equals(photo.ext)) {
            RequestBuilder<Drawable> load = Glide.with(context)
                    .load(photo.large)
                    .priority(Priority.HIGH);
            load.into(holder.imageView);
        } else {
            RequestBuilder<Drawable> load = Glide.with(context)
                    .load("https://resources.example/nophoto.png")
                    .priority(Priority.HIGH);
            load.into(holder.imageView);
        }
    }

    /**
     * The given list is passed straight to BannerAdapter as its data.
     */
    public BannerImageAdapter(List<Photo> datas) {
        super(datas);
    }
}
