/*
 * Collects a lease contract form and hands it, packed by collectFormParams, to
 * ContractPreViewActivity, which is started for a result; an OK result from that screen closes
 * this one too. onCreate binds the views and listeners, then fills the form in one of three ways:
 * from a Contract extra (copied or renewed), from a room id fetched over the API, or left blank
 * with a default city. collectFormParams is the one method that reads the whole form. Its Gson
 * JSON is stored as initialSnapshot and compared again in handleBackKey to decide whether to ask
 * before leaving. Identity photos come from camera or album requests gated by
 * PermissionsDispatcher, and their results arrive in onActivityResult.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.content.Context;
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
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.CalendarDate;
import app.util.EditTextUtils;
import app.util.KeyboardUtil;
import app.util.TextHelper;
import app.util.ToastUtil;

import app.area.AreaRepository;

import rx.RxSchedulers;

import account.InitManager;
import account.MediaUtils;
import account.UserCache;

import api.ApiClient;
import api.observer.DataDialogObserver;
import api.observer.ErrorConsumer;

import app.config5.AppPrefs;


import app.dialog.ConfirmDialog;

import app.dialog.select.ImageSelectPanel;
import app.dialog.select.LoadingDialog;
import app.dialog.select.WheelPickerDialog;

import app.event.message.MessageEvent;

import im.zuber.android.api.params.contracts.ContractLeaseCreateParamBuilder;
import im.zuber.android.api.params.contracts.ContractPreviewParamBuilder;
import im.zuber.android.base.views.ZuberScrollView;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.init.InitSetting;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.user.Avatar;
import im.zuber.android.beans.pojo.Area;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.app.controller.WeChatLocaltionActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.activitys.contract.ContractEarnestCreateActivity;
import im.zuber.app.controller.activitys.contract.ContractPreViewActivity;
import im.zuber.app.controller.activitys.contract.ContractRemarkActivity;
import im.zuber.app.controller.views.contract.ContractIdentityEditLayout;
import im.zuber.app.controller.views.contract.ContractInsuranceAgreementView;
import im.zuber.app.controller.views.contract.ContractRentTypeView;
import im.zuber.app.controller.views.contract.ContractRoomSelectItem;
import im.zuber.app.controller.views.contract.ContractSignatoryView;
import im.zuber.app.controller.widget.IndexTitleView;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.views.AddressInputLayout;
import im.zuber.common.views.AvatarView;
import im.zuber.common.widget.titlebar.TitleBar;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import permissions.dispatcher.RuntimePermissions;

import navigation.IntentBuilder;

import org.greenrobot.eventbus.ThreadMode;

import picker.AreaPickerDialog;

import datepicker.DatePickerDialog2;

import watcher.TextWatcherAdapter;

/**
 * Screen for creating a lease contract.
 */
@RuntimePermissions
public class ContractLeaseCreateActivity extends WeChatLocaltionActivity {
    /**
     * Parcelable Contract that makes onCreate fill the form from an existing contract. It is
     * checked first, so it wins over EXTRA_ROOM2 when both are present.
     */
    public static final String EXTRA_CONTRACT = "CONTRACT_LEASE_CREATE_CONTRACT";
    /**
     * Parcelable IMUser shown as the counterparty, whose uid becomes objectUid. It is read before
     * the contract branch, which may replace both.
     */
    public static final String EXTRA_USER = "CONTRACT_LEASE_CREATE_USER";

    /**
     * Read only in fillFromContract: true starts a renewal the day after the old end date, false
     * copies both dates from the contract.
     */
    public static final String EXTRA_CONTINUE = "EXTRA_CONTRACT_LEASE_CONTINUE";

    /**
     * Int room id; onCreate fetches this room and fills the form from it, with the signatory
     * locked to type 1.
     */
    public static final String EXTRA_ROOM2 = "EXTRA_CONTRACT_CREATE_ROOM";

    /**
     * Request codes for the screens started for a result, plus EVENT_LOCATION as a MessageEvent
     * code. onActivityResult and onMessageEvent tell sources apart only by these values, so they
     * must stay distinct.
     */
    private static final int REQ_CAMERA = 4096;
    private static final int REQ_SDCARD = 4100;
    private static final int REQ_ROOM_SELECT = 4105;
    private static final int EVENT_LOCATION = 4107;
    private static final int REQ_CONTRACT_REMARK = 4130;
    private static final int REQ_CONTRACT_PREVIEW = 4131;

    /**
     * The view fields are bound by findViewById in onCreate. The listeners below touch them, so
     * they must not fire before onCreate has run.
     */
    public TitleBar titleBar;
    public ZuberScrollView scrollView;

    public LinearLayout targetUserLayout;
    public AvatarView avatarView;
    public TextView targetUserNameView;
    public ContractSignatoryView signatoryView;
    public ContractRentTypeView rentTypeView;
    public ContractInsuranceAgreementView insuranceView;

    public TextView cityView;
    public AddressInputLayout addressInputLayout;

    public EditText roadInput;
    public EditText streetInput;
    public EditText streetNumberInput;
    public LinearLayout payMethodLayout;
    public EditText depositInput;
    public EditText rentPriceInput;
    public EditText payMethodInput;
    public TextView remarkView;
    public TextView startTimeView;
    public TextView stopTimeView;
    public TextView payTimelineView;
    public EditText earnestBedTitleInput;

    /**
     * Holds the identity fields, the image upload and its own input check. collectFormParams reads
     * phone, name, number, card type and image URL from it.
     */
    public ContractIdentityEditLayout identityEditLayout;

    /**
     * Room row. Contract and room modes may hide it or lock its selection, and fillFromRoom sets
     * its title.
     */
    public ContractRoomSelectItem roomSelectItem;
    /**
     * Shown only while the keyboard is closed, via the keyboard listener set in onCreate.
     */
    public View earnestPreviewButton;

    /**
     * Area the user picked, or the one resolved from a contract or room city code. Only this area
     * is sent as cityCode. defaultArea only labels the city view and preselects the picker when
     * nothing is picked.
     */
    public Area selectedArea;
    public Area defaultArea;
    /**
     * Set by fillFromRoom. When present it overrides the contract's source and room fields in
     * collectFormParams.
     */
    public Room selectedRoom;
    /**
     * Starts at today, so even a blank form has a start date. A renewal replaces it with the day
     * after the old end date.
     */
    public CalendarDate selectedStartDate = CalendarDate.today();
    /**
     * Null until picked or copied from a non-renewal contract. The validator and collectFormParams
     * both check for null.
     */
    public CalendarDate selectedEndDate;

