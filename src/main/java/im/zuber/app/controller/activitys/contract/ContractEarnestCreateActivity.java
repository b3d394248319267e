/*
 * Collects the terms of an earnest-money rental agreement (signatory, city area, road and door
 * number, rent type, earnest money, deposit, rent, pay interval, start and end dates, remark and
 * identity data), then previews it or submits it to create a contract. onCreate binds views and
 * listeners, then fills the form in one of three modes chosen by intent extras: from a given room,
 * from an existing contract being edited, or blank with a default city. buildParamBuilder is the
 * single place that turns the form's state into request parameters, and submit, preview and the
 * back-key check all call it. A Gson snapshot of those parameters, taken at the end of onCreate
 * and again after identity validation in two modes, lets the back key skip the discard dialog when
 * nothing changed. Fields such as selectedArea, date, endDate, selectedRoom, objectUid and
 * photoFile carry state between click listeners, activity results and event callbacks.
 */
package im.zuber.app.controller.activitys.contract;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;

import account.InitManager;
import account.MediaUtils;
import account.UserCache;
import api.ApiClient;
import app.area.AreaRepository;
import app.dialog.ConfirmDialog;
import app.event.message.MessageEvent;
import im.zuber.android.api.params.contracts.ContractEarnestCreateParamBuilder;
import im.zuber.android.api.params.contracts.ContractPreviewParamBuilder;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.init.InitSetting;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.android.beans.pojo.Area;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.app.controller.WeChatLocaltionActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.activitys.room.RoomsSelectAct;
import im.zuber.app.controller.views.contract.ContractIdentityEditLayout;
import im.zuber.app.controller.views.contract.ContractRentTypeView;
import im.zuber.app.controller.views.contract.ContractRoomSelectItem;
import im.zuber.app.controller.views.contract.ContractSignatoryView;
import im.zuber.common.cloudup.model.MediaFile;
import datepicker.DatePickerDialog2;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.views.AddressInputLayout;
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;
import io.reactivex.functions.Consumer;
import com.google.gson.Gson;
import navigation.IntentBuilder;
import api.observer.DataDialogObserver;
import api.observer.ErrorConsumer;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import picker.AreaPickerDialog;
import rx.RxSchedulers;
import watcher.TextWatcherAdapter;
import app.dialog.select.ImageSelectPanel;
import app.dialog.select.LoadingDialog;
import app.util.CalendarDate;
import app.util.EditTextUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;

import java.io.File;

/**
 * With this annotation, startLocation, pickImageFromGallery and takePhoto are reached through
 * ContractEarnestCreateActivityPermissionsDispatcher, which runs them only after their permissions
 * are granted. onRequestPermissionsResult must forward results to it so the denied and
 * never-ask-again handlers at the end of the class fire.
 */
@RuntimePermissions
public class ContractEarnestCreateActivity extends WeChatLocaltionActivity implements ContractSignatoryView.OnSignatoryChangeListener {
    /**
     * Intent extra keys that pick the start mode in onCreate. The user extra sets the counterpart,
     * the room extra prefills from a room, and the edit extra reloads a contract. Room is checked
     * before edit, so it wins if both are present.
     */
    public static final String EXTRA_EARNEST_USER = "EXTRA_EARNEST_USER";
    public static final String EXTRA_EARNEST_CREATE_ROOM = "EXTRA_EARNEST_CREATE_ROOM";
    public static final String EXTRA_EARNEST_CREATE_EDIT_CONTRACT = "EXTRA_EARNEST_CREATE_EDIT_CONTRACT";
    /**
     * Start date. It defaults to today, is replaced by the start picker, is parsed from the
     * contract in edit mode, and also serves as the end picker's minimum and reference date.
     */
    public CalendarDate date = CalendarDate.today();
    public TitleBar titleBar;
    public BottomButton bottomButton;
    public ContractRoomSelectItem roomSelectItem;
    public AddressInputLayout addressInputLayout;
    public LinearLayout targetUserLayout;
    public AvatarView avatarView;
    public TextView targetUserName;
    public ContractSignatoryView signatoryView;
    public ContractRentTypeView rentTypeView;
    public TextView cityText;
    public EditText roadEdit;
    public EditText streetEdit;
    public LinearLayout payMethodLayout;
    public EditText earnestMoneyEdit;

    public EditText depositEdit;

    public EditText rentPriceEdit;

    public EditText payMethodEdit;

    public TextView remarkText;

    public TextView startTimeText;

    public TextView stopTimeText;

    public ContractIdentityEditLayout identityEditLayout;

    public TextView explainText;

    public AppCompatCheckBox checkBox;
    /**
     * End date. It stays null until picked or loaded from an edited contract, and
     * enterClickListener refuses to continue while it is null.
     */
    public CalendarDate endDate;
    /**
     * Counterpart user id. When empty, no counterpart row is shown, the bottom button gets the
     * share wording, and a successful creation shares a link instead.
     */
    public String objectUid;
    /**
     * File the camera writes into. It is read back when request code 4096 returns OK and ignored
     * if still null.
     */
    public File photoFile;
    /**
     * When set, buildParamBuilder sends its room and selected-bed ids with source "room".
     */
    public Room selectedRoom = null;

