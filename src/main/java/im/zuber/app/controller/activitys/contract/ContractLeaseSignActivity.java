/*
 * Shows a lease contract sent by the other party and lets the current user sign it, reject it,
 * edit it, preview it or contact the other side. onCreate reads the contract from the intent
 * extra, fills the views from it and wires the listeners. loadContract then fetches the same
 * contract again and replaces the contract field that later clicks read. The signer's ID details
 * and ID photo come from ContractIdentityEditLayout, and the photo is picked through the gallery
 * or camera behind runtime permission checks and returned through onActivityResult. Edit and
 * reject flows that come back with RESULT_OK, and a successful sign, end this screen with
 * RESULT_OK.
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

import rx.RxSchedulers;

import app.dialog.ConfirmDialog;
import app.dialog.select.ImageSelectPanel;
import app.dialog.select.LoadingDialog;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import app.util.AlertUtils;
import app.util.ToastUtil;

import account.MediaUtils;
import account.UserCache;

import api.ApiClient;
import api.observer.DataDialogObserver;

import io.reactivex.functions.Consumer;

import im.zuber.android.api.params.contracts.ContractPreviewParamBuilder;
import im.zuber.android.api.params.contracts.ContractResponseLeaseParamBuilder;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.user.UserIdentity;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractLeaseCreateActivity;
import im.zuber.app.controller.views.contract.ContractIdentityEditLayout;
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.widget.titlebar.TitleBar;

import quasarex.UserConverter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import navigation.IntentBuilder;

import com.jakewharton.rxbinding2.view.RxView;

//租约签约
@RuntimePermissions
public class ContractLeaseSignActivity extends ZuberActivity {
    /**
     * Intent key for the Contract parcelable. onCreate finishes the screen at once when it is
     * absent.
     */
    public static final String contractEarnestExtra = "EXTRA_CONTRACT_EARNEST";
    public TitleBar titleBar;
    public ContractStatusView statusView;
    public TextView objectInfoText;
    public TextView objectNameText;
    public TextView objectPhoneText;
    public TextView earnestTitleText;
    public ContractIdentityEditLayout identityEditLayout;
    public TextView previewButton;
    public ImageView objectMessageButton;
    public TextView depositText;
    public TextView rentPriceText;
    public TextView payMethodText;
    public TextView timeText;
    public TextView remarkText;
    public TextView explainText;
    /**
     * Starts as the intent's copy and is replaced by the server copy once loadContract succeeds.
     * Every click handler reads this field at click time, so it sees whichever copy is current
     * then.
     */
    public Contract contract;

    /**
     * When the current user is contract.user, only a notice dialog is shown and no edit is
     * offered. Otherwise, after confirmation, ContractLeaseCreateActivity opens with this contract
     * under request code 4136, and onActivityResult closes this screen when that returns
     * RESULT_OK.
     */
    public View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (UserCache.getInstance().isCurrentUser(contract.user)) {
                new ConfirmDialog.Builder(context)
                        .setContent("请提醒对方撤销后重新创建")
                        .setPositiveButton(R.string.knowed, null)
                        .create().show();
            } else {
                new ConfirmDialog.Builder(context)
                        .setTitle(R.string.hint)
                        .setContent(getString(R.string.weiquebaoanquanxieyihetongdene))
                        .setPositiveButton(R.string.enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentBuilder.from(context)
                                        .setTargetClass(ContractLeaseCreateActivity.class)
                                        .putParcelableExtra("CONTRACT_LEASE_CREATE_CONTRACT", contract)
                                        .startForResultCode(4136);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        }
    };

    /**
     * Opens ContractRejectActivity with request code 4133. A RESULT_OK from it closes this screen
     * with RESULT_OK too.
     */
    public View.OnClickListener rejectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 拒签
            IntentBuilder.from(context)
                    .setTargetClass(ContractRejectActivity.class)
                    .putParcelableExtra("EXTRA_CONTRACT_REJECT_CONTRACT", contract)
                    .startForResultCode(4133);
        }
    };

    /**
     * Opens a chat with the other party: if the cached user's id matches ownerUser the target is
     * contract.user, otherwise it is ownerUser. Both parties must be present, else a trace is
     * logged and nothing opens.
     */
    public View.OnClickListener messageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            if (contract.ownerUser == null || contract.user == null) {
                ApiClient.getInstance().logTrace("合同没有双方数据对象:ContractEarnestSignActivity.onObjectMessageClick(行号:327)");
                return;
            }

            IMUser chatTarget;
            if (userInfo.user.id.equals(contract.ownerUser.id)) {
                chatTarget = UserConverter.create(contract.user.id,
                        contract.user.username,
                        contract.user.avatar.getAvatarUrl(),
                        contract.user.identityValidateStatus);
            } else {
                chatTarget = UserConverter.create(contract.ownerUser.id,
                        contract.ownerUser.username,
                        contract.ownerUser.avatar.getAvatarUrl(),
                        contract.ownerUser.identityValidateStatus);
            }

            // The chat starts only when IntentBuilder's checkUserInfo returns true, and
            // startOrReuseByUid gets both the target uid and an intent built for that user.
            if (IntentBuilder.from(context).checkUserInfo()) {
                ChatActivity.startOrReuseByUid(context, chatTarget.getUid(), ChatActivity.createIntentForUser(context, chatTarget), false);
            }
        }
    };

    /**
     * Asks for confirmation, then dials whatever objectPhoneText shows at that moment, which
     * bindUserInfo set to the other party's phone.
     */
    public View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.shifouyaobodaduifangdianhua))
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertUtils.callPhone(ContractLeaseSignActivity.this, objectPhoneText.getText().toString());
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    };

    /**
     * Refetches the contract by id with a loading dialog, bound to the activity lifecycle. On
     * success the result only replaces the contract field and checks supportPay, and the views
     * filled in onCreate keep the intent copy's values. When supportPay is false, a dialog is
     * shown whose button finishes the screen.
     */
    public final void loadContract(long contractId) {
        ApiClient.getInstance()
                .getAuthService()
                .getContract(contractId)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(this)) {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        // On an API error the base observer runs first, then the server message is
                        // toasted, and the screen stays on the intent copy.
                        ToastUtil.showToast(ContractLeaseSignActivity.this, message);
                    }

                    @Override
                    public void onData(Contract contract) {
                        ContractLeaseSignActivity.this.contract = contract;
                        if (!contract.supportPay) {
                            new ConfirmDialog.Builder(context)
                                    .setContent("对方版本过低，请提醒对方升级后再发起合同")
                                    .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ContractLeaseSignActivity.this.finish();
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

    /**
     * Maps an identity card type code to a display label. Codes 1 to 4 each pick their own string,
     * and any other code falls back to the same label as 1, so type 0 or 7 reads like type 1.
     */
    public final String getIdentityTypeName(int type) {
        String name;
        switch (type) {
            case 1:
                name = getResources().getString(R.string.shenfenzheng);
                break;
            case 2:
                name = getResources().getString(R.string.huzhao);
                break;
            case 3:
                name = getResources().getString(R.string.gangaojuminlaiwangneiditongxin);
                break;
            case 4:
                name = getResources().getString(R.string.taiwanjuminlaiwangneiditongxin);
                break;
            default:
                name = getResources().getString(R.string.shenfenzheng);
                break;
        }
        return name;
    }

    /**
     * Writes the other party's name, two spaces, the card type label, then a newline and the ID
     * number. For example, name A with type 2 and number X1 gives "A  " plus type 2's label, then
     * X1 on the next line. The phone goes to objectPhoneText, where the phone click listener reads
     * it back.
     */
    public final void bindUserInfo(User user) {
        UserIdentity identity = user.identity;
        objectNameText.setText(identity.identityUsername + "  "
                + getIdentityTypeName(identity.identityCardType)
                + "\n" + user.identity.identityNumber);
        objectPhoneText.setText(user.phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 4136 and 4133 are the edit and reject flows: a RESULT_OK from either is passed on
        // and this screen closes, and any other result keeps it open.
        if (requestCode == 4136) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 4133) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 4100) {
            if (resultCode == RESULT_OK) {
                identityEditLayout.setMediaFile(MediaFile.createMediaImageFileByUri(this, data.getData(), "im.zuber.app.fileprovider"));
            }
        } else if (requestCode == 4096) {
            if (resultCode == RESULT_OK && imageFile != null) {
                identityEditLayout.setMediaFile(MediaFile.createMediaImageFile(imageFile));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_lease_sign);
        // Without the contract extra nothing can be shown, so the screen finishes before any view
        // lookup and returns early.
        if (!getIntent().hasExtra(contractEarnestExtra)) {
            ToastUtil.showMessage(context, getString(R.string.weizhaodaoxiangguanhetong));
            cancelAndFinish();
            return;
        }

        titleBar = findViewById(R.id.title_bar);
        statusView = findViewById(R.id.contract_status_view);
        objectInfoText = findViewById(R.id.contract_lease_sign_object_info);
        objectNameText = findViewById(R.id.contract_lease_sign_object_name);
        objectPhoneText = findViewById(R.id.contract_lease_sign_object_phone);
        objectPhoneText.setOnClickListener(phoneClickListener);
        objectMessageButton = findViewById(R.id.contract_lease_sign_object_btn_message);
        objectMessageButton.setOnClickListener(messageClickListener);
        earnestTitleText = findViewById(R.id.contract_earnest_title);

        depositText = findViewById(R.id.contract_lease_sign_deposit);
        rentPriceText = findViewById(R.id.contract_lease_sign_rent_price);
        payMethodText = findViewById(R.id.contract_lease_sign_pay_method);
        timeText = findViewById(R.id.contract_lease_sign_time);
        remarkText = findViewById(R.id.contract_lease_sign_remark);
        explainText = findViewById(R.id.contract_lease_sign_explain);

        identityEditLayout = findViewById(R.id.contract_identity_edit_layout);
        previewButton = findViewById(R.id.contract_earnest_preview_btn);
        previewButton.setOnClickListener(previewClickListener);
        findViewById(R.id.contract_lease_sign_btn_edit).setOnClickListener(editClickListener);
        findViewById(R.id.contract_lease_sign_btn_reject).setOnClickListener(rejectClickListener);
        // The contract must be read before the lines below, which all dereference it.
        contract = getIntent().getParcelableExtra(contractEarnestExtra);
        // The preview label branches on isSigned, the same test previewClickListener uses to
        // choose its target screen.
        previewButton.setText(getString(contract.isSigned() ? R.string.contract_lease_full : R.string.contract_lease_temp));
        statusView.showContractStatus(contract);
        // Gallery and camera choices go through the PermissionsDispatcher helper, which calls
        // openGallery or openCamera only once their annotated permissions are granted.
        identityEditLayout.setOnImageSelectListener(new ImageSelectPanel.ImageSelectListener() {
            @Override
            public void onGalleryClick() {
                ContractLeaseSignActivityPermissionsDispatcher.openGalleryWithPermissionCheck(ContractLeaseSignActivity.this);
            }

            @Override
            public void onCameraClick() {
                ContractLeaseSignActivityPermissionsDispatcher.openCameraWithPermissionCheck(ContractLeaseSignActivity.this);
            }
        });

        identityEditLayout.setContract(contract);

        // A true value means the signer is contract.user, so the other side shown in the object
        // section is ownerUser. A false value swaps both the roles and the labels.
        boolean isCurrentUser = UserCache.getInstance().isCurrentUser(contract.user);
        identityEditLayout.setInfoName(getString(isCurrentUser ? R.string.wodexinxichengzufang : R.string.wodexinxichuzufang));
        objectInfoText.setText(getString(isCurrentUser ? R.string.duifangxinxichuzufang : R.string.duifangxinxichengzufang));
        bindUserInfo(isCurrentUser ? contract.ownerUser : contract.user);
        earnestTitleText.setText(contract.getContractTitle());

        // Concatenating with an empty string turns the deposit and the pay type into text before
        // setText.
        depositText.setText(contract.getRentDeposit() + "");
        rentPriceText.setText(contract.rentPrice);
        payMethodText.setText(contract.rentPayType + "");
        timeText.setText(contract.startTime + "～" + contract.endTime);
        String remark = contract.remark;
        // A null or empty remark shows "/" instead of a blank field.
        if (TextUtils.isEmpty(remark)) {
            remarkText.setText("/");
        } else {
            remarkText.setText(remark);
        }

        // 防止重复点击签约按钮
        RxView.clicks(findViewById(R.id.btn_enter))
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // throttleFirst passes the first click and drops the rest of its 1500 ms
                    // window. With clicks at 0, 400 and 1400 ms, only the first is handled, and
                    // the next click at or after 1500 ms passes again.
                    @Override
                    public void accept(Object o) throws Exception {
                        // Nothing happens until the identity layout accepts its input, so the
                        // confirm dialog never opens on an incomplete form.
                        if (!identityEditLayout.checkInput()) return;

                        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context)
                                .setTitle(R.string.hint)
                                .setContent(getString(R.string.querenqiandinghoujishishengxia))
                                .setPositiveButton(getString(R.string.querenqianding), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Every field except contractId comes from what the user
                                        // has entered in the identity layout right now, not from
                                        // the contract. The ID image position is always sent as
                                        // front.
                                        ContractResponseLeaseParamBuilder paramBuilder = new ContractResponseLeaseParamBuilder();
                                        paramBuilder.contractId = contract.id;
                                        paramBuilder.phone = identityEditLayout.getPhone();
                                        paramBuilder.identityUsername = identityEditLayout.getName();
                                        paramBuilder.identityNumber = identityEditLayout.getNumber();
                                        paramBuilder.identityCardType = identityEditLayout.getNumberTypeCode();
                                        paramBuilder.identityValidate = identityEditLayout.getImageRemoteUrl();
                                        paramBuilder.identityValidatePosition = "front";
                                        // 发起提交
                                        ApiClient.getInstance()
                                                .getAuthService()
                                                .respondLease(paramBuilder)
                                                .compose(bindToLifecycle())
                                                .compose(RxSchedulers.applySchedulers())
                                                .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(context)) {
                                                    @Override
                                                    public void onApiError(int code, String message) {
                                                        super.onApiError(code, message);
                                                        ToastUtil.showMessage(context, message);
                                                    }

                                                    // On success the returned contract opens
                                                    // ContractLeaseActivity and event 4126 is posted on
                                                    // the bus. Only after that is RESULT_OK set and the
                                                    // screen finished.
                                                    @Override
                                                    public void onData(Contract contract) {
                                                        // 签约成功
                                                        IntentBuilder.from(context)
                                                                .setTargetClass(ContractLeaseActivity.class)
                                                                .putParcelableExtra("EXTRA_CONTRACT", contract)
                                                                .startActivity();
                                                        EventBusManager.getInstance().post(4126);
                                                        setResult(RESULT_OK);
                                                        finish();
                                                    }
                                                });

                                    }
                                });
                        builder.setNegativeButton(R.string.cancel, null).show();
                    }
                });

        // Fetches the server copy after the screen has been built from the intent copy; see
        // loadContract for what the result changes.
        loadContract(contract.id);
    }

    /**
     * After the base class handles it, each bus message is passed on to the identity layout
     * through setUploadListener.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        identityEditLayout.setUploadListener(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the PermissionsDispatcher helper so it can call openGallery,
        // openCamera or the denial handlers.
        ContractLeaseSignActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Set by openCamera and read when the 4096 result arrives. It keeps the last shot's file until
     * the next camera launch.
     */
    public File imageFile;

    /**
     * When the user has chosen never to be asked again for these permissions, a camera and storage
     * permission dialog is shown instead.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkCameraSdcardPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * Opens the image picker with request code 4100, and the result lands in onActivityResult.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openGallery() {
        MediaUtils.pickSingleImage(this, 4100);
    }

    /**
     * Launches the camera with request code 4096 and keeps the returned file in imageFile for
     * onActivityResult.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openCamera() {
        imageFile = MediaUtils.takePhoto(this, 4096);
    }

    /**
     * A plain denial of the storage permissions shows the same camera and storage dialog as the
     * never-ask case.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStoragePermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * For a signed contract, ContractViewActivity loads the full text by id. For an unsigned one,
     * a preview parameter object is built from the contract plus the name, number, phone and image
     * URL currently in the identity layout, so unsubmitted input shows in the preview.
     */
    public View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (contract.isSigned()) {
                IntentBuilder.from(context)
                        .setTargetClass(ContractViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.zulinhetongwanzheng))
                        .putLongExtra("EXTRA_CONTRACT_ID", contract.id)
                        .startActivity();
            } else {
                ContractPreviewParamBuilder paramBuilder = new ContractPreviewParamBuilder("1", contract);
                paramBuilder.phone = identityEditLayout.getPhone();
                paramBuilder.identityUsername = identityEditLayout.getName();
                paramBuilder.identityNumber = identityEditLayout.getNumber();
                paramBuilder.identityValidate = identityEditLayout.getImageRemoteUrl();
                IntentBuilder.from(context)
                        .setTargetClass(ContractPreViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.zulinhetongwanzheng))
                        .putParcelableExtra("EXTRA_CONTRACT_PARAM", paramBuilder)
                        .startActivity();
            }
        }
    };
}
