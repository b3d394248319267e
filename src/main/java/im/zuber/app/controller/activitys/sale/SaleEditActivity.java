/*
 * Loads one sale listing by the id passed in the intent, shows it in an editable form, and sends
 * the edited listing back to the server. onCreate sets up the photo and video upload widgets and
 * calls loadSaleItem; its success callback stores saleItem, takes JSON snapshots, attaches
 * listeners through bindListeners and then fills the form with fillForm. Field listeners, dialogs
 * and result launchers write straight into the shared saleItem and poiResult fields, and
 * hasUnsavedChanges compares the current state with the snapshots when the user leaves. Submit
 * builds SaleEditParamBuilder from saleItem plus the media widgets and poiResult, posts an event
 * code, and finishes with the saved item as the result.
 */
package im.zuber.app.controller.activitys.sale;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;

import app.util.KeyboardUtil;
import app.util.ToastUtil;

import app.publish.dialog.HouseTypeDialog;
import app.publish.dialog.PublishPayMethodDialog;

import org.greenrobot.eventbus.Subscribe;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.api.params.sale.SaleEditParamBuilder;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.PoiResult;
import im.zuber.android.beans.dto.Video;
import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.SearchLocationByTextForRoomAct;
import im.zuber.app.controller.widget.SaleDeleteButton;
import im.zuber.app.controller.widget.publish.RoomAttrVideoView2;
import im.zuber.app.databinding.ActivitySaleEditBinding;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.permission2.SaleEditPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import app.upload.MediaUploader;
import app.upload.UploadQueue;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;

import account.MediaUtils;

import media.UploadHandler;

import api.ApiClient;

import app.dialog.select.ImageSelectPanel;
import app.dialog.select.LoadingDialog;
import app.dialog.select.PhotoSelectPanel;

import api.observer.DataDialogObserver;

import com.jakewharton.rxbinding2.view.RxView;

import json.JsonUtils;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import media.MediaSelectHandler;

import app.dialog.ConfirmDialog;

import org.greenrobot.eventbus.ThreadMode;

@RuntimePermissions
public class SaleEditActivity extends ZuberActivity {
    public static final int REQUEST_FIRST = 1001;
    public static final int REQUEST_SECOND = 2002;
    public static final int REQUEST_THIRD = 3003;
    /**
     * Used as the intent action. ACTION_CHANGE hides the delete button, shows the hint view and
     * opens an online-setting screen after a successful save. Any other action, including
     * ACTION_EDIT, keeps the delete button visible.
     */
    public static final String ACTION_EDIT = "ACTION_EDIT";
    public static final String ACTION_CHANGE = "ACTION_CHANGE";
    /**
     * Intent extra key for the listing id that onCreate reads into bedId before loadSaleItem uses
     * it.
     */
    public static final String EXTRA_BED_ID = "EXTRA_BED_ID";
    /**
     * Copied from the launching intent in onCreate and read through getAction; it decides which
     * ACTION_ branch the load and submit callbacks take.
     */
    public String action;
    public String bedId;
    public File cameraFile;
    /**
     * Stays null until loadSaleItem succeeds and is replaced on every reload. Form listeners,
     * dialogs and result callbacks write edits directly into this object, so it is both the form
     * model and the source of the submit params.
     */
    public BedSaleItem saleItem;
    public PublishPayMethodDialog publishHelper;
    public ActivitySaleEditBinding binding;
    public HouseTypeDialog bedCountDialog;
    /**
     * Both snapshots are taken from saleItem before fillForm runs: savedSaleJson in the load
     * callback and originalSaleJson in bindListeners. setSavedSaleJson can replace savedSaleJson,
     * and hasUnsavedChanges requires saleItem to match both.
     */
    public String originalSaleJson = "", savedSaleJson = "";
    /**
     * These are replaced only when the loaded item has photos or videos. Otherwise
     * hasUnsavedChanges compares the widget's media JSON against the literal "[]".
     */
    public String originalPhotosJson = "[]", originalVideosJson = "[]";
    /**
     * Holds the chosen location, or null when none is chosen. It is set from the loaded item, the
     * location picker result or nothing else, cleared by the delete icon in showPoiResult, and
     * copied into the submit params.
     */
    public PoiResult poiResult = null;
    /**
     * Set from saleItem.state on each load or through setState. isOnline reads saleItem.state
     * directly, not this field.
     */
    public int state = 0;