    /**
     * Non-null only in edit mode. It makes buildParamBuilder send the old contract id and source
     * "old".
     */
    public Contract editContract = null;
    /**
     * JSON of the parameters as first filled in. handleBackKey compares the current parameters
     * against it to decide whether to ask before leaving.
     */
    public String originalParamsJson;

    /**
     * 确认签订：校验输入后弹出确认框
     */
    public final View.OnClickListener enterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The disclaimer box is checked before any field, so an unticked box hides every other
            // error.
            if (!checkBox.isChecked()) {
                ToastUtil.showToast(context, getString(R.string.qingyuedumianzeshengming));
                return;
            }
            // 签约方
            if (!signatoryView.hasSelection()) {
                ToastUtil.showToast(context, getString(R.string.qingxuanzexieyifang));
                return;
            }
            // 地址
            if (selectedArea == null) {
                ToastUtil.showToast(context, getString(R.string.qingxuanzechengshiquyu));
                return;
            }
            // 具体地址
            if (TextUtils.isEmpty(roadEdit.getText())) {
                ToastUtil.showToast(context, getString(R.string.qingshurudaoluhao));
                return;
            }
            //门牌号
            if (TextUtils.isEmpty(streetEdit.getText())) {
                ToastUtil.showToast(context, getString(R.string.qingshurumenpaihao));
                return;
            }

            // 租房出租方式
            if (!rentTypeView.hasRentType()) {
                ToastUtil.showToast(context, getString(R.string.qingxuanzechuzufangshi));
                return;
            }
            // 定金
            if (TextUtils.isEmpty(earnestMoneyEdit.getText())) {
                ToastUtil.showToast(context, getString(R.string.qingshurudingjin));
                return;
            }

            // 押金
            if (TextUtils.isEmpty(depositEdit.getText())) {
                // For the money and pay-interval fields, focus also moves to the empty field so
                // the user can type at once.
                ToastUtil.showToast(context, getString(R.string.qingshuruyajin));
                EditTextUtils.focusEditText(depositEdit);
                return;
            }
            // 租金
            if (TextUtils.isEmpty(rentPriceEdit.getText())) {
                ToastUtil.showToast(context, getString(R.string.qingshuruzujin));
                EditTextUtils.focusEditText(rentPriceEdit);
                return;
            }
            // 付款方式
            if (TextUtils.isEmpty(payMethodEdit.getText())) {
                ToastUtil.showToast(context, getString(R.string.qingshurufukuanfangshi));
                EditTextUtils.focusEditText(payMethodEdit);
                // Soft input is re-enabled for the pay-interval field, whose focus otherwise opens
                // the quick-pick panel.
                KeyboardUtil.setSoftInputEnabled(payMethodEdit, true);
                return;
            }

            // Repeats the watcher's cap of 240: a typed "300" is clamped while typing, and this
            // catches any value that got past the watcher.
            if (Integer.valueOf(payMethodEdit.getText().toString()) > 240) {
                ToastUtil.showToast(context, getString(R.string.zuqizuizhangbunengchaoguonian));
                EditTextUtils.focusEditText(payMethodEdit);
                return;
            }
            // 起始日期
            if (date == null) {
                ToastUtil.showToast(context, getString(R.string.qingxuanzeqishiriqi));
                return;
            }

            // 结束日期
            if (endDate == null) {
                ToastUtil.showToast(context, getString(R.string.qingxuanzejieshuriqi));
                return;
            }

