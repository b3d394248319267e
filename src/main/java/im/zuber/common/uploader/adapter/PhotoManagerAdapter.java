/*
 * Binds a grid of MediaFile entries into rows inflated from item_image_upload_manager, showing
 * each photo's upload state. A full bind does several things: it draws the thumbnail (or a fixed
 * add-photo drawable for type 0 entries), wires the close button and records the entry's key in
 * keyPositions. A bind that carries a MediaFile payload skips all of that and only refreshes the
 * status text. Close-button taps go through deleteClickListener to the PhotoClickListener set with
 * setClickListener, which receives the position stored on the button. Entries that cannot be
 * deleted show a toast instead.
 */
package im.zuber.common.uploader.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.zuber.app.R;

import com.bumptech.glide.Glide;

import app.util.ToastUtil;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.common.cloudup.model.MediaFile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoManagerAdapter extends BaseRecyclerAdapter<PhotoManagerAdapter.PhotoViewHolder, MediaFile> {
    /**
     * Receives delete taps; while it is null, deleteClickListener does nothing.
     */
    public PhotoClickListener clickListener2;

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    /**
     * Defaults to true, so the remark under position 1 shows unless setShowHint(false) is called
     * before binding.
     */
    public boolean showHint = true;

    /**
     * Maps MediaFile.key to the position it was last fully bound at; entries are added or
     * overwritten on full binds and never removed in this class.
     */
    public Map<String, Integer> keyPositions = new HashMap<>();

    public PhotoManagerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PhotoManagerAdapter.PhotoViewHolder createItemViewHolder(
            ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_image_upload_manager, parent, false);
        return new PhotoViewHolder(view);
    }

    /**
     * Chooses between a full bind and a payload bind. Only the first payload is used, and it must
     * be a MediaFile or the cast throws. With a payload, the remark, thumbnail and close button
     * keep whatever the last full bind set.
     */
    @Override
    public void onBindViewHolder(@NonNull PhotoManagerAdapter.PhotoViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position);
        // 判断是否为更新回调
        MediaFile photo;
        if (payloads != null && !payloads.isEmpty()) {
            // update
            photo = (MediaFile) payloads.get(0);
        } else {
            photo = getItem(position);
            keyPositions.put(photo.key, position);

            // With showHint on, only the row at position 1 shows the remark; every other row hides
            // it, which also resets recycled holders.
            if (showHint && position == 1) {
                holder.remarkView.setVisibility(View.VISIBLE);
            } else {
                holder.remarkView.setVisibility(View.GONE);
            }

            // Type 0 entries are drawn as a fixed add-photo button with no close button or status
            // text.
            if (photo.type == 0) {
                Glide.with(contextRef.get()).load(R.drawable.button_photo_image)
                        .into(holder.thumbnail);
                holder.hintView.setVisibility(View.GONE);
                holder.closeButton.setVisibility(View.GONE);
            } else {
                // The local thumbnail file loads as a quick preview while getValidPath() loads;
                // bg_image_default covers both the wait and a failed load.
                Glide.with(contextRef.get())
                        .load(photo.getValidPath())
                        .thumbnail(Glide.with(contextRef.get()).load(photo.localThumbnailFilePath))
                        .placeholder(R.drawable.bg_image_default)
                        .error(R.drawable.bg_image_default)
                        .into(holder.thumbnail);

                // 删除按钮
                holder.closeButton.setVisibility(View.VISIBLE);
                // Holds the bind-time position that deleteClickListener reads back; a later
                // payload bind does not update it.
                holder.closeButton.setTag(R.id.item_image_upload_manager_tag_position, position);

                // A listener is set in both branches, so a recycled holder never keeps the handler
                // of its previous entry.
                if (photo.canDelete) {
                    holder.closeButton.setOnClickListener(deleteClickListener);
                } else {
                    holder.closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.show(contextRef.get(), "请私信联系官方客服删除");
                        }
                    });
                }

                // 上传状态描述
                holder.hintView.setVisibility(View.GONE);
                holder.hintView.setTag(R.id.item_image_upload_manager_tag_key, photo.key);
            }
        }

        // Runs for both bind kinds. Status text appears only while the entry has no positive id or
        // its status is 2. For example, id 0 with status 0 shows upload_failed, id 0 with status 2
        // and percent 45 shows "45%", and id 17 with status 0 hides the text.
        if (photo.type != 0) {
            // 上传状态描述
            if (photo.id <= 0 || photo.status == 2) {
                switch (photo.status) {
                    case 0: {
                        holder.hintView.setVisibility(View.VISIBLE);
                        holder.hintView.setText(R.string.upload_failed);
                        break;
                    }
                    case 2: {
                        holder.hintView.setVisibility(View.VISIBLE);
                        holder.hintView.setText(photo.percent + "%");
                        break;
                    }
                    case 3: {
                        holder.hintView.setVisibility(View.VISIBLE);
                        holder.hintView.setText(R.string.upload_cancel);
                        break;
                    }
                    // Any status other than 0, 2 or 3 hides the text.
                    default:
                        holder.hintView.setVisibility(View.GONE);
                }
            } else {
                holder.hintView.setVisibility(View.GONE);
            }
        }
    }

    // 删除监听器
    public final View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast relies on the position tag set by a full bind of a deletable entry that is
            // not type 0, the only place this listener is attached.
            if (clickListener2 != null) {
                int position = (int) v.getTag(R.id.item_image_upload_manager_tag_position);
                clickListener2.onItemClick(position);
            }
        }
    };

    /**
     * Looks up the four row views once per inflated row, so binds don't search the view tree
     * again.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public PhotoViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.item_image_upload_manager_image);
            hintView = itemView.findViewById(R.id.item_image_upload_manager_hint);
            remarkView = itemView.findViewById(R.id.item_image_upload_manager_remark);
            closeButton = itemView.findViewById(R.id.item_image_upload_manager_btn_close);
        }

        public ImageView thumbnail;
        public TextView hintView;
        public TextView remarkView;
        public ImageView closeButton;
    }

    /**
     * Replaces any earlier listener; passing null makes delete taps do nothing.
     */
    public void setClickListener(PhotoClickListener clickListener) {
        this.clickListener2 = clickListener;
    }

    // 删除按钮点击回调
    public interface PhotoClickListener {
        // 删除按钮点击
        void onItemClick(int position);
    }
}
