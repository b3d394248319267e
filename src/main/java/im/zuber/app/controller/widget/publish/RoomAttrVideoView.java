/*
 * Row for attaching a room video, built from a VideoUploadLayout and an advice link.
 * setupVideoUpload connects the layout to a video-mode select panel, an upload handler bound to a
 * room id, a player for taps and a change listener. Recorded or chosen videos arrive through
 * handleActivityResult, which turns away clips shorter than four seconds with a dialog that offers
 * to reshoot or pick again, and otherwise puts the file into the layout. VideoUploadListener
 * compresses the video, shows the compression percentage in the layout hint, and uploads with
 * tokens from the house service. setupVideoUpload must run before results are handled, because the
 * dialogs call its callbacks.
 */
package im.zuber.app.controller.widget.publish;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import api.ApiClient;

import io.reactivex.Observable;

import app.dialog.ConfirmDialog;

import app.event.message.MessageEvent;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.app.R;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.uploader.VideoUploadLayout;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Consumer;

import listener.MediaChangeListener;
import media.MediaPickListener;
import media.TokenProvider;
import media.UploadHandler;

import navigation.IntentBuilder;

import app.dialog.select.ImageSelectPanel;

import media.MediaSelectHandler;

import app.upload.MediaUploader;

import app.util.FilePathUtils;
import app.util.ToastUtil;

import account.VideoCompressor;
import account.MediaUtils;

public class RoomAttrVideoView extends RoomAttrView {


    public VideoUploadLayout videoUploadLayout;
    /**
     * Output file for a recorded video; a 4101 result is ignored while this is null.
     */
    public File videoFile;

    /**
     * Run by the shoot buttons of the short-video dialogs; it is set by setupVideoUpload.
     */
    public VideoActionCallback actionCallback;
    public MediaSelectHandler uploadListener;

    public RoomAttrVideoView(Context context) {
        super(context);
        initViews(context);
    }