            // The identity layout is the last gate. When its checkInput returns false, no dialog
            // is shown.
            if (!identityEditLayout.checkInput()) return;
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.remind)
                    .setContent(R.string.contract_earnest_create_sign)
                    .setPositiveButton(getString(R.string.querenqianding), signConfirmClickListener)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    };
    /**
     * Builds the parameters fresh at confirm time and posts them with createContract.
     * bindToLifecycle ties the request to this activity, and the observer shows a LoadingDialog
     * while it runs.
     */
    public View.OnClickListener signConfirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            ContractEarnestCreateParamBuilder p = buildParamBuilder();
            ApiClient.getInstance().getAuthService().createContract(p)
                    .compose(ContractEarnestCreateActivity.this.bindToLifecycle())
                    .compose(RxSchedulers.mainThread())
                    .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(context)) {
                        @Override
                        public void onApiError(int code, String message) {
                            super.onApiError(code, message);
                            // The server's message is shown as a toast after the base observer has
                            // handled the error.
                            ToastUtil.showToast(context, message);
                        }

                        @Override
                        public void onData(Contract data) {
                            // On success it opens the earnest contract screen with the created
                            // contract, flagged as newly created.
                            IntentBuilder.from(context)
                                    .setTargetClass(ContractEarnestActivity.class)
                                    .putParcelableExtra("EXTRA_CONTRACT_EARNEST", data)
                                    .putBooleanExtra("EXTRA_CONTRACT_CREATE", true)
                                    .start();
                            // 未指定签约对象时分享链接
                            if (TextUtils.isEmpty(objectUid)) {
                                // The share carries the contract's share URL and a text made of a
                                // fixed prefix plus the contract title.
                                shareWebPageWithThumb(ContractEarnestCreateActivity.this, 0, data.share.url, getString(R.string.liuliuzhizuwochuangjianledingj), getString(R.string.zulindizhi) + data.getContractTitle());
                            }
                            // RESULT_OK tells the caller a contract was created before this screen
                            // closes.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });

        }
    };
    /**
     * Kept as a field so the location callbacks (startLocation, stopLocation and the 4107 event)
     * can reach the picker currently open. It is null until the city row is first tapped.
     */
    public AreaPickerDialog areaPickerDialog;
    /**
     * Area chosen for the contract. While null, no cityCode is sent and enterClickListener refuses
     * to continue.
     */
    public Area selectedArea;
    /**
     * Fallback area found by city name. It preselects the picker when nothing has been chosen yet.
     */
    public Area defaultArea;
    /**
     * 城市选择
     */
    public final View.OnClickListener cityClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A new picker is created on each tap with level 3, the same level showCityArea needs
            // to show a parent / area label. It preselects the chosen area, else the default one,
            // else nothing.
            areaPickerDialog = new AreaPickerDialog(context);
            areaPickerDialog.setLevel(3);
            if (ContractEarnestCreateActivity.this.selectedArea != null) {
                areaPickerDialog.setSelectedAreaId(ContractEarnestCreateActivity.this.selectedArea.getId());
            } else {
                if (ContractEarnestCreateActivity.this.defaultArea != null) {
                    areaPickerDialog.setSelectedAreaId(ContractEarnestCreateActivity.this.defaultArea.getId());
                }
            }
            areaPickerDialog.setOnAreaSelectListener(new AreaPickerDialog.AreaSelectListener() {
                @Override
                public void onAreaSelected(Area area) {
                    ContractEarnestCreateActivity.this.selectedArea = area;
                    // showCityArea falls back to the default-city label for areas not at level 3,
                    // but selectedArea keeps the chosen area either way.
                    showCityArea(selectedArea);
                }

                @Override
                public void getMyLocation() {
                    // The picker's "my location" action goes through the permission check; once
                    // granted, startLocation runs.
                    ContractEarnestCreateActivityPermissionsDispatcher.startLocationWithPermissionCheck(ContractEarnestCreateActivity.this);
                }
            });
            areaPickerDialog.show();
        }

    };
    /**
     * Shows the helper panel that fits the focused field: the pay-interval panel for that field,
     * and the address helper in mode 0 for the road or mode 1 for the door number. Any other
     * focused field, or any loss of focus, hides both panels.
     */
    public final View.OnFocusChangeListener inputFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                int id = v.getId();
                if (id == R.id.contract_earnest_create_pay_method) {
                    payMethodLayout.setVisibility(View.VISIBLE);
                } else if (id == R.id.contract_earnest_create_road) {
                    // Mode 0 and mode 1 match the onTextClick branch in onCreate, which appends to
                    // road for 0 and to door number otherwise.
                    addressInputLayout.setType(0);
                    addressInputLayout.setVisibility(View.VISIBLE);
                } else if (id == R.id.contract_earnest_create_street) {
                    addressInputLayout.setType(1);
                    addressInputLayout.setVisibility(View.VISIBLE);
                } else {
                    addressInputLayout.setVisibility(View.GONE);
                    payMethodLayout.setVisibility(View.GONE);
                }

            } else {
                addressInputLayout.setVisibility(View.GONE);
                payMethodLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Tapping an already focused road or door-number field fires no new focus change, so this
     * click re-shows the address helper.
     */
    public final View.OnClickListener addressClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addressInputLayout.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Clamps the pay interval while typing. "300" is replaced by "240", and that setText fires the
     * watcher again with 240, which passes. Text too long for an int makes valueOf throw, which is
     * caught and printed, leaving the text as it is.
     */
    public final TextWatcherAdapter payMethodWatcher = new TextWatcherAdapter() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (!TextUtils.isEmpty(s)) {
                try {
                    if (Integer.valueOf(s.toString()) > 240) {
                        payMethodEdit.setText("240");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Needed for OnSignatoryChangeListener. buildParamBuilder reads the signatory type directly
     * when it runs.
     */
    @Override
    public void onSignatoryChanged(int signatoryType) {
    }

    /**
     * Start picker: preselects the current start date, can be cancelled, and updates both date and
     * its label on selection.
     */
    public View.OnClickListener startTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new DatePickerDialog2(context).setSelectedDate(date)
                    .setCancelable(true)
                    .setOnDateSelectListener(new DatePickerDialog2.DateSelectListener() {
                        @Override
                        public void onDateSelected(CalendarDate select) {
                            date = select;
                            startTimeText.setText(date.toDateString());
                        }
                    }).show();
        }
    };
    /**
     * End picker: preselects the existing end date and marks it as chosen, or starts unmarked. The
     * start date is both the minimum and the reference for the interval display, and the dialog
     * cannot be cancelled.
     */
    public View.OnClickListener stopTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DatePickerDialog2 dialog = new DatePickerDialog2(context);
            if (endDate != null) {
                dialog.setSelectedDate(endDate).setHasSelected(true);
            } else {
                dialog.setHasSelected(false);
            }
            dialog.setMinDate(date)
                    .setReferenceDate(date)
                    .setShowInterval(true)
                    .setCancelable(false)
                    .setOnDateSelectListener(new DatePickerDialog2.DateSelectListener() {
                        @Override
                        public void onDateSelected(CalendarDate select) {
                            endDate = select;
                            stopTimeText.setText(endDate.toDateString());
                        }
                    });
            dialog.show();

        }
    };

    /**
     * 选择月付
     */
    public View.OnClickListener monthPayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            payMethodEdit.setText("1");
            payMethodEnterClickListener.onClick(v);
        }
    };

    /**
     * 季付
     */
    public View.OnClickListener quarterPayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            payMethodEdit.setText("3");
            payMethodEnterClickListener.onClick(v);
        }
    };
    /**
     * 年付
     */
    public View.OnClickListener yearPayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            payMethodEdit.setText("12");
            payMethodEnterClickListener.onClick(v);
        }
    };
    /**
     * 付款方式确定
     */
    public View.OnClickListener payMethodEnterClickListener = new View.OnClickListener() {

        // Hides the keyboard only when it is showing. The keyboard listener in onCreate then hides
        // both helper panels and brings back the bottom button.
        @Override
        public void onClick(View v) {
            if (KeyboardUtil.isKeyboardShowing(ContractEarnestCreateActivity.this)) {
                KeyboardUtil.hideKeyboard(v);
            }
        }
    };

    /**
     * 免责声明跳转
     */
    public View.OnClickListener disclaimerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Loads the init settings and opens a web view with the contract statement from them.
            // Load errors go to ErrorConsumer and nothing opens.
            InitManager.loadInitSetting()
                    .compose(ContractEarnestCreateActivity.this.bindToLifecycle())
                    .compose(RxSchedulers.mainThread())
                    .subscribe(new Consumer<InitSetting>() {
                        @Override
                        public void accept(InitSetting initSetting) throws Exception {
                            IntentBuilder.from(context)
                                    .setTargetClass(WebViewActivity.class)
                                    .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.mianzeshengming))
                                    .putStringExtra("EXTRA", initSetting.setting.contractStatement)
                                    .start();
                        }
                    }, new ErrorConsumer<>(ContractEarnestCreateActivity.class));

        }
    };
    /**
     * 预览协议书
     */
    public View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Uses the same builder as submit but runs no checks, so a partly filled form can
            // still be previewed.
            ContractEarnestCreateParamBuilder param = buildParamBuilder();
            IntentBuilder.from(context)
                    .setTargetClass(ContractPreViewActivity.class)
                    .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.dingjinxieyiwanzheng))
                    .putParcelableExtra("EXTRA_CONTRACT_PARAM", new ContractPreviewParamBuilder(param))
                    .start();
        }
    };
    /**
     * 选择付款方式
     */
    public View.OnClickListener payMethodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            payMethodLayout.setVisibility(View.VISIBLE);
        }
    };

    public View.OnClickListener remarkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Opens the remark editor with the current remark. Request code 4130 returns the
            // edited text in onActivityResult.
            IntentBuilder.from(context)
                    .setTargetClass(ContractRemarkActivity.class)
                    .putStringExtra("EXTRA_CONTRACT_REMARK", remarkText.getText().toString())
                    .startForResultCode(4130);
        }
    };

    public View.OnClickListener checkTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Lets a tap on the label text toggle the checkbox as well.
            checkBox.toggle();
        }
    };

    /**
     * Also called with a null event from the title bar's back button. Equal JSON finishes without
     * asking; otherwise "continue editing" only closes the dialog and "exit" finishes. It returns
     * true so the key is treated as consumed.
     */
    @Override
    public boolean handleBackKey(KeyEvent event) {
        ContractEarnestCreateParamBuilder params = buildParamBuilder();
        // Any field added to buildParamBuilder takes part in this dirty check.
        if (new Gson().toJson(params).equals(originalParamsJson)) {
            cancelAndFinish();
        } else {
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.quedingyaofangqima))
                    .setPositiveButton(R.string.publish_continue_edit, null)
                    .setNegativeButton(R.string.exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelAndFinish();
                        }
                    })
                    .create().show();
        }
        return true;
    }



    /**
     * Reads the whole form into a new builder. Optional values are set only when present, so empty
     * inputs stay at the builder's defaults. Source is set to "old" for an edited contract and
     * then overwritten with "room" when a room is selected.
     */
    public final ContractEarnestCreateParamBuilder buildParamBuilder() {
        ContractEarnestCreateParamBuilder p = new ContractEarnestCreateParamBuilder();
        p.ownerApply = signatoryView.getSignatoryType();
        if (!TextUtils.isEmpty(objectUid)) {
            p.objectUid = objectUid;
        }
        if (editContract != null) {
            p.oldId = editContract.id;
            p.source = "old";
        }
        // cityCode
        if (selectedArea != null) {
            p.cityCode = selectedArea.getId();
        }
        p.road = roadEdit.getText().toString();
        //门牌号
        p.street = streetEdit.getText().toString();
        if (!TextUtils.isEmpty(rentTypeView.getBedTitle())) {
            p.bedTitle = rentTypeView.getBedTitle();
        }
        if (rentTypeView.hasRentType()) {
            // Rent type is sent as its string form, for example 2 becomes "2".
            p.rentType = "" + rentTypeView.getRentType();
        }

        if (selectedRoom != null) {
            p.roomId = selectedRoom.id;
            // Assumes the selected room has a selectedBed, which fillRoomInfo's callers and the
            // 4105 result set.
            p.bedId = selectedRoom.selectedBed.id;
            p.source = "room";
        }

        if (date != null) {
            p.startTime = date.toDateString();
        }

        if (endDate != null) {
            p.endTime = endDate.toDateString();
        }
        //订金
        if (!TextUtils.isEmpty(earnestMoneyEdit.getText().toString())) {
            // parseInt runs only on non-empty text. Enter validation and the pay-interval cap make
            // these fields numeric in the normal flow.
            p.earnestMoney = Integer.parseInt(earnestMoneyEdit.getText().toString());
        }
        //付款方式
        if (!TextUtils.isEmpty(payMethodEdit.getText().toString())) {
            p.rentPayType = Integer.parseInt(payMethodEdit.getText().toString());
        }
        //租金
        if (!TextUtils.isEmpty(rentPriceEdit.getText().toString())) {
            p.rentPrice = Integer.parseInt(rentPriceEdit.getText().toString());
        }
        //押金
        if (!TextUtils.isEmpty(depositEdit.getText().toString())) {
            p.rentDeposit = Integer.parseInt(depositEdit.getText().toString());
        }
        if (!TextUtils.isEmpty(remarkText.getText())) {
            p.remark = remarkText.getText().toString();
        }
        // Identity fields are always copied, even when empty, so the dirty check also sees changes
        // made in the identity layout.
        p.phone = identityEditLayout.getPhone();
        p.identityUserName = identityEditLayout.getName();
        p.identityNumber = identityEditLayout.getNumber();
        p.identityValidate = identityEditLayout.getImageRemoteUrl();
        return p;
    }

    /**
     * Requests the user's info only for a logged-in user, bound to this activity's lifecycle.
     */
    public final void loadUserInfo() {
        // 获取联系人信息
        if (UserCache.getInstance().isLoggedIn()) {
            UserCache.getInstance().getUserInfo(true)
                    .compose(this.bindToLifecycle())
                    .compose(RxSchedulers.mainThread())
                    .subscribe(new DataDialogObserver<UserInfo>() {
                        @Override
                        public void onData(UserInfo userInfo) {

                        }
                    });
        }
    }

    /**
     * Copies a room into the form. The door number is copied only when the cached user owns the
     * room. The bed's money fills the deposit and rent fields, rent type editing is locked, and
     * the city comes from the room's cityCode.
     */
    public final void fillRoomInfo(Room room) {
        roadEdit.setText(room.road);   //道路门牌号
        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
        // Each step of this check guards against null, so no door number is copied while no user
        // info is cached.
        if (userInfo != null && userInfo.user != null && room.uid.equals(userInfo.user.id)) {
            streetEdit.setText(room.street);  //门牌号
        }
        depositEdit.setText(room.selectedBed.money); //押金
        rentPriceEdit.setText(room.selectedBed.money);  //租金
        rentTypeView.setBedTitle(room.selectedBed.getDotSubTitle()); //租房方式标题
        rentTypeView.setRentType(room.rentType); //整租或者其他
        rentTypeView.setCanEdit(false);  // 不能编辑
        roomSelectItem.setRoomTitle(room.getFullDotTitleForContract());    //选择房源标题
        loadCityArea(room.cityCode);
    }

    /**
     * Does nothing unless a picker exists. Otherwise the picker shows its locating state and
     * startLocating begins a fix, which arrives later as event 4107 in onMessageEvent.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void startLocation() {
        if (areaPickerDialog != null) {
            areaPickerDialog.startLocating();
            startLocating();
        }
    }

    /**
     * On denial, the open picker leaves its locating state.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void stopLocation() {
        if (areaPickerDialog != null) {
            areaPickerDialog.stopLocating();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches where it is started: 4105 the room selector, 4130 the remark
        // editor, 4100 the gallery and 4096 the camera. Results other than OK are ignored.
        if (requestCode == 4105) {
            if (resultCode == Activity.RESULT_OK) {
                // The selected room fixes the signatory to type 1 and locks it, and the room's own
                // data overwrites the address, price and rent type fields. The picker answers a
                // listing card (SnapshotBed); its room is loaded by the card's bed id.
                SnapshotBed picked = data.getParcelableExtra("RESULT_DATA");
                ApiClient.getInstance().getTerminal().getRoom(picked.targetParam)
                        .compose(this.bindToLifecycle())
                        .compose(RxSchedulers.mainThread())
                        .subscribe(new DataDialogObserver<Room>(new LoadingDialog(context)) {
                            @Override
                            public void onApiError(int code, String message) {
                                super.onApiError(code, message);
                                ToastUtil.showToast(context, message);
                            }

                            @Override
                            public void onData(Room room) {
                                // Only after this assignment can fillRoomInfo and
                                // buildParamBuilder read selectedBed.
                                room.selectedBed = room.getBed(); // the answer's bed is the picked one
                                fillRoomInfo(room);
                                // selectedRoom changes only when the room loads, so a failed load
                                // leaves the earlier selection in place.
                                selectedRoom = room;
                            }
                        });
                // These lines run right away, before the room request answers, so the signatory is
                // locked even if loading fails.
                signatoryView.setContractSignatory(1);
                signatoryView.setCanSelect(false);
                signatoryView.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 4130) {
            if (resultCode == Activity.RESULT_OK) {
                remarkText.setText(data.getStringExtra("RESULT_CONTRACT_REMARK"));
            }
        } else if (requestCode == 4100) {
            if (resultCode == Activity.RESULT_OK) {
                // The gallery returns a content Uri, which is turned into an image file through
                // the app's file-provider authority.
                MediaFile ret = MediaFile.createMediaImageFileByUri(this, data.getData(), "im.zuber.app.fileprovider");
                identityEditLayout.setMediaFile(ret);
            }
        } else if (requestCode == 4096) {
            if (resultCode == Activity.RESULT_OK && photoFile != null) {
                MediaFile ret = MediaFile.createMediaImageFile(photoFile);
                identityEditLayout.setMediaFile(ret);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The remaining steps depend on this order: views are bound and listeners attached first,
        // mode-specific prefill comes next, and the parameter snapshot is taken last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_earnest_create);

        titleBar = findViewById(R.id.title_bar);
        bottomButton = findViewById(R.id.btn_enter);
        bottomButton.setOnClickListener(enterClickListener);
        addressInputLayout = findViewById(R.id.address_input_layout);
        targetUserLayout = this.findViewById(R.id.contract_earnest_create_target_user_layout);
        avatarView = this.findViewById(R.id.avatar_view);
        targetUserName = this.findViewById(R.id.contract_earnest_create_target_user_name);
        signatoryView = findViewById(R.id.contract_signatory_view);
        rentTypeView = findViewById(R.id.contract_renttype_view);
        cityText = findViewById(R.id.contract_earnest_create_city);
        cityText.setOnClickListener(cityClickListener);
        roadEdit = findViewById(R.id.contract_earnest_create_road);
        roadEdit.setOnFocusChangeListener(inputFocusChangeListener);
        roadEdit.setOnClickListener(addressClickListener);
        streetEdit = findViewById(R.id.contract_earnest_create_street);
        streetEdit.setOnFocusChangeListener(inputFocusChangeListener);
        streetEdit.setOnClickListener(addressClickListener);
        payMethodLayout = findViewById(R.id.contract_earnest_create_pay_method_layout);
        earnestMoneyEdit = findViewById(R.id.contract_earnest_create_earnest_money);
        earnestMoneyEdit.setOnFocusChangeListener(inputFocusChangeListener);
        depositEdit = findViewById(R.id.contract_earnest_create_deposit);
        depositEdit.setOnFocusChangeListener(inputFocusChangeListener);
        rentPriceEdit = findViewById(R.id.contract_earnest_create_rent_price);
        rentPriceEdit.setOnFocusChangeListener(inputFocusChangeListener);
        payMethodEdit = findViewById(R.id.contract_earnest_create_pay_method);
        payMethodEdit.setOnFocusChangeListener(inputFocusChangeListener);
        payMethodEdit.setOnClickListener(payMethodClickListener);
        payMethodEdit.addTextChangedListener(payMethodWatcher);
        remarkText = findViewById(R.id.contract_earnest_create_remark);
        remarkText.setOnClickListener(remarkClickListener);
        startTimeText = findViewById(R.id.contract_earnest_create_start_time);
        stopTimeText = findViewById(R.id.contract_earnest_create_stop_time);
        identityEditLayout = findViewById(R.id.contract_identity_edit_layout);
        explainText = findViewById(R.id.contract_earnest_create_explain);
        checkBox = findViewById(R.id.contract_earnest_create_check);
        // The room row opens the room selector under request code 4105.
        roomSelectItem = (ContractRoomSelectItem) findViewById(R.id.contract_roomselect_item);
        roomSelectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityOfForResult(RoomsSelectAct.class, 4105);
            }
        });
        // The bed-title field gets the focus listener only so that focusing it hides both helper
        // panels through the else branch.
        findViewById(R.id.contract_lease_earnest_bed_title).setOnFocusChangeListener(inputFocusChangeListener);

        findViewById(R.id.contract_earnest_create_btn_start_time).setOnClickListener(startTimeClickListener);
        findViewById(R.id.contract_earnest_create_btn_stop_time).setOnClickListener(stopTimeClickListener);
        findViewById(R.id.contract_earnest_create_pay_method_btn_month).setOnClickListener(monthPayClickListener);
        findViewById(R.id.contract_earnest_create_pay_method_btn_quarter).setOnClickListener(quarterPayClickListener);
        findViewById(R.id.contract_earnest_create_pay_method_btn_year).setOnClickListener(yearPayClickListener);
        findViewById(R.id.contract_earnest_create_pay_method_btn_enter).setOnClickListener(payMethodEnterClickListener);
        findViewById(R.id.contract_earnest_create_disclaimer).setOnClickListener(disclaimerClickListener);
        findViewById(R.id.contract_earnest_preview_btn).setOnClickListener(previewClickListener);
        findViewById(R.id.contract_earnest_create_check_text).setOnClickListener(checkTextClickListener);

        if (getIntent().hasExtra(EXTRA_EARNEST_USER)) {
            // A given counterpart sets objectUid and fills the avatar and name row. Edit mode may
            // later overwrite it.
            IMUser user = getIntent().getParcelableExtra(EXTRA_EARNEST_USER);
            objectUid = user.getUid();
            avatarView.setAvatar(user.getAvatar());
            targetUserName.setText(user.getUserName());
        }
        titleBar.setBackButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleBackKey(null);
            }
        });
        // Shows the default city name first; each mode below may replace this label.
        Area area = AreaRepository.findCityArea(getString(R.string.shanghaicity));
        cityText.setText(area.getName());
        signatoryView.setOnContractSignatoryChangeListener(this);
        identityEditLayout.setOnImageSelectListener(new ImageSelectPanel.ImageSelectListener() {
            @Override
            public void onGalleryClick() {
                ContractEarnestCreateActivityPermissionsDispatcher.pickImageFromGalleryWithPermissionCheck(ContractEarnestCreateActivity.this);
            }

            @Override
            public void onCameraClick() {
                ContractEarnestCreateActivityPermissionsDispatcher.takePhotoWithPermissionCheck(ContractEarnestCreateActivity.this);
            }
        });
        addressInputLayout.setOnTextClickListener(new AddressInputLayout.AddressListener() {
            @Override
            public void onTextClick(String text, int type) {
                if (type == 0) {
                    roadEdit.append(text);
                } else {
                    streetEdit.append(text);
                }
            }

            @Override
            public void onFinish() {
                KeyboardUtil.hideSoftKeyboard(ContractEarnestCreateActivity.this);
            }
        });

        // While the keyboard is up, the bottom button is hidden. When the keyboard goes away, the
        // helper panels are hidden and the button returns.
        KeyboardUtil.addKeyboardListener(this, new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean shown) {
                if (!shown) {
                    payMethodLayout.setVisibility(View.GONE);
                    addressInputLayout.setVisibility(View.GONE);
                    bottomButton.setVisibility(View.VISIBLE);
                } else {
                    bottomButton.setVisibility(View.GONE);
                }
            }
        });
        // The label starts at today to match the field's default; edit mode overwrites both.
        startTimeText.setText(date.toDateString());

        if (getIntent().hasExtra(EXTRA_EARNEST_CREATE_ROOM)) {
            ViewUserRoom viewUserRoom = (ViewUserRoom) getIntent().getParcelableExtra(EXTRA_EARNEST_CREATE_ROOM);
            // Room mode fixes the signatory to type 0 and hides it, and shows the room row without
            // letting it change.
            signatoryView.setContractSignatory(0);
            signatoryView.setCanSelect(false);
            signatoryView.setVisibility(View.GONE);
            roomSelectItem.setVisibility(View.VISIBLE);
            roomSelectItem.disableSelection();
            selectedRoom = viewUserRoom.room;
            fillRoomInfo(selectedRoom);
            loadUserInfo();
            // Identity validation finishes later, so the snapshot is retaken then; otherwise
            // prefilled identity data would count as an unsaved change.
            identityEditLayout.setMyValidate(new ContractIdentityEditLayout.ValidateCallback() {
                @Override
                public void onValidated() {
                    originalParamsJson = new Gson().toJson(buildParamBuilder());
                }
            });
            // A cityCode of 0 means no code. The city is then looked up by name, the label gets
            // the area suffix and hint color, and selectedArea is left as fillRoomInfo found it.
            if (selectedRoom.cityCode != 0) {
                loadCityArea(selectedRoom.cityCode);
            } else {
                defaultArea = AreaRepository.findCityArea(selectedRoom.city);
                if (defaultArea != null) {
                    cityText.setText(defaultArea.getName() + getString(R.string.quyu));
                } else {
                    cityText.setText(getString(R.string.shanghaiquyu));
                }
                cityText.setTextColor(cityText.getCurrentHintTextColor());

            }
        } else if (getIntent().hasExtra(EXTRA_EARNEST_CREATE_EDIT_CONTRACT)) {
            editContract = getIntent().getParcelableExtra(EXTRA_EARNEST_CREATE_EDIT_CONTRACT);
            roomSelectItem.setVisibility(View.GONE);
            // Edit mode takes the signatory from the contract and locks it, and it hides the room
            // row.
            signatoryView.setContractSignatory(editContract);
            signatoryView.setCanSelect(false);
            signatoryView.setVisibility(View.GONE);
            // Whichever party of the contract is the current user, the other one becomes the
            // counterpart. If both checks match, the second one wins.
            if (editContract.user != null && UserCache.getInstance().isCurrentUserId(editContract.user.id) && editContract.ownerUser != null) {
                objectUid = editContract.ownerUser.id;
                avatarView.setAvatar(editContract.ownerUser.avatar.getAvatarUrl());
                targetUserName.setText(editContract.ownerUser.username);
            }
            if (editContract.ownerUser != null && UserCache.getInstance().isCurrentUserId(editContract.ownerUser.id) && editContract.user != null) {
                objectUid = editContract.user.id;
                avatarView.setAvatar(editContract.user.avatar.getAvatarUrl());
                targetUserName.setText(editContract.user.username);
            }
            roadEdit.setText(editContract.road);
            streetEdit.setText(editContract.street);
            rentTypeView.setRentTypeByContract(editContract);
            earnestMoneyEdit.setText("" + editContract.earnestMoney);                 //签订定金
            depositEdit.setText("" + editContract.getRentDeposit());
            rentPriceEdit.setText(editContract.rentPrice);                    //租金
            payMethodEdit.setText("" + editContract.rentPayType);
            startTimeText.setText(editContract.startTime);
            // Dates are split on "-" into year, month and day. The month is lowered by one, so
            // "03" becomes 2 as CalendarDate.of expects.
            String[] startParts = editContract.startTime.split("-");    //签订起始日期
            date = CalendarDate.of(Integer.valueOf(startParts[0]), Integer.valueOf(startParts[1]) - 1, Integer.valueOf(startParts[2]));
            stopTimeText.setText(editContract.endTime);                        //签订结束日期
            String[] endParts = editContract.endTime.split("-");
            endDate = CalendarDate.of(Integer.valueOf(endParts[0]), Integer.valueOf(endParts[1]) - 1, Integer.valueOf(endParts[2]));
            if (!TextUtils.isEmpty(editContract.remark)) {
                remarkText.setText(editContract.remark);                     //备注
            }
            identityEditLayout.setContract(editContract);
            if (editContract.cityCode != 0) {
                loadCityArea(editContract.cityCode);
            } else {
                defaultArea = AreaRepository.findCityArea(editContract.city);
                if (defaultArea != null) {
                    cityText.setText(defaultArea.getName() + getString(R.string.quyu));
                } else {
                    cityText.setText(getString(R.string.shanghaiquyu));
                }
                cityText.setTextColor(cityText.getCurrentHintTextColor());
            }

        } else {
            // Blank mode: signatory type 1, user info requested, and the snapshot refreshed after
            // identity validation.
            loadUserInfo();
            signatoryView.setContractSignatory(1);
            identityEditLayout.setMyValidate(new ContractIdentityEditLayout.ValidateCallback() {
                @Override
                public void onValidated() {
                    originalParamsJson = new Gson().toJson(buildParamBuilder());
                }
            });
            showDefaultCity();
        }
        // The button text tells whether signing sends to a known counterpart or shares through
        // WeChat.
        if (TextUtils.isEmpty(objectUid)) {
            targetUserLayout.setVisibility(View.GONE);
            bottomButton.setBottomButtonText(getString(R.string.querenqiandingbingweixinfasong));
        } else {
            targetUserLayout.setVisibility(View.VISIBLE);
            bottomButton.setBottomButtonText(getString(R.string.querenqiandingbingfasongjiduif));
        }
        titleBar.setBackButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleBackKey(null);
            }
        });
        // The snapshot is taken after all prefill, so values loaded from a room or contract do not
        // count as edits.
        ContractEarnestCreateParamBuilder params = buildParamBuilder();
        originalParamsJson = new Gson().toJson(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate bound the field.
        if (payMethodEdit != null) {
            payMethodEdit.removeTextChangedListener(payMethodWatcher);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.code == 4107) {
            if (areaPickerDialog != null) {
                AMapLocation location = (AMapLocation) event.data;
                if (location == null) {
                    areaPickerDialog.showLocationFailed();
                    return;
                }
                Area area = null;
                try {
                    area = AreaRepository.getAreaById(Long.parseLong(location.getAdCode()));
                } catch (NumberFormatException e) {
                    // Handled below as an unknown id.
                }
                if (area != null) {
                    areaPickerDialog.selectArea(area);
                } else {
                    ApiClient.getInstance().logTrace("AREA 无法识别的位置：" + location.toString());
                }
            }
        } else
            identityEditLayout.setUploadListener(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the annotated granted, denied or never-ask-again method runs for
        // the request.
        ContractEarnestCreateActivityPermissionsDispatcher.onRequestPermissionsResult(ContractEarnestCreateActivity.this, requestCode, grantResults);
    }

    /**
     * Only a level-3 area whose parent is known gets a "parent / area" label in the normal text
     * color. Any other case shows the default-city hint but leaves selectedArea as it is.
     */
    public final void showCityArea(Area area) {
        if (area.getLevel() == 3) {
            Area parentArea = AreaRepository.getAreaById(area.getParentId());
            if (parentArea != null) {
                cityText.setText(parentArea.getName()
                        + " / " + area.getName());
                cityText.setTextColor(ContextCompat.getColor(context, R.color.app_text_color));
            } else {
                showDefaultCity();
            }
        } else {
            showDefaultCity();
        }
    }

    /**
     * 加载区域
     */
    public final void loadCityArea(final long cityCode) {
        // selectedArea may become null here when the code is unknown, for example 0, and the
        // default-city label is then shown.
        this.selectedArea = AreaRepository.getAreaById(cityCode);
        if (this.selectedArea != null) {
            showCityArea(this.selectedArea);
        } else {
            showDefaultCity();
        }
    }

    /**
     * Hint color marks the label as not yet chosen. defaultArea found here is what the picker
     * preselects next time.
     */
    public final void showDefaultCity() {
        defaultArea = AreaRepository.findCityArea(getString(R.string.shanghaicity));
        if (defaultArea != null) {
            cityText.setText(defaultArea.getName() + getString(R.string.quyu));
        } else {
            cityText.setText(getString(R.string.shanghaiquyu));
        }
        cityText.setTextColor(cityText.getCurrentHintTextColor());
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestCameraPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickImageFromGallery() {
        // 调用图库
        MediaUtils.pickSingleImage(this, 4100);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void takePhoto() {
        // Keeps the file the camera writes into so the 4096 result can read it.
        photoFile = MediaUtils.takePhoto(this, 4096);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestSdcardPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }
}
