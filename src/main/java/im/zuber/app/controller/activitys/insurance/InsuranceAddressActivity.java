/*
 * Collects a city or district, a road and a building or unit number for an insurance address,
 * checks them and posts them to the insurance service. On success the activity finishes with the
 * created address under the "RESULT_DATA" extra. The city comes from an area picker dialog. That
 * dialog can also locate the user through the location helper once the runtime permissions are
 * granted. selectedArea is the state shared between the picker callback and the submit handler.
 * Focus changes and keyboard visibility show or hide a suggestion layout, and taps in that layout
 * append text to the road or address field.
 */
package im.zuber.app.controller.activitys.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;
import app.area.AreaRepository;
import app.config5.AppPrefs;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.dialog.ConfirmDialog;
import im.zuber.android.api.params.insurance.InsuranceAddressCreateParamBuilder;
import im.zuber.android.beans.dto.insurance.InsuranceAddress;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.controller.LocationUpdater;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.widget.PublishAddressInputLayout;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.widget.titlebar.TitleBar;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import app.dialog.select.LoadingDialog;
import app.contract.LocationHelper;
import api.observer.DataDialogObserver;
import app.permission3.InsuranceAddressPermissions;
import picker.AreaPickerDialog;
import rx.RxSchedulers;
/**
 * 添加地址
 */
@RuntimePermissions
public class InsuranceAddressActivity extends ZuberActivity {

  public TitleBar titleBar;
  public PublishAddressInputLayout addressInputLayout;
  public PublishEditTitleView cityTitleView;
  public TextView cityText;
  public PublishEditTitleView roadTitleView;
  public EditText roadEdit;
  public PublishEditTitleView addressTitleView;
  public EditText addressEdit;


  public AreaPickerDialog areaPicker;
  public LocationHelper locationHelper = new LocationHelper();

  /**
   * Stays null until the picker reports a choice, and submit refuses to proceed while it is null.
   */
  public Area selectedArea;

  public final View.OnClickListener submitClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // All three checks run so that every missing field gets marked, but once canSubmit turns
      // false no later check shows a dialog. For example, with the city and road both empty, only
      // the city dialog appears and the road title view is still updated.
      boolean canSubmit = true;

      Area area = selectedArea;
      if (area == null) {
        cityTitleView.setErrorStyle();
        new ConfirmDialog.Builder(context)
            .setContent(getString(R.string.qingxuanzechengshiquyu))
            .setPositiveButton(R.string.i_know, null).show();
        canSubmit = false;
      }

      if (TextUtils.isEmpty(roadEdit.getText())) {
        roadTitleView.bindEditText(roadEdit);
        // A road dialog appears only when the city check passed.
        if (canSubmit) {
          new ConfirmDialog.Builder(context)
              .setContent(getString(R.string.qingtianxiedaoluhao))
              .setPositiveButton(R.string.i_know, null).show();
        }
        canSubmit = false;
      }

      if (TextUtils.isEmpty(addressEdit.getText())) {
        addressTitleView.bindEditText(addressEdit);
        // An address dialog appears only when both earlier checks passed.
        if (canSubmit) {
          new ConfirmDialog.Builder(context)
              .setContent(getString(R.string.qingtianxieloudongmenpaihao))
              .setPositiveButton(R.string.i_know, null).show();
        }
        canSubmit = false;
      }

      if (!canSubmit) {
        return;
      }

      InsuranceAddressCreateParamBuilder param = new InsuranceAddressCreateParamBuilder();
      // selectedArea is known to be non-null here, because a null value would have cleared
      // canSubmit and returned above.
      param.cityCode = selectedArea.getId();
      param.road = roadEdit.getText().toString();
      // The second edit field feeds the street parameter.
      param.street = addressEdit.getText().toString();

