/*
 * Manages a list of videos for upload behind one cover thumbnail, a count badge, an upload-status
 * line and mode-dependent buttons for shooting, picking or opening a manager dialog. Uris are
 * turned into MediaFile objects off the caller's path and flow into addMediaFilesWithCallback.
 * There every file joins the shared list at once, while files still needing upload are filtered
 * and sent to the select handler. Progress comes back in two ways: through onUploadEvent, and
 * through the queue's status listener, which drops status-3 videos and refreshes the pending
 * count. The manager dialog edits the list, and on dismiss setMediaFiles replaces the list's
 * contents. The mode comes from XML attributes before views are bound; MODE_GROUP needs
 * setOnImageGroupViewClick first, and dialog clicks need setActivity.
 */
package im.zuber.common.uploader;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.net.Uri;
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
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import rx.RxSchedulers;
import im.zuber.app.R;

import app.util.DensityUtil;
import app.util.ToastUtil;

import app.event.message.MessageEvent;
import app.upload.UploadQueue;
import account.ImageLoader;

import im.zuber.android.beans.dto.Video;
import im.zuber.common.cloudup.model.MediaFile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import listener.MediaFileListener;

import media.MediaPickListener;

import json.JsonUtils;

import media.MediaSelectHandler;
import listener.ShootListener;

public class VideoUploadLayout2 extends RelativeLayout {
    public static final int MODE_DEFAULT = 0;//默认效果，有按钮与相册入口，两个按钮只有其中一个显示
    public static final int MODE_BUTTONS = 1;//有按钮与相册入口，两个按钮都显示
    public static final int MODE_GROUP = 2;//只有相册入口，点击进行通过自定义的监听实现

    /**
     * Set from XML by readAttributes before initView applies it; setImageUploadMode can change it
     * later.
     */
    public int uploadMode = MODE_DEFAULT;

    /**
     * The dialog clicks dereference this, so setActivity must be called before the image or add
     * button can be used.
     */
    public WeakReference<FragmentActivity> activityRef;
    public RelativeLayout imageLayout;
    public ImageView imageView;
    public TextView badgeText;
    public TextView uploadText;
    public LinearLayout buttonLayout;
    public LinearLayout addButtonLayout;
    public TextView addButtonText;
    public MediaPickListener pickListener;
    public MediaSelectHandler selectHandler;
    public ShootListener shootListener;
    /**
     * Created once in initView and reused for every opening; it writes its edited items back
     * through the dismiss listener.
     */
    public VideoManagerDialog videoManagerDialog;
    /**
     * Must be set before MODE_GROUP is chosen, or setImageUploadMode throws.
     */
    public View.OnClickListener imageGroupClick;

    /**
     * The one shared list that refreshView, the badge, the limit checks, the status listener and
     * the getters all read. setMediaFiles refills it in place rather than replacing it.
     */
    public volatile List<MediaFile> mediaFiles = new ArrayList<>();

    /**
     * The cap checked by the camera and picker clicks; 30 unless setMaxCount changes it.
     */
    public int maxCount = 30;

    public VideoUploadLayout2(Context context) {
        // Without an AttributeSet no attributes are read, so this instance stays in MODE_DEFAULT
        // until setImageUploadMode is called.
        super(context);
        initView();
    }

