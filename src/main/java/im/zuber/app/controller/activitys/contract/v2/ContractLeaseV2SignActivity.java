/*
 * Shows a lease contract waiting for the current user's answer, and lets them sign it, ask to edit
 * it, reject it, preview its PDF, or call or message the other party. onCreate reads the contract
 * from the intent extra, fills the views and wires the listeners, then calls loadContract to fetch
 * a fresh copy into the shared contract field that the listeners read. Signing checks the identity
 * input, asks for confirmation, and sends the entered identity data through responseLease. The
 * edit, reject, gallery and camera flows all come back through onActivityResult, keyed by request
 * code. Image picking goes through the generated permissions dispatcher, which calls back into the
 * annotated permission methods at the bottom.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import app.util.AlertUtils;
import app.util.ToastUtil;

import rx.RxSchedulers;
import account.MediaUtils;
import account.UserCache;

import api.ApiClient;
import api.observer.DataDialogObserver;

import app.dialog.ConfirmDialog;
import app.dialog.select.ImageSelectPanel;
import app.dialog.select.LoadingDialog;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;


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
import im.zuber.app.controller.activitys.contract.ContractLeaseActivity;
import im.zuber.app.controller.activitys.contract.ContractPreViewActivity;
import im.zuber.app.controller.activitys.contract.ContractRejectActivity;
import im.zuber.app.controller.activitys.contract.ContractViewActivity;
import im.zuber.app.controller.views.contract.ContractIdentityEditLayout;
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.widget.titlebar.TitleBar;

import quasarex.UserConverter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import navigation.IntentBuilder;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ContractLeaseV2SignActivity extends ZuberActivity {
    /**
     * Intent key for the Contract parcelable this screen requires; without it, onCreate shows a
     * toast and finishes before binding any views.
     */
    public static final String CONTRACT_EARNEST_EXTRA = "EXTRA_CONTRACT_EARNEST";

    public TitleBar titleBar;
    public ContractStatusView statusView;
    public TextView objectInfoView;
    public TextView objectNameView; // 对方姓名
    public TextView objectPhoneView; // 对方手机
    public ImageView messageButton; // 信息
    public TextView earnestTitleView; // 定金名称
    public TextView depositView; // 押金
    public TextView rentPriceView; // 租金
    public TextView payMethodView; // 支付方式
    public TextView payTimelineView; // 付款时间
    public View payTimelineLayout;
    public TextView signTimeView;
    public TextView remarkView; // 租赁备注
    public TextView explainView; // 合同说明
    public ContractIdentityEditLayout identityEditLayout; // 证件信息
    public TextView previewButton;

    /**
     * Contract that is shown and acted on. onCreate first sets it from the intent extra, then
     * loadContract replaces it with the fetched copy, so every listener reads whichever object is
     * current at click time.
     */
    public Contract contract;
    /**
     * Target file of the last camera capture, set by captureImageToFile and read when request code
     * 4096 returns; it stays null if no capture was started.
     */
    public File photoFile;

    /**
     * Editing is refused for the account that matches contract.user, who only gets a note asking
     * the other side to withdraw. Anyone else confirms and opens ContractLeaseCreateActivity with
     * request code 4136, whose RESULT_OK is passed back to the caller and closes this screen.
     */
    public View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 当前用户是否租客用户
            if (UserCache.getInstance().isCurrentUser(contract.user)) {
                new ConfirmDialog.Builder(context) //
                        .setContent("请提醒对方撤回修改") //
                        .setPositiveButton(R.string.knowed, null) //
                        .create().show();
                return;
            }

            // 前往修改页面
            new ConfirmDialog.Builder(context) //
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.weiquebaoanquanxieyihetongdene)) //
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentBuilder.from(context) //
                                    .setTargetClass(ContractLeaseCreateActivity.class) //
                                    .putParcelableExtra("CONTRACT_LEASE_CREATE_CONTRACT", contract) //
                                    .startForResultCode(4136);
                        }
                    }) //
                    .setNegativeButton(R.string.cancel, null) //
                    .show();
        }
    };
    /**
     * Opens the reject screen with request code 4133; onActivityResult passes its RESULT_OK back
     * to the caller and finishes this screen.
     */
    public View.OnClickListener rejectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IntentBuilder.from(context) //
                    .setTargetClass(ContractRejectActivity.class) //
                    .putParcelableExtra("EXTRA_CONTRACT_REJECT_CONTRACT", contract) //
                    .startForResultCode(4133);
        }
    };

    /**
     * Opens a chat with the counterpart. If the cached account id equals ownerUser.id, the peer is
     * contract.user, otherwise the peer is ownerUser. A contract missing either party only logs a
     * trace and does nothing.
     */
    public View.OnClickListener messageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            IMUser user;
            if (contract.ownerUser == null || contract.user == null) {
                ApiClient.getInstance().logTrace("合同没有双方数据对象:ContractEarnestSignActivity.onObjectMessageClick(行号:327)");
                return;
            }
            // 当前账号是房东，则聊天对象为租客
            if (userInfo.user.id.equals(contract.ownerUser.id)) {
                user = UserConverter.create(contract.user.id, contract.user.username, contract.user.avatar.getAvatarUrl(), contract.user.identityValidateStatus);
            }
            // 当前账号是租客，则聊天对象为房东
            else {
                user = UserConverter.create(contract.ownerUser.id, contract.ownerUser.username, contract.ownerUser.avatar.getAvatarUrl(), contract.ownerUser.identityValidateStatus);
            }

            // The chat starts only when checkUserInfo returns true; otherwise the tap ends here.
            if (IntentBuilder.from(context).checkUserInfo()) {
                ChatActivity.startOrReuseByUid(context, user.getUid(), ChatActivity.createIntentForUser(context, user), false);
            }
        }
    };

    /**
     * After a confirm dialog, dials whatever text objectPhoneView holds, which showIdentityInfo
     * set to the counterpart's phone.
     */
    public View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 拨打号码
            new ConfirmDialog.Builder(context) //
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.shifouyaobodaduifangdianhua)) //
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertUtils.callPhone(ContractLeaseV2SignActivity.this, objectPhoneView.getText().toString());
                        }
                    }) //
                    .setNegativeButton(R.string.cancel, null) //
                    .show();
        }
    };

    /**
     * A signed contract is viewed by its id alone. An unsigned one is rendered from a param that
     * combines the contract with the phone, name, number and image URL currently entered in
     * identityEditLayout, so the preview shows the input before it is submitted.
     */
    public View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // pdf文件预览
            if (contract.isSigned()) {
                // 预览已签名pdf文件, 不用再次验证数据
                IntentBuilder.from(context) //
                        .setTargetClass(ContractViewActivity.class) //
                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.zulinhetongwanzheng)) //
                        .putLongExtra("EXTRA_CONTRACT_ID", contract.id) //
                        .startActivity();
            } else {
                // 预览未签名pdf文件
                ContractPreviewParamBuilder param = new ContractPreviewParamBuilder("1", contract);
                param.phone = identityEditLayout.getPhone();
                param.identityUsername = identityEditLayout.getName();
                param.identityNumber = identityEditLayout.getNumber();
                param.identityValidate = identityEditLayout.getImageRemoteUrl();
                IntentBuilder.from(context) //
                        .setTargetClass(ContractPreViewActivity.class) //
                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.zulinhetongwanzheng)) //
                        .putParcelableExtra("EXTRA_CONTRACT_PARAM", param) //
                        .startActivity();
            }
        }
    };

    /**
     * Fetches the contract by id under a loading dialog and stores it in the contract field. Only
     * the field changes: the views filled in onCreate keep the values of the intent copy. API
     * errors are also shown as a toast, after the base observer's own handling.
     */
    public final void loadContract(long contractId) {
        ApiClient.getInstance().getAuthService()
                .getContract(contractId)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(this)) {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.showError(ContractLeaseV2SignActivity.this, message);
                    }

                    @Override
                    public void onData(Contract contract) {
                        ContractLeaseV2SignActivity.this.contract = contract;

                        // When the fetched contract has supportPay false, a dialog is shown whose
                        // confirm button finishes the activity.
                        if (!contract.supportPay) {
                            new ConfirmDialog.Builder(ContractLeaseV2SignActivity.this.context)
                                    .setContent("对方版本过低，请提醒对方升级后再发起合同")
                                    .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

    /**
     * Maps the numeric card type to a display string. Values 1 to 4 each have their own string,
     * and any other value, such as 0 or 7, falls back to the same string as 1.
     */
    public final String getIdentityTypeName(int identityType) {
        switch (identityType) {
            case 1:
                return getResources().getString(R.string.shenfenzheng);
            case 2:
                return getResources().getString(R.string.huzhao);
            case 3:
                return getResources().getString(R.string.gangaojuminlaiwangneiditongxin);
            case 4:
                return getResources().getString(R.string.taiwanjuminlaiwangneiditongxin);
            default:
                return getResources().getString(R.string.shenfenzheng);
        }
    }

    /**
     * Writes the counterpart's identity as the name, two spaces, the card type name, a line break,
     * then the number. For example, type 2 gives the name and the R.string.huzhao text on one line
     * and the number on the next. The phone goes to objectPhoneView, which the phone listener
     * later dials.
     */
    public final void showIdentityInfo(User user) {
        UserIdentity userIdentity = user.identity;
        objectNameView.setText(userIdentity.identityUsername + "  " + getIdentityTypeName(userIdentity.identityCardType) + "\n" + user.identity.identityNumber);
        objectPhoneView.setText(user.phone);
    }

    /**
     * Routes results by request code. 4136 (edit) and 4133 (reject) pass RESULT_OK back and
     * finish; 4100 (gallery) and 4096 (camera) give the chosen image to identityEditLayout.
     * Cancelled results and unknown codes change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4136) {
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

        if (requestCode == 4100) {
            if (resultCode == RESULT_OK) {
                // The gallery Uri is wrapped into a MediaFile through the app's FileProvider
                // authority before it goes to the identity layout.
                Uri uri = data.getData();
                identityEditLayout.setMediaFile(MediaFile.createMediaImageFileByUri(this, uri, "im.zuber.app.fileprovider"));
            }
            return;
        }

        // This branch runs only on RESULT_OK and when a capture file was prepared.
        if (requestCode == 4096) {
            if (resultCode == RESULT_OK && photoFile != null) {
                // photoFile was chosen by captureImageToFile before the camera opened; the null
                // check covers a result that arrives without that step.
                identityEditLayout.setMediaFile(MediaFile.createMediaImageFile(photoFile));
            }
            return;
        }
    }

    /**
     * The order of steps matters. The extra check runs first, then the views are bound and the
     * listeners attached, then the intent's contract fills the views. loadContract is called only
     * at the end, because its callbacks and the listeners read fields set here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_lease_signv2);

        // With no contract extra, the user is told and the screen closes before any view or field
        // is touched.
        if (!getIntent().hasExtra(CONTRACT_EARNEST_EXTRA)) {
            ToastUtil.show(context, getString(R.string.weizhaodaoxiangguanhetong));
            cancelAndFinish();
            return;
        }

        // view
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        statusView = (ContractStatusView) findViewById(R.id.contract_status_view);
        objectInfoView = (TextView) findViewById(R.id.contract_lease_sign_object_info);
        objectNameView = (TextView) findViewById(R.id.contract_lease_sign_object_name);
        objectPhoneView = (TextView) findViewById(R.id.contract_lease_sign_object_phone);
        objectPhoneView.setOnClickListener(phoneClickListener);
        messageButton = (ImageView) findViewById(R.id.contract_lease_sign_object_btn_message);
        messageButton.setOnClickListener(messageClickListener);
        earnestTitleView = (TextView) findViewById(R.id.contract_earnest_title);
        depositView = (TextView) findViewById(R.id.contract_lease_sign_deposit);
        rentPriceView = (TextView) findViewById(R.id.contract_lease_sign_rent_price);
        payMethodView = (TextView) findViewById(R.id.contract_lease_sign_pay_method);
        payTimelineView = (TextView) findViewById(R.id.contract_lease_create_pay_timeline);
        payTimelineLayout = findViewById(R.id.contract_lease_create_pay_timeline_ll);
        signTimeView = (TextView) findViewById(R.id.contract_lease_sign_time);
        remarkView = (TextView) findViewById(R.id.contract_lease_sign_remark);
        explainView = (TextView) findViewById(R.id.contract_lease_sign_explain);
        identityEditLayout = (ContractIdentityEditLayout) findViewById(R.id.contract_identity_edit_layout);
        previewButton = (TextView) findViewById(R.id.contract_earnest_preview_btn);
        previewButton.setOnClickListener(previewClickListener);
        // 修改
        findViewById(R.id.contract_lease_sign_btn_edit).setOnClickListener(editClickListener);
        // 拒绝
        findViewById(R.id.contract_lease_sign_btn_reject).setOnClickListener(rejectClickListener);

        // view data
        contract = getIntent().getParcelableExtra(CONTRACT_EARNEST_EXTRA);
        // The label follows isSigned, matching the two preview paths in previewClickListener.
        previewButton.setText(getString(contract.isSigned() ? R.string.contract_lease_full : R.string.contract_lease_temp));

        statusView.showContractStatus(contract);
        // Gallery and camera taps go through the generated dispatcher. It asks for storage
        // permission, plus camera permission for capture, before calling pickImageFromGallery or
        // captureImageToFile.
        identityEditLayout.setOnImageSelectListener(new ImageSelectPanel.ImageSelectListener() {
            @Override
            public void onGalleryClick() {
                ContractLeaseV2SignActivityPermissionsDispatcher.pickImageFromGalleryWithPermissionCheck(ContractLeaseV2SignActivity.this);
            }

            @Override
            public void onCameraClick() {
                ContractLeaseV2SignActivityPermissionsDispatcher.captureImageToFileWithPermissionCheck(ContractLeaseV2SignActivity.this);
            }
        });
        identityEditLayout.setContract(contract);

        // True when the logged-in account is contract.user. This picks the label of each section
        // and which party's identity is shown as the counterpart.
        boolean isUser = UserCache.getInstance().isCurrentUser(contract.user);
        // isUser为true则当前账号是租客，则对方信息是房东
        identityEditLayout.setInfoName(getString(isUser ? R.string.wodexinxichengzufang : R.string.wodexinxichuzufang));
        objectInfoView.setText(getString(isUser ? R.string.duifangxinxichuzufang : R.string.duifangxinxichengzufang));
        // 双方信息设置
        showIdentityInfo(isUser ? contract.ownerUser : contract.user);
        // 定金名称
        earnestTitleView.setText(contract.getContractTitle());
        // 租金 押金
        depositView.setText(contract.getRentDeposit() + "");
        rentPriceView.setText(contract.rentPrice);
        // 支付方式
        payMethodView.setText(contract.rentPayType + "");
        // The pay timeline row appears only when aheadPayDay is positive; for example, 3 renders
        // 每期提前3天交租. A value of 0 or below hides the row with GONE, so it takes no space.
        if (contract.aheadPayDay > 0) {
            payTimelineLayout.setVisibility(View.VISIBLE);
            payTimelineView.setText(String.format("每期提前%s天交租", contract.aheadPayDay));
        } else {
            payTimelineLayout.setVisibility(View.GONE);
        }

        // 租期
        signTimeView.setText(contract.startTime + "～" + contract.endTime);
        // 租客备注
        String text = contract.remark;
        // A null or empty remark is shown as "/" rather than left blank.
        if (TextUtils.isEmpty(text)) {
            remarkView.setText("/");
        } else {
            remarkView.setText(text);
        }
        // throttleFirst passes the first tap and drops any further taps within 1500 ms, so a quick
        // double tap opens only one confirm dialog.
        RxView.clicks(findViewById(R.id.btn_enter))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 证件信息校验
                        if (!identityEditLayout.checkInput()) {
                            // Nothing is sent unless checkInput accepts the identity fields.
                            return;
                        }

                        // 是否确认签约
                        new ConfirmDialog.Builder(context) //
                                .setContent(getString(R.string.querenqiandinghoujishishengxia_qianyajing)) //
                                .setPositiveButton(getString(R.string.querenqianding), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 加入用户验证信息
                                        ContractResponseLeaseParamBuilder param = new ContractResponseLeaseParamBuilder();
                                        // The response carries the contract id and the identity
                                        // fields as entered at confirm time: the card type code,
                                        // the uploaded image URL, and an image side fixed to
                                        // "front".
                                        param.contractId = contract.id;
                                        param.phone = identityEditLayout.getPhone();
                                        param.identityUsername = identityEditLayout.getName();
                                        param.identityNumber = identityEditLayout.getNumber();
                                        param.identityCardType = identityEditLayout.getNumberTypeCode();
                                        param.identityValidate = identityEditLayout.getImageRemoteUrl();
                                        param.identityValidatePosition = "front";

                                        ApiClient.getInstance().getAuthService()
                                                .responseLease(param)
                                                .compose(bindToLifecycle())
                                                .compose(RxSchedulers.applySchedulers())
                                                .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(context)) {

                                                    @Override
                                                    public void onApiError(int code, String message) {
                                                        // For two error codes, a dialog shows the server
                                                        // message; acknowledging it reloads the contract and
                                                        // opens ContractLeaseActivity with the fresh copy.
                                                        // Any other code is only shown as a toast, and the
                                                        // user stays on this screen.
                                                        super.onApiError(code, message);
                                                        // 未查验或者余额不足
                                                        if (200506 == code || 270505 == code) {
                                                            //用户征信未查验时弹窗
                                                            new ConfirmDialog.Builder(ContractLeaseV2SignActivity.this.context) //
                                                                    .setContent(message)
                                                                    .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            // 刷新合同状态页面
                                                                            ApiClient.getInstance().getAuthService()
                                                                                    .getContract(contract.id)
                                                                                    .compose(bindToLifecycle())
                                                                                    .compose(RxSchedulers.applySchedulers())
                                                                                    .subscribe(new DataDialogObserver<Contract>() {
                                                                                        @Override
                                                                                        public void onData(Contract data) {
                                                                                            // After the refresh, the lease screen opens with the
                                                                                            // fetched data, event 4126 is posted on the event
                                                                                            // bus, and this screen closes without setting a
                                                                                            // result.
                                                                                            IntentBuilder.from(ContractLeaseV2SignActivity.this.context) //
                                                                                                    .setTargetClass(ContractLeaseActivity.class) //
                                                                                                    .putParcelableExtra("EXTRA_CONTRACT", data) //
                                                                                                    .startActivity();
                                                                                            EventBusManager.getInstance().post(4126);
                                                                                            finish();
                                                                                        }

                                                                                        @Override
                                                                                        public void onApiError(int code, String message) {
                                                                                            super.onApiError(code, message);
                                                                                        }
                                                                                    });
                                                                        }
                                                                    })
                                                                    .show();
                                                        } else {
                                                            ToastUtil.showError(ContractLeaseV2SignActivity.this.context, message);
                                                        }
                                                    }

                                                    @Override
                                                    public void onData(Contract data) {
                                                        // On success, opens the payment detail for the
                                                        // returned contract id, posts event 4126, and
                                                        // returns RESULT_OK to the caller before finishing.
                                                        startActivity(ContractPaymentDetailActivity.createIntentById(ContractLeaseV2SignActivity.this, data.id));
                                                        EventBusManager.getInstance().post(4126);
                                                        setResult(RESULT_OK);
                                                        finish();
                                                    }
                                                });
                                    }
                                }) //
                                .setNegativeButton(R.string.cancel, null) //
                                .show();
                    }
                });

        // Refreshes from the server using the id of the intent copy; the views above were already
        // filled from that copy.
        loadContract(contract.id);
    }

    /**
     * Every event bus message is passed to identityEditLayout.setUploadListener, which decides
     * what to do with it.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        identityEditLayout.setUploadListener(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the generated dispatcher lets a granted request go on to call
        // pickImageFromGallery or captureImageToFile. Without this call, those methods and the
        // denied handlers never run after the system prompt.
        ContractLeaseV2SignActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**************************************************************************
     * permission
     **************************************************************************/

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickImageFromGallery() {
        // Runs only once storage permission is granted; the picked image comes back to
        // onActivityResult under request code 4100.
        MediaUtils.pickSingleImage(this, 4100);
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void prepareSdcardAccess() {
        // Storage permission refused with never-ask-again shows the same SDCARD dialog as a plain
        // denial in onSdcardAccessDenied.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void captureImageToFile() {
        // Keeps the file that takePhoto returns, so the 4096 result can build a MediaFile from it.
        photoFile = MediaUtils.takePhoto(this, 4096);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void prepareCameraAccess() {
        // For the camera permission set, never-ask-again and a plain denial both show the
        // CAMERA_SDCARD dialog.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraAccessDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onSdcardAccessDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

}
