/*
 * Holds typed references to the views of the view_more_filter layout, so callers reach each
 * control through a field instead of repeated id lookups. Callers get an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or call bind directly
 * on a root they already have. bind resolves all thirty-one child views in a fixed order. It then
 * either returns a fully populated binding or throws, so no field is null on an instance built
 * through bind. The fields are final and are set once in the constructor.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewMoreFilterBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; it is the same object that bind received, cast, and it
   * is what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout filterBottom;

  @NonNull
  public final ScrollView filterContent;

  @NonNull
  public final TextView houseTypeBtn;

  @NonNull
  public final CheckBox otherSelectHint;

  @NonNull
  public final Button searchConditionBtnElevatorRoom;

  @NonNull
  public final Button searchConditionBtnPaymethodRoom;

  /**
   * searchConditionBtnPrice1 through searchConditionBtnPrice8 are eight separate Button fields,
   * each bound to the matching search_condition_btn_price_N id; there is no array, so code that
   * handles them as a group must list each one.
   */
  @NonNull
  public final Button searchConditionBtnPrice1;

  @NonNull
  public final Button searchConditionBtnPrice2;

  @NonNull
  public final Button searchConditionBtnPrice3;

  @NonNull
  public final Button searchConditionBtnPrice4;

  @NonNull
  public final Button searchConditionBtnPrice5;

  @NonNull
  public final Button searchConditionBtnPrice6;

  @NonNull
  public final Button searchConditionBtnPrice7;

  @NonNull
  public final Button searchConditionBtnPrice8;

  /**
   * Despite the Btn in their names, searchConditionBtnPriceMax and searchConditionBtnPriceMin are
   * EditText fields bound to search_condition_btn_price_max and search_condition_btn_price_min, so
   * their values are the user's typed text, read through getText.
   */
  @NonNull
  public final EditText searchConditionBtnPriceMax;

  @NonNull
  public final EditText searchConditionBtnPriceMin;

  @NonNull
  public final Button searchConditionBtnRoomType;

  /**
   * searchConditionBtnRoomType0 through searchConditionBtnRoomType5 are six Button fields numbered
   * from 0, unlike the price buttons which start at 1; searchConditionBtnRoomType above has no
   * suffix and is bound to its own id.
   */
  @NonNull
  public final Button searchConditionBtnRoomType0;

  @NonNull
  public final Button searchConditionBtnRoomType1;

  @NonNull
  public final Button searchConditionBtnRoomType2;

  @NonNull
  public final Button searchConditionBtnRoomType3;

  @NonNull
  public final Button searchConditionBtnRoomType4;

  @NonNull
  public final Button searchConditionBtnRoomType5;

  /**
   * searchConditionBtnTimeSelect and searchConditionBtnTimeSelectClear are TextView fields, not
   * Button, bound to search_condition_btn_time_select and search_condition_btn_time_select_clear.
   */
  @NonNull
  public final TextView searchConditionBtnTimeSelect;

  @NonNull
  public final TextView searchConditionBtnTimeSelectClear;

  @NonNull
  public final Button searchConditionBtnVideo;

  @NonNull
  public final Button searchConditionFree1;

  @NonNull
  public final Button searchConditionFree2;

  @NonNull
  public final LinearLayout viewMoreFilterRoomType;

  public ViewMoreFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull LinearLayout filterBottom,
      @NonNull ScrollView filterContent, @NonNull TextView houseTypeBtn,
      @NonNull CheckBox otherSelectHint, @NonNull Button searchConditionBtnElevatorRoom,
      @NonNull Button searchConditionBtnPaymethodRoom, @NonNull Button searchConditionBtnPrice1,
      @NonNull Button searchConditionBtnPrice2, @NonNull Button searchConditionBtnPrice3,
      @NonNull Button searchConditionBtnPrice4, @NonNull Button searchConditionBtnPrice5,
      @NonNull Button searchConditionBtnPrice6, @NonNull Button searchConditionBtnPrice7,
      @NonNull Button searchConditionBtnPrice8, @NonNull EditText searchConditionBtnPriceMax,
      @NonNull EditText searchConditionBtnPriceMin, @NonNull Button searchConditionBtnRoomType,
      @NonNull Button searchConditionBtnRoomType0, @NonNull Button searchConditionBtnRoomType1,
      @NonNull Button searchConditionBtnRoomType2, @NonNull Button searchConditionBtnRoomType3,
      @NonNull Button searchConditionBtnRoomType4, @NonNull Button searchConditionBtnRoomType5,
      @NonNull TextView searchConditionBtnTimeSelect,
      @NonNull TextView searchConditionBtnTimeSelectClear,
      @NonNull Button searchConditionBtnVideo, @NonNull Button searchConditionFree1,
      @NonNull Button searchConditionFree2, @NonNull LinearLayout viewMoreFilterRoomType) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.filterBottom = filterBottom;
    this.filterContent = filterContent;
    this.houseTypeBtn = houseTypeBtn;
    this.otherSelectHint = otherSelectHint;
    this.searchConditionBtnElevatorRoom = searchConditionBtnElevatorRoom;
    this.searchConditionBtnPaymethodRoom = searchConditionBtnPaymethodRoom;
    this.searchConditionBtnPrice1 = searchConditionBtnPrice1;
    this.searchConditionBtnPrice2 = searchConditionBtnPrice2;
    this.searchConditionBtnPrice3 = searchConditionBtnPrice3;
    this.searchConditionBtnPrice4 = searchConditionBtnPrice4;
    this.searchConditionBtnPrice5 = searchConditionBtnPrice5;
    this.searchConditionBtnPrice6 = searchConditionBtnPrice6;
    this.searchConditionBtnPrice7 = searchConditionBtnPrice7;
    this.searchConditionBtnPrice8 = searchConditionBtnPrice8;
    this.searchConditionBtnPriceMax = searchConditionBtnPriceMax;
    this.searchConditionBtnPriceMin = searchConditionBtnPriceMin;
    this.searchConditionBtnRoomType = searchConditionBtnRoomType;
    this.searchConditionBtnRoomType0 = searchConditionBtnRoomType0;
    this.searchConditionBtnRoomType1 = searchConditionBtnRoomType1;
    this.searchConditionBtnRoomType2 = searchConditionBtnRoomType2;
    this.searchConditionBtnRoomType3 = searchConditionBtnRoomType3;
    this.searchConditionBtnRoomType4 = searchConditionBtnRoomType4;
    this.searchConditionBtnRoomType5 = searchConditionBtnRoomType5;
    this.searchConditionBtnTimeSelect = searchConditionBtnTimeSelect;
    this.searchConditionBtnTimeSelectClear = searchConditionBtnTimeSelectClear;
    this.searchConditionBtnVideo = searchConditionBtnVideo;
    this.searchConditionFree1 = searchConditionFree1;
    this.searchConditionFree2 = searchConditionFree2;
    this.viewMoreFilterRoomType = viewMoreFilterRoomType;
  }

  /**
   * Returns LinearLayout rather than View, a covariant override of ViewBinding.getRoot, so callers
   * can use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must attach getRoot somewhere itself.
   */
  @NonNull
  public static ViewMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachToRoot: the parent supplies layout params for the
    // root, while inflate returns the root itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.view_more_filter, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so when attachToParent is true a missing child throws only
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewMoreFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block is left by break at the first null lookup and falls through to the throw
    // below; success returns from inside the block, so the throw runs only on failure.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.btn_enter;
      // Assigning to the declared type casts findChildViewById's generic result implicitly; a view
      // with this id but of another class would raise ClassCastException here instead of the
      // missing-view error.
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

      id = R.id.filter_content;
      ScrollView filterContent = ViewBindings.findChildViewById(rootView, id);
      if (filterContent == null) {
        break missingId;
      }

      id = R.id.house_type_btn;
      TextView houseTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeBtn == null) {
        break missingId;
      }

      id = R.id.other_select_hint;
      CheckBox otherSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (otherSelectHint == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_elevator_room;
      Button searchConditionBtnElevatorRoom = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnElevatorRoom == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_paymethod_room;
      Button searchConditionBtnPaymethodRoom = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnPaymethodRoom == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_price_1;
      Button searchConditionBtnPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnPrice1 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_price_2;
      Button searchConditionBtnPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnPrice2 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_price_3;
      Button searchConditionBtnPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnPrice3 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_price_4;
      Button searchConditionBtnPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnPrice4 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_price_5;
      Button searchConditionBtnPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnPrice5 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_price_6;
      Button searchConditionBtnPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnPrice6 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_price_7;
      Button searchConditionBtnPrice7 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnPrice7 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_price_8;
      Button searchConditionBtnPrice8 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnPrice8 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_price_max;
      EditText searchConditionBtnPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnPriceMax == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_price_min;
      EditText searchConditionBtnPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnPriceMin == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_room_type;
      Button searchConditionBtnRoomType = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnRoomType == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_room_type_0;
      Button searchConditionBtnRoomType0 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnRoomType0 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_room_type_1;
      Button searchConditionBtnRoomType1 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnRoomType1 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_room_type_2;
      Button searchConditionBtnRoomType2 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnRoomType2 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_room_type_3;
      Button searchConditionBtnRoomType3 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnRoomType3 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_room_type_4;
      Button searchConditionBtnRoomType4 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnRoomType4 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_room_type_5;
      Button searchConditionBtnRoomType5 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnRoomType5 == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_time_select;
      TextView searchConditionBtnTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnTimeSelect == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_time_select_clear;
      TextView searchConditionBtnTimeSelectClear = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnTimeSelectClear == null) {
        break missingId;
      }

      id = R.id.search_condition_btn_video;
      Button searchConditionBtnVideo = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnVideo == null) {
        break missingId;
      }

      id = R.id.search_condition_free_1;
      Button searchConditionFree1 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionFree1 == null) {
        break missingId;
      }

      id = R.id.search_condition_free_2;
      Button searchConditionFree2 = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionFree2 == null) {
        break missingId;
      }

      // Last of the thirty-one lookups; control reaches the constructor call only when it
      // succeeds.
      id = R.id.view_more_filter_room_type;
      LinearLayout viewMoreFilterRoomType = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreFilterRoomType == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the caller passed this layout's own root; any
      // other root class fails here with ClassCastException, after all lookups have already
      // succeeded.
      return new ViewMoreFilterBinding((LinearLayout) rootView, btnEnter, btnReset, filterBottom,
          filterContent, houseTypeBtn, otherSelectHint, searchConditionBtnElevatorRoom,
          searchConditionBtnPaymethodRoom, searchConditionBtnPrice1, searchConditionBtnPrice2,
          searchConditionBtnPrice3, searchConditionBtnPrice4, searchConditionBtnPrice5,
          searchConditionBtnPrice6, searchConditionBtnPrice7, searchConditionBtnPrice8,
          searchConditionBtnPriceMax, searchConditionBtnPriceMin, searchConditionBtnRoomType,
          searchConditionBtnRoomType0, searchConditionBtnRoomType1, searchConditionBtnRoomType2,
          searchConditionBtnRoomType3, searchConditionBtnRoomType4, searchConditionBtnRoomType5,
          searchConditionBtnTimeSelect, searchConditionBtnTimeSelectClear,
          searchConditionBtnVideo, searchConditionFree1, searchConditionFree2,
          viewMoreFilterRoomType);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing filter_bottom
    // is reported with a name ending in id/filter_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull return. The lookup order decides
    // which name appears: if both btn_reset and filter_bottom are absent, btn_reset is checked
    // first and is the one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
