/*
 * Composite row on the room publish form that lets the user attach photos, built from an
 * ImageUploadLayout and an advice link. initUpload connects the layout to a picker panel and to a
 * shared upload handler. Picking goes through selectionCallback, which opens a PhotoSelectPanel
 * with the uploadListener and pickerCallback that initUpload stored, so initUpload must run before
 * any pick. Results from the camera, the Matisse picker and the system gallery come back through
 * handleActivityResult and are added to the layout. PhotoUploadListener asks the house service for
 * upload tokens and hands the files to MediaUploader, and callers read the results back as media
 * ids.
 */
package im.zuber.app.controller.widget.publish;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import api.ApiClient;

import io.reactivex.Observable;

import app.dialog.ConfirmDialog;

import app.event.message.MessageEvent;

import com.zhihu.matisse.Matisse;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.app.R;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.uploader.ImageUploadLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MediaPickListener;
import media.TokenProvider;
import media.UploadHandler;

import app.dialog.select.PhotoSelectPanel;

import media.MediaSelectHandler;

import app.upload.MediaUploader;

/**
 * 组合控件
 */
public class RoomAttrPhotoView extends RoomAttrView {
    public TextView extraTextView;
    public TextView adviceView;
    public ImageUploadLayout uploadLayout;
    /**
     * Created by initUpload and shared by the layout and the panel that selectionCallback opens,
     * so files picked either way reach the same uploader.
     */
    public MediaSelectHandler uploadListener;
    /**
     * Listener stored by initUpload and read each time selectionCallback runs; it stays null until
     * initUpload has been called.
     */
    public PhotoSelectPanel.PhotoSelectListener pickerCallback;
    /**
     * Must be set through setCameraFile for a 4096 result to add anything; while it is null, a
     * successful camera result is ignored.
     */
    public File cameraFile;

    /**
     * Code-only constructor: with no attribute set, only the views are inflated and
     * applyAttributes is not called.
     */
    public RoomAttrPhotoView(Context context) {
        super(context);
        initViews(context);
    }

