/*
 * Collects proof photos from the gallery or the camera, uploads them through an ImageUploadLayout,
 * and returns their media ids and MediaFile list to the caller. A caller starts it in one of two
 * ways: with local MediaFiles in the RESULT_DATA extra, or with a contract id, in which case
 * onCreate fetches the deal and fills the layout with its license photos. Picking and shooting go
 * through permission-checked methods, and their results come back in onActivityResult under
 * request codes 4098 and 4096. Uploads ask for preview-category tokens per batch, and upload
 * events reach the layout through onMessageEvent. Submitting and leaving are both blocked while
 * UploadQueue has pending tasks.
 */
package im.zuber.app.controller.activitys.contract.netsign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ToastUtil;

import account.MediaUtils;

import api.ApiClient;

import api.observer.DataDialogObserver;

import app.dialog.ConfirmDialog;

import app.dialog.select.LoadingDialog;

import app.event.message.MessageEvent;

import app.upload.MediaUploader;
import app.upload.UploadQueue;

import io.reactivex.Observable;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.contracts.netsign.DealBean;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.publish.ValidateSamplePiscturesAct;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.uploader.ImageUploadLayout;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import media.MediaPickListener;
import media.TokenProvider;
import media.UploadHandler;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;


import rx.RxSchedulers;
import media.MediaSelectHandler;
import listener.ShootListener;

@RuntimePermissions
public class NetSignRoomValidateActivity extends ZuberActivity {
    /**
     * Set as the intent action by the two factory methods and stored in action by onCreate, but
     * onCreate picks between server and local photos by whether contractId is -1, not by this
     * value.
     */
    public static final String ACTION_MODE_CREATE = "ACTION_VALIDATE_MODE_CREATE";
    public static final String ACTION_MODE_EDIT = "ACTION_VALIDATE_MODE_EDIT";
    /**
     * Read with a default of -1, so any intent without it is treated as the local-files case.
     */
    public static final String EXTRA_CONTRACT_ID = "EXTRA_PUBLISH_VALIDATE_CONTRACTID";
    /**
     * Result key for the string from imageUploadLayout.getMediaIds(); the file list travels beside
     * it under the plain "RESULT_DATA" key.
     */
    public static final String RESULT_FILE_IDS = "RESULT_DATA_FILEIDS";
    public TitleBar titleBar;
    public BottomButton bottomButton;
    public PublishEditTitleView claimTitleView;
    public ImageUploadLayout imageUploadLayout;
    public TextView claimRemarkView;
    public String leaseExplainText;
    public String claimTitle;
    public String claimDescription;
    public String claimDescriptionShanghai;
    /**
     * 模式
     */
    public String action;
    /**
     * -1 unless the edit intent supplied an id; decides whether onCreate loads the deal.
     */
    public int contractId;
    /**
     * Starts as an empty JSON array and is replaced by the layout's media JSON after the deal
     * loads, or through setFileIds. submitResult reads ids from the layout instead of from this
     * field.
     */
    public String fileIds = "[]";
    /**
     * Target file returned by MediaUtils.takePhoto. onActivityResult reads it for request 4096 and
     * adds nothing if it is still null.
     */
    public File cameraFile;

    /**
     * The list goes under "RESULT_DATA", the same key submitResult uses, so a caller can pass back
     * the files it last received and reopen the screen with them.
     */
    public static Intent createIntentForCreate(Context context, ArrayList<MediaFile> mediaFiles) {
        Intent intent = new Intent(context, NetSignRoomValidateActivity.class);
        intent.setAction(ACTION_MODE_CREATE);
        intent.putParcelableArrayListExtra("RESULT_DATA", mediaFiles);
        return intent;
    }

    /**
     * Only the id is sent; no list is attached, so onCreate's local-list branch is not used for
     * this intent.
     */
    public static Intent createIntentForEdit(Context context, int contractid) {
        Intent intent = new Intent(context, NetSignRoomValidateActivity.class);
        intent.setAction(ACTION_MODE_EDIT);
        intent.putExtra(EXTRA_CONTRACT_ID, contractid);
        return intent;
    }


    /**
     * While UploadQueue has pending tasks it shows a toast and returns without finishing, so a
     * result is only delivered once no upload is queued. Otherwise it returns the ids and files
     * with finishOkWithResult.
     */
    public final void submitResult() {
        if (UploadQueue.getInstance().hasPendingTasks()) {
            ToastUtil.showText(context, getString(R.string.zhaopianhuoshipinzhengzaishang));
            return;
        }

        String fileIds = imageUploadLayout.getMediaIds();

        Intent result = new Intent();
        result.putExtra(RESULT_FILE_IDS, fileIds);
        // putParcelableArrayListExtra needs an ArrayList, so the List is cast; the cast throws
        // ClassCastException if the layout hands back another List type.
        result.putParcelableArrayListExtra("RESULT_DATA", (ArrayList<MediaFile>) imageUploadLayout.getMediaFiles());
        finishOkWithResult(result);
    }


