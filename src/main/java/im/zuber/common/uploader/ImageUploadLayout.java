/*
 * Shows a photo-upload widget: a preview of the first chosen image with a count badge and a
 * pending-uploads label, plus either one add button or camera and gallery buttons, depending on
 * buttonMode. The shared mediaFiles list is the state: adding files, setting files and closing the
 * dialog write to it, and each of those paths ends in updateView. New files are handed to the
 * MediaSelectHandler for upload on a background scheduler, while the list itself is updated at
 * once. Callers must call setActivity before any tap and forward upload events to onUploadEvent so
 * the pending-count label stays current.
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

import rx.RxSchedulers;
import io.reactivex.Observable;

import im.zuber.app.R;

import app.util.DensityUtil;
import app.util.ToastUtil;

import im.zuber.android.beans.dto.Photo;
import im.zuber.common.cloudup.model.MediaFile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import app.upload.UploadQueue;

import listener.MediaFileListener;

import media.MediaPickListener;

import account.ImageLoader;

import json.JsonUtils;

import app.event.message.MessageEvent;

import media.MediaSelectHandler;
import listener.ShootListener;

public class ImageUploadLayout extends RelativeLayout {


    /**
     * Null until setActivity is called, and every dialog-opening click dereferences it. Being
     * weak, it does not keep the activity alive after the activity finishes.
     */
    public WeakReference<FragmentActivity> activityRef;

    /**
     * Created in init, so the builder-style setters that forward to it work as soon as the view is
     * constructed.
     */
    public PhotoManagerDialog photoManagerDialog;
    public ShootListener cameraCallback;
    public MediaPickListener pickerCallback;
    public MediaSelectHandler uploadCallback;

    /**
     * Starts as an empty list and is filled in place by setMediaFiles, so a list obtained from
     * getMediaFiles keeps seeing later changes. It is also read from the upload status listener.
     */
    public volatile List<MediaFile> mediaFiles = new ArrayList<>();

    //照片mode下的控件
    public RelativeLayout imageLayout;
    public ImageView imageView;
    public TextView badgeNum;
    public TextView uploadText;

    public LinearLayout buttonLayout;
    public LinearLayout addButtonLayout;
    public TextView addButtonText;

    /**
     * Checked only when the camera or gallery button is tapped. addMediaFiles and setMediaFiles do
     * not enforce it.
     */
    public int maxCount = 30;//最多支持的图片数量

    public static final int MODE_NORMAL = 0;//默认模式，显示添加按钮
    public static final int MODE_COMPACT = 1;//紧凑模式，显示拍照和选择照片两个按钮
    /**
     * Set from the XML attribute before init runs, then applied by init through
     * setImageUploadMode.
     */
    public int buttonMode = MODE_NORMAL;


    /**
     * Opens the manager dialog on the current files without starting a picker. When the dialog
     * closes, its photo list replaces this layout's list.
     */
    public final View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            photoManagerDialog.setUploadLayout(ImageUploadLayout.this)
                    .setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            setMediaFiles(photoManagerDialog.getPhotos());
                        }
                    })
                    .setAutoPick(false).show(activityRef.get().getSupportFragmentManager(), PhotoManagerDialog.class.getSimpleName());
        }
    };

    /**
     * Same as the preview click, except autoPick is true, so the dialog is asked to start picking
     * when it opens.
     */
    public final View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            photoManagerDialog.setUploadLayout(ImageUploadLayout.this).setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setMediaFiles(photoManagerDialog.getPhotos());
                }
            }).setAutoPick(true).show(activityRef.get().getSupportFragmentManager(), PhotoManagerDialog.class.getSimpleName());
        }
    };

    /**
     * Refuses once the list already holds maxCount files and shows a limit toast built from two
     * string resources around maxCount. Otherwise it tags the handler's source as "shoot" before
     * asking for a shot. Nothing happens when no camera callback is set.
     */
    public final View.OnClickListener cameraClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mediaFiles.size() >= maxCount) {
                ToastUtil.show(ImageUploadLayout.this.getContext(), String.format("%s%d%s", getResources().getString(R.string.zuiduokexuanze), maxCount, getResources().getString(R.string.zhang)));
                return;
            }
            if (cameraCallback != null) {
                if (uploadCallback != null) {
                    uploadCallback.from = "shoot";
                }
                cameraCallback.onShoot();
            }
        }
    };


    /**
     * Asks the picker for only the free slots. With maxCount 30 and 28 files, selectCount is 2 and
     * onPick(2) is called. With 30 files, selectCount is 0 and the limit toast is shown instead.
     */
    public final View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (pickerCallback != null) {
                int currentCount = mediaFiles == null ? 0 : mediaFiles.size();
                int selectCount = maxCount - currentCount;
                if (selectCount > 0) {
                    if (uploadCallback != null) {
                        uploadCallback.from = "select";
                    }
                    pickerCallback.onPick(selectCount);
                } else {
                    ToastUtil.show(ImageUploadLayout.this.getContext(), String.format("%s%d%s", getResources().getString(R.string.zuiduokexuanze), maxCount, getResources().getString(R.string.zhang)));
                }
            }
        }
    };


    /**
     * Skips readAttributes, so a view built in code starts in MODE_NORMAL.
     */
    public ImageUploadLayout(Context context) {
        super(context);
        init();
    }

    /**
     * readAttributes must run before init, because init applies buttonMode to the buttons and the
     * preview size.
     */
    public ImageUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        init();
    }

    public ImageUploadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ImageUploadLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        init();
    }

    /**
     * Needs the views found by init. In both branches the add button gets the same label. Only the
     * first file's image is loaded into the preview, and the badge shows the total count, for
     * example "3" for three files.
     */
    public final void updateView() {
        if (mediaFiles == null || mediaFiles.isEmpty()) {
            imageLayout.setVisibility(GONE);
            addButtonText.setText(getResources().getString(R.string.shangchuanguanli));
        } else {
            imageLayout.setVisibility(VISIBLE);
            addButtonText.setText(getResources().getString(R.string.shangchuanguanli));
            badgeNum.setText("" + mediaFiles.size());
            updateUploadCount();

            MediaFile file = mediaFiles.get(0);
            ImageLoader.getInstance().loadImageSafely(getContext(), file.getValidPath(), imageView, R.drawable.bg_image_default);
        }
    }

    /**
     * Forwards to the manager dialog, so it affects what the dialog allows the next time it opens.
     */
    public ImageUploadLayout setPreviewEnabled(boolean enabled) {
        photoManagerDialog.setEditable(enabled);
        return this;
    }

    public ImageUploadLayout setDialogTitle(String title) {
        photoManagerDialog.setTitle(title);
        return this;
    }


    /**
     * Must be called before any preview or add click, because those listeners take the fragment
     * manager from this activity.
     */
    public ImageUploadLayout setActivity(FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Wraps the single file in a one-element list so it follows the same upload and refresh path
     * as a batch.
     */
    public void addMediaFile(MediaFile file) {
        List<MediaFile> files = new ArrayList<>(1);
        files.add(file);
        addMediaFiles(files);
    }

    public void addMediaFiles(List<MediaFile> files) {
        addMediaFilesAsync(files, null);
    }

    public void addMediaFileAsync(MediaFile file, final Consumer<List<MediaFile>> callback) {
        List<MediaFile> files = new ArrayList<>(1);
        files.add(file);
        addMediaFilesAsync(files, callback);
    }

    /**
     * Null or empty input only refreshes the view. Otherwise the files go to the upload handler
     * when one is set, and are then appended to the list whether or not a handler is set.
     */
    public void addMediaFilesAsync(List<MediaFile> files, final Consumer<List<MediaFile>> callback) {
        if (files == null || files.isEmpty()) {
            updateView();
            return;
        }
        if (uploadCallback != null) {
            // Only non-null files with a local path and a status other than 1 or 3 are passed on.
            // The filtering and list collection run on the background scheduler, and the callback
            // receives this filtered list rather than the full input. Without an upload handler,
            // the callback is never called.
            Observable.fromIterable(files) //
                    .filter(
                            new Predicate<MediaFile>() {
                                @Override
                                public boolean test(MediaFile mediaFile) throws Exception {
                                    return mediaFile != null && mediaFile.status != 1 && mediaFile.status != 3 && !TextUtils.isEmpty(mediaFile.localFilePath);
                                }
                            }
                    ) //
                    .compose(RxSchedulers.background()) //
                    .toList() //
                    .subscribe(new Consumer<List<MediaFile>>() {
                        @Override
                        public void accept(List<MediaFile> mediaFiles) throws Exception {
                            uploadCallback.uploadFiles(mediaFiles);
                            if (callback != null) {
                                callback.accept(mediaFiles);
                            }
                        }
                    });
        }
        // The unfiltered input is appended right away, before the background upload step has
        // finished, so the preview and count update without waiting for it.
        if (mediaFiles == null) {
            mediaFiles = new ArrayList<>();
        }
        mediaFiles.addAll(files);
        // An open dialog is told about the new files so its items match the layout's list.
        if (photoManagerDialog.isVisible()) {
            photoManagerDialog.updateItems(files);
        }
        updateView();
    }

    public void addImageUris(final List<Uri> uris) {
        addImageUrisAsync(uris, null);
    }

    /**
     * Converts each Uri into a MediaFile and drops any Uri whose conversion fails. The survivors
     * are then added through addMediaFiles, which also starts their upload. Null or empty input
     * does nothing.
     */
    public void addImageUrisAsync(final List<Uri> uris, final Consumer<List<MediaFile>> callback) {
        if (uris == null || uris.isEmpty()) return;

        Observable.fromIterable(uris).flatMap(
                new Function<Uri, Observable<MediaFile>>() {
                    @Override
                    public Observable<MediaFile> apply(Uri uri) throws Exception {
                        // This authority must match the FileProvider the app declares, or the Uri
                        // cannot be turned into a file. A Uri whose conversion throws is skipped.
                        try {
                            return Observable.just(MediaFile.createMediaImageFileByUri(getContext(), uri, "im.zuber.app.fileprovider"));
                        } catch (Exception e) {
                            return Observable.empty();
                        }
                    }
                }).compose(RxSchedulers.applySchedulers()).toList() //
                .subscribe(new Consumer<List<MediaFile>>() {
                    @Override
                    public void accept(List<MediaFile> MediaFiles) throws Exception {
                        // If every conversion failed, nothing is added and the callback is not
                        // called.
                        if (MediaFiles == null || MediaFiles.isEmpty()) {
                            return;
                        }
                        addMediaFiles(MediaFiles);
                        if (callback != null) {
                            callback.accept(MediaFiles);
                        }
                    }
                });
    }

    /**
     * 返回服务器上已有图片（id>0）的id，以逗号分隔
     */
    public String getMediaIds() {
        // An empty list gives an empty string. Ids 5, 0 and 7 give "5,7", and if no id is positive
        // the result is also empty.
        if (mediaFiles == null || mediaFiles.isEmpty()) {
            return "";
        }
        StringBuilder ids = new StringBuilder("");
        for (int i = 0; i < mediaFiles.size(); i++) {
            if (mediaFiles.get(i).id > 0) {
                ids.append(mediaFiles.get(i).id).append(",");
            }
        }
        // Drops the trailing comma left by the loop, and only when at least one id was appended.
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : ids.toString();
    }

    /**
     * Returns null, not an empty list, when there are no files. Each Photo carries only the id and
     * the remote URL, so files not yet uploaded may have an unset src.
     */
    public List<Photo> getPhotos() {
        if (mediaFiles == null || mediaFiles.isEmpty()) {
            return null;
        }
        List<Photo> photos = new ArrayList<>(mediaFiles.size());
        for (MediaFile media : mediaFiles) {
            Photo photo = new Photo();
            photo.id = media.id;
            photo.src = media.remoteURL;
            photos.add(photo);
        }
        return photos;
    }

    /**
     * Reads the button mode from the XML attributes, defaulting to MODE_NORMAL. The TypedArray is
     * recycled straight after use, as the platform requires.
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ImageUploadLayout);
        buttonMode = a.getInt(R.styleable.ImageUploadLayout_imageUploadLayout_buttonMode, MODE_NORMAL);
        a.recycle();
    }

    /**
     * Gives the container, the image and the overlay text the same size so the text covers the
     * image exactly. The casts assume all three sit inside a RelativeLayout in the inflated
     * layout.
     */
    public void setImageParams(int width, int height) {
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) imageLayout.getLayoutParams();
        imageLayoutParams.width = width;
        imageLayoutParams.height = height;
        imageLayout.setLayoutParams(imageLayoutParams);

        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        imageParams.width = width;
        imageParams.height = height;
        imageView.setLayoutParams(imageParams);

        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) uploadText.getLayoutParams();
        textParams.width = width;
        textParams.height = height;
        uploadText.setLayoutParams(textParams);
    }

    /**
     * Compact mode swaps the add button for the camera and gallery pair and resizes the preview to
     * 220 by 165 dp. Switching back to normal mode does not restore the earlier size.
     */
    public void setImageUploadMode(int mode) {
        this.buttonMode = mode;
        if (mode == MODE_COMPACT) {
            addButtonLayout.setVisibility(GONE);
            buttonLayout.setVisibility(VISIBLE);
            setImageParams(DensityUtil.dp2px(getContext(), 220), DensityUtil.dp2px(getContext(), 165));
        } else {
            addButtonLayout.setVisibility(VISIBLE);
            buttonLayout.setVisibility(GONE);
        }
    }


    /**
     * The layout is inflated into this view, so the children can be found here. The views must be
     * looked up before setImageUploadMode and updateView, which both use them.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.image_upload_layout, this, true);
        imageLayout = (RelativeLayout) findViewById(R.id.image_upload_layout_image_layout);
        imageLayout.setOnClickListener(imageClickListener);
        imageView = (ImageView) findViewById(R.id.image_upload_layout_image);
        badgeNum = (TextView) findViewById(R.id.image_upload_layout_badge_num);
        uploadText = (TextView) findViewById(R.id.image_upload_layout_text);
        buttonLayout = (LinearLayout) findViewById(R.id.image_upload_layout_button_layout);
        addButtonLayout = (LinearLayout) findViewById(R.id.image_upload_layout_btn_add);
        addButtonLayout.setOnClickListener(addClickListener);
        addButtonText = (TextView) findViewById(R.id.image_upload_layout_btn_add_text);


        findViewById(R.id.image_upload_layout_button_camera).setOnClickListener(cameraClickListener);
        findViewById(R.id.image_upload_layout_button_photo_select).setOnClickListener(selectClickListener);

        photoManagerDialog = new PhotoManagerDialog();
        setImageUploadMode(buttonMode);

        // Registered on the shared UploadQueue. For image files, status 3 removes the matching
        // entry by equals. Other statuses only refresh the count.
        UploadQueue.getInstance().setStatusListener(new MediaFileListener() {
            @Override
            public void onTaskRemoved(MediaFile mediaFile) {
                if (mediaFile.type == MediaFile.MediaType.IMAGE) {
                    if (mediaFile.status == 3) {
                        mediaFiles.remove(mediaFile);
                    }
                    updateUploadCount();
                }
            }
        });

        // Runs last so the first render sees an empty list and hides the preview.
        updateView();
    }


    /**
     * Returns the live list itself, so changes made by the caller show up here without an
     * updateView call.
     */
    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    /**
     * Serializes the current list, including files that have not been uploaded yet.
     */
    public String getMediaJson() {
        return JsonUtils.getInstance().toJson(mediaFiles);
    }

    /**
     * Clears and refills the existing list instead of replacing it, so references already handed
     * out stay valid. A null or empty argument leaves the list empty.
     */
    public void setMediaFiles(List<MediaFile> mediaFiles) {
        this.mediaFiles.clear();
        if (mediaFiles != null && !mediaFiles.isEmpty()) {
            this.mediaFiles.addAll(mediaFiles);
        }
        updateView();
    }

    public ImageUploadLayout setCameraCallback(ShootListener cameraCallback) {
        this.cameraCallback = cameraCallback;
        return this;
    }

    public ImageUploadLayout setPickerCallback(MediaPickListener adapterCallback) {
        this.pickerCallback = adapterCallback;
        return this;
    }

    public ImageUploadLayout setUploadCallback(MediaSelectHandler uploadCallback) {
        this.uploadCallback = uploadCallback;
        return this;
    }

    public ImageUploadLayout setMultiSelect(boolean multiSelect) {
        photoManagerDialog.setMultiSelect(multiSelect);
        return this;
    }

    /**
     * Affects only the next camera or gallery tap. Files already in the list are kept even when
     * they exceed the new limit.
     */
    public ImageUploadLayout setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Posting to the text view runs the update on the UI thread, so this method can be called from
     * the upload status listener. A count of 2 shows the formatted button text with 2, and a count
     * of 0 hides the label.
     */
    public final void updateUploadCount() {
        uploadText.post(new Runnable() {
            @Override
            public void run() {
                int uploadCount = UploadQueue.getInstance().getImageTaskCount();
                if (uploadCount > 0) {
                    uploadText.setText(getResources().getString(R.string.image_upload_button_text, uploadCount));

                    uploadText.setVisibility(VISIBLE);
                } else {
                    uploadText.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Codes 4130 to 4133 refresh the pending-upload label, and any other code is ignored. Nothing
     * here subscribes to events, so the owner has to forward them.
     */
    public void onUploadEvent(MessageEvent event) {
        switch (event.code) {
            case 4130:
            case 4131:
            case 4132:
            case 4133:
                updateUploadCount();
                break;
        }
    }
}
