/*
 * Gives typed access to the root and nine named children of the activity_insurance_address layout:
 * address, city and road entries each paired with a PublishEditTitleView, the
 * insuranceAddressBtnCity layout, a PublishAddressInputLayout and the title bar. The inflate
 * overloads create the view tree and delegate to bind, which finds each child by id, stops at the
 * first absent one and otherwise builds the binding. Only final view references are kept.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.PublishAddressInputLayout;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityInsuranceAddressBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; a layout with another root class fails
   * binding with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText insuranceAddressAddress;

  @NonNull
  public final PublishEditTitleView insuranceAddressAddressTitle;

  @NonNull
  public final LinearLayout insuranceAddressBtnCity;

  @NonNull
  public final TextView insuranceAddressCity;

  @NonNull
  public final PublishEditTitleView insuranceAddressCityTitle;

  @NonNull
  public final EditText insuranceAddressRoad;

  @NonNull
  public final PublishEditTitleView insuranceAddressRoadTitle;

  @NonNull
  public final PublishAddressInputLayout publishAddressInputLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores every reference unchanged and performs no checks; bind is the path that ensures none of
   * them is null.
   */
  public ActivityInsuranceAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText insuranceAddressAddress,
      @NonNull PublishEditTitleView insuranceAddressAddressTitle,
      @NonNull LinearLayout insuranceAddressBtnCity, @NonNull TextView insuranceAddressCity,
      @NonNull PublishEditTitleView insuranceAddressCityTitle, @NonNull EditText insuranceAddressRoad,
      @NonNull PublishEditTitleView insuranceAddressRoadTitle,
      @NonNull PublishAddressInputLayout publishAddressInputLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.insuranceAddressAddress = insuranceAddressAddress;
    this.insuranceAddressAddressTitle = insuranceAddressAddressTitle;
    this.insuranceAddressBtnCity = insuranceAddressBtnCity;
    this.insuranceAddressCity = insuranceAddressCity;
    this.insuranceAddressCityTitle = insuranceAddressCityTitle;
    this.insuranceAddressRoad = insuranceAddressRoad;
    this.insuranceAddressRoadTitle = insuranceAddressRoadTitle;
    this.publishAddressInputLayout = publishAddressInputLayout;
    this.titleBar = titleBar;
  }

  /**
   * The returned root contains every view held in the other fields, since bind finds them within
   * it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root itself, which bind needs; the
    // parent still lends its layout parameters to that root.
    View root = inflater.inflate(R.layout.activity_insurance_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceAddressBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves the searched-for id behind; the order is
    // alphabetical by id name, with insurance_address_address checked first and title_bar last.
    missingId: {
      id = R.id.insurance_address_address;
      EditText insuranceAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAddressAddress == null) {
        break missingId;
      }

      id = R.id.insurance_address_address_title;
      // The generic lookup casts on assignment, so a view with this id of a class other than
      // PublishEditTitleView throws ClassCastException instead of breaking out.
      PublishEditTitleView insuranceAddressAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAddressAddressTitle == null) {
        break missingId;
      }

      id = R.id.insurance_address_btn_city;
      LinearLayout insuranceAddressBtnCity = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAddressBtnCity == null) {
        break missingId;
      }

      id = R.id.insurance_address_city;
      TextView insuranceAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAddressCity == null) {
        break missingId;
      }

      id = R.id.insurance_address_city_title;
      PublishEditTitleView insuranceAddressCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAddressCityTitle == null) {
        break missingId;
      }

      id = R.id.insurance_address_road;
      EditText insuranceAddressRoad = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAddressRoad == null) {
        break missingId;
      }

      id = R.id.insurance_address_road_title;
      PublishEditTitleView insuranceAddressRoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAddressRoadTitle == null) {
        break missingId;
      }

      id = R.id.publish_address_input_layout;
      PublishAddressInputLayout publishAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressInputLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root cast is the one check left.
      return new ActivityInsuranceAddressBinding((RelativeLayout) rootView, insuranceAddressAddress,
          insuranceAddressAddressTitle, insuranceAddressBtnCity, insuranceAddressCity,
          insuranceAddressCityTitle, insuranceAddressRoad, insuranceAddressRoadTitle,
          publishAddressInputLayout, titleBar);
    }
    // Example: if insurance_address_city exists but insurance_address_city_title does not, id is
    // R.id.insurance_address_city_title here, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
