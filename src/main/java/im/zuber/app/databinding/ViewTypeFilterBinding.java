/*
 * Binds a LinearLayout-rooted filter with enter and reset Buttons, a bottom LinearLayout and five
 * TextViews: three numbered 1 to 3, one numbered 0, and one single-house option. Inflation ends in
 * bind, which walks those eight ids and builds the holder only when all of them are found.
 * Otherwise it reports the first absent one by resource name in a NullPointerException. Nothing is
 * kept beyond the final view references.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewTypeFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This view is resolved from btn_enter, the same id the apartment filter holder uses. Each bind
   * searches under its own root, so the two holders never mix.
   */
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout filterBottom;

  @NonNull
  public final TextView searchConditionBtnRoomNumber1;

  @NonNull
  public final TextView searchConditionBtnRoomNumber2;

  @NonNull
  public final TextView searchConditionBtnRoomNumber3;

  @NonNull
  public final TextView viewTypeFilterJointRoomNumber0;

  @NonNull
  public final TextView viewTypeFilterJointRoomSingleHouse;

  public ViewTypeFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull LinearLayout filterBottom,
      @NonNull TextView searchConditionBtnRoomNumber1,
      @NonNull TextView searchConditionBtnRoomNumber2,
      @NonNull TextView searchConditionBtnRoomNumber3,
      @NonNull TextView viewTypeFilterJointRoomNumber0,
      @NonNull TextView viewTypeFilterJointRoomSingleHouse) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.filterBottom = filterBottom;
    this.searchConditionBtnRoomNumber1 = searchConditionBtnRoomNumber1;
    this.searchConditionBtnRoomNumber2 = searchConditionBtnRoomNumber2;
    this.searchConditionBtnRoomNumber3 = searchConditionBtnRoomNumber3;
    this.viewTypeFilterJointRoomNumber0 = viewTypeFilterJointRoomNumber0;
    this.viewTypeFilterJointRoomSingleHouse = viewTypeFilterJointRoomSingleHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies the parent's layout params but still returns the root
    // that bind casts. addView attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeFilterBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id set.
    int id;
    // The lookup order does not follow the numbers in the names: views 1 to 3 are checked before
    // number_0 and single_house. So if number_0 and number_2 are both missing, the error names
    // number_2.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }
      id = R.id.btn_reset;
      Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }
      id = R.id.filter_bottom;
      LinearLayout filterBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterBottom == null) {
        break missingId;
      }
      id = R.id.search_condition_btn_room_number_1;
      TextView searchConditionBtnRoomNumber1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnRoomNumber1 == null) {
        break missingId;
      }
      id = R.id.search_condition_btn_room_number_2;
      TextView searchConditionBtnRoomNumber2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnRoomNumber2 == null) {
        break missingId;
      }
      id = R.id.search_condition_btn_room_number_3;
      TextView searchConditionBtnRoomNumber3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBtnRoomNumber3 == null) {
        break missingId;
      }
      // This view sits under its own id prefix, distinct from the search_condition ids above, but
      // it is checked the same way and is equally required.
      id = R.id.view_type_filter_joint_room_number_0;
      TextView viewTypeFilterJointRoomNumber0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTypeFilterJointRoomNumber0 == null) {
        break missingId;
      }
      id = R.id.view_type_filter_joint_room_single_house;
      TextView viewTypeFilterJointRoomSingleHouse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTypeFilterJointRoomSingleHouse == null) {
        break missingId;
      }
      return new ViewTypeFilterBinding((LinearLayout) rootView, btnEnter, btnReset, filterBottom,
          searchConditionBtnRoomNumber1, searchConditionBtnRoomNumber2, searchConditionBtnRoomNumber3,
          viewTypeFilterJointRoomNumber0, viewTypeFilterJointRoomSingleHouse);
    }
    // This line runs only after a break. id holds the last lookup attempted, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