    /**
     * Set by openCamera and read back in onActivityResult under REQ_CAMERA.
     */
    public File cameraFile;
    /**
     * Uid of the other party. collectFormParams sends it only when it is non-empty.
     */
    public String objectUid;
    /**
     * Contract from EXTRA_CONTRACT, otherwise null. Its category picks the source "earnest" or
     * "old" in collectFormParams.
     */
    public Contract contract;

    public boolean dirty = false;
    /**
     * Starts empty and is overwritten at the end of onCreate and in the onValidated callbacks.
     */
    public String initialSnapshot = "";

    /**
     * Kept in a field so location events in onMessageEvent can reach the picker. A new picker is
     * built on each click of the city view.
     */
    public AreaPickerDialog areaPicker;

    /**
     * Built on first use and reused afterwards.
     */
    public WheelPickerDialog payTimelineDialog;
    public IndexTitleView cityTitleView;
    public IndexTitleView roadTitleView;
    public IndexTitleView streetTitleView;
    public IndexTitleView streetNumberTitleView;
    public IndexTitleView depositTitleView;
    public IndexTitleView rentPriceTitleView;
    public IndexTitleView payMethodTitleView;
    public IndexTitleView startTimeTitleView;
    public IndexTitleView payTimelineTitleView;

    /**
     * Normalises the deposit as it is typed. '05' becomes '0', a lone '.' becomes '0.', and
     * '12.345' is cut to '12.34'. Each setText re-runs this watcher on the new text, which then
     * passes every check.
     */
    public final TextWatcherAdapter depositTextWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (!TextUtils.isEmpty(s)) {
                String result = s.toString();
                // A leading zero may only be followed by a decimal point
                if ("0".equals(String.valueOf(s.charAt(0))) && s.length() > 1) {
                    // '07' resets the field to '0' with the cursor after it, while '0.5' is left
                    // alone.
                    if (!".".equals(String.valueOf(s.charAt(1)))) {
                        depositInput.setText("0");
                        depositInput.setSelection(1);
                        result = "0";
                    }
                }
                // A point typed first becomes '0.', and the cursor is placed after both characters
                // at index 2.
                if (".".equals(result)) {
                    result = "0.";
                    depositInput.setText(result);
                    depositInput.setSelection(2);
                }
                // indexOf > 0 skips text with no point, or text that starts with one.
                if (result.indexOf(".") > 0) {
                    // Keep at most two decimal places
                    if (result.substring(result.indexOf(".")).length() > 3) {
                        // Example: '3.1415' has its point at index 1, so substring(0, 4) keeps
                        // '3.14'; the cursor then moves to the end.
                        depositInput.setText(result.substring(0, result.indexOf(".") + 3));
                        depositInput.setSelection(depositInput.length());
                    }
                }
            }
        }
    };

    /**
     * Checks the fields top to bottom and stops at the first failure with a toast, mostly
     * scrolling that field's title into view. Only a form that passes every check is packed by
     * collectFormParams and sent to the preview.
     */
    public View.OnClickListener earnestPreviewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!signatoryView.hasSelection()) {
                ToastUtil.show(context, getString(R.string.qingxuanzexieyifang));
                return;
            }
            if (selectedArea == null) {
                ToastUtil.show(context, getString(R.string.qingxuanzechengshiquyu));
                cityTitleView.scrollToView(titleBar, scrollView);
                return;
            }

            if (TextUtils.isEmpty(roadInput.getText())) {
                roadTitleView.scrollToView(titleBar, scrollView);
                ToastUtil.show(context, getString(R.string.qingshurudaoluhao));
                return;
            }

            if (TextUtils.isEmpty(streetInput.getText())) {
                ToastUtil.show(context, getString(R.string.qingshurumenpaihao));
                streetTitleView.scrollToView(titleBar, scrollView);
                return;
            }
            if (!rentTypeView.hasRentType()) {
                ToastUtil.show(context, getString(R.string.qingxuanzechuzufangshi));
                rentTypeView.scrollToView(titleBar, scrollView);
                return;
            }

            // Rent type 2 also needs a bed title from rentTypeView.
            if (rentTypeView.getRentType() == 2) {
                if (TextUtils.isEmpty(rentTypeView.getBedTitle())) {
                    ToastUtil.show(context, getString(R.string.qingtianxiefangjianmingcheng));
                    return;
                }
            }

            if (selectedStartDate == null) {
                startTimeTitleView.scrollToView(titleBar, scrollView);
                ToastUtil.show(context, getString(R.string.qingxuanzeqishiriqi));
                return;
            }

            if (selectedEndDate == null) {
                startTimeTitleView.scrollToView(titleBar, scrollView);
                ToastUtil.show(context, getString(R.string.qingxuanzejieshuriqi));
                return;
            }

            if (TextUtils.isEmpty(rentPriceInput.getText())) {
                rentPriceTitleView.scrollToView(titleBar, scrollView);
                ToastUtil.show(context, getString(R.string.qingshuruzujin));
                EditTextUtils.requestFocus(rentPriceInput);
                return;
            }

            if (!TextUtils.isEmpty(rentPriceInput.getText())) {
                // The text is parsed as a double, then truncated. '0.5' becomes 0 and is refused
                // as zero; '100000.9' becomes 100000 and passes, since only values above 100000
                // fail.
                long rentPrice = (long) Double.parseDouble(rentPriceInput.getText().toString());
                if (rentPrice > 100000 || rentPrice == 0) {
                    rentPriceTitleView.scrollToView(titleBar, scrollView);
                    ToastUtil.show(context, getString(rentPrice == 0 ? R.string.qingtianxiezujin_right : R.string.qingtianxiezujin_max));
                    EditTextUtils.requestFocus(rentPriceInput);
                    return;
                }
            }

            if (TextUtils.isEmpty(payMethodInput.getText())) {
                payMethodTitleView.scrollToView(titleBar, scrollView);
                ToastUtil.show(context, getString(R.string.qingshurufukuanfangshi));
                EditTextUtils.requestFocus(payMethodInput);
                KeyboardUtil.showKeyboard(payMethodInput, true);
                return;
            }

            // The field is a month count per payment. payMethodTextWatcher already caps typed
            // values at 240, and this check refuses anything above that.
            if (Integer.valueOf(payMethodInput.getText().toString()) > 240) {
                ToastUtil.show(context, getString(R.string.zuqizuizhangbunengchaoguonian));
                EditTextUtils.requestFocus(payMethodInput);
                return;
            }

            // The timeline text is empty until a value is picked in the wheel dialog or copied
            // from a contract with advance days above zero.
            if (TextUtils.isEmpty(payTimelineView.getText())) {
                payTimelineTitleView.scrollToView(titleBar, scrollView);
                ToastUtil.show(context, getString(R.string.qingshurujiaozushijian));
                return;
            }

            if (TextUtils.isEmpty(depositInput.getText())) {
                depositTitleView.scrollToView(titleBar, scrollView);
                ToastUtil.show(context, getString(R.string.qingshuruyajin));
                EditTextUtils.requestFocus(depositInput);
                return;
            }

            // Identity information
            if (!identityEditLayout.checkInput()) {
                // When the identity check fails, the view scrolls to the bottom instead of to a
                // title view.
                scrollView.scrollToBottom();
                return;
            }

            // The builder is passed twice: once as is under its own key, and once wrapped in a
            // ContractPreviewParamBuilder. An OK result from the preview finishes this activity in
            // onActivityResult.
            ContractLeaseCreateParamBuilder builder = collectFormParams();
            IntentBuilder.from(context)
                    .setTargetClass(ContractPreViewActivity.class)
                    .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.zulinhetongwanzheng1))
                    .putBooleanExtra("EXTRA_V2", true)
                    .putParcelableExtra("ContractLeaseCreateParamBuilder", builder)
                    .putParcelableExtra("EXTRA_CONTRACT_PARAM", new ContractPreviewParamBuilder(builder))
                    .startForResultCode(REQ_CONTRACT_PREVIEW);
        }
    };


    /**
     * Opens a three-level area picker, preselected with the picked area or else the default. A
     * pick updates selectedArea and the label through showCityArea. The location row is switched
     * off after show(), and getMyLocation is left empty.
     */
    public View.OnClickListener areaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            areaPicker = new AreaPickerDialog(context);
            areaPicker.setLevel(3);
            if (selectedArea != null) {
                areaPicker.setSelectedAreaId(selectedArea.getId());
            } else if (defaultArea != null) {
                areaPicker.setSelectedAreaId(defaultArea.getId());
            }
            areaPicker.setOnAreaSelectListener(new AreaPickerDialog.AreaSelectListener() {
                @Override
                public void onAreaSelected(Area area) {
                    selectedArea = area;
                    showCityArea(selectedArea);
                }

                @Override
                public void getMyLocation() {
                }
            });
            areaPicker.show();
            areaPicker.setShowLocation(false);
        }
    };

    /**
     * Shared by the road, street, deposit, rent, pay-method and bed-title inputs, so only the
     * helper row for the focused field is shown.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                int id = v.getId();
                // Type 0 feeds the road field and type 1 the street field, matching the
                // addressInputLayout's onTextClick in onCreate. Focus on any other field, or losing
                // focus, hides both helpers.
                if (id == R.id.contract_lease_create_road) {
                    addressInputLayout.setType(0);
                    addressInputLayout.setVisibility(View.VISIBLE);
                } else if (id == R.id.contract_lease_create_street) {
                    addressInputLayout.setType(1);
                    addressInputLayout.setVisibility(View.VISIBLE);
                } else if (id == R.id.contract_lease_create_pay_method) {
                    payMethodLayout.setVisibility(View.VISIBLE);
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
     * A tap on a field that already has focus fires no focus change, so the tap itself shows the
     * helper again.
     */
    public View.OnClickListener addressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            addressInputLayout.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Same as the address helper: a tap on the already-focused pay-method field shows the
     * quick-pick row again.
     */
    public View.OnClickListener payMethodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            payMethodLayout.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Passes the current remark in. The edited text comes back as RESULT_CONTRACT_REMARK under
     * REQ_CONTRACT_REMARK.
     */
    public View.OnClickListener remarkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IntentBuilder.from(context)
                    .setTargetClass(ContractRemarkActivity.class)
                    .putStringExtra("EXTRA_CONTRACT_REMARK", remarkView.getText().toString())
                    .startForResultCode(REQ_CONTRACT_REMARK);
        }
    };
    /**
     * The picker opens on the current start date. When an end date exists, the picker is capped at
     * it, so the start cannot be set after the end. A pick replaces only selectedStartDate.
     */
    public View.OnClickListener startTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DatePickerDialog2 startDialog = new DatePickerDialog2(ContractLeaseCreateActivity.this)
                    .setSelectedDate(selectedStartDate)
                    .setHasSelected(selectedStartDate != null)
                    .setTitleText("\u8bf7\u9009\u62e9\u8d77\u59cb\u65e5\u671f");


            if (selectedEndDate != null) {
                startDialog.setMaxDate(selectedEndDate);
            }

            startDialog.setOnDateSelectListener(new DatePickerDialog2.DateSelectListener() {
                @Override
                public void onDateSelected(CalendarDate selectedDate) {
                    selectedStartDate = selectedDate;
                    startTimeView.setText(selectedDate.format());
                }
            }).show();
        }
    };
    /**
     * Refuses to open without a start date. The lowest allowed date is the start date's clone().
     * The picker opens on the old end date, or on the start date when there is none, and shows the
     * interval from the start as reference.
     */
    public View.OnClickListener stopTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (selectedStartDate == null) {
                ToastUtil.show(ContractLeaseCreateActivity.this, "\u8bf7\u5148\u9009\u62e9\u8d77\u59cb\u65e5\u671f");
                return;
            }

            DatePickerDialog2 endDialog = new DatePickerDialog2(ContractLeaseCreateActivity.this)
                    .setMinDate(selectedStartDate.clone())
                    .setTitleText("\u8bf7\u9009\u62e9\u7ed3\u675f\u65e5\u671f");


            if (selectedEndDate != null) {
                endDialog.setHasSelected(true);
                endDialog.setSelectedDate(selectedEndDate);
            } else {
                endDialog.setSelectedDate(selectedStartDate);
            }
            endDialog.setReferenceDate(selectedStartDate).setShowInterval(true);

            endDialog.setOnDateSelectListener(new DatePickerDialog2.DateSelectListener() {
                @Override
                public void onDateSelected(CalendarDate selectedDate) {
                    selectedEndDate = selectedDate;
                    stopTimeView.setText(selectedDate.format());
                }
            });

            endDialog.show();

        }
    };
    /**
     * Offers 0 to 15 days and opens on the stored choice, or on '3' when there is none. The view's
     * text is a formatted sentence, so the bare number is kept as the view's tag, and
     * collectFormParams parses that tag.
     */
    public View.OnClickListener payTimelineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Days in advance the rent is paid: 0 to 15
            ArrayList<String> items = new ArrayList<>();
            for (int i = 0; i <= 15; i++) {
                items.add("" + i);
            }

            // Built once, so later clicks reuse the same 16 items and the dialog instance.
            if (payTimelineDialog == null) {
                payTimelineDialog = new WheelPickerDialog(context, items) {
                    @Override
                    public void onItemConfirmed(int position, String current) {
                        payTimelineView.setText(String.format("\u6bcf\u671f\u63d0\u524d%s\u5929\u4ea4\u79df", current));
                        payTimelineView.setTag(current);
                    }
                };
            }
            payTimelineDialog.show();
            payTimelineDialog.setTitle("\u8bf7\u9009\u62e9\u6bcf\u671f\u63d0\u524d\u4ea4\u79df\u5929\u6570");

            if (TextUtils.isEmpty(payTimelineView.getText())) {
                payTimelineDialog.selectItem("3");
            } else {
                // A timeline filled from a contract also sets the tag, so this branch restores
                // that value too.
                String tag = (String) payTimelineView.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    payTimelineDialog.selectItem(tag);
                } else {
                    payTimelineDialog.selectItem("3");
                }
            }
        }
    };

    // Pay monthly
    public View.OnClickListener monthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // setText passes through payMethodTextWatcher like typed input; payMethodListener then
            // closes the keyboard.
            payMethodInput.setText("1");
            payMethodListener.onClick(v);
        }
    };
    // Pay quarterly
    public View.OnClickListener quarterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The value is a month count, which collectFormParams sends as rentPayType.
            payMethodInput.setText("3");
            payMethodListener.onClick(v);
        }
    };
    // Pay yearly
    public View.OnClickListener yearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Twelve months, well under the 240 cap.
            payMethodInput.setText("12");
            payMethodListener.onClick(v);
        }
    };
    /**
     * Hides the keyboard only if it is showing. The keyboard listener set in onCreate then hides
     * the helper rows and shows the preview button.
     */
    public View.OnClickListener payMethodListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (KeyboardUtil.isKeyboardShown(ContractLeaseCreateActivity.this)) {
                KeyboardUtil.hideKeyboard(v);
            }
        }
    };


    /**
     * Caps the month count at 240: typing '300' rewrites the field to '240', and the re-run on
     * '240' changes nothing. Text too long for an int throws NumberFormatException, which is
     * caught, and the text stays as typed.
     */
    public final TextWatcherAdapter payMethodTextWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    if (Integer.valueOf(s.toString()) > 240) {
                        payMethodInput.setText("240");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Runs on the main thread for EventBus messages. EVENT_LOCATION carries an AMapLocation for
     * the area picker. Every other code is handed to identityEditLayout as upload progress.
     * Location events are dropped when no picker has been opened yet.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MessageEvent uploadEvent) {
        super.onMessageEvent(uploadEvent);
        if (uploadEvent.code == EVENT_LOCATION) {
            // Current location for the area picker
            if (areaPicker != null) {
                AMapLocation location = (AMapLocation) uploadEvent.data;
                if (location != null) {
                    Area area = null;
                    try {
                        // The adcode string is parsed as an area id. A non-numeric code leaves
                        // area null and falls into the log branch.
                        area = AreaRepository.getAreaById(Long.parseLong(location.getAdCode()));
                    } catch (NumberFormatException e) {
                        // Handled below as an unknown area.
                    }
                    if (area != null) {
                        areaPicker.selectArea(area);
                    } else {
                        // An unmatched location is sent to logTrace with the location's string
                        // form.
                        ApiClient.getInstance().logTrace("AREA \u65e0\u6cd5\u8bc6\u522b\u7684\u4f4d\u7f6e\uff1a" + location.toString());
                    }
                } else {
                    // A null location puts the picker into its failed-location state.
                    areaPicker.showLocationFailed();
                }
            }
        } else {
            identityEditLayout.setUploadListener(uploadEvent);
        }
    }


    /**
     * Binds every view and listener first, then fills the form by mode: EXTRA_CONTRACT, else
     * EXTRA_ROOM2, else blank. The snapshot is taken last, after the fills that run at once.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_lease_create);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        scrollView = (ZuberScrollView) findViewById(R.id.contract_scroll_view);
        addressInputLayout = (AddressInputLayout) findViewById(R.id.address_input_layout);
        targetUserLayout = (LinearLayout) findViewById(R.id.contract_lease_create_target_user_layout);
        avatarView = (AvatarView) findViewById(R.id.avatar_view);
        targetUserNameView = (TextView) findViewById(R.id.contract_lease_create_target_user_name);
        signatoryView = ((ContractSignatoryView) findViewById(R.id.contract_signatory_view));
        rentTypeView = ((ContractRentTypeView) findViewById(R.id.contract_renttype_view));
        insuranceView = findViewById(R.id.contract_insrance_view);
        cityView = (TextView) findViewById(R.id.contract_lease_create_city);
        cityTitleView = (IndexTitleView) findViewById(R.id.contract_lease_create_city_indextx);
        cityView.setOnClickListener(areaClickListener);
        roadInput = (EditText) findViewById(R.id.contract_lease_create_road);
        roadTitleView = (IndexTitleView) findViewById(R.id.contract_lease_create_road_indextx);
        roadInput.setOnClickListener(addressClickListener);
        roadInput.setOnFocusChangeListener(focusListener);
        streetInput = (EditText) findViewById(R.id.contract_lease_create_street);
        streetTitleView = (IndexTitleView) findViewById(R.id.contract_lease_create_street_indextx);
        streetNumberInput = (EditText) findViewById(R.id.contract_lease_create_street_number);
        streetNumberTitleView = (IndexTitleView) findViewById(R.id.contract_lease_create_street_number_indextx);
        streetInput.setOnFocusChangeListener(focusListener);
        streetInput.setOnClickListener(addressClickListener);
        payMethodLayout = (LinearLayout) findViewById(R.id.contract_lease_create_pay_method_layout);
        depositInput = (EditText) findViewById(R.id.contract_lease_create_deposit);
        depositTitleView = (IndexTitleView) findViewById(R.id.contract_lease_create_deposit_indextx);
        depositInput.setOnFocusChangeListener(focusListener);
        depositInput.addTextChangedListener(depositTextWatcher);
        rentPriceInput = (EditText) findViewById(R.id.contract_lease_create_rent_price);
        rentPriceTitleView = (IndexTitleView) findViewById(R.id.contract_lease_create_rent_price_indextx);
        rentPriceInput.setOnFocusChangeListener(focusListener);
        payMethodInput = (EditText) findViewById(R.id.contract_lease_create_pay_method);
        payMethodTitleView = (IndexTitleView) findViewById(R.id.contract_lease_create_pay_method_indextx);
        payMethodInput.setOnFocusChangeListener(focusListener);
        payMethodInput.setOnClickListener(payMethodClickListener);
        payMethodInput.addTextChangedListener(payMethodTextWatcher);
        remarkView = findViewById(R.id.contract_lease_create_remark);
        remarkView.setOnClickListener(remarkClickListener);
        startTimeView = (TextView) findViewById(R.id.contract_lease_create_start_time);
        startTimeTitleView = (IndexTitleView) findViewById(R.id.contract_lease_create_start_time_indextx);
        stopTimeView = (TextView) findViewById(R.id.contract_lease_create_stop_time);
        payTimelineView = (TextView) findViewById(R.id.contract_lease_create_pay_timeline);
        payTimelineTitleView = (IndexTitleView) findViewById(R.id.contract_lease_create_pay_timeline_indextx);

        identityEditLayout = (ContractIdentityEditLayout) findViewById(R.id.contract_identity_edit_layout);
        roomSelectItem = (ContractRoomSelectItem) findViewById(R.id.contract_roomselect_item);
        earnestPreviewButton = findViewById(R.id.contract_earnest_preview_btn);
        earnestBedTitleInput = (EditText) findViewById(R.id.contract_lease_earnest_bed_title);
        // This is the same view as earnestPreviewButton, looked up again to attach the listener.
        View previewBtn = findViewById(R.id.contract_earnest_preview_btn);
        previewBtn.setOnClickListener(earnestPreviewListener);

        View payMethodEnterBtn = findViewById(R.id.contract_lease_create_pay_method_btn_enter);
        payMethodEnterBtn.setOnClickListener(payMethodListener);

        View payAmonthBtn = findViewById(R.id.contract_lease_create_pay_method_btn_month);
        payAmonthBtn.setOnClickListener(monthClickListener);

        View payQuarterBtn = findViewById(R.id.contract_lease_create_pay_method_btn_quarter);
        payQuarterBtn.setOnClickListener(quarterClickListener);

        View payYearBtn = findViewById(R.id.contract_lease_create_pay_method_btn_year);
        payYearBtn.setOnClickListener(yearClickListener);

        View endBottom = findViewById(R.id.contract_lease_create_btn_stop_time);
        endBottom.setOnClickListener(stopTimeClickListener);

        View startBtn = findViewById(R.id.contract_lease_create_btn_start_time);
        startBtn.setOnClickListener(startTimeClickListener);

        // The timeline text view doubles as its own button.
        View payTimelineBtn = findViewById(R.id.contract_lease_create_pay_timeline);
        payTimelineBtn.setOnClickListener(payTimelineClickListener);

        View earnestBedTitleView = findViewById(R.id.contract_lease_earnest_bed_title);
        earnestBedTitleView.setOnFocusChangeListener(focusListener);

        // The title button loads the init settings and opens setting.payVersionContractDoc in
        // WebViewActivity. The subscription is bound to the lifecycle, so a late response after
        // teardown does not start the web view.
        titleBar.setRightText(R.string.hetongmuban, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InitManager.loadInitSetting()
                        .compose(bindToLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Consumer<InitSetting>() {
                            @Override
                            public void accept(InitSetting response) throws Exception {
                                IntentBuilder.from(context)
                                        .setTargetClass(WebViewActivity.class)
                                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.hetongmuban))
                                        .putStringExtra("EXTRA", response.setting.payVersionContractDoc)
                                        .startActivity();
                            }

                        }, new ErrorConsumer<>(ContractEarnestCreateActivity.class));
            }
        });

        // Counterparty of the contract
        targetUserLayout.setVisibility(View.GONE);
        // The contract branch below may replace objectUid and the shown user set here.
        if (getIntent().hasExtra(EXTRA_USER)) {
            IMUser user = getIntent().getParcelableExtra(EXTRA_USER);
            this.objectUid = user.getUid();
            avatarView.setAvatar(user.getAvatar());
            targetUserNameView.setText(user.getUserName());
            targetUserLayout.setVisibility(View.VISIBLE);
        }


        // Camera and gallery requests go through PermissionsDispatcher. It calls openCamera or
        // openAlbum once the permissions are granted, or the refusal handlers below.
        identityEditLayout.setOnImageSelectListener(new ImageSelectPanel.ImageSelectListener() {
            @Override
            public void onCameraClick() {
                ContractLeaseCreateActivityPermissionsDispatcher.openCameraWithPermissionCheck(ContractLeaseCreateActivity.this);
            }

            @Override
            public void onGalleryClick() {
                ContractLeaseCreateActivityPermissionsDispatcher.openAlbumWithPermissionCheck(ContractLeaseCreateActivity.this);
            }
        });


        // Shows today's default. A contract fill may overwrite both the text and the date.
        startTimeView.setText(selectedStartDate.format());

        {
            // Type 0 appends the helper text to the road field and any other type to the street
            // field. append adds at the end of the text, not at the cursor.
            addressInputLayout.setOnTextClickListener(new AddressInputLayout.AddressListener() {
                @Override
                public void onTextClick(String text, int type) {
                    if (type == 0) {
                        roadInput.append(text);
                    } else {
                        streetInput.append(text);
                    }
                }

                @Override
                public void onFinish() {
                    KeyboardUtil.closeKeyboard(ContractLeaseCreateActivity.this);
                }
            });

        }
        // Hide the input helpers and show the preview button while the keyboard is closed
        KeyboardUtil.setVisibilityListener(this, new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    payMethodLayout.setVisibility(View.GONE);
                    addressInputLayout.setVisibility(View.GONE);
                    earnestPreviewButton.setVisibility(View.VISIBLE);
                } else {
                    earnestPreviewButton.setVisibility(View.GONE);
                }
            }
        });

        // Contract mode fixes the signatory to 1 and makes it unselectable. A bed id of 0 hides
        // the room row; any other bed id shows the contract title there.
        if (getIntent().hasExtra(EXTRA_CONTRACT)) {
            roomSelectItem.setVisibility(View.VISIBLE);
            this.contract = getIntent().getParcelableExtra(EXTRA_CONTRACT);
            fillFromContract(contract);
            signatoryView.setContractSignatory(1);
            signatoryView.setCanSelect(false);
            signatoryView.setVisibility(View.VISIBLE);
            if (contract.bedId != 0) {
                roomSelectItem.setRoomTitle(contract.getContractTitle());
                // Takes the snapshot again after identity validation, so values set by that step
                // are part of the baseline.
                identityEditLayout.setMyValidate(new ContractIdentityEditLayout.ValidateCallback() {
                    @Override
                    public void onValidated() {
                        initialSnapshot = new Gson().toJson(collectFormParams());
                    }
                });
            } else {
                roomSelectItem.setVisibility(View.GONE);
            }

            // When the current user is contract.user, the counterparty is contract.ownerUser. Here
            // the name and row appear only when that user has an avatar.
            if (contract.user != null && UserCache.getInstance().isCurrentUserId(contract.user.id)) {
                if (contract.ownerUser != null) {
                    this.objectUid = contract.ownerUser.id;
                    Avatar avatar = contract.ownerUser.avatar;
                    if (avatar != null) {
                        avatarView.setAvatar(avatar.getAvatarUrl());
                        targetUserNameView.setText(contract.ownerUser.username);
                        targetUserLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The mirror case: the current user is the owner, so contract.user is the
            // counterparty, and its name is shown even without an avatar.
            if (contract.ownerUser != null && UserCache.getInstance().isCurrentUserId(contract.ownerUser.id)) {
                if (contract.user != null) {
                    this.objectUid = contract.user.id;
                    Avatar avatar = contract.user.avatar;
                    if (avatar != null) {
                        avatarView.setAvatar(avatar.getAvatarUrl());
                    }
                    targetUserNameView.setText(contract.user.username);
                    targetUserLayout.setVisibility(View.VISIBLE);
                }
            }


            // A city code goes through loadCityArea. Without one, the city name only sets
            // defaultArea for a hint-coloured label, and selectedArea stays null, so no cityCode
            // is sent until the user picks.
            if (contract.cityCode != 0) {
                loadCityArea(contract.cityCode);
            } else {
                defaultArea = AreaRepository.findCityArea(contract.city);
                if (defaultArea != null) {
                    cityView.setText(defaultArea.getName() + getString(R.string.quyu));
                } else {
                    cityView.setText(getString(R.string.shanghaiquyu));
                }
                cityView.setTextColor(cityView.getCurrentHintTextColor());

            }


        } else if (getIntent().hasExtra(EXTRA_ROOM2)) {
            // Room mode fetches the room while a loading dialog shows, and the subscription is
            // bound until DESTROY. An API error shows a toast and leaves the fields unfilled.
            int roomId = getIntent().getIntExtra(EXTRA_ROOM2, 0);
            signatoryView.setContractSignatory(1);
            signatoryView.setCanSelect(false);
            signatoryView.setVisibility(View.VISIBLE);
            ApiClient
                    .getInstance()
                    .getTerminal().getRoom(roomId)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DataDialogObserver<Room>(new LoadingDialog(context)) {
                        @Override
                        public void onApiError(int errorCode, String errorMsg) {
                            super.onApiError(errorCode, errorMsg);
                            ToastUtil.show(ContractLeaseCreateActivity.this, errorMsg);
                        }


                        @Override
                        public void onData(Room room) {
                            fillFromRoom(room);
                            roomSelectItem.setVisibility(View.VISIBLE);
                            roomSelectItem.disableSelection();
                            identityEditLayout.setMyValidate(new ContractIdentityEditLayout.ValidateCallback() {
                                @Override
                                public void onValidated() {
                                    initialSnapshot = new Gson().toJson(collectFormParams());
                                }
                            });

                            // For code 0, the label is then taken from the room's city name,
                            // replacing the default-city label left by fillFromRoom.
                            if (room.cityCode != 0) {
                                loadCityArea(room.cityCode);
                            } else {

                                defaultArea = AreaRepository.findCityArea(room.city);
                                if (defaultArea != null) {
                                    cityView.setText(defaultArea.getName() + getString(R.string.quyu));
                                } else {
                                    cityView.setText(getString(R.string.shanghaiquyu));
                                }
                                cityView.setTextColor(cityView.getCurrentHintTextColor());
                            }
                        }
                    });
        } else {
            // Blank mode: signatory 1 but still selectable, the room row shown, and the default
            // city as a hint-coloured label.
            signatoryView.setContractSignatory(1);
            roomSelectItem.setVisibility(View.VISIBLE);
            identityEditLayout.setMyValidate(new ContractIdentityEditLayout.ValidateCallback() {
                @Override
                public void onValidated() {
                    initialSnapshot = new Gson().toJson(collectFormParams());
                }
            });

            showDefaultCity();

        }

        // The back arrow in the title bar goes through the same discard check as the back key.
        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackKey(null);
            }
        });
        // This snapshot is taken before the EXTRA_ROOM2 room request has answered. In that mode the
        // onValidated callback registered in onData takes it again. Without that, leaving an
        // untouched form would still raise the discard prompt.
        initialSnapshot = new Gson().toJson(collectFormParams());
    }

    /**
     * Detaches the pay-method watcher. The null check covers a destroy before onCreate has bound
     * the view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payMethodInput != null) {
            payMethodInput.removeTextChangedListener(payMethodTextWatcher);
        }
    }

    /**
     * Looks the code up as an area id and keeps the result in selectedArea. A miss shows the
     * default city label.
     */
    public final void loadCityArea(long cityCode) {
        selectedArea = AreaRepository.getAreaById(cityCode);
        if (selectedArea != null) {
            showCityArea(selectedArea);
        } else {
            showDefaultCity();
        }
    }

    /**
     * Uses the user's stored city, with the string shanghaicity as the fallback name, and shows it
     * in hint colour rather than the app text colour used for a real pick. selectedArea is left as
     * it is.
     */
    public final void showDefaultCity() {
        defaultArea = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity));
        if (defaultArea != null) {
            cityView.setText(defaultArea.getName() + getString(R.string.quyu));
        } else {
            cityView.setText(getString(R.string.shanghaiquyu));
        }
        cityView.setTextColor(cityView.getCurrentHintTextColor());
    }

    // Shows "city / district" for a district-level area
    public final void showCityArea(Area area) {
        // Only a level 3 area gets the label: the parent city's name, then ' / ', then the area's
        // own name. Any other level, or a parent that cannot be found, shows the default city
        // instead.
        if (area.getLevel() == 3) {
            Area city = AreaRepository.getAreaById(area.getParentId());
            if (city != null) {
                cityView.setText(city.getName() + " / " + area.getName());
                cityView.setTextColor(ContextCompat.getColor(context, R.color.app_text_color));
            } else {
                showDefaultCity();
            }
        } else {
            showDefaultCity();
        }
    }

    /**
     * Room mode: onCreate fetches this room id and fills the form from it.
     */
    public static Intent newIntentForRoom(Context context, int roomId) {
        Intent result = new Intent(context, ContractLeaseCreateActivity.class);
        result.putExtra(EXTRA_ROOM2, roomId);
        return result;
    }

    /**
     * Renewal: the form starts the new term the day after contract.endTime and leaves the end date
     * for the user to pick.
     */
    public static Intent newIntentForContinue(Context context, Contract c) {
        Intent result = new Intent(context, ContractLeaseCreateActivity.class);
        result.putExtra(EXTRA_CONTRACT, c);
        result.putExtra(EXTRA_CONTINUE, true);
        return result;
    }

    /**
     * Same contract fill as a renewal, but both dates are copied from the contract.
     */
    public static Intent newIntentForContract(Context context, Contract c) {
        Intent result = new Intent(context, ContractLeaseCreateActivity.class);
        result.putExtra(EXTRA_CONTRACT, c);
        result.putExtra(EXTRA_CONTINUE, false);
        return result;
    }


    @Override
    public boolean handleBackKey(KeyEvent event) {
        // The form is compared with initialSnapshot by the string that Gson().z gives for
        // collectFormParams(). Any difference asks before leaving; otherwise the screen closes at
        // once. It always returns true, so the key is always consumed here.
        String latest = new Gson().toJson(collectFormParams());
        if (!latest.equals(initialSnapshot)) {
            // The continue-editing button gets no listener, so only the exit button finishes the
            // screen.
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.quedingyaofangqima))
                    .setNegativeButton(R.string.publish_continue_edit, null)
                    .setPositiveButton(R.string.exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelAndFinish();
                        }
                    })
                    .create()
                    .show();

            return true;
        }

        cancelAndFinish();

        return true;
    }

    /**
     * Reads every field into a new builder without validating. Empty fields stay unset, except
     * road, street and number, which are always copied and may be empty. Later writes win: a
     * selected room overrides the contract's source and ids, and the street-number field overrides
     * any number taken from either.
     */
    @NonNull
    public final ContractLeaseCreateParamBuilder collectFormParams() {
        ContractLeaseCreateParamBuilder result = new ContractLeaseCreateParamBuilder();
        result.ownerApply = signatoryView.getSignatoryType();
        if (!TextUtils.isEmpty(objectUid)) {
            result.objectUid = objectUid;
        }

        if (contract != null) {

            if (contract.category == 2) { // earnest
                result.source = "earnest";
                result.earnestId = contract.id;
            } else {
                result.source = "old";
                result.oldId = contract.id;
            }
            result.roomId = contract.roomId;
            result.bedId = contract.bedId;
            result.number = contract.number;
        }


        if (selectedRoom != null) {
            result.source = "room";
            result.roomId = selectedRoom.id;
            // Relies on getBed() returning a bed, as fillFromRoom does.
            result.bedId = selectedRoom.getBed().id;
            result.number = selectedRoom.number;
        }

        if (selectedArea != null) {
            result.cityCode = selectedArea.getId();
        }

        result.road = roadInput.getText().toString();
        result.street = streetInput.getText().toString();
        result.number = streetNumberInput.getText().toString();

        if (selectedStartDate != null) {
            result.startTime = selectedStartDate.format();
        }

        if (selectedEndDate != null) {
            result.endTime = selectedEndDate.format();
        }

        // Example: a field of '3' gives rentPayType 3.
        if (!TextUtils.isEmpty(payMethodInput.getText().toString())) {
            result.rentPayType = Integer.parseInt(payMethodInput.getText().toString());
        }

        if (!TextUtils.isEmpty(rentPriceInput.getText().toString())) {
            try {
                // Truncated to int: '2500.8' sends 2500. A parse failure is printed and leaves
                // rentPrice unset.
                result.rentPrice = (int) Double.parseDouble(rentPriceInput.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(depositInput.getText().toString())) {
            // The deposit keeps its decimals, at most two when typed through depositTextWatcher.
            result.rentDeposit = Double.parseDouble(depositInput.getText().toString());
        }

        if (!TextUtils.isEmpty(rentTypeView.getBedTitle())) {
            result.bedTitle = rentTypeView.getBedTitle();
        }

        if (rentTypeView.hasRentType()) {
            // Sent as a string: type 2 becomes "2".
            result.rentType = rentTypeView.getRentType() + "";
        }

        if (!TextUtils.isEmpty(remarkView.getText())) {
            result.remark = remarkView.getText().toString();
        }

        if (!TextUtils.isEmpty(payTimelineView.getText())) {
            // aheadPayDay comes from the tag, not the formatted text; a pick of 3 days gives 3.
            result.aheadPayDay = Integer.parseInt((String) payTimelineView.getTag());
        }

        result.phone = identityEditLayout.getPhone();
        result.identityUserName = identityEditLayout.getName();
        result.identityNumber = identityEditLayout.getNumber();
        result.identityCardType = identityEditLayout.getNumberTypeCode();
        result.identityValidate = identityEditLayout.getImageRemoteUrl();
        // The identity image is always sent with position "front".
        result.identityValidatePosition = "front";

        return result;
    }

    /**
     * Fills address, prices, pay type and rent type from a fetched room, and locks rent-type
     * editing. It also sets selectedRoom, so collectFormParams sends the source "room" with this
     * room's ids.
     */
    public final void fillFromRoom(Room room) {
        selectedRoom = room;
        loadCityArea(room.cityCode);
        roadInput.setText(room.road);


        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();

        if (userInfo != null && userInfo.user != null && room.uid.equals(userInfo.user.id)) {
            // Only the room's owner sees the street
            streetInput.setText(room.street);
        }
        if (!TextUtils.isEmpty(room.number)) {
            streetNumberInput.setText(room.number);
        }


        Bed bed = room.getBed();

        // An unparsable bed.money leaves 0, which clears both price fields below.
        double moneyFloat = 0;
        try {
            moneyFloat = Double.parseDouble(bed.money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (bed.depositType > 0 && moneyFloat > 0) {
            // The deposit is the monthly price times depositType. For example, money '3000' with
            // depositType 2 fills a deposit of 6000 and a rent of 3000, each formatted by
            // flexibleFormat.
            depositInput.setText(TextHelper.flexibleFormat.format(moneyFloat * bed.depositType));
            rentPriceInput.setText(TextHelper.flexibleFormat.format(moneyFloat));
        } else {
            depositInput.setText("");
            rentPriceInput.setText("");
        }

        // A payType above 0 becomes the month count; otherwise the field is cleared.
        if (bed.payType > 0) {
            payMethodInput.setText(String.valueOf(bed.payType));
        } else {
            payMethodInput.setText("");
        }

        rentTypeView.setBedTitle(bed.getDotSubTitle());
        rentTypeView.setRentType(room.rentType);
        rentTypeView.setCanEdit(false);
        roomSelectItem.setRoomTitle(room.getFullDotTitleForContract());
    }

    /**
     * Copies address, rent type, money, pay type, dates, advance days, remark and identity from a
     * contract. The date handling depends on EXTRA_CONTINUE.
     */
    public final void fillFromContract(Contract contract) {
        signatoryView.setContractSignatory(contract);

        roadInput.setText(contract.road);
        streetInput.setText(contract.street);
        if (!TextUtils.isEmpty(contract.number)) {
            streetNumberInput.setText(contract.number);
        }

        rentTypeView.setRentTypeByContract(contract);
        depositInput.setText("" + contract.getRentDeposit());
        rentPriceInput.setText(contract.rentPrice);
        payMethodInput.setText(contract.rentPayType + "");

        boolean continueContract = getIntent().getBooleanExtra(EXTRA_CONTINUE, false);
        if (continueContract) { // renewal starts the day after the old contract ends
            roomSelectItem.disableSelection();
            try {
                // If endTime fails to parse, the start stays at today and keeps its current label.
                selectedStartDate = CalendarDate.parse(contract.endTime).plusDays(1);
                startTimeView.setText(selectedStartDate.format());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                startTimeView.setText(contract.startTime);
                selectedStartDate = CalendarDate.parse(contract.startTime);
                stopTimeView.setText(contract.endTime);
                selectedEndDate = CalendarDate.parse(contract.endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With zero advance days the timeline stays empty, so the validator asks for it again.
        if (contract.aheadPayDay > 0) {
            payTimelineView.setText(String.format("\u6bcf\u671f\u63d0\u524d%s\u5929\u4ea4\u79df", contract.aheadPayDay));
            payTimelineView.setTag("" + contract.aheadPayDay);
        }

        remarkView.setText(contract.remark);

        identityEditLayout.setContract(contract);
    }

    /**
     * Runs only after the three permissions are granted. The returned file is kept for the
     * REQ_CAMERA result.
     */
    @permissions.dispatcher.NeedsPermission({"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void openCamera() {
        cameraFile = MediaUtils.takePhoto(this, REQ_CAMERA);
    }

    /**
     * The picked image comes back as a content Uri under REQ_SDCARD.
     */
    @permissions.dispatcher.NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void openAlbum() {
        MediaUtils.pickSingleImage(this, REQ_SDCARD);
    }

    /**
     * A never-ask-again refusal and a plain denial of the camera set show the same CAMERA_SDCARD
     * permission dialog.
     */
    @permissions.dispatcher.OnNeverAskAgain({"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onCameraPermissionRefused() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @permissions.dispatcher.OnPermissionDenied({"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onCameraPermissionUnavailable() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * The storage-only handlers mirror the camera ones with the SDCARD dialog type.
     */
    @permissions.dispatcher.OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onSdcardPermissionUnavailable() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @permissions.dispatcher.OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onSdcardPermissionRefused() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    /**
     * Routes each result by request code. A remark replaces the remark text, a preview OK closes
     * this screen, and an album Uri or the camera file becomes the identity image through
     * MediaFile. Results other than OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ROOM_SELECT) {
            if (resultCode == RESULT_OK) {
                // Picking a room locks the signatory to type 1, as when a room id is passed in. The
                // picker answers a listing card (SnapshotBed); its room is loaded by the card's bed id.
                SnapshotBed picked = data.getParcelableExtra("RESULT_DATA");
                ApiClient.getInstance().getTerminal().getRoom(picked.targetParam)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new DataDialogObserver<Room>(new LoadingDialog(context)) {
                            @Override
                            public void onApiError(int errorCode, String errorMsg) {
                                super.onApiError(errorCode, errorMsg);
                                ToastUtil.show(ContractLeaseCreateActivity.this, errorMsg);
                            }

                            @Override
                            public void onData(Room room) {
                                fillFromRoom(room);
                            }
                        });
                // These lines run at once, before the room request answers.
                signatoryView.setContractSignatory(1);
                signatoryView.setCanSelect(false);
                signatoryView.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == REQ_CONTRACT_REMARK) {
            if (resultCode == RESULT_OK) {
                String remark = data.getStringExtra("RESULT_CONTRACT_REMARK");
                remarkView.setText(remark);
            }
        } else if (requestCode == REQ_CONTRACT_PREVIEW) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == REQ_SDCARD) {
            if (resultCode == RESULT_OK) {
                // The Uri is turned into a MediaFile through the app's file provider authority.
                MediaFile mediaFile = MediaFile.createMediaImageFileByUri(this, data.getData(), "im.zuber.app.fileprovider");
                identityEditLayout.setMediaFile(mediaFile);
            }
        } else if (requestCode == REQ_CAMERA && resultCode == RESULT_OK) {
            // When openCamera left no file, the camera result is ignored.
            if (cameraFile != null) {
                MediaFile mediaFile = MediaFile.createMediaImageFile(cameraFile);
                identityEditLayout.setMediaFile(mediaFile);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to PermissionsDispatcher, which then calls openCamera, openAlbum
        // or the matching denial handler.
        ContractLeaseCreateActivityPermissionsDispatcher.onRequestPermissionsResult(ContractLeaseCreateActivity.this, requestCode, grantResults);
    }
}
