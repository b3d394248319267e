/*
 * Runs the form for publishing a sale listing: each field's listener copies user input into
 * saleItem, and the submit flow turns that model into a SaleCreateParamBuilder sent through the
 * stat service. City and map location come back through two activity-result launchers, and the
 * description comes back through a classic request code. Photo and video picks pass a rationale
 * prompt and then a PermissionsDispatcher check before the media views take over. Upload events
 * from EventBus refresh the photo list. The back key compares JSON snapshots of saleItem and the
 * media JSON to decide whether to ask before leaving.
 */
package im.zuber.app.controller.activitys.sale;

import android.Manifest;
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

import app.util.KeyboardUtil;
import app.util.ToastUtil;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.api.params.sale.SaleCreateParamBuilder;
import im.zuber.android.base.BaseActivity;
import im.zuber.android.beans.dto.PoiResult;
import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.SearchLocationByTextForRoomAct;
import im.zuber.app.controller.activitys.commons.CitySelectActivity;
import im.zuber.app.controller.widget.PublishAddressInputLayout;
import im.zuber.app.controller.widget.publish.RoomAttrVideoView2;
import im.zuber.app.databinding.ActivitySaleCreateBinding;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.dialog.select.ImageSelectPanel;
import app.dialog.select.PhotoSelectPanel;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import im.zuber.app.controller.activitys.sale.CreateSaleHouse2ActivityPermissionsDispatcher;
import app.publish.dialog.HouseTypeDialog;
import app.upload.MediaUploader;
import app.upload.UploadQueue;
import account.MediaUtils;
import account.UserCache;
import api.ApiClient;
import api.observer.DataDialogObserver;
import app.config5.AppPrefs;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import media.UploadHandler;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import rx.RxSchedulers;
import json.JsonUtils;

import media.MediaSelectHandler;

import listener.ValueListener;

/**
 * 房源发布页面
 */
@RuntimePermissions
public class CreateSaleHouse2Activity extends ZuberActivity {


    public static final int REQUEST_FIRST = 1001;
    public static final int REQUEST_SECOND = 2002;
    public static final int REQUEST_THIRD = 3003;

    public static final String ACTION_EDIT = "ACTION_EDIT";
    public static final String ACTION_CHANGE = "ACTION_CHANGE";
    public static final String EXTRA_BED_ID = "EXTRA_BED_ID";
    /**
     * Inflated in onCreate before initViews runs; every listener below reads views through it, so
     * nothing may touch it earlier.
     */
    public ActivitySaleCreateBinding binding;
    public HouseTypeDialog roomPickerDialog;
    public HouseTypeDialog bedCountDialog;
    public String action;
    /**
     * Filled at the start of initViews; hasUnsavedChanges compares the current JSON of saleItem
     * against it.
     */
    public String originalSnapshot = "";   // 进入页面时的初始数据快照
    public String savedSnapshot = "";

    /**
     * Compared in hasUnsavedChanges with the upload layouts' getMediaJson output; they keep "[]"
     * unless reassigned.
     */
    public String originalPhotoJson = "[]";   // 初始照片路径快照
    public String originalVideoJson = "[]";   // 初始视频路径快照
    /**
     * The one model that every field listener writes into; submit, the back-key check and the
     * description editor all read it.
     */
    public BedSaleItem saleItem = new BedSaleItem();
    public int selectedIndex = 0;
    public File tempFile;

