/*
 * Shows and edits the signed-in user's profile. UserCache delivers the profile to
 * userInfoCallback, which stores it in userInfo and fills every row. Until that first load
 * arrives, most actions return early. Each row opens an editor, picker or dialog, and the result
 * comes back through onActivityResult by request code or, for the description, through
 * activityResultLauncher. Picked values are saved with saveUserInfo and changes are announced with
 * event 4106. The avatar runs as a chain: gallery (4100) or camera (4096), then crop (4099) to the
 * avatar path, then a file-token request handled by AvatarPickCallback.
 */
package im.zuber.app.controller.activitys.auth;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DensityUtil;
import app.util.StorageUtils;
import app.util.ToastUtil;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.api.params.user.EditUserInfoParamBuilder;
import im.zuber.android.base.BaseActivity;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.commons.ConstellationActivity;
import im.zuber.app.controller.activitys.commons.ProvinceSelectActivity;
import im.zuber.app.controller.activitys.identify.IdentifyActivity;
import im.zuber.app.controller.activitys.my.UserHomepageActivity;
import im.zuber.common.activitys.UCropImageActivity;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.views.AvatarView;
import im.zuber.common.widget.titlebar.TitleBar;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import account.MediaUtils;
import account.UserCache;

import im.zuber.app.controller.activitys.auth.UserInfoActivityPermissionsDispatcher;

import app.dialog.select.ImageSelectPanel;
import app.dialog.select.LoadingDialog;

import app.dialog2.SexSelectDialog;

import api.ApiClient;
import api.observer.DataDialogObserver;

import rx.RxSchedulers;
import app.event.message.EventBusManager;

import navigation.IntentBuilder;

@RuntimePermissions
public class UserInfoActivity extends ZuberActivity {

    public static final String NEW_USER_EXTRA_KEY = "EXTRA_IS_NEW_USER";
    public final String tag = UserInfoActivity.class.getSimpleName();

    public TitleBar titleBar;
    public AvatarView avatarView;
    public TextView nickView;
    public TextView customerNickView;
    public TextView genderView;
    public TextView professionView;
    public TextView constellationView;
    public TextView cityView;
    public TextView descriptionView;
    public TextView identifyView;

    /**
     * Null until userInfoCallback first receives data, so edit actions and onActivityResult check
     * it before use. The gender dialog, the description result and the avatar upload callback
     * write into its user directly.
     */
    public UserInfo userInfo;

    /**
     * Camera output file returned by takePhoto. It is read when the 4096 result arrives, to feed
     * the cropper.
     */
    public File tempAvatarFile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        titleBar = findViewById(R.id.title_bar);
        avatarView = findViewById(R.id.avatar_view);
        nickView = findViewById(R.id.user_info_nick);
        customerNickView = findViewById(R.id.user_info_customer_nick);
        this.genderView = findViewById(R.id.user_info_sex);
        professionView = findViewById(R.id.user_info_profession);
        constellationView = findViewById(R.id.user_info_constellation);
        cityView = findViewById(R.id.user_info_city);
        descriptionView = findViewById(R.id.user_info_description);
        identifyView = findViewById(R.id.user_info_identify);

        // Loads the profile into userInfoCallback, tied to this activity's lifecycle. onResume
        // repeats the same call.
        UserCache.getInstance()
                .getUserInfo(true)
                .compose(bindToLifecycle())
                .subscribe(userInfoCallback);

