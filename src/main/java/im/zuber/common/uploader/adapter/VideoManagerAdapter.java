/*
 * Binds MediaFile entries, photos and videos alike, into item_image_upload_manager rows, adding a
 * camera placeholder and a video badge. A full bind shows the camera container for type 0 entries.
 * For other entries it loads a thumbnail, sets the close button and a long-click handler, and
 * records the key in keyPositions. updateItemByKey finds an entry by key and calls
 * notifyItemChanged with the new MediaFile as payload; this arrives as a payload bind that only
 * refreshes the status text and camera container. Delete taps and long presses both go to the
 * single VideoActionListener.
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

public class VideoManagerAdapter extends BaseRecyclerAdapter<VideoManagerAdapter.ViewHolder, MediaFile> {
    /**
     * Shared by delete taps and long presses; while it is null both are ignored, though a long
     * press is still consumed.
     */
    public VideoActionListener listener;

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    /**
     * Defaults to false, unlike the photo adapter, so no remark shows until setShowHint(true).
     */
    public boolean showHint = false;

    // 列表末尾摄像头项的位置, 没有时为 -1
    public int selectedPosition2 = -1;

    /**
     * Key-to-position map filled on full binds only; updateItemByKey scans the list instead of
     * reading it.
     */
    public Map<String, Integer> keyPositions = new HashMap<>();

    public VideoManagerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_image_upload_manager, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only the first payload is used, and it must be a MediaFile. A payload bind leaves the
     * thumbnail, remark, close button and long-click handler as the last full bind set them.
     */
    @Override
    public void onBindViewHolder(@NonNull VideoManagerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position);
        // 判断是否为更新回调
        MediaFile video;
        if (payloads != null && !payloads.isEmpty()) {
            // update
            video = (MediaFile) payloads.get(0);
        } else {
            video = getItem(position);
            keyPositions.put(video.key, position);

            // With showHint on, the remark shows at position 1 and on any entry flagged isFace;
            // for example, positions 1 and 4 if entry 4 has isFace set.
            if (showHint && (position == 1 || video.isFace)) {
                holder.remarkView.setVisibility(View.VISIBLE);
            } else {
                holder.remarkView.setVisibility(View.GONE);
            }
            // Type 0 rows show only the camera container; every other overlay is hidden, so a
            // recycled holder does not keep a previous entry's badge or close button.
            if (video.type == 0) {
                holder.cameraContainer.setVisibility(View.VISIBLE);
                holder.thumbnail.setVisibility(View.GONE);
                // 上传状态描述
                holder.hintView.setVisibility(View.GONE);
                holder.closeButton.setVisibility(View.GONE);
                holder.videoIcon.setVisibility(View.GONE);
            } else {
                holder.thumbnail.setVisibility(View.VISIBLE);
                // The play badge appears only for MediaType.VIDEO; other non-zero types show a
                // plain thumbnail.
                holder.videoIcon.setVisibility(video.type == MediaFile.MediaType.VIDEO ? View.VISIBLE : View.GONE);
                holder.cameraContainer.setVisibility(View.GONE);
                // Video items load getVideoPath(), other types load getValidPath(). Both fall
                // back to the local thumbnail while loading.
                Glide.with(contextRef.get())
                        .load(video.type == MediaFile.MediaType.VIDEO ? video.getVideoPath() : video.getValidPath())
                        .thumbnail(Glide.with(contextRef.get()).load(video.localThumbnailFilePath))
                        .placeholder(R.drawable.bg_image_default)
                        .error(R.drawable.bg_image_default)
                        .into(holder.thumbnail);

                // 删除按钮
                holder.closeButton.setVisibility(View.VISIBLE);
                // Bind-time position that deleteClickListener reads back; payload binds do not
                // refresh it.
                holder.closeButton.setTag(R.id.item_image_upload_manager_tag_position, position);

                // Entries with canDelete false get a toast handler instead of the delete callback.
                // Setting a listener in both branches replaces the one a recycled holder carried.
                if (video.canDelete) {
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
                holder.hintView.setTag(R.id.item_image_upload_manager_tag_key, video.key);

                // The handler captures this holder, so the listener receives the holder itself
                // rather than a position.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            // Records where a trailing camera row sits before handing off: with 5
                            // items and the last of type 0 this stores 4, otherwise -1.
                            selectedPosition2 = getItem(getItemCount() - 1).type == 0 ? getItemCount() - 1 : -1;
                            listener.onItemLongClick(holder);
                        }
                        // Returns true in every case, consuming the press so no click follows it.
                        return true;
                    }
                });
            }
        }

        // Runs for both bind kinds, so a payload bind also corrects the camera container. Status
        // text shows only when the id is not positive or the status is 2; for example, id -1 with
        // status 3 shows upload_cancel, while id 8 with status 3 hides it.
        if (video.type != 0) {
            holder.cameraContainer.setVisibility(View.GONE);
            // 上传状态描述
            if (video.id <= 0 || video.status == 2) {
                switch (video.status) {
                    case 3: {
                        // 状态: 取消
                        holder.hintView.setVisibility(View.VISIBLE);
                        holder.hintView.setText(R.string.upload_cancel);
                        break;
                    }
                    case 0: {
                        // 状态: 失败
                        holder.hintView.setVisibility(View.VISIBLE);
                        holder.hintView.setText(R.string.upload_failed);
                        break;
                    }
                    case 2: {
                        // 状态: 进行中
                        holder.hintView.setVisibility(View.VISIBLE);
                        holder.hintView.setText(video.percent + "%");
                        break;
                    }

                    // Statuses other than 0, 2 and 3 hide the text.
                    default:
                        holder.hintView.setVisibility(View.GONE);
                }

            } else {
                holder.hintView.setVisibility(View.GONE);
            }


        } else {
            // A type 0 entry also gets its camera container shown here on a payload bind.
            holder.cameraContainer.setVisibility(View.VISIBLE);
        }
    }

    // 删除监听器
    public final View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing while listener is null; otherwise it passes on the position stored on
            // the close button.
            if (listener != null) {
                int position = (int) v.getTag(R.id.item_image_upload_manager_tag_position);
                listener.onItemClick(position);
            }
        }
    };

    /**
     * Looks up the six row views once per inflated row; cameraContainer and videoIcon are the two
     * the photo holder does not look up.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.item_image_upload_manager_image);
            cameraContainer = itemView.findViewById(R.id.item_image_upload_manager_camera_container);
            hintView = itemView.findViewById(R.id.item_image_upload_manager_hint);
            remarkView = itemView.findViewById(R.id.item_image_upload_manager_remark);
            closeButton = itemView.findViewById(R.id.item_image_upload_manager_btn_close);
            videoIcon = itemView.findViewById(R.id.view_media_video_img);
        }

        public View cameraContainer;
        public ImageView thumbnail;
        public TextView hintView;
        public TextView remarkView;
        public ImageView closeButton;
        public ImageView videoIcon;
    }

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    // 列表项操作回调
    public interface VideoActionListener {
        // 删除按钮点击
        void onItemClick(int position);

        // 长按回调
        void onItemLongClick(ViewHolder viewHolder);
    }

    /**
     * Finds the first item whose key equals key and rebinds it with video as the payload, which
     * refreshes only the status text and camera container. key must not be null, since equals is
     * called on it; when no item matches, nothing is notified. The stored list entry is not
     * replaced here, so the next full bind of that row draws getItem(position) again.
     */
    public void updateItemByKey(String key, MediaFile video) {
        int itemPosition = -1;
        List<MediaFile> items = getItems();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            MediaFile data = items.get(i);
            if (key.equals(data.key)) {
                itemPosition = i;
                break;
            }
        }
        if (itemPosition > -1) {
            notifyItemChanged(itemPosition, video);
        }
    }
}
