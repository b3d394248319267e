/*
 * Shows and edits one party's identity for an electronic contract: name, ID document type, ID
 * number, phone and an ID photo. The fields can be filled three ways: typed by the user,
 * pre-filled from the server's validation record by setMyValidate, or copied from a contract by
 * setContract. The photo goes through ImageUploadView. Its picker opens an ImageSelectPanel whose
 * results go to a ContractIdentityUploadCallback, which uploads them. Callers should run
 * checkInput before reading the getters, and the view cancels its pending validation request when
 * it is detached.
 */
package im.zuber.app.controller.views.contract;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.dialog.select.ImageSelectPanel;
import app.dialog.select.LoadingDialog;
import app.util.EditTextUtils;
import app.util.ToastUtil;

import account.UserCache;

import api.ApiClient;
import api.observer.DataDialogObserver;

import app.event.message.MessageEvent;

import io.reactivex.disposables.Disposable;

import identify.IdentifyTypeDialog;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.user.UserIdentity;
import im.zuber.android.beans.dto.user.Validate;
import im.zuber.app.R;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.uploader.ImageUploadView;

import java.util.List;

import media.MediaPickListener;

/**
 * 电子合同身份编辑，包含证件类型、证件号码、手机号
 */
public class ContractIdentityEditLayout extends LinearLayout {
    private EditText nameEdit;
    private TextView numberTypeView;
    private EditText numberEdit;
    private EditText phoneEdit;
    private ImageUploadView imageUploadView;
    private TextView infoView;
    /**
     * Passed to every ImageSelectPanel opened by the picker. It is read when the panel opens, so
     * it may be set after construction.
     */
    private ImageSelectPanel.ImageSelectListener imageSelectListener;

    /**
     * Subscription of the most recent setMyValidate request. It is kept only so
     * onDetachedFromWindow can cancel it, and a later call overwrites it.
     */
    private Disposable disposable;

    public ContractIdentityEditLayout(Context context) {
        super(context);
        initView();
    }

    public ContractIdentityEditLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ContractIdentityEditLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ContractIdentityEditLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void showNumberTypeDialog() {
        new IdentifyTypeDialog(getContext(), numberTypeView.getText().toString()) {
            @Override
            public void onTypeSelected(String label) {
                numberTypeView.setText(label);
            }
        }.show();
    }

    /**
     * Maps the label shown in numberTypeView to a numeric document-type code from 1 to 4. Any
     * label not matched, including an empty one, keeps the default of 1.
     */
    public int getNumberTypeCode() {
        String numberType = numberTypeView.getText().toString();
        int code = 1;
        switch (numberType) {
            case "身份证":
                code = 1;
                break;
            case "护照":
                code = 2;
                break;
            case "港澳居民来往内地通行证":
                code = 3;
                break;
            case "台湾居民来往内地通行证":
                code = 4;
                break;
        }
        return code;
    }

    /**
     * Checks the fields in a fixed order: name, number, phone, then photo. It stops at the first
     * failure, shows that field's toast, and focuses the field where there is one. Only a photo
     * whose status is exactly 1 passes.
     */
    public boolean checkInput() {
        if (TextUtils.isEmpty(nameEdit.getText())) {
            ToastUtil.show(this.getContext(), this.getResources().getString(R.string.qingshuruxingming));
            EditTextUtils.focus(nameEdit);
            return false;
        }

        if (TextUtils.isEmpty(numberEdit.getText())) {
            ToastUtil.show(this.getContext(), this.getResources().getString(R.string.qingshuruzhengjianhaoma));
            EditTextUtils.focus(numberEdit);
            return false;
        }

        if (TextUtils.isEmpty(phoneEdit.getText())) {
            ToastUtil.show(this.getContext(), this.getResources().getString(R.string.qingshurushoujihaoma));
            EditTextUtils.focus(phoneEdit);
            return false;
        }

        MediaFile mediaFile = imageUploadView.getMediaFile();
        if (mediaFile == null) {
            ToastUtil.show(this.getContext(), this.getResources().getString(R.string.qingxuanzezhengjianzhaopian));
            return false;
        } else {
            // Status 0 and every other status except 1 get different messages. For example, status
            // 2 falls into the second branch and returns false.
            if (mediaFile.status == 0) {
                ToastUtil.show(this.getContext(), this.getResources().getString(R.string.zhengjianzhaopianshangchuanshi));
                return false;
            } else if (mediaFile.status != 1) {
                ToastUtil.show(this.getContext(), this.getResources().getString(R.string.zhengjianzhaopianhaimeishangch));
                return false;
            }
        }

        return true;
    }

