/*
 * Shows an earnest-money contract to one of its two parties so that party can review the terms,
 * enter identity details and sign, or hand off to edit, reject, chat, call or read the disclaimer.
 * onCreate reads the Contract from the intent and fills every view from it. It checks whether the
 * current user is contract.user (the tenant side) to choose labels and which counterpart to show.
 * The identity photo comes in through the permission dispatcher, then openGallery or openCamera,
 * then onActivityResult, which passes a MediaFile to identityEditLayout. Signing sends
 * buildResponseParams through responseEarnest. Success there, or an OK result from the edit or
 * reject screen, closes this screen with RESULT_OK.
 */
package im.zuber.app.controller.activitys.contract;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import rx.RxSchedulers;

import api.ApiClient;
import api.observer.DataDialogObserver;
import api.observer.ErrorConsumer;
import im.zuber.android.api.params.contracts.ContractPreviewParamBuilder;
import im.zuber.android.api.params.contracts.ContractResponseEarnestParamBuilder;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.init.InitSetting;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.imlib.database.pojo.IMUser;
import quasarex.UserConverter;
import im.zuber.app.R;
import account.InitManager;
import account.MediaUtils;
import account.UserCache;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.views.contract.ContractIdentityEditLayout;
import im.zuber.app.controller.views.contract.ContractStatusView;
import app.dialog.ConfirmDialog;
import app.dialog.select.ImageSelectPanel;
import app.dialog.select.LoadingDialog;
import app.event.message.MessageEvent;
import navigation.IntentBuilder;
import app.util.AlertUtils;
import app.util.ToastUtil;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.widget.titlebar.TitleBar;

import java.io.File;

import io.reactivex.functions.Consumer;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 签订定金合同
 */
@RuntimePermissions
public class ContractEarnestSignActivity extends ZuberActivity {
    /**
     * Key for the Parcelable Contract extra. onCreate stops early without it, and the sign
     * callback passes the returned contract on under the same string value.
     */
    public static final String CONTRACT_EARNEST_EXTRA = "EXTRA_CONTRACT_EARNEST";