    /**
     * Only a RESULT_OK result that carries data changes anything, and only after saleItem is
     * loaded. The returned "RESULT_DATA" text replaces saleItem.content and the description row,
     * so hasUnsavedChanges then sees the edit.
     */
    private void onDescriptionResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null && saleItem != null) {
                saleItem.content = data.getStringExtra("RESULT_DATA");
                binding.publishRoomAttrDescription.setTextValue(saleItem.content);
            }

        }

    }

    /**
     * Builds an intent that opens the listing in edit mode. Delete stays available and no
     * online-setting screen follows a save.
     */
    public static Intent createEditIntent(Context context, String bedId) {
        Intent intent = new Intent(context, SaleEditActivity.class);
        intent.setAction(ACTION_EDIT);
        intent.putExtra(EXTRA_BED_ID, bedId);
        return intent;
    }

    /**
     * Same as createEditIntent but with ACTION_CHANGE. The screen hides delete and, after saving,
     * opens SaleSetOnlineAct or SaleSetOnline2Act.
     */
    public static Intent createChangeIntent(Context context, String bedId) {
        Intent intent = new Intent(context, SaleEditActivity.class);
        intent.setAction(ACTION_CHANGE);
        intent.putExtra(EXTRA_BED_ID, bedId);
        return intent;
    }

    /**
     * Fetches the listing on the io scheduler and delivers it on the main thread. The subscription
     * is disposed on DESTROY, and a LoadingDialog is shown while the request runs. It runs from
     * onCreate and again whenever event code 4146 arrives, and each run re-snapshots the item and
     * re-attaches all listeners.
     */
    public final void loadSaleItem() {
        ApiClient.getInstance().getStatService().getSaleDetail(bedId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DataDialogObserver<BedSaleItem>(new LoadingDialog(context)) {
                    @Override
                    public void onData(BedSaleItem data) {
                        // The loading layout was set to loading in onCreate; only a successful
                        // load switches it to content.
                        binding.loadingLayout.showContent();
                        saleItem = data;
                        state = saleItem.state;

                        // Taken before bindViews and fillForm so the snapshot holds the server
                        // data, not values the form writes back while it is being filled.
                        savedSaleJson = JsonUtils.toJson(saleItem);
                        // bindViews calls bindListeners, which takes originalSaleJson. Listeners
                        // must be attached before fillForm, which sets the rent, contact and size
                        // values.
                        bindViews(SaleEditActivity.this);
                        binding.btnBedDelete.setSaleId(saleItem.id);
                        // The action comparison ignores case.
                        if (getAction(SaleEditActivity.this).equalsIgnoreCase(ACTION_CHANGE)) {
                            binding.btnDelete.setVisibility(View.GONE);
                            binding.publishBedHintView.setVisibility(View.VISIBLE);
                        } else {
                            binding.btnDelete.setVisibility(View.VISIBLE);
                            binding.publishBedHintView.setVisibility(View.GONE);
                        }
                        fillForm();
                    }

                    @Override
                    public void onApiError(int code, String msg) {
                        // On failure the base observer handles the error, a toast shows the server
                        // message, and the layout stays in its loading state.
                        super.onApiError(code, msg);
                        ToastUtil.showToast(SaleEditActivity.this, msg);
                    }
                });
    }


    /**
     * Converts each server Photo into a remote MediaFile (id, full and medium source, flag true)
     * and hands the list to the photo widget. For example, an item with 3 photos gives a 3-entry
     * list. The snapshot is read back from the widget after setMediaFiles, so an untouched gallery
     * serialises identically and does not count as a change. Nothing happens for a null or empty
     * list.
     */
    public final void fillPhotos(BedSaleItem roomItem) {
        if (roomItem.photos != null && !roomItem.photos.isEmpty()) {
            List<MediaFile> mediaFiles = new ArrayList<>();
            for (Photo photo : roomItem.photos) {
                MediaFile file = MediaFile.createMediaImageFromRemote(photo.id, photo.src, photo.medium, true);
                mediaFiles.add(file);
            }
            binding.publishRoomAttrPublicPhoto.getUploadLayout().setMediaFiles(mediaFiles);
            originalPhotosJson = binding.publishRoomAttrPublicPhoto.getUploadLayout().getMediaJson();
        }


    }

    /**
     * Fills every row from saleItem, including photos and videos. Contact, rent and description
     * are written only when they are non-empty, so empty server values leave the rows at their
     * defaults.
     */
    public final void fillForm() {
        // Copies the saved location into poiResult, because submit sends poiResult rather than
        // saleItem.poiInfo.
        poiResult = saleItem.poiInfo;
        if (poiResult != null) {
            showPoiResult(poiResult);
        }
        binding.publishRoomAttrRoomAddress.setTextValue(saleItem.getAllAddressStr());
        binding.publishRoomAttrHouseType.setEditTextValue(saleItem.getRoomType());
        //联系电话
        if (!TextUtils.isEmpty(saleItem.contact)) {
            binding.publishRoomAttrContact.setEditTextValue(String.valueOf(saleItem.contact));
        }
        // Attached after the initial value is written, so the listener only receives the user's
        // later edits.
        binding.publishRoomAttrContact.setOnRoomAttrValueChangeListener(this::setContact);
        //面积
        binding.publishRoomAttrSquareMeter.setOnRoomAttrValueChangeListener(this::setSquareMeter);
        binding.publishRoomAttrSquareMeter.setEditTextValue(saleItem.squareMeter);

        //租金
        if (!TextUtils.isEmpty(saleItem.money)) {
            binding.publishRoomAttrRent.setEditTextValue(saleItem.money);
        }

        //填充图片
        fillPhotos(saleItem);
        //填充视频
        fillVideos(saleItem);
        //描述
        if (!TextUtils.isEmpty(saleItem.content)) {
            binding.publishRoomAttrDescription.setTextValue(saleItem.content);
        }

    }

    /**
     * Same pattern as fillPhotos, for videos: each Video becomes a remote MediaFile with its
     * screenshot, and originalVideosJson is read back from the widget.
     */
    public final void fillVideos(BedSaleItem roomItem) {
        if (roomItem.videos != null && !roomItem.videos.isEmpty()) {
            List<MediaFile> mediaFiles = new ArrayList<>();
            for (Video photo : roomItem.videos) {
                MediaFile file = MediaFile.createMediaVideoFileFromRemote(photo.id, photo.src, photo.screenshot);
                mediaFiles.add(file);
            }
            binding.publishRoomAttrVideo.getUploadLayout().setMediaFiles(mediaFiles);
            originalVideosJson = binding.publishRoomAttrVideo.getUploadLayout().getMediaJson();
        }

    }

    /**
     * Runs on every successful load. It re-snapshots saleItem into originalSaleJson and replaces
     * each click listener, so a reload after event 4146 resets the baseline for unsaved changes.
     */
    public final void bindListeners() {
        originalSaleJson = JsonUtils.toJson(saleItem);
        binding.titleBar.setTitle("编辑房源");
        binding.publishRoomAttrHouseType.setVisibility(View.VISIBLE);
        binding.publishRoomAttrPublicPhoto.setHasAdvice(false);

        //返回
        binding.titleBar.setBackButtonListener(this::onBackClick);
        //位置
        binding.publishRoomAttrRoadPoiInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a location is shown, tapping the row does nothing. The user must clear it
                // with the delete icon set in showPoiResult before picking again.
                if (poiResult != null) {
                    return;
                }
                String city = SaleEditActivity.this.saleItem.city;
                String department = SaleEditActivity.this.saleItem.department;

                // The picker is started with the listing's city and department; its result arrives
                // in onLocationResult.
                locationLauncher.launch(SearchLocationByTextForRoomAct.createIntent(getLocationContext(SaleEditActivity.this), city, department));


            }
        });


        binding.publishRoomAttrHouseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once and reused. Its confirm callback stores the bed, hall
                // and bathroom counts into saleItem and rebuilds the row text. For example, 2, 1
                // and 1 give "2室", then 1, R.string.ting, then 1, R.string.wei.
                if (bedCountDialog == null) {
                    bedCountDialog = new HouseTypeDialog(getBedDialogContext(SaleEditActivity.this), false) {
                        @Override
                        public void onHouseTypeConfirmed(int bedCount, int hallCount, int kitchenCount, int bathroomCount) {
                            saleItem.bedCount = bedCount;
                            saleItem.hallCount = hallCount;
                            saleItem.bathroomCount = bathroomCount;
                            binding.publishRoomAttrHouseType.setEditTextValue(bedCount + "室" + hallCount + SaleEditActivity.this.getString(R.string.ting) + bathroomCount + SaleEditActivity.this.getString(R.string.wei));
                        }

                    };

                }
                // Preselects the counts currently in saleItem each time the dialog is opened, so
                // reopening shows the last confirmed choice.
                bedCountDialog.setSelection(saleItem.bedCount, saleItem.hallCount, saleItem.kitchenCount, saleItem.bathroomCount);
                bedCountDialog.show();
            }
        });

        // The address row shows a lock icon and only answers taps with a toast; nothing on this
        // screen changes the address.
        binding.publishRoomAttrRoomAddress.setRightIconResource(R.drawable.publish_icon_address_lock);
        binding.publishRoomAttrRoomAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getContactHintContext(SaleEditActivity.this), "请私信联系官方客服修改");

            }
        });
        //链接
        binding.publishRoomAttrUlrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current links. onLinkResult replaces saleItem.links with whatever
                // list comes back.
                linkLauncher.launch(PublicRoomLinkCreateActivity.createIntent(SaleEditActivity.this, saleItem.links));
            }
        });
        //描述
        binding.publishRoomAttrDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current description and the "sale" tag; the edited text comes back
                // through onDescriptionResult.
                descriptionLauncher.launch(
                        SaleDescriptionActivity.newIntent(getDescriptionContext(SaleEditActivity.this), SaleEditActivity.this.saleItem.content, "sale")
                );
            }
        });
        binding.publishRoomAttrRent.setOnRoomAttrValueChangeListener(this::setMoney);

    }

    /**
     * Always returns true, so the key is consumed and this method decides whether to close.
     * Pending uploads come first: confirming cancels every queued upload and then closes.
     * Otherwise unsaved changes ask for confirmation, and an unchanged form closes at once. The
     * title bar's back button calls this with a null event.
     */
    @Override
    public boolean handleBackKey(KeyEvent event) {
        if (UploadQueue.getInstance().hasPendingTasks()) {
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.zhaopianhuoshipinzhengzaishang87))
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UploadQueue.getInstance().cancelAll();
                            cancelAndFinish();
                        }
                    }).setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        }

        if (hasUnsavedChanges()) {
            new ConfirmDialog.Builder(context)
                    .setContent(R.string.publish_back_hint)
                    .setPositiveButton(R.string.queding, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelAndFinish();
                        }
                    }).setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            cancelAndFinish();
        }
        return true;
    }

    /**
     * 数据是否被修改过
     */
    public final boolean hasUnsavedChanges() {
        // Before the first load there is nothing to lose, so back closes the screen without a
        // prompt.
        if (saleItem == null) {
            return false;
        }
        // Any of four differences counts as a change: the item against either snapshot, or either
        // media widget against its original JSON. For example, changing rent from 3000 to 3200
        // makes setMoney alter saleItem, its JSON then differs, and the result is true.
        return !originalSaleJson.equals(JsonUtils.toJson(saleItem)) ||
                !originalPhotosJson.equals(binding.publishRoomAttrPublicPhoto.getUploadLayout().getMediaJson()) ||
                !originalVideosJson.equals(binding.publishRoomAttrVideo.getUploadLayout().getMediaJson()) ||
                !savedSaleJson.equals(JsonUtils.toJson(saleItem));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results from the MediaUtils launches below (request codes 4096, 4098, 4100 and 4102)
        // arrive here. Every result is offered to both media widgets.
        super.onActivityResult(requestCode, resultCode, data);
        binding.publishRoomAttrPublicPhoto.handleActivityResult(requestCode, resultCode, data);
        binding.publishRoomAttrVideo.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the upload widgets are configured and before
        // loadSaleItem's callback touches views.
        binding = ActivitySaleEditBinding.inflate(LayoutInflater.from(this));

        setContentView(binding.getRoot());
        Intent intent = getIntent();
        this.action = intent.getAction();
        binding.loadingLayout.showLoading();
        binding.publishRoomAttrPublicPhoto.setHasAdvice(false);
        //设置多图上传
        binding.publishRoomAttrPublicPhoto.initUpload(this, "照片", new PhotoSelectPanel.PhotoSelectListener() {

            @Override
            public void onPickPhotos() {
                // The pick limit comes from the publish_bed_photo_max_number integer resource. It
                // is passed through SaleEditPermissions to openImageGallery as its count.
                SaleEditPermissions.requestStorageWithIndex(SaleEditActivity.this, SaleEditActivity.this.getResources().getInteger(R.integer.publish_bed_photo_max_number));
            }

            @Override
            public void onTakePhoto() {
                SaleEditPermissions.requestCameraAndStorage(SaleEditActivity.this);
            }

            @Override
            public void onPickFromGallery() {
                SaleEditPermissions.requestStorageWithIndexAlt(SaleEditActivity.this, SaleEditActivity.this.getResources().getInteger(R.integer.publish_bed_photo_max_number));
            }
        });
        //设置视频上传
        binding.publishRoomAttrVideo.setup(this,
                new ImageSelectPanel.ImageSelectListener() {
                    @Override
                    public void onGalleryClick() {
                        SaleEditPermissions.requestWriteStorage(SaleEditActivity.this);
                    }

                    @Override
                    public void onCameraClick() {
                        SaleEditPermissions.requestCameraAndAudio(SaleEditActivity.this);
                    }
                }, new RoomAttrVideoView2.CaptureListener() {
                    @Override
                    public void onCapture() {
                        SaleEditPermissions.requestCameraAndAudio(SaleEditActivity.this);
                    }
                });

        // bedId must be read before loadSaleItem, which sends it in the detail request.
        bedId = intent.getStringExtra(EXTRA_BED_ID);
        //加载房间信息
        loadSaleItem();
        // After a successful delete the screen posts event code 4148, shows a toast and finishes
        // without setting a result.
        binding.btnBedDelete.setOnBedDeleteListener(new SaleDeleteButton.OnDeleteListener() {
            @Override
            public void onDelete() {
                EventBusManager.getInstance().post(4148);
                ToastUtil.showToastRes(getDeleteHintContext(SaleEditActivity.this),
                        R.string.shanchuchenggong
                );
                SaleEditActivity.this.finish();
            }


        });

        // throttleFirst passes the first tap and ignores further taps for 1500 ms, so a double tap
        // sends one update. The filter then blocks submitting while uploads are still queued.
        RxView.clicks(binding.btnEnter)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object obj) throws Exception {
                        if (UploadQueue.getInstance().hasPendingTasks()) {
                            ToastUtil.showWarning(getWarningContext(SaleEditActivity.this),
                                    SaleEditActivity.this.getString(R.string.zhaopianhuoshipinzhengzaishang51)
                            );
                            return false;
                        }

                        return true;
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // The listener is invoked with a null view; submitClickListener never
                        // reads its argument.
                        submitClickListener.onClick(null);
                    }
                });


        // Hides the bottom button while the soft keyboard is visible and shows it again when the
        // keyboard closes.
        KeyboardUtil.setKeyboardListener(this, new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                binding.bottomButton.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Code 4146 reloads the listing from the server; this screen posts the same code after a
        // successful save. Every other code goes to both media widgets.
        if (event.code == 4146) {
            loadSaleItem();
        } else {
            binding.publishRoomAttrPublicPhoto.handleMessageEvent(event);
            binding.publishRoomAttrVideo.setUploadParams(event);
            int code = event.code;
            // replace the matching photo with the updated upload state
            if (code == 4131 || code == 4132 || code == 4133) {
                MediaFile newFile = (MediaFile) event.data;
                List<MediaFile> dataList = binding.publishRoomAttrPublicPhoto.getUploadLayout().getMediaFiles();
                int size = dataList.size();
                for (int i = 0; i < size; i++) {
                    MediaFile oldFile = dataList.get(i);
                    String oldFilePath = oldFile.getValidPath();

                    if (oldFilePath.equals(newFile.getValidPath())) {
                        dataList.set(i, newFile);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets SaleEditPermissions decide which annotated method to run for this request code.
        SaleEditPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The setters below are widget change listeners; they are attached only after a successful
     * load, so saleItem is set when they run.
     */
    private void setContact(String contact) {
        saleItem.contact = contact;
    }

    private void setSquareMeter(String squareMeter) {
        saleItem.squareMeter = squareMeter;
    }

    private void onBackClick(View v) {
        handleBackKey(null);
    }

    private void setMoney(String money) {
        saleItem.money = money;
    }


    /**
     * Reads state from the loaded item, so calling it before the load completes throws.
     */
    public final boolean isOnline() {
        return saleItem.state == 1;
    }


    public String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * The launchers are registered as field initializers, during construction. The Activity Result
     * API requires registration before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> descriptionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult()
            , this::onDescriptionResult);
    public ActivityResultLauncher<Intent> linkLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult()
            , this::onLinkResult);
    public ActivityResultLauncher<Intent> locationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult()
            , this::onLocationResult);

    /**
     * A RESULT_OK result must carry data. The location is written to both poiResult and
     * saleItem.poiInfo, so submit sends it and hasUnsavedChanges detects it.
     */
    private void onLocationResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            poiResult = activityResult.getData().getParcelableExtra("RESULT_DATA");
            saleItem.poiInfo = poiResult;
            showPoiResult(poiResult);

        }
    }

    /**
     * A null returned list replaces the current links as well, because the extra is assigned
     * without a check.
     */
    private void onLinkResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null && saleItem != null) {
                saleItem.links = data.getParcelableArrayListExtra("RESULT_DATA");

            }
        }

    }


    /**
     * Runs once camera, audio and storage permissions are granted. The recording target from
     * MediaUtils goes to the video widget so it can find the file when the result arrives.
     */
    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void recordVideo() {
        binding.publishRoomAttrVideo.setCameraFile(MediaUtils.recordVideo(this));
    }

    /**
     * Upload hook for media files. buildTokenParams describes a "preview" token request for count
     * files. uploadFiles gives MediaUploader a function that fetches tokens for whatever count it
     * asks, plus an UploadHandler built from count 0 params, then uploads the list.
     */
    public MediaSelectHandler photoUploadListener = new MediaSelectHandler() {
        @Override
        public FileTokenParamBuilder buildTokenParams(int count) {
            FileTokenParamBuilder param = new FileTokenParamBuilder();
            param.category = "preview";
            param.count = count;
            param.from = from;
            return param;
        }

        @Override
        public void uploadFiles(List<MediaFile> fileList) {
            MediaUploader.create(count -> requestToken(count))
                    .setUploadHandler(new UploadHandler(buildTokenParams(0)))
                    .upload(fileList);
        }

        private Observable requestToken(int count) {
            //请求token
            return ApiClient.getInstance().getHouseService().getFileToken(buildTokenParams(count).build());
        }
    };

    /**
     * Shown when storage permission was denied with "never ask again". The dialog is keyed by
     * permission type so it can point the user to settings.
     */
    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void pickFromSdcard() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    /**
     * Same as pickFromSdcard, but for the camera-plus-storage set.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void openCamera() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * Same as pickFromSdcard, for the camera, audio and storage set used by video capture.
     */
    @OnNeverAskAgain({
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void openCameraWithAudio() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_AUDIO_SDCARD);
    }

    /**
     * Opens the multi-image picker limited to count images, with request code 4098; the result
     * reaches the widgets through onActivityResult.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void openImageGallery(int count) {
        MediaUtils.pickImagesMatisse(this, count, 4098);
    }

    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void openGallery() {
        // Launches the video picker with flag false and request code 4102.
        MediaUtils.pickVideo(false, this, 4102);
    }


    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    public void takePhoto() {
        // The camera writes to the file MediaUtils returns. The photo widget keeps that file so it
        // can pick it up when request code 4096 returns.
        binding.publishRoomAttrPublicPhoto.setCameraFile(MediaUtils.takePhoto(this, 4096));

    }

    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void openVideoGallery(int count) {

        // Launches MediaUtils.pickImageFromGallery with flag true and request code 4100; count is
        // not passed on.
        MediaUtils.pickImageFromGallery(true, this, 4100);
    }

    /**
     * Runs on a plain denial; it shows the same settings dialog as the never-ask-again case.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestSdcardPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void requestCameraPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void requestCameraAudioPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_AUDIO_SDCARD);
    }


    /**
     * Starts from SaleEditParamBuilder(saleItem) and overrides the parts that live outside
     * saleItem: the selected cover photo, the photo file ids, the uploaded video paths and the
     * location.
     */
    public final View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            SaleEditParamBuilder param = new SaleEditParamBuilder(saleItem);
            // A selected media id of 0 means no cover photo was picked, so the builder's own
            // photoId is kept.
            if (binding.publishRoomAttrPublicPhoto.getSelectedMediaId() != 0) {
                param.photoId = binding.publishRoomAttrPublicPhoto.getSelectedMediaId();
            }

            param.fileIds = binding.publishRoomAttrPublicPhoto.getFileIds();
            param.videoFileIds = binding.publishRoomAttrVideo.getUploadedPath();

            param.poiInfo = poiResult;
            // Region and coordinates are copied only when a location is set. When poiResult is
            // null, poiInfo is sent as null and those fields keep the builder's values.
            if (param.poiInfo != null) {
                param.region = param.poiInfo.region;
                param.latitude = param.poiInfo.latitude;

                param.longitude = param.poiInfo.longitude;

            }
            // Bound to the activity lifecycle and shown with a LoadingDialog. A server error
            // appears in a dialog and the screen stays open for another try.
            ApiClient.getInstance().getStatService().updateSale(param)
                    .compose(SaleEditActivity.this.bindToLifecycle())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new DataDialogObserver<BedSaleItem>(new LoadingDialog(getSubmitContext(SaleEditActivity.this))) {
                        @Override
                        public void onApiError(int code, String msg) {
                            super.onApiError(code, msg);

                            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getErrorContext(SaleEditActivity.this));
                            builder.setContent(msg);
                            builder.setPositiveButton("知道了", null);
                            builder.show();

                        }

                        @Override
                        public void onData(BedSaleItem data) {
                            // In change mode, statePutOnMethod 1 opens SaleSetOnlineAct; any other
                            // value opens SaleSetOnline2Act.
                            if (ACTION_CHANGE.equals(getAction(SaleEditActivity.this))) {
                                if (data.statePutOnMethod == 1) {
                                    SaleSetOnlineAct.start(SaleEditActivity.this, data.id);
                                } else {
                                    SaleSetOnline2Act.start(SaleEditActivity.this, data.id);
                                }
                            }
                            // Posts 4146 with the local item's id, the code onMessageEvent treats
                            // as a reload, then returns the saved item under "RESULT_DATA".
                            EventBusManager.getInstance().postWithData(4146, getSaleItem(SaleEditActivity.this).id);
                            Intent intent = new Intent();
                            intent.putExtra("RESULT_DATA", data);
                            finishOkWithResult(intent);
                        }
                    });


        }
    };

    /**
     * Shows the address with a locate icon on the left. setCompoundDrawables uses the bounds set
     * just before and draws nothing without them.
     */
    public final void showPoiResult(PoiResult poiResult) {
        binding.publishRoomAttrRoadPoiInfo.setTextValue(poiResult.getAddress());
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_map_locate);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.publishRoomAttrRoadPoiInfo.getEndView().setCompoundDrawables(drawable, null, null, null);
        binding.publishRoomAttrRoadPoiInfo.setRightIconResource(R.drawable.icon_locaion_delete_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing restores the arrow icon, removes the click handler and the left icon,
                // and nulls poiResult. saleItem.poiInfo keeps its value, but submit reads
                // poiResult, so the location is dropped from the next update.
                binding.publishRoomAttrRoadPoiInfo.setRightIconResource(R.drawable.icon_right).setOnClickListener(null);
                binding.publishRoomAttrRoadPoiInfo.getEndView().setCompoundDrawables(null, null, null, null);
                binding.publishRoomAttrRoadPoiInfo.setTextValue("");
                SaleEditActivity.this.poiResult = null;
            }
        });
    }

    /**
     * The static accessors and wrappers below each read or write one field, or call one instance
     * method, of the given activity.
     */
    public static BedSaleItem getSaleItem(SaleEditActivity activity) {
        return activity.saleItem;
    }

    public static HouseTypeDialog getBedCountDialog(SaleEditActivity activity) {
        return activity.bedCountDialog;
    }

    public static View.OnClickListener getSubmitClickListener(SaleEditActivity activity) {
        return activity.submitClickListener;
    }

    public static void setSaleItem(SaleEditActivity activity, BedSaleItem bedSaleItem) {
        activity.saleItem = bedSaleItem;
    }

    public static void setBedCountDialog(SaleEditActivity activity, HouseTypeDialog houseTypeDialog) {
        activity.bedCountDialog = houseTypeDialog;
    }

    public static void setSavedSaleJson(SaleEditActivity activity, String s) {
        activity.savedSaleJson = s;
    }

    public static void setState(SaleEditActivity activity, int state) {
        activity.state = state;
    }

    public static void fillFormFromItem(SaleEditActivity activity) {
        activity.fillForm();
    }

    /**
     * Calls bindListeners, including its originalSaleJson snapshot.
     */
    public static void bindViews(SaleEditActivity activity) {
        activity.bindListeners();
    }

    /**
     * Each context getter below returns the same inherited context field and differs only in name.
     */
    public static Context getDeleteHintContext(SaleEditActivity activity) {
        return activity.context;
    }

    public static Context getWarningContext(SaleEditActivity activity) {
        return activity.context;
    }

    public static Context getSubmitContext(SaleEditActivity activity) {
        return activity.context;
    }

    public static Context getErrorContext(SaleEditActivity activity) {
        return activity.context;
    }

    public static Context getLocationContext(SaleEditActivity activity) {
        return activity.context;
    }

    public static Context getBedDialogContext(SaleEditActivity activity) {
        return activity.context;
    }

    public static Context getContactHintContext(SaleEditActivity activity) {
        return activity.context;
    }

    public static Context getDescriptionContext(SaleEditActivity activity) {
        return activity.context;
    }

    /**
     * Returns null when the launching intent had no action.
     */
    public static String getAction(SaleEditActivity activity) {
        return activity.action;
    }
}