      // The call runs on the io scheduler and delivers on the main thread. It is bound to DESTROY
      // so the subscription ends with the activity. The observer is given a LoadingDialog.
      ApiClient.getInstance().getInsuranceService().createAddress(
              param
          ).compose(bindUntilEvent(ActivityEvent.DESTROY))
          .compose(RxSchedulers.ioToMain())
          .subscribe(new DataDialogObserver<InsuranceAddress>(new LoadingDialog(context)) {
            @Override
            public void onApiError(int code, String message) {
              super.onApiError(code, message);
              ToastUtil.showToast(InsuranceAddressActivity.this.context, message);
            }

            @Override
            public void onData(InsuranceAddress data) {
              Intent intent = new Intent();
              // The list screen reads this same key when the result comes back.
              intent.putExtra("RESULT_DATA", data);
              InsuranceAddressActivity.this.finishOkWithResult(intent);
            }
          });
    }
  };

  public final View.OnClickListener cityClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The picker is built on the first tap and reused after that.
      if (areaPicker == null) {
        areaPicker = new AreaPickerDialog(context);
      }

      // 设置城市选择器
      if (selectedArea == null) {
        // With nothing chosen yet, the picker starts at the user's saved city, or at "上海市" when no
        // city is saved.
        areaPicker.setSelectedAreaId(AppPrefs.getUserCityOrDefault("上海市").getId());
      } else {
        areaPicker.setSelectedAreaId(selectedArea.getId());
      }
      areaPicker.setOnAreaSelectListener(new AreaPickerDialog.AreaSelectListener() {
        @Override
        public void onAreaSelected(Area area) {
          cityTitleView.setNormalStyle();
          selectedArea = area;
          // showCityName appends, so the text is cleared first to avoid stacking names from
          // earlier picks.
          cityText.setText("");
          showCityName(area);
        }

        @Override
        public void getMyLocation() {
          // The grant and denial outcomes reach the annotated requestLocation and
          // onLocationPermissionDenied methods through onRequestPermissionsResult below.
          InsuranceAddressPermissions.requestPermissions(InsuranceAddressActivity.this);
        }
      });
      areaPicker.show();
    }
  };

  public final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      if (hasFocus) {
        addressInputLayout.setVisibility(View.VISIBLE);
        // Type 0 marks the road field and type 1 the address field; onTextClick uses the same
        // values to pick the target. Any other view id leaves the type unchanged.
        switch (v.getId()) {
          case R.id.insurance_address_road:
            addressInputLayout.setType(0);
            break;
          case R.id.insurance_address_address:
            addressInputLayout.setType(1);
            break;
        }
      } else {
        addressInputLayout.setVisibility(View.GONE);
      }
    }
  };

  @NeedsPermission({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
      "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
  public void requestLocation() {
    // areaPicker is non-null here because this path starts from its own getMyLocation callback.
    areaPicker.startLocating();
    locationHelper.start(new LocationUpdater.LocationCallback(this) {
      @Override
      public void onLocationSuccess(AMapLocation location) {
        // A null location only shows the failure state in the picker and returns before
        // stopLocation is reached.
        if (location == null) {
          areaPicker.showLocationFailed();
          return;
        }
        // The location's adCode is parsed as a numeric area id and looked up locally. A code that
        // is not numeric or has no match is logged with the full location and not shown.
        Area myArea = null;
        try {
          myArea = AreaRepository.getAreaById(Long.parseLong(location.getAdCode()));
        } catch (NumberFormatException e) {
          // Handled below as an unmatched code.
        }
        if (myArea != null) {
          areaPicker.selectArea(myArea);
        } else {
          ApiClient.getInstance().logTrace("AREA 无法识别的位置：" + location.toString());
        }
        // Stopping after the first handled fix means later updates do not reselect the area.
        locationHelper.stopLocation();
      }
    });
  }

  /**
   * Looks up the city's parent area and appends "parent / city", for example "Shanghai / Pudong",
   * then switches the text to the normal text color. A null city leaves the text untouched.
   */
  public final void showCityName(Area city) {
    if (city == null) {
      return;
    }
    Area province = AreaRepository.getAreaById(city.getParentId());
    cityText.append(province.getName() + " / " + city.getName());
    cityText.setTextColor(ContextCompat.getColor(context, R.color.app_text_color));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_insurance_address);

    // The helper is initialised here, before any permission grant can call requestLocation.
    locationHelper.init(context);

    titleBar = findViewById(R.id.title_bar);
    // The title bar's right button is the submit action.
    titleBar.setRightText(R.string.enter, submitClickListener);

    addressInputLayout = findViewById(R.id.publish_address_input_layout);

    cityTitleView = findViewById(R.id.insurance_address_city_title);
    cityText = findViewById(R.id.insurance_address_city);
    cityText.setOnClickListener(cityClickListener);
    roadTitleView = findViewById(R.id.insurance_address_road_title);
    roadEdit = findViewById(R.id.insurance_address_road);
    // Both edit fields share one focus listener, which tells the suggestion layout which field is
    // active.
    roadEdit.setOnFocusChangeListener(focusChangeListener);
    addressTitleView = findViewById(R.id.insurance_address_address_title);
    addressEdit = findViewById(R.id.insurance_address_address);
    addressEdit.setOnFocusChangeListener(focusChangeListener);

    // A tapped suggestion is appended to the road field for type 0 and to the address field for
    // any other type.
    addressInputLayout.setOnTextClickListener(new PublishAddressInputLayout.OnTextClickListener() {
      @Override
      public void onTextClick(String name, int type) {
        if (type == 0) {
          roadEdit.append(name);
        } else {
          addressEdit.append(name);
        }
      }

      @Override
      public void onFinish() {
        KeyboardUtil.hideKeyboard(InsuranceAddressActivity.this);
      }
    });

    // Keyboard visibility also toggles the suggestion layout, so it hides when the keyboard closes
    // even if a field keeps focus.
    KeyboardUtil.setKeyboardListener(this, new KeyboardUtil.KeyboardVisibilityListener() {
      @Override
      public void onVisibilityChanged(boolean visible) {
        if (visible) {
          addressInputLayout.setVisibility(View.VISIBLE);
        } else {
          addressInputLayout.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Ends location updates that were started and not yet stopped, such as after a null result.
    if (locationHelper != null) {
      locationHelper.stop();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the result so the permission helper can call the annotated grant or denial method.
    InsuranceAddressPermissions.onPermissionsResult(this, requestCode, grantResults);
  }

  @OnPermissionDenied({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
      "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
  public void onLocationPermissionDenied() {
    // Resets the picker's locating state that getMyLocation led it into.
    areaPicker.stopLocating();
  }
}