    public RoomAttrPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(attrs);
    }

    public RoomAttrPhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomAttrPhotoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // Inflation comes before super.initViews, so any child views the base class looks up are
        // already attached.
        inflate(context, R.layout.view_room_attr_photo, this);
        super.initViews(context);

        uploadLayout = findViewById(R.id.image_upload_layout);
        adviceView = findViewById(R.id.view_room_attr_photo_advice2);
        // The positive button has no listener, so it only closes the tips dialog.
        adviceView.setOnClickListener(v -> new ConfirmDialog.Builder(getContext())
                .setTitle("照片拍摄建议")
                .setContent(R.string.photo_advice)
                .setPositiveButton(R.string.i_know, null)
                .show());
    }

    /**
     * Returns the id of the first media file, or 0 when the list is null or empty; any later files
     * are ignored.
     */
    public int getSelectedMediaId() {
        List<MediaFile> mediaFiles = uploadLayout.getMediaFiles();
        if (mediaFiles != null && mediaFiles.size() > 0) {
            MediaFile mediaFile = mediaFiles.get(0);
            return mediaFile.id;
        }
        return 0;
    }

    /**
     * Stores the select listener and creates a new shared PhotoUploadListener, then configures the
     * layout. A null hint falls back to a string resource, and the maximum photo count comes from
     * an integer resource.
     */
    public void initUpload(FragmentActivity activity, String uploadHint, PhotoSelectPanel.PhotoSelectListener selectionCallback) {
        this.pickerCallback = selectionCallback;
        uploadListener = new PhotoUploadListener();
        if (uploadHint == null) {
            uploadHint = getResources().getString(R.string.chuzuquyu);
        }
        uploadLayout.setActivity(activity)
                .setMaxCount(getResources().getInteger(R.integer.publish_bed_photo_max_number))
                .setDialogTitle(uploadHint)
                .setUploadCallback(uploadListener)
                .setPickerCallback(this.selectionCallback);
    }

    /**
     * Reads uploadListener and pickerCallback when it runs, not when it is created, so the panel
     * gets whatever initUpload last stored; the pick type is ignored.
     */
    public MediaPickListener selectionCallback = type -> {
        PhotoSelectPanel dialog = new PhotoSelectPanel(getContext())
                .setSelectHandler(uploadListener)
                .setSelectListener(pickerCallback);
        dialog.show();
    };

    public String getFileIds() {
        return uploadLayout.getMediaIds();
    }

    public ImageUploadLayout getUploadLayout() {
        return uploadLayout;
    }

    /**
     * Only configures the upload with the default hint through initUpload; no panel is shown here,
     * and it appears only when selectionCallback runs.
     */
    public void showUploadPicker(FragmentActivity activity, PhotoSelectPanel.PhotoSelectListener pickerCallback) {
        initUpload(activity, null, pickerCallback);
    }

    /**
     * True when the id string from the layout is null or empty, meaning no uploaded media ids
     * exist yet.
     */
    public boolean isUploadEmpty() {
        return TextUtils.isEmpty(uploadLayout.getMediaIds());
    }

    /**
     * Passes the event to the layout unchanged; the caller has to route events here.
     */
    public void handleMessageEvent(MessageEvent event) {
        uploadLayout.onUploadEvent(event);
    }

    public void setCameraFile(File cameraFile) {
        this.cameraFile = cameraFile;
    }

    /**
     * Dispatches on three request codes, each of which must match the code used when that picker
     * was started; other codes and results that are not OK are ignored. Every path that adds media
     * also calls applyNormalTitleColor to put the title back to its normal color.
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (4096 == requestCode) { // 拍照
            if (resultCode == Activity.RESULT_OK) {
                if (cameraFile != null) {
                    applyNormalTitleColor();
                    uploadLayout.addMediaFile(MediaFile.createMediaImageFile(cameraFile));
                }
            }
        } else if (4098 == requestCode) { // 图片选择器
            // Matisse returns its picks as a list of URIs; a null or empty list adds nothing and
            // leaves the title color unchanged.
            if (resultCode == Activity.RESULT_OK && null != data) {
                List<Uri> uris = Matisse.obtainResult(data);
                if (uris != null && !uris.isEmpty()) {
                    applyNormalTitleColor();
                    uploadLayout.addImageUris(uris);
                }
            }
        } else if (4100 == requestCode) { //相册
            // The gallery returns either one URI in getData or several in ClipData. The single-URI
            // branch runs only when there is no ClipData, so one picture is not added twice.
            if (Activity.RESULT_OK == resultCode) {
                List<Uri> uris = new ArrayList<>();
                Uri uri = data.getData();
                if (uri != null && data.getClipData() == null) {
                    applyNormalTitleColor();
                    uris.add(uri);
                    uploadLayout.addImageUris(uris);
                }
                //从多图选择器回来
                ClipData clipData = data.getClipData();
                // Each clip item's URI is appended and all are added in one call; for example,
                // three selected images give three URIs.
                if (clipData != null) {
                    int itemCount = clipData.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris.add(item.getUri());
                    }
                    applyNormalTitleColor();
                    uploadLayout.addImageUris(uris);
                }
            }
        }
    }

    public void setHasAdvice(boolean hasAdvice) {
        // GONE removes the link from the layout so it takes no space, unlike INVISIBLE.
        adviceView.setVisibility(hasAdvice ? VISIBLE : GONE);
    }

    /**
     * 照片上传适配
     */
    public class PhotoUploadListener extends MediaSelectHandler {

        /**
         * 创建token参数
         */
        @Override
        public FileTokenParamBuilder buildTokenParams(int count) {
            // Category is fixed to preview, count is the number of tokens wanted, and from is the
            // value held by MediaSelectHandler.
            FileTokenParamBuilder builder = new FileTokenParamBuilder();
            builder.category = "preview";
            builder.count = count;
            builder.from = from;
            return builder;
        }

        @Override
        public void uploadFiles(List<MediaFile> mediaFileList) {
            // The token provider requests tokens with the real count when the uploader asks for
            // them. The UploadHandler gets a parameter set built with count 0, which still carries
            // the category and from.
            MediaUploader.create(new PhotoTokenProvider(this))
                    .setUploadHandler(new UploadHandler(buildTokenParams(0)))
                    .upload(mediaFileList);
        }

        /**
         * Turns the uploader's token request into a house-service call that uses the same
         * parameters the outer listener builds.
         */
        private class PhotoTokenProvider implements TokenProvider {
            private final PhotoUploadListener listener;

            PhotoTokenProvider(PhotoUploadListener listener) {
                this.listener = listener;
            }

            @Override
            public Observable<Response<List<String>>> requestTokens(int count) {
                return ApiClient.getInstance().getHouseService().requestUploadTokens(listener.buildTokenParams(count).build());
            }
        }
    }

}
