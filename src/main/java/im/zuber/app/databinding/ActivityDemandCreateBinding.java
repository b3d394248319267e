/*
 * Inflates the activity_demand_create layout and collects seventeen views beneath its LinearLayout
 * root into public final fields. These include two nested LinearLayouts, a ZuberScrollView and
 * several project-specific view classes. Both inflate overloads produce the root and delegate to
 * bind, which resolves every id in a fixed sequence. An instance exists only when each of the
 * seventeen ids was found with a view of the expected class; otherwise bind throws and nothing is
 * returned.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.ZuberScrollView;
import im.zuber.app.R;
import im.zuber.common.views.AccuseReasonGridView;
import im.zuber.common.views.EditextUtils.MaxLengthEditText;
import im.zuber.common.views.MutilSelectGridView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityDemandCreateBinding implements ViewBinding {
  /**
   * The outer root, distinct from rentIntCityLayout and rentIntWorkLayout, which are nested
   * LinearLayouts located by their own ids.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activityDemandCreateCity;

  /**
   * Typed as the project's MutilSelectGridView, so the view under
   * activity_demand_create_livein_expect_place must be of that class or a subclass, or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final MutilSelectGridView activityDemandCreateLiveinExpectPlace;

  /**
   * Two fields share the AccuseReasonGridView type; only the ids bind reads for them, livein_time
   * and livingin_numbers, tell them apart.
   */
  @NonNull
  public final AccuseReasonGridView activityDemandCreateLiveinTime;

  @NonNull
  public final AccuseReasonGridView activityDemandCreateLivingInNumbers;

  @NonNull
  public final EditText activityDemandCreatePhone;

  /**
   * Typed MaxLengthEditText rather than EditText, so code reaching it through the binding gets
   * that class's members without a cast.
   */
  @NonNull
  public final MaxLengthEditText activityDemandCreateRemark;

  @NonNull
  public final EditText activityDemandCreateWechat;

  @NonNull
  public final EditText activityDemandRentBudget;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView demandWork;

  @NonNull
  public final TextView demandWork1;

  @NonNull
  public final ImageView demandWork1DeleteImg;

  @NonNull
  public final TextView demandWorkAdd;

  @NonNull
  public final LinearLayout rentIntCityLayout;

  @NonNull
  public final LinearLayout rentIntWorkLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Lookups search beneath the root at any depth, so views nested inside this scroll view are
   * still found by their own ids.
   */
  @NonNull
  public final ZuberScrollView zuberScrollView;

  public ActivityDemandCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityDemandCreateCity,
      @NonNull MutilSelectGridView activityDemandCreateLiveinExpectPlace,
      @NonNull AccuseReasonGridView activityDemandCreateLiveinTime,
      @NonNull AccuseReasonGridView activityDemandCreateLivingInNumbers,
      @NonNull EditText activityDemandCreatePhone,
      @NonNull MaxLengthEditText activityDemandCreateRemark,
      @NonNull EditText activityDemandCreateWechat, @NonNull EditText activityDemandRentBudget,
      @NonNull Button btnEnter, @NonNull TextView demandWork, @NonNull TextView demandWork1,
      @NonNull ImageView demandWork1DeleteImg, @NonNull TextView demandWorkAdd,
      @NonNull LinearLayout rentIntCityLayout, @NonNull LinearLayout rentIntWorkLayout,
      @NonNull TitleBar titleBar, @NonNull ZuberScrollView zuberScrollView) {
    this.rootView = rootView;
    this.activityDemandCreateCity = activityDemandCreateCity;
    this.activityDemandCreateLiveinExpectPlace = activityDemandCreateLiveinExpectPlace;
    this.activityDemandCreateLiveinTime = activityDemandCreateLiveinTime;
    this.activityDemandCreateLivingInNumbers = activityDemandCreateLivingInNumbers;
    this.activityDemandCreatePhone = activityDemandCreatePhone;
    this.activityDemandCreateRemark = activityDemandCreateRemark;
    this.activityDemandCreateWechat = activityDemandCreateWechat;
    this.activityDemandRentBudget = activityDemandRentBudget;
    this.btnEnter = btnEnter;
    this.demandWork = demandWork;
    this.demandWork1 = demandWork1;
    this.demandWork1DeleteImg = demandWork1DeleteImg;
    this.demandWorkAdd = demandWorkAdd;
    this.rentIntCityLayout = rentIntCityLayout;
    this.rentIntWorkLayout = rentIntWorkLayout;
    this.titleBar = titleBar;
    this.zuberScrollView = zuberScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML produce no LayoutParams
    // until the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually means bind always receives the
    // layout's root, never the parent that a true flag would make the inflater return.
    View root = inflater.inflate(R.layout.activity_demand_create, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandCreateBinding bind(@NonNull View rootView) {
    int id;
    // break leaves the block with id set to the id that failed, skipping the return and falling
    // through to the throw.
    missingId: {
      id = R.id.activity_demand_create_city;
      TextView activityDemandCreateCity = ViewBindings.findChildViewById(rootView, id);
      if (activityDemandCreateCity == null) {
        break missingId;
      }

      id = R.id.activity_demand_create_livein_expect_place;
      MutilSelectGridView activityDemandCreateLiveinExpectPlace = ViewBindings.findChildViewById(rootView, id);
      if (activityDemandCreateLiveinExpectPlace == null) {
        break missingId;
      }

      id = R.id.activity_demand_create_livein_time;
      AccuseReasonGridView activityDemandCreateLiveinTime = ViewBindings.findChildViewById(rootView, id);
      if (activityDemandCreateLiveinTime == null) {
        break missingId;
      }

      // The field activityDemandCreateLivingInNumbers is filled from the id
      // activity_demand_create_livingin_numbers; on failure the message names that id, not the
      // field.
      id = R.id.activity_demand_create_livingin_numbers;
      AccuseReasonGridView activityDemandCreateLivingInNumbers = ViewBindings.findChildViewById(rootView, id);
      if (activityDemandCreateLivingInNumbers == null) {
        break missingId;
      }

      id = R.id.activity_demand_create_phone;
      EditText activityDemandCreatePhone = ViewBindings.findChildViewById(rootView, id);
      if (activityDemandCreatePhone == null) {
        break missingId;
      }

      id = R.id.activity_demand_create_remark;
      MaxLengthEditText activityDemandCreateRemark = ViewBindings.findChildViewById(rootView, id);
      if (activityDemandCreateRemark == null) {
        break missingId;
      }

      id = R.id.activity_demand_create_wechat;
      EditText activityDemandCreateWechat = ViewBindings.findChildViewById(rootView, id);
      if (activityDemandCreateWechat == null) {
        break missingId;
      }

      id = R.id.activity_demand_rent_budget;
      EditText activityDemandRentBudget = ViewBindings.findChildViewById(rootView, id);
      if (activityDemandRentBudget == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.demand_work;
      TextView demandWork = ViewBindings.findChildViewById(rootView, id);
      if (demandWork == null) {
        break missingId;
      }

      id = R.id.demand_work1;
      TextView demandWork1 = ViewBindings.findChildViewById(rootView, id);
      if (demandWork1 == null) {
        break missingId;
      }

      id = R.id.demand_work1_delete_img;
      ImageView demandWork1DeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (demandWork1DeleteImg == null) {
        break missingId;
      }

      id = R.id.demand_work_add;
      TextView demandWorkAdd = ViewBindings.findChildViewById(rootView, id);
      if (demandWorkAdd == null) {
        break missingId;
      }

      id = R.id.rent_int_city_layout;
      LinearLayout rentIntCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentIntCityLayout == null) {
        break missingId;
      }

      id = R.id.rent_int_work_layout;
      LinearLayout rentIntWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentIntWorkLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Last of the seventeen checks, so a missing zuber_scroll_view is reported only when all
      // sixteen earlier ids were found.
      id = R.id.zuber_scroll_view;
      ZuberScrollView zuberScrollView = ViewBindings.findChildViewById(rootView, id);
      if (zuberScrollView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded. A root
      // of another class therefore fails with ClassCastException rather than the missing-view
      // error.
      return new ActivityDemandCreateBinding((LinearLayout) rootView, activityDemandCreateCity,
          activityDemandCreateLiveinExpectPlace, activityDemandCreateLiveinTime,
          activityDemandCreateLivingInNumbers, activityDemandCreatePhone, activityDemandCreateRemark,
          activityDemandCreateWechat, activityDemandRentBudget, btnEnter, demandWork, demandWork1,
          demandWork1DeleteImg, demandWorkAdd, rentIntCityLayout, rentIntWorkLayout, titleBar,
          zuberScrollView);
    }
    // Example: with every view present except demand_work1_delete_img, the twelfth check breaks
    // out and getResourceName returns that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind and both inflate overloads true to their @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
