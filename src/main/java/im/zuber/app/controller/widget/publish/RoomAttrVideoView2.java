/*
 * A publish-form row for attaching videos. It inflates its layout and connects a
 * VideoUploadLayout2 to a PreviewUploadCallback and to a pick listener that opens an
 * ImageSelectPanel. It checks videos coming back from recording or picking before adding them to
 * that layout. setup must run before the picker or the short-video dialogs are used, because it
 * creates uploadCallback and stores the select and capture listeners. Activity results passed to
 * handleActivityResult feed the layout, upload events arrive through setUploadParams, and media
 * ids are read back through getUploadedPath, isUploadEmpty and getFirstMediaId.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import api.ApiClient;
import app.dialog.ConfirmDialog;
import app.event.message.MessageEvent;
import media.MediaPickListener;
import app.dialog.select.ImageSelectPanel;
import media.MediaSelectHandler;
import app.util.FilePathUtils;
import app.util.ToastUtil;
import account.MediaUtils;

import im.zuber.app.R;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.uploader.VideoUploadLayout2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RoomAttrVideoView2 extends RoomAttrView {

    public VideoUploadLayout2 uploadLayout;
    public TextView hintText;
    public TextView photoAdviceView;
    public MediaSelectHandler uploadCallback;
    public ImageSelectPanel.ImageSelectListener sheetBuilder;
    /**
     * maxCount is not used here. The panel gets uploadCallback and sheetBuilder, and both are null
     * until setup has run.
     */
    public MediaPickListener pickerCallback = new MediaPickListener() {
        @Override
        public void onPick(int maxCount) {
            //图片选择对话框
            new ImageSelectPanel(getContext(), true)
                    .setSelectHandler(uploadCallback)
                    .setSelectListener(sheetBuilder)
                    .show();
        }
    };
  /**
   * Where a recording is written, set through setCameraFile. handleActivityResult reads it for the
   * recorded-video result and skips that result when it is still null.
   */
  public File cameraFile;
  /**
   * Called from the short-video dialogs so the host can record again; it is set in setup.
   */
  public CaptureListener captureListener;

    public RoomAttrVideoView2(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        // The layout is inflated into this view before super.initViews, so the base class lookups
        // can find the title, subtitle, content and divider views inside it.
        LayoutInflater.from(context).inflate(R.layout.view_room_attr_video2, this, true);
        super.initViews(context);
        uploadLayout = findViewById(R.id.image_upload_layout);
        hintText = findViewById(R.id.view_room_attr_hint_text);
        photoAdviceView = findViewById(R.id.view_room_attr_photo_advice);
        photoAdviceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog.Builder(getContext())
                        .setTitle("照片拍摄建议")
                        .setContent(R.string.photo_advice)
                        .setPositiveButton(R.string.i_know, null)
                        .show();
            }
        });
        // The advice link starts hidden; setHasAdvice shows it.
        photoAdviceView.setVisibility(View.GONE);

    }

    /**
     * The upload layout's max count comes from the publish_bed_photo_max_number integer resource.
     * The same callback instance is its select handler, while pickerCallback opens the picker, so
     * the layout and the panel share one handler.
     */
    public void setup(final FragmentActivity activity, ImageSelectPanel.ImageSelectListener sheetCallback, CaptureListener listener) {
        this.sheetBuilder = sheetCallback;
        this.captureListener=listener;

        uploadCallback = new PreviewUploadCallback(this);

        uploadLayout.setActivity(activity)
                .setMaxCount(getResources().getInteger(R.integer.publish_bed_photo_max_number))
                .setDialogTitle("视频")
                .setSelectHandler(uploadCallback)
                .setPickListener(pickerCallback);
    }

    /**
     * Lets the host start a new recording when a clip is rejected for its duration.
     */
    public interface CaptureListener{
        public void onCapture();
    }

    /**
     * Results with any other request code, or with a result code other than RESULT_OK, are
     * ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // video recorded into cameraFile
        if (requestCode==4101){
            if (Activity.RESULT_OK==resultCode){
                if (cameraFile!=null){
                    long duration = MediaUtils.getVideoDuration(cameraFile.getPath());
                    // Only a positive duration under 4000 is rejected; a duration of 0 or less
                    // passes. For example, 3500 shows the dialog and returns without adding
                    // anything, while 4000 is added.
                    if (duration > 0 && duration < 4000) {
                        new ConfirmDialog.Builder(getContext())
                                .setTitle(R.string.hint)
                                .setContent(getContext().getString(R.string.shipinzhishaoxuyaomiaoshizhang485))
                                .setPositiveButton(getContext().getString(R.string.paishe), new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        captureListener.onCapture();
                                    }
                                })
                                .setNegativeButton(R.string.cancel,null)
                                .show();
                        return;
                    }
                    String path = cameraFile.getAbsolutePath();
                    uploadLayout.addMediaFile(MediaFile.createMediaVideoFile(path, path));
                }
            }
        // videos picked from the device
        }else if (requestCode==4102){
            if (Activity.RESULT_OK==resultCode){
                if (data != null) {

                    // With multi-select the items arrive in ClipData. An item that fails the path,
                    // extension, duration or existence checks of the single-item branch is skipped.
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        List<MediaFile> mediaFiles = new ArrayList<>();
                        for (int i = 0, count = clipData.getItemCount(); i < count; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            // The content Uri is resolved to a file path through the app's file
                            // provider authority before any checks run.
                            String realFilePath = FilePathUtils.getRealPath(getContext(), uri, "im.zuber.app.fileprovider");
                            if (realFilePath == null || realFilePath.endsWith("jpg") || realFilePath.endsWith("jpeg")) {
                                continue;
                            }
                            long itemDuration = MediaUtils.getVideoDuration(realFilePath);
                            if ((itemDuration > 0 && itemDuration < 4000) || !new File(realFilePath).exists()) {
                                continue;
                            }
                            MediaFile file = MediaFile.createMediaVideoFile(realFilePath, realFilePath);
                            mediaFiles.add(file);
                        }
                        // The title colour is reset to normal even when every item was skipped,
                        // and addMediaFiles then receives an empty list. The single-item branch
                        // never resets the colour.
                        applyNormalTitleColor();
                        uploadLayout.addMediaFiles(mediaFiles);
                    } else {
                        // A single pick arrives in getData. Unlike the multi-select branch, each
                        // rejection here is explained in a dialog or toast and returns before
                        // anything is added.
                        if (data.getData() != null) {
                            Uri uri = data.getData();
                            String realFilePath = FilePathUtils.getRealPath(getContext(), uri, "im.zuber.app.fileprovider");

                            // The suffix test compares the path text exactly, so only endings
                            // written as lowercase jpg or jpeg are rejected here.
                            if (realFilePath == null || realFilePath.endsWith("jpg") || realFilePath.endsWith("jpeg")) {
                                new ConfirmDialog.Builder(getContext())
                                        .setContent(getContext().getString(R.string.nixuanzedeshipinwufashiyongqin54))
                                        .setPositiveButton(R.string.I_kown, null)
                                        .create().show();
                                return;
                            }
                            long duration = MediaUtils.getVideoDuration(realFilePath);
                            // Same duration rule as the recording branch. The dialog offers either
                            // picking again or recording through captureListener.
                            if (duration > 0 && duration < 4000) {
                                new ConfirmDialog.Builder(getContext())
                                        .setTitle(R.string.hint)
                                        .setContent(getContext().getString(R.string.shipinzhishaoxuyaomiaoshizhang575))
                                        .setPositiveButton(getContext().getString(R.string.zhongxinxuanze), new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Reopens the picker through the layout's pick
                                                // listener, which setup set to pickerCallback.
                                                uploadLayout.getPickListener().onPick(1);
                                            }
                                        })
                                        .setNegativeButton(getContext().getString(R.string.paishe), new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                captureListener.onCapture();
                                            }
                                        })
                                        .show();
                                return;
                            }

                            File file = new File(realFilePath);
                            // A path that resolves but names no existing file shows a toast and
                            // sends a trace log through ApiClient instead of being added.
                            if (!file.exists()) {
                                ToastUtil.show(getContext(), getContext().getString(R.string.wufaxuanzegaishipin));
                                ApiClient.getInstance().logTrace("无法选择该视频: BedCreateActivity.onActivityResult(行号:993)");
                                return;
                            }

                            uploadLayout.addMediaFile(MediaFile.createMediaVideoFile(realFilePath, realFilePath));

                        } else {
                            // A result with no Uri gets the same unusable-video dialog as a null
                            // or image path.
                            new ConfirmDialog.Builder(getContext())
                                    .setContent(getContext().getString(R.string.nixuanzedeshipinwufashiyongqin54))
                                    .setPositiveButton(R.string.I_kown, null)
                                    .create().show();
                        }
                    }
                }
            }

        }
    }




    /**
     * Makes the hint view visible as well as setting its text.
     */
    public void setHintText(String hintText) {
        this.hintText.setText(hintText);
        this.hintText.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the one-argument constructor, the attribute constructors also apply XML attributes.
     * They do so after initViews, so the view references exist when applyAttributes reads them.
     */
    public RoomAttrVideoView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(attrs);
    }

    public RoomAttrVideoView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomAttrVideoView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        applyAttributes(attrs);
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {
        super.applyAttributes(attrs);
    }

    /**
     * Returns the layout's media id string, the same value that isUploadEmpty tests.
     */
    public String getUploadedPath() {
        return uploadLayout.getMediaIdsString();
    }

    public VideoUploadLayout2 getUploadLayout() {
        return uploadLayout;
    }

    /**
     * True when the media id string is null or empty, as TextUtils.isEmpty decides.
     */
    public boolean isUploadEmpty(){
        return TextUtils.isEmpty(uploadLayout.getMediaIdsString());
    }

    /**
     * Passes an upload message event on to the upload layout.
     */
    public void setUploadParams(MessageEvent event){
        uploadLayout.onUploadEvent(event);
    }

    /**
     * Returns the id of the first media file, or 0 when the list is null or empty, so callers see
     * 0 both for no media and for a first file whose id is 0.
     */
    public int getFirstMediaId(){
        List<MediaFile> mediaFiles = uploadLayout.getMediaFiles();
        if (mediaFiles!=null && mediaFiles.size()>0){
            return mediaFiles.get(0).id;
        }

        return 0;
    }

    public void setCameraFile(File cameraFile) {
        this.cameraFile = cameraFile;
    }

    /**
     * Shows or hides the photo advice link that initViews starts as GONE.
     */
    public void setHasAdvice(boolean has){
        photoAdviceView.setVisibility(has?View.VISIBLE:View.GONE);
    }
}