        // Each row's click only forwards to a method below, and that method holds the userInfo
        // check where one exists.
        findViewById(R.id.user_info_btn_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarPicker();
            }
        });
        findViewById(R.id.user_info_btn_my_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHomepage();
            }
        });
        findViewById(R.id.user_info_btn_nick).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editNick();
            }
        });
        findViewById(R.id.user_info_btn_customer_nick).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editCustomerNick();
            }
        });
        findViewById(R.id.user_info_btn_sex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGenderDialog();
            }
        });
        findViewById(R.id.user_info_btn_profession).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editProfession();
            }
        });
        findViewById(R.id.user_info_btn_constellation).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openConstellationSelect();
            }
        });
        findViewById(R.id.user_info_btn_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCitySelect();
            }
        });
        findViewById(R.id.user_infobtn_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDescriptionEdit();
            }
        });
        findViewById(R.id.user_info_btn_identify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request code is used here. The identity row is refreshed by the reload in
                // onResume.
                IdentifyActivity.start(UserInfoActivity.this);
            }
        });
    }

    /**
     * 头像选择
     */
    public void showAvatarPicker() {
        // Gallery and camera each pass two permission steps. First, BaseActivity.requestPermission
        // shows the rationale for one permission. Then the generated WithPermissionCheck call
        // checks the full set declared on pickImage or takePhoto before running it.
        ImageSelectPanel dialog = new ImageSelectPanel(context);
        dialog.setSelectListener(new ImageSelectPanel.ImageSelectListener() {

            @Override
            public void onGalleryClick() {
                requestPermission("开启读取相册以及文件读写权限仅作为上传头像使用", Manifest.permission.READ_EXTERNAL_STORAGE,
                        new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                UserInfoActivityPermissionsDispatcher.pickImageWithPermissionCheck(UserInfoActivity.this);
                            }
                        });
            }

            @Override
            public void onCameraClick() {
                requestPermission("开启相机以及文件读写权限仅作为上传头像使用", Manifest.permission.CAMERA,
                        new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                UserInfoActivityPermissionsDispatcher.takePhotoWithPermissionCheck(UserInfoActivity.this);
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * 城市选择
     */
    public void openCitySelect() {
        // Unlike the other editors, this one has no userInfo check. onActivityResult drops the
        // 4143 result while userInfo is still null.
        IntentBuilder.from(context)
                .setTargetClass(ProvinceSelectActivity.class)
                .startForResultCode(4143);
    }

    /**
     * 星座选择
     */
    public void openConstellationSelect() {
        if (userInfo == null) {
            return;
        }
        // Passes the current constellation so the picker can show it. The choice comes back as
        // request 4142.
        IntentBuilder.from(context)
                .setTargetClass(ConstellationActivity.class)
                .putStringExtra("EXTRA_CONSTELLATION_SELECTED", userInfo.user.xingzuo)
                .startForResultCode(4142);
    }

    /**
     * 编辑描述
     */
    public void openDescriptionEdit() {
        if (userInfo == null) {
            return;
        }
        // Passes the text currently shown as the starting value. The result is handled by
        // onEditResult, not onActivityResult.
        activityResultLauncher.launch(UserDescriptionAct.createIntent(this, descriptionView.getText().toString()));
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed. The Activity Result API requires this to happen before the activity is started.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onEditResult);

    /**
     * On RESULT_OK, copies the returned text into the user and the view only. Nothing is sent to
     * the server or posted on the event bus here, and other result codes change nothing.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            userInfo.user.selfDescription = data.getStringExtra("RESULT_DATA");
            descriptionView.setText(userInfo.user.selfDescription);
        }
    }

    /**
     * 打开我的主页
     */
    public void openHomepage() {
        // Uses the uid from UserCache, so it works even before userInfo has loaded.
        startActivity(UserHomepageActivity.createIntent(context, UserCache.getInstance().getUid()));
    }

    /**
     * 修改昵称
     */
    public void editNick() {
        if (userInfo == null) {
            return;
        }
        // The three text editors share request code 4113 and differ only by their action string.
        // Their result is read back from the cache, not from the returned intent.
        startActivityForResult(UserInfoEditActivity.createIntent(context, "ACTION_NICK"), 4113);
    }

    /**
     * 修改客户称呼
     */
    public void editCustomerNick() {
        if (userInfo == null) {
            return;
        }
        startActivityForResult(UserInfoEditActivity.createIntent(context, "ACTION_CUSTOMER_NICK"), 4113);
    }

    /**
     * 修改职业
     */
    public void editProfession() {
        if (userInfo == null) {
            return;
        }
        startActivityForResult(UserInfoEditActivity.createIntent(context, "ACTION_PROFESSION"), 4113);
    }

    /**
     * 显示性别对话框
     */
    public void showGenderDialog() {
        if (userInfo == null) {
            return;
        }
        // Picking a gender updates the row and saves at once, with no further confirmation.
        SexSelectDialog sexDialog = new SexSelectDialog(context) {
            @Override
            public void onSexSelected(String gender) {
                userInfo.user.gender = gender;
                genderView.setText(userInfo.user.getGenderStr());
                saveUserInfo();
            }
        };
        sexDialog.show();
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo() {
        // Validates the text shown in the views, not userInfo. An empty nick, a nick of only
        // spaces, or an empty gender label stops the save with a toast.
        if (userInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(nickView.getText())) {
            ToastUtil.show(context, getString(R.string.username_cannot_empty));
            return;
        }
        // Catches text that is non-empty but blank. For example, "   " passes the check above,
        // trims to "" and ends up here, and the view is then cleared.
        if (TextUtils.isEmpty(nickView.getText().toString().trim())) {
            ToastUtil.show(context, getString(R.string.username_cannot_empty));
            nickView.setText("");
            return;
        }

        if (TextUtils.isEmpty(genderView.getText())) {
            ToastUtil.show(context, getString(R.string.select_gender));
            return;
        }
        // The nick is stored trimmed, so " Ann " is saved as "Ann".
        userInfo.user.username = nickView.getText().toString().trim();
        userInfo.user.setCustomerNickname(nickView.getText().toString().trim());
        userInfo.user.setProfession(professionView.getText().toString());
        // 准备提交序列化
        EditUserInfoParamBuilder builder = new EditUserInfoParamBuilder();
        // The builder is filled from userInfo.user, so any field set there just before this call
        // (gender, constellation, city) is part of the request.
        builder.gender = userInfo.user.gender;
        builder.bornCity = userInfo.user.bornCity;
        builder.bornProvince = userInfo.user.bornProvince;
        builder.college = userInfo.user.college;
        builder.company = userInfo.user.company;
        builder.profession = userInfo.user.profession;
        builder.userType = userInfo.user.userType;
        builder.xingzuo = userInfo.user.xingzuo;

        // The request runs on an IO thread and delivers on the main thread, bound to the
        // lifecycle. The LoadingDialog is handed to the observer.
        ApiClient.getInstance()
                .getRoomService()
                .editUserInfo(builder)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DataDialogObserver<User>(new LoadingDialog(context, R.string.register_submitting)) {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.show(context, message);
                    }

                    @Override
                    public void onData(User user) {
                        // 这里如果为NULL则通过之前的用户信息
                        if (user != null) {
                            userInfo.user = user;
                        }

                        // 更新缓存
                        UserCache.getInstance().updateUserInfo(userInfo);
                        // Event 4106 tells other listeners the profile changed. The same code is
                        // posted after avatar uploads and after successful activity results.
                        EventBusManager.getInstance().post(4106);
                    }
                });
    }

    /**
     * Shared by onCreate and onResume, so every reload replaces userInfo with the newest object
     * and refills all rows.
     */
    public final DataDialogObserver<UserInfo> userInfoCallback = new DataDialogObserver<UserInfo>() {

        @Override
        public void onApiError(int code, String message) {
            super.onApiError(code, message);
            ToastUtil.show(context, message);
        }

        @Override
        public void onData(UserInfo userInfo) {
            // A null result is only logged, and the views and userInfo keep their previous values.
            if (userInfo == null) {
                Log.e(tag, "获取用户信息失败");
                return;
            }
            UserInfoActivity.this.userInfo = userInfo;

            // 加载用户头像
            avatarView.setAvatar(UserInfoActivity.this.userInfo.user.avatar.getAvatarUrl());
            // 加载用户昵称
            nickView.setText(UserInfoActivity.this.userInfo.user.username);
            //加载客户称呼
            customerNickView.setText(UserInfoActivity.this.userInfo.user.getCustomerNickname());
            // 加载用户性别
            genderView.setText(UserInfoActivity.this.userInfo.user.getGenderStr());
            // 加载用户职业
            professionView.setText(UserInfoActivity.this.userInfo.user.profession);
            // 加载用户星座
            constellationView.setText(UserInfoActivity.this.userInfo.user.xingzuo);
            // 加载用户城市
            cityView.setText(UserInfoActivity.this.userInfo.user.bornCity);
            // 加载用户描述
            descriptionView.setText(UserInfoActivity.this.userInfo.user.selfDescription);

            // A verified user gets no arrow and a disabled row, so IdentifyActivity cannot be
            // opened again. An unverified user sees the right arrow.
            boolean isIdentity = UserInfoActivity.this.userInfo.user.isIdentityAuth();
            identifyView.setText(isIdentity ? "已实名" : "未实名");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_right);
            // setCompoundDrawables draws with the drawable's own bounds, so those bounds must be
            // set first. Here they use its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            identifyView.setCompoundDrawables(null, null, isIdentity ? null : drawable, null);
            findViewById(R.id.user_info_btn_identify).setEnabled(!isIdentity);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns before any branch while userInfo is null, so results that arrive before the
        // first load are dropped.
        if (userInfo == null) {
            return;
        }
        // Posted for every RESULT_OK before the request code is checked. This includes the
        // intermediate gallery, camera and crop steps.
        if (RESULT_OK == resultCode) {
            // 有数据更新操作，都需要通知进行更新
            EventBusManager.getInstance().post(4106);
        }

        if (4113 == requestCode) {
            if (RESULT_OK == resultCode) {
                // The edit screen's result is taken from the cache, which replaces the whole
                // userInfo object. Then the three text rows are refreshed.
                userInfo = UserCache.getInstance().getCachedUserInfo();
                nickView.setText(userInfo.user.username);
                customerNickView.setText(userInfo.user.getCustomerNickname());
                professionView.setText(userInfo.user.profession);
            }
        } else if (4142 == requestCode) {
            if (RESULT_OK == resultCode) {
                // The returned constellation is applied locally and saved at once.
                userInfo.user.xingzuo = data.getStringExtra("RESULT_CONSTELLATION_SELECTED");
                constellationView.setText(userInfo.user.xingzuo);
                saveUserInfo();
            }
        } else if (4143 == requestCode) {
            if (RESULT_OK == resultCode) {
                // Both province and district come back, but only the district is shown in the city
                // row. Both are sent by saveUserInfo.
                userInfo.user.bornProvince = data.getStringExtra("RESULT_PROVINCE_SELECTED");
                userInfo.user.bornCity = data.getStringExtra("RESULT_DISTRICT_SELECTED");
                cityView.setText(userInfo.user.bornCity);
                saveUserInfo();
            }
        } else if (4100 == requestCode) {
            if (RESULT_OK == resultCode) {
                // The same size is passed as both width and height to the cropper. The cropper
                // writes to the avatar path, which is the file AvatarPickCallback later uploads.
                int cropSize = DensityUtil.dp2px(this, 200);
                IntentBuilder.from(context)
                        .setTargetClass(UCropImageActivity.class)
                        .setData(data.getData())
                        .putStringExtra("EXTRA_IMAGE_PATH", StorageUtils.getAvatarPath(context))
                        .putIntExtra("EXTRA_IMAGE_WIDTH", cropSize)
                        .putIntExtra("EXTRA_IMAGE_HEIGHT", cropSize)
                        .startForResultCode(4099);
            }
        } else if (4096 == requestCode) {
            if (RESULT_OK == resultCode) {
                // Without the file from takePhoto there is nothing to crop, so the result is
                // ignored.
                if (tempAvatarFile != null) {
                    int cropSize = DensityUtil.dp2px(this, 200);
                    IntentBuilder.from(context)
                            .setTargetClass(UCropImageActivity.class)
                            .setData(Uri.fromFile(tempAvatarFile))
                            .putStringExtra("EXTRA_IMAGE_PATH", StorageUtils.getAvatarPath(context))
                            .putIntExtra("EXTRA_IMAGE_WIDTH", cropSize)
                            .putIntExtra("EXTRA_IMAGE_HEIGHT", cropSize)
                            .startForResultCode(4099);
                }
            }
        } else if (4099 == requestCode) {
            // Cropping is finished here. The code asks for exactly one upload token in the avatar
            // category, and AvatarPickCallback receives the token list and starts the upload
            // behind its own loading dialog.
            if (RESULT_OK == resultCode && data != null) {
                FileTokenParamBuilder tokenBuilder = new FileTokenParamBuilder();
                tokenBuilder.category = "avatar";
                tokenBuilder.count = 1;
                ApiClient.getInstance()
                        .getHouseService()
                        .getFileToken(tokenBuilder.build())
                        .compose(bindToLifecycle())
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new AvatarPickCallback(UserInfoActivity.this, new LoadingDialog(context)));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed so the generated dispatcher can run the permitted action or the
        // matching denied or never-ask handler.
        UserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(UserInfoActivity.this, requestCode, grantResults);
    }

    /**
     * The never-ask and denied handlers for a set both open the same dialog type: SDCARD for the
     * gallery set, CAMERA_SDCARD for the camera set.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestSdcardPermission() {
        PermissionUtil.showPermissionDialog(UserInfoActivity.this, PermissionUtil.PermissionType.SDCARD);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestCameraSdcardPermission() {
        PermissionUtil.showPermissionDialog(UserInfoActivity.this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickImage() {
        // The picked image comes back as request 4100.
        MediaUtils.pickSingleImage(UserInfoActivity.this, 4100);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void takePhoto() {
        // Keeps the target file so the 4096 result can pass it to the cropper.
        tempAvatarFile = MediaUtils.takePhoto(UserInfoActivity.this, 4096);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestSdcardPermissionOnDenied() {
        PermissionUtil.showPermissionDialog(UserInfoActivity.this, PermissionUtil.PermissionType.SDCARD);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestCameraSdcardPermissionOnDenied() {
        PermissionUtil.showPermissionDialog(UserInfoActivity.this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns, for example after identity verification or a text
        // edit, so the rows show the latest profile.
        UserCache.getInstance()
                .getUserInfo(true)
                .compose(bindToLifecycle())
                .subscribe(userInfoCallback);
    }
}