    public RoomAttrVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(attrs);
    }

    public RoomAttrVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomAttrVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        applyAttributes(attrs);
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {
        super.applyAttributes(attrs);
    }

    @Override
    public void initViews(Context context) {
        inflate(context, R.layout.view_room_attr_video, this);
        super.initViews(context);

        videoUploadLayout = findViewById(R.id.video_upload_layout);
        TextView videoAdvice = findViewById(R.id.view_room_attr_video_advice);
        videoAdvice.setOnClickListener(v -> new ConfirmDialog.Builder(getContext())
                .setTitle("视频拍摄建议")
                .setContent(R.string.video_advice)
                .setPositiveButton(R.string.i_know, null)
                .show());
    }


    /**
     * Stores the callbacks and creates the upload handler, then sets the pick lambda and registers
     * it on the layout together with the tap, select and change listeners.
     */
    public void setupVideoUpload(
            String roomId,
            ImageSelectPanel.ImageSelectListener videoClick,
            VideoActionCallback callback,
            MediaChangeListener listener) {
        this.actionCallback = callback;
        // Each call creates a new handler bound to roomId, and both the layout and the select
        // panel use that same instance.
        this.uploadListener = new VideoUploadListener(this, roomId);

        // 拍摄或选择
        selectionCallback = type -> new ImageSelectPanel(getContext())
                .setVideoMode(true)
                .setSelectHandler(uploadListener)
                .setSelectListener(videoClick)
                .show();

        // 事件捕获
        videoUploadLayout.setClickListener(file -> IntentBuilder.openVideoPlayer(getContext(), file))
                .setSelectHandler(uploadListener)
                .setPickListener(selectionCallback)
                .setOnChangeListener(listener);
    }

    /**
     * Assigned only by setupVideoUpload; the 4102 short-clip dialog calls onPick(1) on it to pick
     * again.
     */
    public MediaPickListener selectionCallback;

    public int getUploadedCount() {
        return videoUploadLayout.getMediaFileId();
    }

    public VideoUploadLayout getUploadLayout() {
        return videoUploadLayout;
    }

    /**
     * Passes the upload event to the layout unchanged.
     */
    public void setUploadOptions(MessageEvent event) {
        videoUploadLayout.onUploadEvent(event);
    }

    public void setVideoFile(File videoFile) {
        this.videoFile = videoFile;
    }

    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A duration strictly between 0 and 4000, such as 3500, opens a dialog whose shoot button
        // runs actionCallback. A duration of 4000 or more, or of 0 or less, puts the video
        // straight into the layout.
        if (4101 == requestCode) { // 拍摄视频
            if (Activity.RESULT_OK == resultCode && videoFile != null) {
                // 视频时长不足4秒时提示重新拍摄
                long duration = MediaUtils.getVideoDuration(videoFile.getPath());
                if (duration < 4000 && duration > 0) {
                    new ConfirmDialog.Builder(getContext())
                            .setTitle(R.string.hint)
                            .setContent(getContext().getString(R.string.shipinzhishaoxuyaomiaoshizhang485))
                            .setPositiveButton(getContext().getString(R.string.paishe), v -> actionCallback.onAction())
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                } else {
                    String path = videoFile.getAbsolutePath();
                    videoUploadLayout.setVideo(MediaFile.createMediaVideoFile(path, path), true);
                }
            }
        } else if (4102 == requestCode) { // 视频上传
            // -1 is Activity.RESULT_OK; any other result is ignored.
            if (-1 == resultCode) {
                if (null != data && null != data.getData()) {
                    // The URI is resolved to a file path through the app's file provider
                    // authority, and paths ending in jpg or jpeg are not treated as videos.
                    String videoPath = FilePathUtils.getRealPath(getContext(), data.getData(), "im.zuber.app.fileprovider");
                    if (null != videoPath && !videoPath.endsWith("jpg") && !videoPath.endsWith("jpeg")) {
                        // 视频时长不足4秒时提示重新选择或拍摄
                        long duration = MediaUtils.getVideoDuration(videoPath);
                        // For a short clip, the dialog offers picking again through
                        // selectionCallback or shooting through actionCallback, and nothing is
                        // added.
                        if (duration < 4000 && duration > 0) {
                            new ConfirmDialog.Builder(getContext())
                                    .setTitle(R.string.hint)
                                    .setContent(getContext().getString(R.string.shipinzhishaoxuyaomiaoshizhang575))
                                    .setPositiveButton(getContext().getString(R.string.zhongxinxuanze), v -> selectionCallback.onPick(1))
                                    .setNegativeButton(getContext().getString(R.string.paishe), v -> actionCallback.onAction())
                                    .show();
                        } else {
                            // A path can resolve but point at no file; in that case the user gets
                            // a toast and a trace message is sent, and nothing is added.
                            if (new File(videoPath).exists()) {
                                videoUploadLayout.setVideo(MediaFile.createMediaVideoFile(videoPath, videoPath), true);
                            } else {
                                ToastUtil.show(getContext(), getContext().getString(R.string.wufaxuanzegaishipin));
                                ApiClient.getInstance().logTrace("无法选择该视频: BedCreateActivity.onActivityResult(行号:993)");
                            }
                        }
                        // Every usable non-image path stops here, so the dialog below shows only
                        // for missing data, a path that did not resolve, or an image.
                        return;
                    }
                }
                new ConfirmDialog.Builder(getContext())
                        .setContent(getContext().getString(R.string.nixuanzedeshipinwufashiyongqin54))
                        .setPositiveButton(R.string.I_kown, null)
                        .create()
                        .show();
            }
        }
    }

    /**
     * Upload handler for the video row: its token parameters carry the room id, and files pass
     * through a compressor before upload.
     */
    private class VideoUploadListener extends MediaSelectHandler {
        private final RoomAttrVideoView view;
        private final String roomId;

        VideoUploadListener(RoomAttrVideoView view, String roomId) {
            this.view = view;
            this.roomId = roomId;
        }

        @Override
        public FileTokenParamBuilder buildTokenParams(int count) {
            FileTokenParamBuilder builder = new FileTokenParamBuilder();
            // Same fields as the photo parameters, except that the category is preview_video and
            // roomId is the one given to setupVideoUpload.
            builder.category = "preview_video";
            builder.count = count;
            builder.roomId = roomId;
            builder.from = from;
            return builder;
        }

        @Override
        public void uploadFiles(List<MediaFile> mediaFileList) {
            // The compressor reports progress to ProgressConsumer. As in the photo row, the
            // UploadHandler gets parameters built with count 0, while the token provider passes
            // the real count.
            MediaUploader.create(new VideoTokenProvider(this))
                    .setCompressor(new VideoCompressor(
                            view.getContext(),
                            new ProgressConsumer(this)))
                    .setUploadHandler(new UploadHandler(buildTokenParams(0)))
                    .upload(mediaFileList);
        }


        private class VideoTokenProvider implements TokenProvider {
            private final VideoUploadListener listener;

            VideoTokenProvider(VideoUploadListener listener) {
                this.listener = listener;
            }

            @Override
            public Observable<Response<List<String>>> requestTokens(int count) {
                return ApiClient.getInstance().getHouseService().requestUploadTokens(listener.buildTokenParams(count).build());
            }
        }

        /**
         * Receives compression progress and forwards it to the layout.
         */
        private class ProgressConsumer implements Consumer<Double> {
            private final VideoUploadListener listener;

            ProgressConsumer(VideoUploadListener listener) {
                this.listener = listener;
            }

            @Override
            public void accept(Double progress) throws Exception {
                // post queues the update on the layout's UI thread, so the hint changes there
                // whatever thread accept runs on.
                listener.view.videoUploadLayout.post(new ProgressUpdater(this, progress));
            }
        }

        private class ProgressUpdater implements Runnable {
            private final ProgressConsumer consumer;
            private final Double progress;

            ProgressUpdater(ProgressConsumer consumer, Double progress) {
                this.consumer = consumer;
                this.progress = progress;
            }

            @Override
            public void run() {
                // Progress is multiplied by 100 and truncated; for example, 0.457 becomes 45, and
                // the hint shows the compressing label followed by 45%.
                int message = (int) (progress * 100);
                VideoUploadLayout layout = consumer.listener.view.videoUploadLayout;
                layout.setHintText(consumer.listener.view.getContext().getString(R.string.zhengzaiyasuo) + message + "%");
            }
        }
    }


    /**
     * Called by the shoot buttons of the short-video dialogs; what happens next is decided by the
     * implementer.
     */
    public interface VideoActionCallback {
        void onAction();
    }
}