    public VideoUploadLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read first so initView applies the XML mode, not the default.
        readAttributes(attrs);
        initView();
    }

    public VideoUploadLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoUploadLayout2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        initView();
    }

    /**
     * Redraws from the list. An empty list hides the image and shows the "add" label. Otherwise it
     * shows the count badge, refreshes the pending-upload line and loads a cover.
     */
    public final void refreshView() {
        if (mediaFiles == null || mediaFiles.isEmpty()) {
            imageLayout.setVisibility(GONE);
            addButtonText.setText(getResources().getString(R.string.tianjiashipin));
        } else {
            imageLayout.setVisibility(VISIBLE);
            if (uploadMode != MODE_GROUP) {
                addButtonText.setText(getResources().getString(R.string.tianjiashipin));
            } else {
                addButtonText.setText(getResources().getString(R.string.shangchuanguanli));
            }
            badgeText.setText("" + mediaFiles.size());
            updateUploadCount();
            if (uploadMode == MODE_GROUP) {
                String imageIdOrUrl = null;
                // In group mode the cover is the first file flagged isFace. For example, with [A,
                // B(face), C(face)] the loop stops at B and uses B's valid path.
                for (int i = 0, length = mediaFiles.size(); i < length; i++) {
                    MediaFile mf = mediaFiles.get(i);
                    if (mf.isFace) {
                        imageIdOrUrl = mf.getValidPath();
                        break;
                    }
                }

                if (imageIdOrUrl != null) {
                    ImageLoader.getInstance().loadImageSafely(getContext(), imageIdOrUrl, imageView,
                            R.drawable.bg_image_default);
                } else {
                    // With no face file the path is null, so the no-cover drawable is what shows.
                    ImageLoader.getInstance().loadImageSafely(getContext(), imageIdOrUrl, imageView,
                            R.drawable.nocover_medium);
                }
            } else {
                // Outside group mode the first file's video path is used as the cover.
                MediaFile mediaFile = mediaFiles.get(0);
                ImageLoader.getInstance().loadImageSafely(getContext(), mediaFile.getVideoPath(), imageView,
                        R.drawable.bg_image_default);
            }
        }
    }

    public void addMediaFile(MediaFile mediaFile) {
        List<MediaFile> files = new ArrayList<>(1);
        files.add(mediaFile);
        addMediaFiles(files);
    }

    public void addMediaFileWithCallback(MediaFile mediaFile, final Consumer<List<MediaFile>> callback) {
        List<MediaFile> files = new ArrayList<>(1);
        files.add(mediaFile);
        addMediaFilesWithCallback(files, callback);
    }

    /**
     * Empty or null input only redraws. Otherwise the upload hand-off and the list update run
     * independently.
     */
    public void addMediaFilesWithCallback(List<MediaFile> mediaFiles, final Consumer<List<MediaFile>> callback) {
        if (mediaFiles == null || mediaFiles.isEmpty()) {
            refreshView();
            return;
        }
        if (selectHandler != null) {
            // only files that still need uploading and have a local path go to the handler
            Observable.fromIterable(mediaFiles)
                    .filter(new Predicate<MediaFile>() {
                        @Override
                        public boolean test(MediaFile s) throws Exception {
                            // Skips nulls, files with status 1 or 3, and files without a local
                            // path. Only new local files are uploaded again.
                            if (s == null || s.status == 1 || s.status == 3 || TextUtils.isEmpty(s.localFilePath)) {
                                return false;
                            }
                            return true;
                        }
                    })
                    .compose(RxSchedulers.applySchedulers())
                    .toList()
                    .subscribe(new Consumer<List<MediaFile>>() {
                        @Override
                        public void accept(List<MediaFile> mediaFiles) throws Exception {
                            selectHandler.uploadFiles(mediaFiles);
                            if (callback != null) {
                                callback.accept(mediaFiles);
                            }
                        }
                    });
        }
        // Every given file joins the list right away, including ones the filter skipped.
        if (this.mediaFiles == null) this.mediaFiles = new ArrayList<>();
        this.mediaFiles.addAll(mediaFiles);
        if (videoManagerDialog.isVisible()) {
            // The open dialog gets only this new batch, not the whole list.
            videoManagerDialog.updateItems(mediaFiles);
        }
        refreshView();
    }

    public void addMediaFiles(List<MediaFile> mediaFiles) {
        addMediaFilesWithCallback(mediaFiles, null);
    }

    public final void updateUploadCount() {
        // Posting defers the read and the text change to uploadText's message queue. For example,
        // 2 queued video tasks make the line show the formatted text with 2; 0 hides it.
        uploadText.post(new Runnable() {
            @Override
            public void run() {
                int count = UploadQueue.getInstance().getVideoTaskCount();
                if (count > 0) {
                    uploadText.setText(getResources().getString(R.string.image_upload_button_text_video, count));
                    uploadText.setVisibility(VISIBLE);
                } else {
                    uploadText.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Each Uri becomes a MediaFile through the app's file provider. Nothing happens for an empty
     * or null list.
     */
    public void addUrisWithCallback(List<Uri> uris, final Consumer<List<MediaFile>> callback) {
        if (uris == null || uris.isEmpty()) return;
        Observable.fromIterable(uris)
                .flatMap(new Function<Uri, Observable<MediaFile>>() {
                    @Override
                    public Observable<MediaFile> apply(Uri uri) throws Exception {
                        try {
                            return Observable.just(MediaFile.createMediaImageFileByUri(getContext(), uri, "im.zuber.app.fileprovider"));
                        } catch (Exception e) {
                            // A Uri that fails to convert is dropped instead of ending the stream.
                            // For example, 3 uris with 1 failure yield 2 files.
                            return Observable.empty();
                        }
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .toList()
                .subscribe(new Consumer<List<MediaFile>>() {
                    @Override
                    public void accept(List<MediaFile> mediaFiles) throws Exception {
                        // When every Uri fails, nothing is added and the callback is not called.
                        if (mediaFiles == null || mediaFiles.isEmpty()) {
                            return;
                        }
                        // The converted files then go through the same upload filter as any other
                        // added files.
                        addMediaFiles(mediaFiles);
                        if (callback != null) {
                            callback.accept(mediaFiles);
                        }
                    }
                });
    }

    public void addUris(List<Uri> uris) {
        addUrisWithCallback(uris, null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public MediaPickListener getPickListener() {
        return pickListener;
    }

    public VideoUploadLayout2 setShootListener(ShootListener shootListener) {
        this.shootListener = shootListener;
        return this;
    }

    public VideoUploadLayout2 setPickListener(MediaPickListener pickListener) {
        this.pickListener = pickListener;
        return this;
    }

    public VideoUploadLayout2 setSelectHandler(MediaSelectHandler selectHandler) {
        this.selectHandler = selectHandler;
        return this;
    }

    public VideoUploadLayout2 setActivity(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
        return this;
    }

    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    public String getMediaIdsString() {
        // Joins only positive ids with commas. For example, ids 5, 0, 7 give "5,7"; no positive id
        // gives "".
        if (mediaFiles == null || mediaFiles.isEmpty()) return "";
        StringBuilder ids = new StringBuilder("");
        for (int i = 0; i < mediaFiles.size(); i++) {
            if (mediaFiles.get(i).id > 0) {
                ids.append(mediaFiles.get(i).id);
                ids.append(",");
            }
        }
        if (ids.length() > 0)
            ids = new StringBuilder(ids.substring(0, ids.length() - 1));
        return ids.toString();
    }

    public List<Video> getVideos() {
        // Returns null rather than an empty list when there are no videos. Each entry copies only
        // the id and the remote URL.
        if (mediaFiles == null || mediaFiles.isEmpty()) return null;
        List<Video> videos = new ArrayList<>(mediaFiles.size());
        for (MediaFile v : mediaFiles) {
            Video video = new Video();
            video.id = v.id;
            video.src = v.remoteURL;
            videos.add(video);
        }
        return videos;
    }

    public String getMediaJson() {
        return JsonUtils.getInstance().toJson(mediaFiles);
    }

    public void setImageParams(int width, int height) {
        // Casts to RelativeLayout.LayoutParams, so all three views must be laid out in a
        // RelativeLayout. The overlay text is sized to match the image so it covers it.
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) imageLayout.getLayoutParams();
        para.width = width;
        para.height = height;
        imageLayout.setLayoutParams(para);

        para = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        para.width = width;
        para.height = height;
        imageView.setLayoutParams(para);

        para = (RelativeLayout.LayoutParams) uploadText.getLayoutParams();
        para.width = width;
        para.height = height;
        uploadText.setLayoutParams(para);
    }

    public void setOnImageGroupViewClick(View.OnClickListener click) {
        imageGroupClick = click;
    }

    public void setImageUploadMode(int mode) {
        // Stores the mode and then adjusts visibility, size or click routing to match it.
        uploadMode = mode;
        switch (uploadMode) {
            case MODE_BUTTONS:
                addButtonLayout.setVisibility(GONE);
                buttonLayout.setVisibility(VISIBLE);
                // Button mode hides the add button, shows the camera and picker buttons, and sizes
                // the image to 220 by 165 dp.
                setImageParams(DensityUtil.dpToPx(getContext(), 220), DensityUtil.dpToPx(getContext(), 165));
                break;
            case MODE_GROUP:
                if (imageGroupClick == null)
                    throw new IllegalStateException("set onImageGroupViewClick first");
                // Group mode routes clicks on both the image and the add button to the custom
                // listener, replacing the dialog clicks. Visibility is left as it was.
                imageLayout.setOnClickListener(imageGroupClick);
                addButtonLayout.setOnClickListener(imageGroupClick);
                break;
            // Any value other than MODE_BUTTONS or MODE_GROUP is treated as MODE_DEFAULT.
            default:
            case MODE_DEFAULT:
                addButtonLayout.setVisibility(VISIBLE);
                buttonLayout.setVisibility(GONE);
                break;
        }
    }

    public VideoUploadLayout2 setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public void setMediaFiles(List<MediaFile> list) {
        // Clears and refills the same list object, so references obtained from getMediaFiles see
        // the new contents. A null or empty argument just empties it.
        mediaFiles.clear();
        if (list != null && !list.isEmpty()) {
            mediaFiles.addAll(list);
        }
        refreshView();
    }

    public VideoUploadLayout2 setDialogTitle(String text) {
        videoManagerDialog.setTitle(text);
        return this;
    }

    public final void readAttributes(AttributeSet attrs) {
        // The TypedArray is recycled right after the single mode value is read, with MODE_DEFAULT
        // when the attribute is absent.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ImageUploadLayout);
        uploadMode = a.getInt(R.styleable.ImageUploadLayout_imageUploadLayout_buttonMode, MODE_DEFAULT);
        a.recycle();
    }

    /**
     * Opens the manager from the image. Editing is allowed only while the list is empty.
     */
    public final OnClickListener addClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            videoManagerDialog.setUploadLayout(VideoUploadLayout2.this)
                    .setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // On dismiss the dialog's items become the list, so edits made there
                            // replace what this layout holds.
                            setMediaFiles(videoManagerDialog.getMediaItems());
                        }
                    })
                    .setEditable(mediaFiles == null || mediaFiles.isEmpty())
                    .show(activityRef.get().getSupportFragmentManager(), VideoManagerDialog.class.getSimpleName());
        }
    };

    /**
     * Same dialog flow as the image click, but always editable.
     */
    public final OnClickListener pickClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            videoManagerDialog.setUploadLayout(VideoUploadLayout2.this)
                    .setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            setMediaFiles(videoManagerDialog.getMediaItems());
                        }
                    })
                    .setEditable(true)
                    .show(activityRef.get().getSupportFragmentManager(), VideoManagerDialog.class.getSimpleName());
        }
    };

    public final OnClickListener cameraClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Blocks shooting at the cap. For example, with maxCount 30 and 30 files a toast is
            // shown and shootListener is not called.
            if (mediaFiles.size() >= maxCount) {
                ToastUtil.show(getContext(), String.format("%s%d%s", getResources().getString(R.string.zuiduokexuanze), maxCount, getResources().getString(R.string.zhang)));
            } else {
                if (shootListener != null) {
                    if (selectHandler != null) {
                        // Marks the handler's source as "shoot", the same value VideoUploadLayout
                        // checks before deleting a finished local file.
                        selectHandler.from = "shoot";
                    }
                    shootListener.onShoot();
                }
            }
        }
    };

    public final OnClickListener photoSelectClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (pickListener != null) {
                int size = mediaFiles == null ? 0 : mediaFiles.size();
                // Requests only the remaining capacity. For example, with maxCount 30 and 28 files
                // the listener gets onPick(2); at 30 a toast is shown instead.
                int count = maxCount - size;
                if (count > 0) {
                    if (selectHandler != null) {
                        // Marks the source as "select", so later uploads are not treated as shot
                        // files.
                        selectHandler.from = "select";
                    }
                    pickListener.onPick(count);
                } else {
                    ToastUtil.show(getContext(), String.format("%s%d%s", getResources().getString(R.string.zuiduokexuanze), maxCount, getResources().getString(R.string.duang)));
                }
            }
        }
    };

    public final void initView() {
        // Binds the views and default click routes before setImageUploadMode, which may override
        // them.
        LayoutInflater.from(getContext()).inflate(R.layout.video_upload_layout2, this, true);
        imageLayout = findViewById(R.id.image_upload_layout_image_layout);
        imageLayout.setOnClickListener(addClick);
        imageView = findViewById(R.id.image_upload_layout_image);
        badgeText = findViewById(R.id.image_upload_layout_badge_num);
        uploadText = findViewById(R.id.image_upload_layout_text);
        buttonLayout = findViewById(R.id.image_upload_layout_button_layout);
        addButtonLayout = findViewById(R.id.image_upload_layout_btn_add);
        addButtonLayout.setOnClickListener(pickClick);
        addButtonText = findViewById(R.id.image_upload_layout_btn_add_text);
        findViewById(R.id.image_upload_layout_button_camera).setOnClickListener(cameraClick);
        findViewById(R.id.image_upload_layout_button_photo_select).setOnClickListener(photoSelectClick);

        videoManagerDialog = new VideoManagerDialog();
        // Applies the mode read from attributes now that the buttons exist.
        setImageUploadMode(uploadMode);
        // Events for files that are not videos are ignored. A video with status 3 is removed from
        // this list, and the count is refreshed for every other video event.
        UploadQueue.getInstance().setStatusListener(new MediaFileListener() {
            @Override
            public void onTaskRemoved(MediaFile mediaFile) {
                if (mediaFile.type != MediaFile.MediaType.VIDEO) {
                    return;
                }
                if (mediaFile.status == 3) {
                    mediaFiles.remove(mediaFile);
                }
                updateUploadCount();
            }
        });
        // Draws the initial state from the list, which is usually empty here.
        refreshView();
    }

    public void onUploadEvent(MessageEvent messageEvent) {
        // Only codes 4131 to 4134 are handled, and only for files whose key is already in the
        // list.
        if (mediaFiles == null) return;
        switch (messageEvent.code) {
            case 4131://文件上传中
            case 4132:
            case 4133://文件上传失败
            case 4134://文件过大
                MediaFile mf = (MediaFile) messageEvent.data;
                for (MediaFile m : mediaFiles) {
                    if (mf.key.equals(m.key)) {//已加入队列了，需要更新ui或者其他
                        // All files share one status line, so with several files the last matching
                        // event decides what it shows. Code 4132 hides it. Unlike
                        // VideoUploadLayout, the list entry itself is not replaced.
                        switch (messageEvent.code) {
                            case 4131:
                                uploadText.setVisibility(VISIBLE);
                                uploadText.setText(getContext().getString(R.string.uploadding) + "\n" + mf.percent + "%");
                                break;
                            case 4133:
                                uploadText.setVisibility(VISIBLE);
                                uploadText.setText(R.string.upload_failed);
                                break;
                            case 4134:
                                uploadText.setVisibility(VISIBLE);
                                uploadText.setText("文件过大");
                                break;
                            default:
                                uploadText.setVisibility(GONE);
                                break;
                        }
                    }
                }
                break;
        }
    }
}