    public TitleBar titleBar;
    public ContractStatusView statusView;
    public TextView objectInfoText, objectNameText, objectPhoneText;
    public ImageView objectMessageButton;
    public TextView earnestTitleText, earnestMoneyText, depositText, rentPriceText, payMethodText, timeText, remarkText, descText;
    public ContractIdentityEditLayout identityEditLayout;
    public AppCompatCheckBox agreementCheck;
    public TextView previewButton;
    /**
     * Read from the intent in onCreate and used by every listener, so the listeners rely on
     * onCreate having got past the missing-extra check.
     */
    public Contract contract;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_earnest_sign);
        // Without the extra, the screen shows a toast and finishes before any view lookup or
        // listener wiring. The return keeps the rest of onCreate from touching a contract that was
        // never read.
        if (!getIntent().hasExtra(CONTRACT_EARNEST_EXTRA)) {
            ToastUtil.show(context, getString(R.string.weizhaodaoxiangguanhetong));
            cancelAndFinish();
            return;
        }
        titleBar = findViewById(R.id.title_bar);
        statusView = findViewById(R.id.contract_status_view);
        objectInfoText = (TextView) findViewById(R.id.contract_earnest_sign_object_info);
        objectNameText = (TextView) findViewById(R.id.contract_earnest_sign_object_name);
        objectPhoneText = (TextView) findViewById(R.id.contract_earnest_sign_object_phone);
        objectPhoneText.setOnClickListener(phoneClickListener);
        objectMessageButton = findViewById(R.id.contract_earnest_sign_object_btn_message);
        objectMessageButton.setOnClickListener(messageClickListener);

        earnestTitleText = findViewById(R.id.contract_earnest_title);
        earnestMoneyText = findViewById(R.id.contract_earnest_sign_earnest_money);
        depositText = findViewById(R.id.contract_earnest_sign_deposit);
        rentPriceText = findViewById(R.id.contract_earnest_sign_rent_price);
        payMethodText = findViewById(R.id.contract_earnest_sign_pay_method);
        timeText = findViewById(R.id.contract_earnest_sign_time);
        remarkText = findViewById(R.id.contract_earnest_sign_remark);
        descText = findViewById(R.id.contract_earnest_sign_desc);

        identityEditLayout = findViewById(R.id.contract_identity_edit_layout);
        agreementCheck = findViewById(R.id.contract_earnest_sign_check);
        previewButton = findViewById(R.id.contract_earnest_preview_btn);

        // Preview shows the full signed agreement or a temporary one, depending on
        // contract.isSigned(); see previewContract.
        findViewById(R.id.contract_earnest_preview_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewContract();
            }
        });
        findViewById(R.id.btn_enter).setOnClickListener(signClickListener);
        findViewById(R.id.contract_earnest_sign_btn_edit).setOnClickListener(editClickListener);
        findViewById(R.id.contract_earnest_sign_btn_reject).setOnClickListener(rejectClickListener);
        findViewById(R.id.contract_earnest_sign_disclaimer).setOnClickListener(disclaimerClickListener);

        contract = getIntent().getParcelableExtra(CONTRACT_EARNEST_EXTRA);
        // The button label follows the same isSigned() test that previewContract uses to pick its
        // target screen.
        previewButton.setText(getString(contract.isSigned() ? R.string.contract_earnest_full : R.string.contract_earnest_temp));
        statusView.showContractStatus(contract);

        // Gallery and camera taps go through the generated permissions dispatcher, which calls
        // openGallery or openCamera only once the annotated permissions are granted.
        identityEditLayout.setOnImageSelectListener(new ImageSelectPanel.ImageSelectListener() {
            @Override
            public void onGalleryClick() {
                ContractEarnestSignActivityPermissionsDispatcher.openGalleryWithPermissionCheck(ContractEarnestSignActivity.this);
            }

            @Override
            public void onCameraClick() {
                ContractEarnestSignActivityPermissionsDispatcher.openCameraWithPermissionCheck(ContractEarnestSignActivity.this);
            }
        });
        identityEditLayout.setContract(contract);

        // 可能当前用户是房主或者房客
        boolean isTenant = UserCache.getInstance().isCurrentUser(contract.user);
        identityEditLayout.setInfoName(getString(isTenant ? R.string.wodexinxichengzufang : R.string.wodexinxichuzufang));

        String objectInfo = getString(isTenant ? R.string.duifangxinxichuzufang : R.string.duifangxinxichengzufang);
        objectInfoText.setText(objectInfo);
        // The counterpart is the opposite party: the owner when the viewer is the tenant, and the
        // tenant otherwise.
        User objectUser = isTenant ? contract.ownerUser : contract.user;
        showObjectInfo(objectUser);

        earnestTitleText.setText(contract.getContractTitle());
        // Adding an empty string turns the value into text, so a numeric field is shown as its
        // number and is never taken as a resource id by setText(int).
        earnestMoneyText.setText(contract.earnestMoney + "");
        depositText.setText(contract.getRentDeposit() + "");
        rentPriceText.setText(contract.rentPrice);
        payMethodText.setText("" + contract.rentPayType);
        // The rental period is shown as start and end joined by a full-width tilde.
        timeText.setText(contract.startTime + "～" + contract.endTime);
        String remark = contract.remark;
        // A null or empty remark is shown as "/" so the row never appears blank.
        if (TextUtils.isEmpty(remark)) {
            remarkText.setText("/");
        } else {
            remarkText.setText(remark);
        }
    }

    /**
     * Shows the counterpart's identity name and number separated by two spaces, then the phone
     * number. phoneClickListener later dials whatever text this puts in objectPhoneText. Expects
     * objectUser and its identity to be non-null.
     */
    public final void showObjectInfo(User objectUser) {
        objectNameText.setText(objectUser.identity.identityUsername + "  " + objectUser.identity.identityNumber);
        objectPhoneText.setText(objectUser.phone);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openGallery() {
        // Request code 4100 is matched in onActivityResult to read the picked image's URI.
        MediaUtils.pickSingleImage(this, 4100);
    }

    /**
     * Set by openCamera before the camera opens and read when result 4096 arrives. It stays null
     * if no photo was ever started, which onActivityResult checks.
     */
    public File cameraFile;

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void openCamera() {
        // Request code 4096 ties the camera result back to this file in onActivityResult.
        cameraFile = MediaUtils.takePhoto(this, 4096);
    }

    /**
     * When camera or storage access is refused with "never ask again", a dialog of type
     * CAMERA_SDCARD is shown.
     */
    @permissions.dispatcher.OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void requestCameraAndSdcard() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * A plain denial of storage access shows the same CAMERA_SDCARD dialog.
     */
    @permissions.dispatcher.OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestStorageAccess() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results must be forwarded to the dispatcher, or a pending openGallery or openCamera
        // would never run after the user grants access.
        ContractEarnestSignActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4132 is the edit screen started by editClickListener and 4133 the reject screen. An
        // OK result from either closes this screen with RESULT_OK for its caller, while any other
        // result leaves it open.
        if (requestCode == 4132) { // 修改返回
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
            return;
        }
        if (requestCode == 4133) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
            return;
        }
        // 选取单张图片
        if (requestCode == 4100) {
            if (resultCode == RESULT_OK) {
                // 将图片转换为MediaFile对象
                MediaFile mediaFile = MediaFile.createMediaImageFileByUri(this, data.getData(), "im.zuber.app.fileprovider");
                identityEditLayout.setMediaFile(mediaFile);
            }
            return;
        }// 使用相机拍摄的照片
        else if (requestCode == 4096) {
            // Both an OK result and a cameraFile from openCamera are required; otherwise nothing
            // is set.
            if (resultCode == RESULT_OK && cameraFile != null) {
                // 将图片转换为MediaFile对象
                MediaFile mediaFile = MediaFile.createMediaImageFile(cameraFile);
                identityEditLayout.setMediaFile(mediaFile);
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Every message event is passed on to the identity layout after the base class has handled
        // it.
        identityEditLayout.setUploadListener(event);
    }

    public View.OnClickListener signClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Signing needs, in order, the disclaimer checkbox, valid identity input and then
            // explicit confirmation in the dialog. No request is sent before the positive button
            // is pressed.
            if (!agreementCheck.isChecked()) {
                ToastUtil.show(context, getString(R.string.qingyuedumianzeshengming));
                return;
            }
            if (!identityEditLayout.checkInput()) {
                return;
            }
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.querenqiandinghoujishishengxia))
                    .setPositiveButton(getString(R.string.querenqianding), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Params are built when the user confirms, so they carry the identity
                            // input as it is at that moment.
                            final ContractResponseEarnestParamBuilder params = buildResponseParams();
                            // bindToLifecycle ties the request to this activity's lifecycle, and
                            // the observer is given a LoadingDialog for the call.
                            ApiClient.getInstance().getAuthService().responseEarnest(params)
                                    .compose(bindToLifecycle())
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(context)) {
                                        @Override
                                        public void onApiError(int code, String msg) {
                                            super.onApiError(code, msg);
                                            // After the base handling, the server's message is
                                            // shown as a toast and the screen stays open so the
                                            // user can retry.
                                            ToastUtil.show(context, msg);
                                        }

                                        @Override
                                        public void onData(Contract data) {
                                            // On success the returned contract opens in
                                            // ContractEarnestActivity, and this screen then
                                            // finishes with RESULT_OK.
                                            IntentBuilder.from(context).setTargetClass(ContractEarnestActivity.class).putParcelableExtra("EXTRA_CONTRACT_EARNEST", data).start();
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                        }
                    }).setNegativeButton(R.string.cancel, null)
                    .show();
        }
    };

    public View.OnClickListener editClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tenant side cannot edit and is only told to ask the other party to revoke and
            // recreate. The owner side confirms and then opens ContractEarnestCreateActivity with
            // this contract. That screen is started under code 4132 only if the identity check in
            // startIfIdentityValid passes.
            if (UserCache.getInstance().isCurrentUser(contract.user)) {
                new ConfirmDialog.Builder(context)
                        .setContent("请提醒对方撤销后重新创建")
                        .setPositiveButton(R.string.knowed, null)
                        .create().show();
            } else {
                // 修改
                new ConfirmDialog.Builder(context)
                        .setTitle(R.string.hint)
                        .setContent(getString(R.string.weiquebaoanquanxieyihetongdene))
                        .setPositiveButton(R.string.enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentBuilder.from(context)
                                        .setTargetClass(ContractEarnestCreateActivity.class)
                                        .putParcelableExtra("EXTRA_EARNEST_CREATE_EDIT_CONTRACT", contract)
                                        .startIfIdentityValid(4132);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        }
    };

    public View.OnClickListener rejectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the reject screen with this contract under code 4133; an OK result closes this
            // screen in onActivityResult.
            IntentBuilder.from(context)
                    .setTargetClass(ContractRejectActivity.class)
                    .putParcelableExtra("EXTRA_CONTRACT_REJECT_CONTRACT", contract)
                    .startForResultCode(4133);
        }
    };

    public View.OnClickListener messageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 需要判断一下
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            // If either party is missing, a trace is logged and no chat is opened.
            if (contract.ownerUser == null || contract.user == null) {
                ApiClient.getInstance().logTrace("合同没有双方数据对象:ContractEarnestSignActivity.onObjectMessageClick(行号:327)");
                return;
            }
            IMUser user;
            // 当前用户是房主
            if (userInfo.user.id.equals(contract.ownerUser.id)) {
                user = UserConverter.create(contract.user.id, contract.user.username, contract.user.avatar.getAvatarUrl(), contract.user.identityValidateStatus);
            } else {
                user = UserConverter.create(contract.ownerUser.id, contract.ownerUser.username, contract.ownerUser.avatar.getAvatarUrl(), contract.ownerUser.identityValidateStatus);
            }
            // The chat is opened, or an existing one reused for that uid, only when checkUserInfo
            // passes.
            if (IntentBuilder.from(context).checkUserInfo()) {
                ChatActivity.startOrReuseByUid(context, user.getUid(), ChatActivity.createIntentForUser(context, user), false);
            }
        }
    };

    public View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.shifouyaobodaduifangdianhua))
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dials the number currently shown in objectPhoneText, which
                            // showObjectInfo filled with the counterpart's phone.
                            AlertUtils.callPhone(ContractEarnestSignActivity.this, objectPhoneText.getText().toString());
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    };

    public View.OnClickListener disclaimerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The disclaimer text comes from the init settings loaded on each tap and is opened in
            // a WebView titled with the disclaimer string. Load errors go to ErrorConsumer and no
            // page opens.
            InitManager.loadInitSetting().compose(bindToLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<InitSetting>() {
                @Override
                public void accept(InitSetting initSetting) throws Exception {
                    IntentBuilder.from(context).setTargetClass(WebViewActivity.class)
                            .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.mianzeshengming))
                            .putStringExtra("EXTRA", initSetting.setting.contractStatement)
                            .start();
                }
            }, new ErrorConsumer<>(ContractEarnestSignActivity.class));
        }
    };

    /**
     * Builds the sign request from the contract id plus the identity fields currently entered in
     * identityEditLayout, including the card type code. The photo position is always sent as
     * "front".
     */
    public final ContractResponseEarnestParamBuilder buildResponseParams() {
        ContractResponseEarnestParamBuilder params = new ContractResponseEarnestParamBuilder();
        params.orderId = contract.id;
        params.phone = identityEditLayout.getPhone();
        params.identityUsername = identityEditLayout.getName();
        params.identityNumber = identityEditLayout.getNumber();
        params.identityCardType = identityEditLayout.getNumberTypeCode();
        params.identityValidate = identityEditLayout.getImageRemoteUrl();
        params.identityValidatePosition = "front";
        return params;
    }

    /**
     * A signed contract is viewed by id in ContractViewActivity. An unsigned one is previewed from
     * the contract plus the unsaved identity input (phone, name, number, image URL), without the
     * card type code that signing sends.
     */
    public void previewContract() {
        if (contract.isSigned()) {
            IntentBuilder.from(context).setTargetClass(ContractViewActivity.class)
                    .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.dingjinxieyiwanzheng))
                    .putLongExtra("EXTRA_CONTRACT_ID", contract.id).start();
        } else {
            ContractPreviewParamBuilder params = new ContractPreviewParamBuilder("2", contract);
            params.phone = identityEditLayout.getPhone();
            params.identityUsername = identityEditLayout.getName();
            params.identityNumber = identityEditLayout.getNumber();
            params.identityValidate = identityEditLayout.getImageRemoteUrl();
            IntentBuilder.from(context).setTargetClass(ContractPreViewActivity.class)
                    .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.dingjinxieyiwanzheng))
                    .putParcelableExtra("EXTRA_CONTRACT_PARAM", params)
                    .start();
        }
    }
}