    /**
     * Fills the title and the Shanghai description, then turns the highlight string inside the
     * description into a blue, non-underlined link that opens the sample pictures screen. The link
     * is built after setText because LinkBuilder styles the text that is already in the view; if
     * the highlight string does not occur in that text, no link is shown.
     */
    public void showClaimDescription() {
        claimTitleView.setText(claimTitle);
        claimRemarkView.setText(claimDescriptionShanghai);
        Link sampleLink = new Link(getString(R.string.room_create_claim_desc_highlight))
                .setTextColor(Color.parseColor("#4A90E2"))
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String text) {
                        startActivity(new Intent(NetSignRoomValidateActivity.this, ValidateSamplePiscturesAct.class));
                    }
                })
                .setUnderlined(false);
        List<Link> items = new ArrayList<>();
        items.add(sampleLink);
        LinkBuilder.on(claimRemarkView)
                .addLinks(items)
                .build();
    }


    /**
     * Always returns true, so the key is consumed either way. With uploads pending, only a toast
     * is shown and the screen stays. Otherwise a confirm dialog asks first: positive calls
     * cancelAndFinish, negative only closes the dialog. keyEvent is unused and is null when the
     * title bar's back button calls in.
     */
    @Override
    public boolean handleBackKey(KeyEvent keyEvent) {
        if (UploadQueue.getInstance().hasPendingTasks()) {
            ToastUtil.showRes(context, R.string.publish_upload_video_hint);
            return true;
        }

        new ConfirmDialog.Builder(context)
                .setTitle(R.string.hint)
                .setContent(R.string.publish_back_hint)
                .setPositiveButton(R.string.enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelAndFinish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();

        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4098 is the request code that pickImageFromGallery passes to the Matisse picker.
        if (requestCode == 4098) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // An empty or null selection returns early and so skips the style reset below;
                    // a cancelled pick still reaches the reset.
                    List<Uri> uriList = com.zhihu.matisse.Matisse.obtainResult(data);
                    if (uriList == null || uriList.isEmpty()) {
                        return;
                    }

                    imageUploadLayout.addImageUris(uriList);
                }
            }

            // 恢复为默认提示
            claimTitleView.setNormalStyle();
        } else if (requestCode == 4096) {
            // 4096 is the request code used by takePhoto, which also sets cameraFile.
            if (resultCode == RESULT_OK) {
                if (cameraFile != null) {
                    // The captured file is wrapped as one local image and appended to whatever the
                    // layout already holds.
                    MediaFile mediaFile = MediaFile.createMediaImageFile(cameraFile);

                    List<MediaFile> list = new ArrayList<>(1);
                    list.add(mediaFile);
                    imageUploadLayout.addMediaFiles(list);
                }
            }

            // 恢复为默认提示
            claimTitleView.setNormalStyle();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Views are bound and strings loaded before initImagePicker and showClaimDescription use
        // them. The layout is configured before either branch below gives it files.
        super.onCreate(bundle);
        setContentView(R.layout.activity_publish_validate_v2);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        bottomButton = (BottomButton) findViewById(R.id.btn_enter);
        claimTitleView = (PublishEditTitleView) findViewById(R.id.publish_validate_claim_title);
        imageUploadLayout = (ImageUploadLayout) findViewById(R.id.image_upload_layout);
        claimRemarkView = (TextView) findViewById(R.id.publish_validate_claim_remark);

        leaseExplainText = getString(R.string.publish_room_relation_lease_explain_top_3);
        claimTitle = getString(R.string.room_create_claim_title_2);
        claimDescription = getString(R.string.room_create_claim_desc_1);
        claimDescriptionShanghai = getString(R.string.room_create_claim_desc_shanghai2);

        action = getIntent().getAction();
        contractId = getIntent().getIntExtra(EXTRA_CONTRACT_ID, -1);
        // Null for an intent from createIntentForEdit, which attaches no list.
        ArrayList<MediaFile> mediaFiles = getIntent().getParcelableArrayListExtra("RESULT_DATA");
        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackKey(null);
            }
        });
        // The enter button checks that at least one image is present. With none, it marks the
        // title with the error style and shows a dialog; otherwise it submits, and submitResult
        // can still refuse while uploads are pending.
        titleBar.setRightText(R.string.enter, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<MediaFile> validateImages = imageUploadLayout.getMediaFiles();
                if (validateImages == null || validateImages.isEmpty()) {
                    claimTitleView.setErrorStyle();
                    new ConfirmDialog.Builder(getContextOf(NetSignRoomValidateActivity.this))
                            .setContent(getString(R.string.qingshangchuanzhengmingcailiao))
                            .setPositiveButton(R.string.i_know, null)
                            .create()
                            .show();
                    return;
                }

                submitFromActivity(NetSignRoomValidateActivity.this);
            }
        });
        // The title bar's enter action takes the place of the bottom button, which is hidden.
        bottomButton.setVisibility(View.GONE);
        initImagePicker();
        showClaimDescription();

        if (contractId != -1) {
            // Loads the deal behind a LoadingDialog. Each license Photo becomes a remote MediaFile
            // built from its id and src, and the layout is replaced with that list; a null or
            // empty license leaves the layout empty. fileIds then records the layout's media JSON.
            ApiClient.getInstance().getAuthService().getDeal(contractId)
                    .compose(RxSchedulers.mainThread())
                    .subscribe(new DataDialogObserver<DealBean>(new LoadingDialog(this)) {
                        @Override
                        public void onData(DealBean data) {
                            List<Photo> photos = data.license;
                            List<MediaFile> mediaFiles = new ArrayList<>();
                            if (photos != null && photos.size() > 0) {
                                for (Photo photo : photos) {
                                    mediaFiles.add(MediaFile.createMediaImageFromRemote(photo.id, photo.src, true));
                                }
                            }
                            imageUploadLayout.setMediaFiles(mediaFiles);
                            fileIds = imageUploadLayout.getMediaJson();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            // Without a contract id the passed-in list is shown as is, and it may be null if the
            // caller sent none.
            imageUploadLayout.setMediaFiles(mediaFiles);
        }

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Every message event is forwarded, and the layout decides which ones concern its uploads.
        imageUploadLayout.onUploadEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the PermissionsDispatcher helper run pickImageFromGallery or takePhoto once the
        // requested permissions are granted.
        NetSignRoomValidateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 初始化图片选择
     */
    public final void initImagePicker() {
        // Allows up to 10 items, one selection at a time, with preview. Gallery and camera
        // requests go through the dispatcher's permission-check wrappers, and the layout supplies
        // maxSelectNum. Uploads are handled by PreviewTokenProvider.
        imageUploadLayout.setActivity(this)
                .setMaxCount(10)
                .setDialogTitle(getString(R.string.zhengmingcailiaozhaopian))
                .setMultiSelect(false)
                .setPreviewEnabled(true)
                .setPickerCallback(new MediaPickListener() {
                    @Override
                    public void onPick(int maxSelectNum) {
                        NetSignRoomValidateActivityPermissionsDispatcher.pickImageFromGalleryWithPermissionCheck(NetSignRoomValidateActivity.this, maxSelectNum);
                    }
                })
                .setCameraCallback(new ShootListener() {
                    @Override
                    public void onShoot() {
                        NetSignRoomValidateActivityPermissionsDispatcher.takePhotoWithPermissionCheck(NetSignRoomValidateActivity.this);
                    }
                })
                .setUploadCallback(new PreviewTokenProvider(this));
    }

    /**
     * Static nested class, so it holds the activity only through the explicit field passed to its
     * constructor.
     */
    private static class PreviewTokenProvider extends MediaSelectHandler {
        private final NetSignRoomValidateActivity activity;

        PreviewTokenProvider(NetSignRoomValidateActivity activity) {
            this.activity = activity;
        }

        /**
         * Tags the token request with the "preview" category, the requested count and the
         * inherited from value.
         */
        @Override
        public FileTokenParamBuilder buildTokenParams(int count) {
            FileTokenParamBuilder params = new FileTokenParamBuilder();
            params.category = "preview";
            params.count = count;
            params.from = from;
            return params;
        }

        @Override
        public void uploadFiles(List<MediaFile> localFiles) {
            // The UploadHandler gets params built with count 0, while PreviewTokenRequester
            // rebuilds the params with the real count each time tokens are requested.
            MediaUploader.create(new PreviewTokenRequester(this))
                    .setUploadHandler(new UploadHandler(buildTokenParams(0)))
                    .upload(localFiles);
        }

    }

    /**
     * Turns each token request into a house-service getUploadTokens call and runs it on the
     * background scheduler; the list holds one token string per requested file.
     */
    private static class PreviewTokenRequester implements TokenProvider {
        private final PreviewTokenProvider provider;

        PreviewTokenRequester(PreviewTokenProvider provider) {
            this.provider = provider;
        }

        @Override
        public Observable<Response<List<String>>> requestTokens(int count) {
            return ApiClient.getInstance().getHouseService()
                    .getUploadTokens(provider.buildTokenParams(count).build())
                    .compose(RxSchedulers.background());
        }
    }

    public static void setFileIds(NetSignRoomValidateActivity netSignRoomValidateActivity, String mediaJson) {
        netSignRoomValidateActivity.fileIds = mediaJson;
    }

    public static void submitFromActivity(NetSignRoomValidateActivity netSignRoomValidateActivity) {
        netSignRoomValidateActivity.submitResult();
    }

    public static Context getContextOf(NetSignRoomValidateActivity netSignRoomValidateActivity) {
        // Returns the context field inherited from ZuberActivity.
        return netSignRoomValidateActivity.context;
    }

    /**
     * Storage permissions are checked through the dispatcher before the Matisse picker opens; its
     * result returns under 4098.
     */
    @NeedsPermission({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void pickImageFromGallery(int maxSelectNum) {
        MediaUtils.pickImagesMatisse(this, maxSelectNum, 4098);
    }

    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void takePhoto() {
        // The returned file is kept so that onActivityResult for 4096 can add the photo once the
        // camera reports RESULT_OK.
        cameraFile = MediaUtils.takePhoto(this, 4096);
    }
}