    /**
     * Returns null when no photo has been picked or pre-filled. A picked file whose upload has not
     * finished may return whatever remoteURL it holds, so call checkInput first.
     */
    public String getImageRemoteUrl() {
        MediaFile mediaFile = imageUploadView.getMediaFile();
        return mediaFile != null ? mediaFile.remoteURL : null;
    }

    private void initView() {
        // Attaches the inflated layout to this view, so the findViewById calls below search its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_contract_identity_edit, this, true);

        nameEdit = this.findViewById(R.id.view_contract_identity_edit_name);
        numberEdit = this.findViewById(R.id.view_contract_identity_edit_number);
        numberTypeView = this.findViewById(R.id.view_contract_identity_edit_numbertype);
        phoneEdit = this.findViewById(R.id.view_contract_identity_edit_phone);
        imageUploadView = this.findViewById(R.id.image_upload_button);
        infoView = this.findViewById(R.id.view_contract_identity_info);

        findViewById(R.id.contract_identity_edit_idendty_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberTypeDialog();
            }
        });

        // A single callback instance serves both as the select handler of each picker panel and as
        // the upload callback of the upload view. Photos chosen in the panel are therefore
        // uploaded through the same token parameters.
        ContractIdentityUploadCallback uploadCallback = new ContractIdentityUploadCallback(this);

        imageUploadView.setPickerCallback(new MediaPickListener() {
            @Override
            public void onPick(int max) {
                new ImageSelectPanel(getContext())
                        .setSelectHandler(uploadCallback)
                        .setSelectListener(imageSelectListener)
                        .show();
            }
        }).setUploadCallback(uploadCallback);

    }

    /**
     * Notified by setMyValidate after the server data has been applied to the fields.
     */
    public interface ValidateCallback {
        void onValidated();
    }

    /**
     * Loads the user's validation record with a loading dialog. It fills only fields that are
     * still empty, so anything already typed or set by setContract survives. The callback runs
     * only from onData, after the fields are filled. If the view is detached first, the request is
     * disposed and the callback never fires.
     */
    public void setMyValidate(ValidateCallback callback) {
        ApiClient.getInstance().getUserService()
                .getValidate()
                .compose(rx.RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<Validate>(new LoadingDialog(getContext())) {
                    @Override
                    public void onData(Validate validate) {
                        List<Photo> photoList = validate.photos;
                        // Uses only the first photo of the list, and only when no file is set yet.
                        // Marking it with status 1 and a remote URL lets checkInput accept it
                        // without a new upload.
                        if (photoList != null && imageUploadView.getMediaFile() == null) {
                            //补充图片
                            if (photoList.size() > 0) {
                                MediaFile mediaFile = new MediaFile();
                                mediaFile.status = 1;
                                mediaFile.remoteURL = photoList.get(0).src;
                                imageUploadView.setMediaFile(mediaFile, false);
                            }
                        }
                        if (!TextUtils.isEmpty(validate.identityUsername) && TextUtils.isEmpty(nameEdit.getText())) {
                            nameEdit.setText(validate.identityUsername);
                        }
                        if (!TextUtils.isEmpty(validate.identityNumber) && TextUtils.isEmpty(numberEdit.getText())) {
                            numberEdit.setText(validate.identityNumber);
                        }
                        // An empty type label is filled from the record's card type code. Unknown
                        // codes fall back to the default label in setNumberTypeText.
                        if (TextUtils.isEmpty(numberTypeView.getText())) {
                            setNumberTypeText(validate.identityCardType);
                        }
                        // The phone comes from the cached user, not from the validation record.
                        // With no cached user the phone field is left unchanged.
                        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
                        if (userInfo != null && TextUtils.isEmpty(phoneEdit.getText())) {
                            phoneEdit.setText(userInfo.user.phone);
                        }

                        if (callback != null) {
                            callback.onValidated();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                });

    }

    /**
     * Reverse of getNumberTypeCode: codes 1 to 4 choose a label resource. Any other code, such as
     * 0 or 5, shows the same label as code 1.
     */
    private void setNumberTypeText(int identityCardType) {
        switch (identityCardType) {
            case 1:
                numberTypeView.setText(getResources().getString(R.string.shenfenzheng));
                break;
            case 2:
                numberTypeView.setText(getResources().getString(R.string.huzhao));
                break;
            case 3:
                numberTypeView.setText(getResources().getString(R.string.gangaojuminlaiwangneiditongxin));
                break;
            case 4:
                numberTypeView.setText(getResources().getString(R.string.taiwanjuminlaiwangneiditongxin));
                break;
            default:
                numberTypeView.setText(getResources().getString(R.string.shenfenzheng));
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels an in-flight setMyValidate request so onData cannot touch the views or call back
        // after the view leaves the window.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Overwrites all fields with the identity of whichever contract side is the current user. The
     * user side is checked before the owner side. If neither matches, nothing changes. The photo
     * is set only when the identity carries a validation image, and it is marked as already
     * uploaded.
     */
    public void setContract(Contract contract) {
        if (UserCache.getInstance().isCurrentUser(contract.user)) {
            phoneEdit.setText(contract.user.phone);
            UserIdentity userIdentity = contract.user.identity;
            nameEdit.setText(userIdentity.identityUsername);
            numberEdit.setText(userIdentity.identityNumber);
            setNumberTypeText(userIdentity.identityCardType);
            if (userIdentity.identityValidate != null) {
                MediaFile mediaFile = new MediaFile();
                mediaFile.status = 1;
                mediaFile.remoteURL = userIdentity.identityValidate.src;
                imageUploadView.setMediaFile(mediaFile, false);
            }
        } else if (UserCache.getInstance().isCurrentUser(contract.ownerUser)) {
            phoneEdit.setText(contract.ownerUser.phone);
            UserIdentity userIdentity = contract.ownerUser.identity;
            setNumberTypeText(userIdentity.identityCardType);
            nameEdit.setText(userIdentity.identityUsername);
            numberEdit.setText(userIdentity.identityNumber);
            if (userIdentity.identityValidate != null) {
                MediaFile mediaFile = new MediaFile();
                mediaFile.status = 1;
                mediaFile.remoteURL = userIdentity.identityValidate.src;
                imageUploadView.setMediaFile(mediaFile, false);
            }
        }
    }

    public String getNumber() {
        return numberEdit.getText().toString();
    }

    public String getPhone() {
        return phoneEdit.getText().toString();
    }

    public String getName() {
        return nameEdit.getText().toString();
    }

    /**
     * Forwards an upload event to the upload view so it can update the state of the file it shows.
     */
    public void setUploadListener(MessageEvent event) {
        imageUploadView.onUploadEvent(event);
    }

    public void setInfoName(String name) {
        infoView.setText(name);
    }

    /**
     * Unlike the pre-filled photos, which pass false, this passes true as the second argument to
     * the upload view.
     */
    public void setMediaFile(MediaFile mediaFile) {
        imageUploadView.setMediaFile(mediaFile, true);
    }

    public void setOnImageSelectListener(ImageSelectPanel.ImageSelectListener onImageSelectListener) {
        this.imageSelectListener = onImageSelectListener;
    }

    public void setPhone(String mobile) {
        phoneEdit.setText(mobile);
    }
}