    public String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, CreateSaleHouse2Activity.class);
    }

    /**
     * Builds token parameters and starts uploads; the uploader asks for tokens by an int type,
     * which becomes the count of the token request.
     */
    public MediaSelectHandler mediaUploadCallback = new MediaSelectHandler() {

        private Observable createUploadObservable(int type) {
            FileTokenParamBuilder paramBuilder = buildTokenParams(type);
            return ApiClient.getInstance().getHouseService().getFileToken(paramBuilder.build());
        }

        @Override
        public FileTokenParamBuilder buildTokenParams(int type) {
            FileTokenParamBuilder paramBuilder = new FileTokenParamBuilder();
            // Category and count are fixed per request, and from is read from the enclosing
            // activity.
            paramBuilder.category = "preview";
            paramBuilder.count = type;
            paramBuilder.from = from;
            return paramBuilder;
        }

        @Override
        public void uploadFiles(List<MediaFile> mediaFiles) {
            // Each token request is created on demand from the type the uploader passes; the
            // UploadHandler gets its own builder built with count 0.
            MediaUploader.create(type -> createUploadObservable(type))
                    .setUploadHandler(new UploadHandler(buildTokenParams(0)))
                    .upload(mediaFiles);
        }
    };
    /**
     * Null means no location is chosen. onLocationResult sets it, ClearLocationListener clears it,
     * and the POI row click checks it.
     */
    public PoiResult poiResult = null;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> searchLocationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onLocationResult);


    public final View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            SaleCreateParamBuilder builder = new SaleCreateParamBuilder(
                    saleItem
            );

            // A selected id of 0 means no cover is chosen, so photoId keeps the builder's own
            // value in that case.
            if (binding.publishRoomAttrPublicPhoto.getSelectedMediaId() != 0) {
                builder.photoId = binding.publishRoomAttrPublicPhoto.getSelectedMediaId();
            }
            builder.fileIds = binding.publishRoomAttrPublicPhoto.getFileIds();
            builder.videoFileIds = binding.publishRoomAttrVideo.getUploadedPath();
            // The whole result is attached, and its region and coordinates are copied only when a
            // location exists.
            builder.poiResult = poiResult;

            if (poiResult != null) {
                builder.region = poiResult.region;
                builder.latitude = poiResult.latitude;
                builder.longitude = poiResult.longitude;
            }

            // bindToLifecycle ties the request to this screen and applySchedulers sets its
            // threads; the LoadingDialog is shown while the request runs.
            ApiClient.getInstance().getStatService()
                    .createSale(builder).compose(bindToLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DataDialogObserver<BedSaleItem>(new LoadingDialog(context)) {
                        @Override
                        public void onApiError(int code, String msg) {
                            // The base handling runs first, then the server's message is shown in
                            // a dialog with a single dismiss button.
                            super.onApiError(code, msg);
                            new ConfirmDialog.Builder(CreateSaleHouse2Activity.this.context).setContent(msg)
                                    .setPositiveButton("知道了", null)
                                    .show();
                        }

                        @Override
                        public void onData(BedSaleItem item) {
                            // Posts code 4146 with the id of the local saleItem rather than the
                            // returned item, before moving on.
                            EventBusManager.getInstance().postWithData(4146, saleItem.id);
                            // A statePutOnMethod of 1 opens SaleSetOnlineAct; any other value
                            // opens SaleSetOnline2Act. Both receive the id of the returned item.
                            if (item.statePutOnMethod == 1) {
                                SaleSetOnlineAct.start(CreateSaleHouse2Activity.this, item.id);
                            } else {
                                SaleSetOnline2Act.start(CreateSaleHouse2Activity.this, item.id);
                            }

                            // Finishing after the next screen starts removes the form from the
                            // back stack.
                            finish();
                        }
                    });
        }
    };

    private void onLocationResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // A RESULT_OK reply is expected to carry a parcel under RESULT_DATA, and its address
            // is shown in the row.
            poiResult = result.getData().getParcelableExtra("RESULT_DATA");
            binding.publishRoomAttrRoadPoiInfo.setTextValue(poiResult.getAddress());

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_map_locate);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; with zero bounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.publishRoomAttrRoadPoiInfo.getEndView().setCompoundDrawables(drawable, null, null, null);
            // The right icon becomes a delete icon, and its click runs ClearLocationListener,
            // which resets the row and poiResult.
            binding.publishRoomAttrRoadPoiInfo.setRightIconResource(R.drawable.icon_locaion_delete_small)
                    .setOnClickListener(new ClearLocationListener(this));
        }
    }

    public ActivityResultLauncher<Intent> cityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onCityResult);

    private void onCityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // The picked city name goes into both the field and saleItem, so the two stay in step.
            Area city = result.getData().getParcelableExtra("RESULT_DATA");
            binding.publishRoomAttrRoomCity.setEditTextValue(city.getName());
            saleItem.city = city.getName();
        }
    }

    public final void setDefaultCity() {
        // The string resource is the fallback when the user has no stored city; if no Area comes
        // back, the field is left unfilled.
        Area area = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity));
        if (area != null) {
            String city = area.getName();
            binding.publishRoomAttrRoomCity.setEditTextValue(city);
            saleItem.city = city;
        }
    }

    public final void initViews() {
        // Taken before the listeners below are attached and before onCreate calls setDefaultCity.
        originalSnapshot = JsonUtils.toJson(saleItem);
        binding.titleBar.setTitle("发布房源");
        binding.publishRoomAttrHouseType.setVisibility(View.VISIBLE);
        binding.publishRoomAttrPublicPhoto.setHasAdvice(false);
        binding.titleBar.setBackButtonListener(this::onBackClick);
        binding.publishRoomAttrRoomCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CitySelectActivity.class);
                intent.putExtra("needSave", false);
                // The city picker's reply arrives in onCityResult through cityLauncher.
                cityLauncher.launch(intent);
            }
        });
        binding.publishRoomAttrRoomRoad.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String val) {
                // Empty input is ignored, so clearing the field leaves the last non-empty road
                // value in saleItem.
                if (TextUtils.isEmpty(val)) return;
                saleItem.department = val;
            }
        });
        binding.publishRoomAttrRoomRoad.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Type 0 tells the helper panel that its taps belong to the road field;
                    // onTextClick checks the same value.
                    binding.addressInputLayout.setType(0);
                    binding.addressInputLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.publishRoomAttrRoomStreet.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String val) {
                // As with the road field, empty text does not overwrite the stored street.
                if (TextUtils.isEmpty(val)) return;
                saleItem.street = val;
            }
        });
        binding.publishRoomAttrRoomStreet.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Type 1 routes the helper panel's taps to the street field.
                    binding.addressInputLayout.setType(1);
                    binding.addressInputLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.publishRoomAttrRent.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Moving to the rent field hides the address helper, because it only serves
                    // road and street.
                    binding.addressInputLayout.setVisibility(View.GONE);
                }
            }
        });
        KeyboardUtil.addVisibilityListener(this, new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // The helper panel is hidden whenever the soft keyboard closes, whichever field
                // had focus.
                if (!visible) {
                    binding.addressInputLayout.setVisibility(View.GONE);
                }
            }
        });
        binding.addressInputLayout.setOnTextClickListener(new PublishAddressInputLayout.OnTextClickListener() {
            @Override
            public void onTextClick(String text, int type) {
                // Tapped text is appended rather than replacing the field; any type other than 0
                // goes to the street field.
                if (type == 0) {
                    binding.publishRoomAttrRoomRoad.getEditText().append(text);
                } else {
                    binding.publishRoomAttrRoomStreet.getEditText().append(text);
                }
            }

            /**
             * 点击完成
             */
            @Override
            public void onFinish() {
                KeyboardUtil.hideKeyboard(CreateSaleHouse2Activity.this);
            }
        });

        binding.publishRoomAttrSquareMeter.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String val) {
                if (TextUtils.isEmpty(val)) return;
                saleItem.squareMeter = val;
            }
        });

        binding.publishRoomAttrRoadPoiInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a location is set, a tap does nothing; the user must clear it first with
                // the delete icon.
                if (poiResult != null) return;
                // The current city and road text seed the search screen so the search starts near
                // the typed address.
                String cityText = binding.publishRoomAttrRoomCity.getText();
                String roomText = binding.publishRoomAttrRoomRoad.getText();
                searchLocationLauncher.launch(
                        SearchLocationByTextForRoomAct.createIntent(context, cityText, roomText)
                );
            }
        });

        binding.publishRoomAttrHouseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built only once, and the counts default to 1 only at that moment,
                // so later opens show the last confirmed values.
                if (bedCountDialog == null) {
                    saleItem.bedCount = 1;
                    saleItem.hallCount = 1;
                    saleItem.bathroomCount = 1;
                    bedCountDialog = new HouseTypeDialog(context, false) {
                        @Override
                        public void onHouseTypeConfirmed(int bedroom, int hall, int kitchen, int bathroom) {
                            saleItem.bedCount = bedroom;
                            saleItem.hallCount = hall;
                            saleItem.bathroomCount = bathroom;
                            // For example, bedroom 2, hall 1 and bathroom 1 produce "2室1", then
                            // the ting string, then "1", then the wei string.
                            binding.publishRoomAttrHouseType.setEditTextValue(
                                    bedroom + "室" + hall + getString(R.string.ting) + bathroom + getString(R.string.wei)
                            );
                        }
                    };
                }

                // The kitchen count is passed from saleItem, but the confirm callback above does
                // not write a kitchen value back.
                bedCountDialog.setSelection(
                        saleItem.bedCount,
                        saleItem.hallCount,
                        saleItem.kitchenCount,
                        saleItem.bathroomCount
                );
                bedCountDialog.show();
            }
        });


        // Unlike the road and street listeners, this one stores every value, empty text included.
        binding.publishRoomAttrContact.setOnRoomAttrValueChangeListener(
                s -> updateContact(s)
        );

        // Pre-fills the contact with the cached WeChat id when the cache holds a non-empty one.
        String wechat = UserCache.getInstance().getCachedUserInfo().user.wechat;
        if (!TextUtils.isEmpty(wechat)) {
            binding.publishRoomAttrContact.setEditTextValue(wechat);
        }

        // Registered after the earlier square-meter listener on the same view; this lambda stores
        // the value even when it is empty.
        binding.publishRoomAttrSquareMeter.setOnRoomAttrValueChangeListener(
                s -> updateSquareMeter(s)
        );


        binding.publishRoomAttrDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 4159 is matched in onActivityResult, which writes the edited text
                // back; the current content is passed in for editing.
                startActivityForResult(SaleDescriptionActivity.newIntent(context, saleItem.content, "sale"), 4159);
            }
        });

        // Rent is stored as the raw string the field reports.
        binding.publishRoomAttrRent.setOnRoomAttrValueChangeListener(s -> updateMoney(s));

    }

    /**
     * 更新联系人
     */
    private void updateContact(String contact) {
        saleItem.contact = contact;
    }

    private void updateSquareMeter(String value) {
        saleItem.squareMeter = value;
    }

    /**
     * 更新价格
     */
    private void updateMoney(String money) {
        saleItem.money = money;
    }

    @Override
    public boolean handleBackKey(KeyEvent keyEvent) {
        // 判断是否有上传中的任务
        if (UploadQueue.getInstance().hasPendingTasks()) {
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.zhaopianhuoshipinzhengzaishang87))
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling the queue first stops uploads that would otherwise keep
                            // reporting to a closed screen.
                            UploadQueue.getInstance().cancelAll(); // 清空所有任务
                            cancelAndFinish();
                        }
                    }).setNegativeButton(R.string.cancel, null).show();
            // Returning true consumes the key, so only the dialog's buttons can close the screen.
            return true;
        }

        // When nothing differs, the screen closes at once without a prompt.
        if (hasUnsavedChanges()) {
            new ConfirmDialog.Builder(context).setContent(R.string.publish_back_hint)
                    .setPositiveButton(R.string.queding, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelAndFinish();
                        }
                    }).setNegativeButton(R.string.cancel, null).show();
        } else {
            cancelAndFinish();
        }
        // Every path returns true, so the default back handling never runs.
        return true;
    }

    private void onBackClick(View view) {
        // The key event is not read in handleBackKey, so null is passed for the title-bar button.
        handleBackKey(null);
    }

    /**
     * 判断数据、照片或视频是否与快照不同
     */
    public final boolean hasUnsavedChanges() {
        // A null model counts as no changes, so the screen can close without a prompt.
        if (null == saleItem) {
            return false;
        }
        // Any one of four differences counts as a change: model JSON against the opening snapshot,
        // photo or video media JSON against their starting values, or model JSON against
        // savedSnapshot.
        return !originalSnapshot.equals(JsonUtils.toJson(saleItem))
                || !originalPhotoJson.equals(binding.publishRoomAttrPublicPhoto.getUploadLayout().getMediaJson())
                || !originalVideoJson.equals(binding.publishRoomAttrVideo.getUploadLayout().getMediaJson())
                || !savedSnapshot.equals(JsonUtils.toJson(saleItem));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the photo and video views first so they can act on their own
        // request codes; only 4159 is handled here.
        binding.publishRoomAttrPublicPhoto.handleActivityResult(requestCode, resultCode, data);

        binding.publishRoomAttrVideo.handleActivityResult(requestCode, resultCode, data);
        if (4159 == requestCode
                && RESULT_OK == resultCode
                && data != null) {
            // 接收编辑后的文本并更新到TextArea上
            if (null != saleItem) {
                // The edited text is stored in the model and shown in the description row
                // together, so the two stay in step.
                saleItem.content = data.getStringExtra("RESULT_DATA");
                binding.publishRoomAttrDescription.setTextValue(saleItem.content);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede initViews, because every view reference there goes through binding.
        binding = ActivitySaleCreateBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        action = getIntent().getAction();
        initViews();

        // Runs after initViews, and so after originalSnapshot was taken.
        setDefaultCity();
        binding.publishRoomAttrPublicPhoto.setHasAdvice(false);
        binding.publishRoomAttrPublicPhoto.initUpload(this, "照片", new PhotoSelectPanel.PhotoSelectListener() {
            @Override
            public void onPickPhotos() {
                // BaseActivity first asks for the single permission with the rationale text. On
                // grant, the dispatcher checks the full @NeedsPermission set of the target method
                // and can prompt again.
                requestPermission("开启相册以及文件读写权限仅作为房源发布使用", Manifest.permission.READ_EXTERNAL_STORAGE, new BaseActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The maximum number of photos comes from an integer resource and is
                        // handed to pickPhotoFromAlbum.
                        CreateSaleHouse2ActivityPermissionsDispatcher.pickPhotoFromAlbumWithPermissionCheck(CreateSaleHouse2Activity.this, getResources().getInteger(R.integer.publish_bed_photo_max_number));
                    }
                });
            }

            @Override
            public void onTakePhoto() {
                requestPermission("开启相机以及文件读写权限仅作为房源发布使用", Manifest.permission.CAMERA, new BaseActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        CreateSaleHouse2ActivityPermissionsDispatcher.preparePhotoCameraFileWithPermissionCheck(CreateSaleHouse2Activity.this);
                    }
                });
            }

            @Override
            public void onPickFromGallery() {
                // Takes the same path as onPickPhotos: the album picker with the same maximum.
                requestPermission("开启相册以及文件读写权限仅作为房源发布使用", Manifest.permission.READ_EXTERNAL_STORAGE, new BaseActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {

                        CreateSaleHouse2ActivityPermissionsDispatcher.pickPhotoFromAlbumWithPermissionCheck(CreateSaleHouse2Activity.this, getResources().getInteger(R.integer.publish_bed_photo_max_number));
                    }
                });
            }
        });


        binding.publishRoomAttrVideo.setup(this
                , new ImageSelectPanel.ImageSelectListener() {
                    @Override
                    public void onGalleryClick() {
                        // RECORD_AUDIO is asked for first, although pickVideoFromAlbum's own check
                        // covers only storage permissions.
                        requestPermission("开启录像以及文件读写权限仅作为房源发布使用", Manifest.permission.RECORD_AUDIO, new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                CreateSaleHouse2ActivityPermissionsDispatcher.pickVideoFromAlbumWithPermissionCheck(CreateSaleHouse2Activity.this, 1);
                            }
                        });
                    }

                    @Override
                    public void onCameraClick() {
                        requestPermission("开启录像以及文件读写权限仅作为房源发布使用", Manifest.permission.RECORD_AUDIO, new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {

                                // Leads to pickVideoFromCamera once the dispatcher's storage check
                                // passes.
                                CreateSaleHouse2ActivityPermissionsDispatcher.pickVideoFromCameraWithPermissionCheck(CreateSaleHouse2Activity.this);
                            }
                        });
                    }
                },
                new RoomAttrVideoView2.CaptureListener() {
                    @Override
                    public void onCapture() {
                        requestPermission("开启录像以及文件读写权限仅作为房源发布使用", Manifest.permission.RECORD_AUDIO, new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // Needs camera, audio and storage; if any is denied, the
                                // camera-audio-sdcard dialog below is shown.
                                CreateSaleHouse2ActivityPermissionsDispatcher.prepareVideoCameraFileWithPermissionCheck(CreateSaleHouse2Activity.this);

                            }
                        });
                    }
                }
        );

        // throttleFirst passes the first tap and drops others within 1500 ms; taps at 0, 900 and
        // 1600 ms let through the first and the third.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnEnter).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .filter(o -> {
                    // While uploads are pending, the tap only shows a toast and no confirm dialog
                    // opens.
                    if (UploadQueue.getInstance().hasPendingTasks()) {
                        ToastUtil.show(context, getString(R.string.zhaopianhuoshipinzhengzaishang51));
                        return false;
                    }
                    return true;
                })
                .subscribe(o -> {
                    new ConfirmDialog.Builder(context).setContent("确定保存？")
                            .setPositiveButton(R.string.enter, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Submit does not read its View argument, so null is passed.
                                    submitClickListener.onClick(null);
                                }
                            })
                            .setNegativeButton(R.string.cancel, null).show();
                });

        KeyboardUtil.addVisibilityListener(this, new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    // The bottom button is hidden while the keyboard is up and comes back when it
                    // closes.
                    binding.bottomButton.setVisibility(View.GONE);
                } else {
                    binding.bottomButton.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public final boolean isPublished() {
        // True only when state is exactly 1.
        return saleItem.state == 1;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // The photo and video views see each event before the code-specific handling below.
        binding.publishRoomAttrPublicPhoto.handleMessageEvent(event);
        binding.publishRoomAttrVideo.setUploadParams(event);

        if (4131 == event.code
                || 4132 == event.code
                || 4133 == event.code) {
            // For codes 4131, 4132 and 4133 the event data is cast to a MediaFile.
            MediaFile mediaFile = (MediaFile) event.data;
            List<MediaFile> uploadMediaFiles = binding.publishRoomAttrPublicPhoto.getUploadLayout().getMediaFiles();
            int size = uploadMediaFiles.size();
            for (int i = 0; i < size; i++) {
                MediaFile uMediaFile = uploadMediaFiles.get(i);
                // Entries are matched by valid path, and every matching entry is replaced, not
                // only the first.
                if (uMediaFile.getValidPath().equals(mediaFile.getValidPath())) {
                    uploadMediaFiles.set(i, mediaFile);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding lets the generated dispatcher run the @NeedsPermission method or the denied
        // and never-ask callbacks below.
        CreateSaleHouse2ActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void prepareVideoCameraFile() {
        // The file returned by recordVideo is given to the video view so it can find the recording
        // later.
        binding.publishRoomAttrVideo.setCameraFile(MediaUtils.recordVideo(this));
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestSdcardAccess() {
        // Runs when storage permission was denied with "never ask again"; the dialog type selects
        // which permissions the dialog names.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestCameraSdcardAccess() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestCameraAudioSdcardAccess() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_AUDIO_SDCARD);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickPhotoFromAlbum(int max) {
        // The picker's result arrives in onActivityResult, which passes every request code to the
        // photo and video views.
        MediaUtils.pickImagesMatisse(this, max, 4098);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickVideoFromCamera() {
        MediaUtils.pickVideo(false, this, 4102);

    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void preparePhotoCameraFile() {

        // The photo view keeps the camera output file so it can load the shot when the result
        // returns.
        binding.publishRoomAttrPublicPhoto.setCameraFile(MediaUtils.takePhoto(this, 4096));
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickVideoFromAlbum(int videoCount) {
        MediaUtils.pickImageFromGallery(true, this, 4100);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestSdcardAccessRetry() {
        // A plain denial shows the same storage dialog as the never-ask-again case.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestCameraSdcardAccessRetry() {
        // Same camera and storage dialog as the never-ask-again case above.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestCameraAudioSdcardAccessRetry() {
        // Same camera, audio and storage dialog as the never-ask-again case above.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_AUDIO_SDCARD);
    }

}
