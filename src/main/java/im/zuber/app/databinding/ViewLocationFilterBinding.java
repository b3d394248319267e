/*
 * Binds the view_location_filter layout, whose LinearLayout root holds fifteen required children:
 * two Buttons, a LoadingLayout, two ListViews with a separating View, six TextViews and four
 * nested LinearLayouts. Callers either inflate a fresh tree or pass an existing root to bind.
 * Either way, bind looks up all fifteen IDs in constructor-parameter order and builds the binding
 * only after every one was found. A missing ID aborts with a NullPointerException naming it, so a
 * returned instance never has a null field.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;

/**
 * Every field is final and set once in the constructor. The constructor does no lookups itself, so
 * code calling it directly must supply the correct non-null views on its own.
 */
public final class ViewLocationFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout filterBottom;

  /**
   * LoadingLayout is a custom view class, and the generic lookup casts on assignment. The view
   * under loading_layout must therefore be a LoadingLayout or a subclass, or bind throws a
   * ClassCastException here.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final LinearLayout viewLocationFilterHint;

  /**
   * The spelling Wraper matches the resource ID view_location_filter_items_wraper. Renaming the
   * field alone would not change the lookup, and renaming the ID alone would break it.
   */
  @NonNull
  public final LinearLayout viewLocationFilterItemsWraper;

  @NonNull
  public final ListView viewLocationFilterList1;

  @NonNull
  public final ListView viewLocationFilterList2;

  @NonNull
  public final View viewLocationFilterListLine;

  @NonNull
  public final TextView viewLocationFilterLocationing;

  @NonNull
  public final TextView viewLocationFilterNearby;

  @NonNull
  public final TextView viewLocationFilterRegion;

  /**
   * Unlike the neighbouring subway and region entries, station is typed as a LinearLayout, so the
   * view with this ID must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout viewLocationFilterStation;

  @NonNull
  public final TextView viewLocationFilterSubway;

  @NonNull
  public final TextView viewLocationFilterWarning;

  /**
   * Parameter order matches the field order and the lookup order in bind. Several parameters share
   * a type, so swapping two of them would still compile but would wire the wrong widgets to the
   * fields.
   */
  public ViewLocationFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull LinearLayout filterBottom,
      @NonNull LoadingLayout loadingLayout, @NonNull LinearLayout viewLocationFilterHint,
      @NonNull LinearLayout viewLocationFilterItemsWraper,
      @NonNull ListView viewLocationFilterList1, @NonNull ListView viewLocationFilterList2,
      @NonNull View viewLocationFilterListLine, @NonNull TextView viewLocationFilterLocationing,
      @NonNull TextView viewLocationFilterNearby, @NonNull TextView viewLocationFilterRegion,
      @NonNull LinearLayout viewLocationFilterStation, @NonNull TextView viewLocationFilterSubway,
      @NonNull TextView viewLocationFilterWarning) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.filterBottom = filterBottom;
    this.loadingLayout = loadingLayout;
    this.viewLocationFilterHint = viewLocationFilterHint;
    this.viewLocationFilterItemsWraper = viewLocationFilterItemsWraper;
    this.viewLocationFilterList1 = viewLocationFilterList1;
    this.viewLocationFilterList2 = viewLocationFilterList2;
    this.viewLocationFilterListLine = viewLocationFilterListLine;
    this.viewLocationFilterLocationing = viewLocationFilterLocationing;
    this.viewLocationFilterNearby = viewLocationFilterNearby;
    this.viewLocationFilterRegion = viewLocationFilterRegion;
    this.viewLocationFilterStation = viewLocationFilterStation;
    this.viewLocationFilterSubway = viewLocationFilterSubway;
    this.viewLocationFilterWarning = viewLocationFilterWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. Attaching is done separately
    // below, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_location_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are tried in the same order as the constructor parameters. The first null stops the
      // search, so only that ID is reported even when later ones are missing too.
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.filter_bottom;
      LinearLayout filterBottom = ViewBindings.findChildViewById(rootView, id);
      if (filterBottom == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.view_location_filter_hint;
      LinearLayout viewLocationFilterHint = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterHint == null) {
        break missingId;
      }

      id = R.id.view_location_filter_items_wraper;
      LinearLayout viewLocationFilterItemsWraper = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterItemsWraper == null) {
        break missingId;
      }

      id = R.id.view_location_filter_list1;
      ListView viewLocationFilterList1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterList1 == null) {
        break missingId;
      }

      id = R.id.view_location_filter_list2;
      ListView viewLocationFilterList2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterList2 == null) {
        break missingId;
      }

      id = R.id.view_location_filter_list_line;
      View viewLocationFilterListLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterListLine == null) {
        break missingId;
      }

      id = R.id.view_location_filter_locationing;
      TextView viewLocationFilterLocationing = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterLocationing == null) {
        break missingId;
      }

      id = R.id.view_location_filter_nearby;
      TextView viewLocationFilterNearby = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterNearby == null) {
        break missingId;
      }

      id = R.id.view_location_filter_region;
      TextView viewLocationFilterRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterRegion == null) {
        break missingId;
      }

      id = R.id.view_location_filter_station;
      LinearLayout viewLocationFilterStation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterStation == null) {
        break missingId;
      }

      id = R.id.view_location_filter_subway;
      TextView viewLocationFilterSubway = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterSubway == null) {
        break missingId;
      }

      id = R.id.view_location_filter_warning;
      TextView viewLocationFilterWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterWarning == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ViewLocationFilterBinding((LinearLayout) rootView, btnEnter, btnReset, filterBottom,
          loadingLayout, viewLocationFilterHint, viewLocationFilterItemsWraper,
          viewLocationFilterList1, viewLocationFilterList2, viewLocationFilterListLine,
          viewLocationFilterLocationing, viewLocationFilterNearby, viewLocationFilterRegion,
          viewLocationFilterStation, viewLocationFilterSubway, viewLocationFilterWarning);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
