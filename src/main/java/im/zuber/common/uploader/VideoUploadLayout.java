/*
 * Wraps one video upload in a single-slot widget: a thumbnail that reports clicks, an add/replace
 * button that asks its pick listener for one file, and a hint line that shows upload state. A
 * picked file goes in through setVideo, which cancels any upload queued under the previous file's
 * key, redraws the slot and can hand the new file to the select handler for upload. Upload
 * progress comes back through onUploadEvent, matched to the current file by key. Event 4149 for
 * that key clears the slot, can delete the local file and notifies the change listener.
 */
package im.zuber.common.uploader;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.event.message.MessageEvent;
import app.upload.UploadQueue;
import account.ImageLoader;

import im.zuber.app.R;

import im.zuber.common.cloudup.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.MediaChangeListener;
import listener.MediaClickListener;
import media.MediaPickListener;

import media.MediaSelectHandler;

public class VideoUploadLayout extends LinearLayout {

    public RelativeLayout thumbnailLayout;
    public ImageView thumbnailView;
    public LinearLayout addButtonLayout;
    public TextView addButtonText;
    public TextView hintText;
    /**
     * The single current video; null is the empty state. Progress events for the same key replace
     * it with the event's copy.
     */
    public MediaFile mediaFile;
    public MediaPickListener pickListener;
    /**
     * Receives the upload request in setVideo, and its from field decides whether a finished local
     * file is deleted.
     */
    public MediaSelectHandler selectHandler;

    /**
     * Reports 0 when no video is set, so callers can treat 0 as "nothing attached".
     */
    public int getMediaFileId() {
        return mediaFile == null ? 0 : mediaFile.id;
    }

    public MediaChangeListener changeListener;
    public MediaClickListener clickListener;

    public VideoUploadLayout(Context context) {
        super(context);
        initView();
    }

    public VideoUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoUploadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoUploadLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates with attachToRoot set to true, so the inflated children live inside this layout and
     * findViewById on this finds them.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_upload, this, true);
        thumbnailLayout = findViewById(R.id.video_upload_layout_image_layout);
        thumbnailView = findViewById(R.id.video_upload_layout_image);
        addButtonLayout = findViewById(R.id.video_upload_layout_btn_add);
        addButtonText = findViewById(R.id.video_upload_layout_btn_add_text);
        hintText = findViewById(R.id.video_upload_layout_text);
        thumbnailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Passes the current file, which is null after the slot has been cleared.
                    clickListener.onMediaClick(mediaFile);
                }
            }
        });
        addButtonLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickListener != null) {
                    // The add/replace button always asks for exactly one file, because this widget
                    // holds only one video.
                    pickListener.onPick(1);
                }
            }
        });
    }

    public void onUploadEvent(MessageEvent messageEvent) {
        // Until a video is set, every upload event is ignored, since there is no key to match
        // against.
        if (mediaFile == null) return;
        switch (messageEvent.code) {
            case 4149:
                // Only events for the current key are handled here.
                if (!((MediaFile) messageEvent.data).key.equals(mediaFile.key)) break;
                // Because mediaFile is still set here, this cancels the queued task for the
                // current key and then resets the slot to the "add" state. The upload flag has no
                // effect when the video is null.
                setVideo(null, true);
                if (changeListener != null) {
                    MediaFile mf = (MediaFile) messageEvent.data;
                    // The local file is deleted only when the event's status is 1, it has a local
                    // path, and the handler's from is "shoot". Deletion errors are printed and
                    // swallowed, and the whole step is skipped when no change listener is set.
                    if (mf.status == 1) {
                        if (!TextUtils.isEmpty(mf.localFilePath) && selectHandler != null && "shoot".equals(selectHandler.from)) {
                            try {
                                File f = new File(mf.localFilePath);
                                f.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The listener receives the event's file, not the now-null mediaFile.
                    changeListener.onMediaChanged(mf);
                }
                break;
            case 4131://文件上传中
            case 4132:
            case 4133://文件上传失败
            case 4134://文件过大
                MediaFile mf = (MediaFile) messageEvent.data;
                if (mf.key.equals(mediaFile.key)) {//已加入队列了，需要更新ui或者其他
                    // Keeping the event's copy means getVideo and getMediaFileId reflect the
                    // latest upload state.
                    mediaFile = mf;
                    switch (messageEvent.code) {
                        case 4131:
                            hintText.setVisibility(VISIBLE);
                            hintText.setText(getContext().getString(R.string.uploadding) + "\n" + mf.percent + "%");
                            break;
                        case 4133:
                            hintText.setVisibility(VISIBLE);
                            hintText.setText(R.string.upload_failed);
                            break;
                        case 4134:
                            hintText.setVisibility(VISIBLE);
                            hintText.setText("文件过大");
                            break;
                        // Code 4132 reaches this branch and hides the hint.
                        default:
                            hintText.setVisibility(GONE);
                            break;
                    }
                }
                break;
        }
    }

    public void setHintText(String text) {
        // Always makes the hint visible, even if an upload event hid it earlier.
        hintText.setVisibility(VISIBLE);
        hintText.setText(text);
    }

    /**
     * 设置视频数据，如若已经添加过，则替换
     *
     * @param video            新的视频数据
     * @param isAddUploadQueue 是否需要添加到上传队列中
     */
    public void setVideo(MediaFile video, boolean isAddUploadQueue) {
        if (mediaFile != null) {//如果当前有数据，则需要先取消上传任务
            UploadQueue.getInstance().cancel(mediaFile.type, mediaFile.key);
        }
        mediaFile = video;
        if (mediaFile == null) {
            thumbnailLayout.setVisibility(GONE);
            addButtonText.setText(getResources().getString(R.string.tianjiashipin));
        } else {
            thumbnailLayout.setVisibility(VISIBLE);
            addButtonText.setText(getResources().getString(R.string.tihuanshipin));
            // The thumbnail comes from the local thumbnail path. The default background shows when
            // loading fails.
            ImageLoader.getInstance().loadImageSafely(getContext(), video.localThumbnailFilePath, thumbnailView,
                    R.drawable.bg_image_default);
            // An upload is requested only when the caller asks for it and a select handler is set.
            // The handler takes a list, so the video is wrapped in a one-element list.
            if (isAddUploadQueue && selectHandler != null) {
                List<MediaFile> videos = new ArrayList<>(1);
                videos.add(video);
                selectHandler.uploadFiles(videos);
            }
        }
    }

    public MediaFile getVideo() {
        return mediaFile;
    }

    public VideoUploadLayout setOnChangeListener(MediaChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public VideoUploadLayout setPickListener(MediaPickListener pickListener) {
        this.pickListener = pickListener;
        return this;
    }

    public VideoUploadLayout setSelectHandler(MediaSelectHandler selectHandler) {
        this.selectHandler = selectHandler;
        return this;
    }

    public VideoUploadLayout setClickListener(MediaClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
