/*
 * Binds the activity_search_time_select layout, whose LinearLayout root holds a title bar, eight
 * LinearLayouts with numeric id suffixes, custom-entry views, start and end text views, a hint and
 * three AppCompatRadioButton options. inflate creates the tree and passes its root to bind. bind
 * resolves twenty children one at a time and constructs the object only if every one exists. The
 * object holds nothing but final view references; it sets no listeners, text or checked state.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivitySearchTimeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The eight numbered fields take the suffixes 1, 12, 2, 3, 4, 5, 6 and 9 from their ids. There
   * are no fields for 7, 8, 10 or 11.
   */
  @NonNull
  public final LinearLayout activityBookTimeSelect1;

  /**
   * Sits between suffix 1 and suffix 2 because fields and lookups follow the lexicographic order
   * of id names, where _12 sorts before _2. That order decides which id is reported when several
   * are missing.
   */
  @NonNull
  public final LinearLayout activityBookTimeSelect12;

  @NonNull
  public final LinearLayout activityBookTimeSelect2;

  @NonNull
  public final LinearLayout activityBookTimeSelect3;

  @NonNull
  public final LinearLayout activityBookTimeSelect4;

  @NonNull
  public final LinearLayout activityBookTimeSelect5;

  @NonNull
  public final LinearLayout activityBookTimeSelect6;

  @NonNull
  public final LinearLayout activityBookTimeSelect9;

  /**
   * activityBookTimeSelectCustom and activityBookTimeSelectCustomInput are both LinearLayouts and
   * are looked up one after the other, ninth and tenth.
   */
  @NonNull
  public final LinearLayout activityBookTimeSelectCustom;

  @NonNull
  public final LinearLayout activityBookTimeSelectCustomInput;

  /**
   * The only EditText in this binding, so it is the only view here that takes typed input. This
   * class neither reads nor checks its content.
   */
  @NonNull
  public final EditText activityBookTimeSelectCustomInputText;

  /**
   * A TextView with the custom_normal id, distinct from the EditText above. It is found
   * independently, so both must be present.
   */
  @NonNull
  public final TextView activityBookTimeSelectCustomNormal;

  /**
   * The end and hint text views are plain TextViews, looked up thirteenth and fourteenth.
   */
  @NonNull
  public final TextView activityBookTimeSelectEnd;

  @NonNull
  public final TextView activityBookTimeSelectHint;

  /**
   * Three AppCompatRadioButton fields for day, month and unlimit. This class only holds them, and
   * any exclusive checking depends on how the layout groups them.
   */
  @NonNull
  public final AppCompatRadioButton activityBookTimeSelectModeDay;

  @NonNull
  public final AppCompatRadioButton activityBookTimeSelectModeMonth;

  @NonNull
  public final AppCompatRadioButton activityBookTimeSelectModeUnlimit;

  /**
   * The start TextView and its containing-named LinearLayout are separate lookups. A missing
   * activity_book_time_select_start is reported before activity_book_time_select_start_layout is
   * searched.
   */
  @NonNull
  public final TextView activityBookTimeSelectStart;

  @NonNull
  public final LinearLayout activityBookTimeSelectStartLayout;

  /**
   * Found last, with the same title_bar id used by the two search bindings above.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes twenty-one positional arguments in the same order as the fields. Many share the type
   * LinearLayout or TextView, so swapping two of them still compiles but binds the wrong views.
   */
  public ActivitySearchTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBookTimeSelect1,
      @NonNull LinearLayout activityBookTimeSelect12,
      @NonNull LinearLayout activityBookTimeSelect2,
      @NonNull LinearLayout activityBookTimeSelect3,
      @NonNull LinearLayout activityBookTimeSelect4,
      @NonNull LinearLayout activityBookTimeSelect5,
      @NonNull LinearLayout activityBookTimeSelect6,
      @NonNull LinearLayout activityBookTimeSelect9,
      @NonNull LinearLayout activityBookTimeSelectCustom,
      @NonNull LinearLayout activityBookTimeSelectCustomInput,
      @NonNull EditText activityBookTimeSelectCustomInputText,
      @NonNull TextView activityBookTimeSelectCustomNormal,
      @NonNull TextView activityBookTimeSelectEnd, @NonNull TextView activityBookTimeSelectHint,
      @NonNull AppCompatRadioButton activityBookTimeSelectModeDay,
      @NonNull AppCompatRadioButton activityBookTimeSelectModeMonth,
      @NonNull AppCompatRadioButton activityBookTimeSelectModeUnlimit,
      @NonNull TextView activityBookTimeSelectStart,
      @NonNull LinearLayout activityBookTimeSelectStartLayout, @NonNull TitleBar titleBar) {
    // Plain assignments with no checks. Objects made by bind receive only views that were actually
    // found.
    this.rootView = rootView;
    this.activityBookTimeSelect1 = activityBookTimeSelect1;
    this.activityBookTimeSelect12 = activityBookTimeSelect12;
    this.activityBookTimeSelect2 = activityBookTimeSelect2;
    this.activityBookTimeSelect3 = activityBookTimeSelect3;
    this.activityBookTimeSelect4 = activityBookTimeSelect4;
    this.activityBookTimeSelect5 = activityBookTimeSelect5;
    this.activityBookTimeSelect6 = activityBookTimeSelect6;
    this.activityBookTimeSelect9 = activityBookTimeSelect9;
    this.activityBookTimeSelectCustom = activityBookTimeSelectCustom;
    this.activityBookTimeSelectCustomInput = activityBookTimeSelectCustomInput;
    this.activityBookTimeSelectCustomInputText = activityBookTimeSelectCustomInputText;
    this.activityBookTimeSelectCustomNormal = activityBookTimeSelectCustomNormal;
    this.activityBookTimeSelectEnd = activityBookTimeSelectEnd;
    this.activityBookTimeSelectHint = activityBookTimeSelectHint;
    this.activityBookTimeSelectModeDay = activityBookTimeSelectModeDay;
    this.activityBookTimeSelectModeMonth = activityBookTimeSelectModeMonth;
    this.activityBookTimeSelectModeUnlimit = activityBookTimeSelectModeUnlimit;
    this.activityBookTimeSelectStart = activityBookTimeSelectStart;
    this.activityBookTimeSelectStartLayout = activityBookTimeSelectStartLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container LayoutParams and the layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build matching LayoutParams. With attachToRoot
    // false, it returns the layout's root, which bind requires. A true attachToParent with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_search_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTimeSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Twenty lookups run in a fixed order, and each sets id first. For example, if _12 and _3 are
    // both missing, _1 is found, the search for _12 returns null and breaks out, so the message
    // names activity_book_time_select_12 and _3 is never searched.
    missingId: {
      id = R.id.activity_book_time_select_1;
      LinearLayout activityBookTimeSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelect1 == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_12;
      LinearLayout activityBookTimeSelect12 = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelect12 == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_2;
      LinearLayout activityBookTimeSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelect2 == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_3;
      LinearLayout activityBookTimeSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelect3 == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_4;
      LinearLayout activityBookTimeSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelect4 == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_5;
      LinearLayout activityBookTimeSelect5 = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelect5 == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_6;
      LinearLayout activityBookTimeSelect6 = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelect6 == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_9;
      LinearLayout activityBookTimeSelect9 = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelect9 == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_custom;
      LinearLayout activityBookTimeSelectCustom = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelectCustom == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_custom_input;
      LinearLayout activityBookTimeSelectCustomInput = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelectCustomInput == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_custom_input_text;
      EditText activityBookTimeSelectCustomInputText = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelectCustomInputText == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_custom_normal;
      TextView activityBookTimeSelectCustomNormal = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelectCustomNormal == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_end;
      TextView activityBookTimeSelectEnd = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelectEnd == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_hint;
      TextView activityBookTimeSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelectHint == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_mode_day;
      AppCompatRadioButton activityBookTimeSelectModeDay = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelectModeDay == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_mode_month;
      AppCompatRadioButton activityBookTimeSelectModeMonth = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelectModeMonth == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_mode_unlimit;
      AppCompatRadioButton activityBookTimeSelectModeUnlimit = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelectModeUnlimit == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_start;
      TextView activityBookTimeSelectStart = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelectStart == null) {
        break missingId;
      }

      id = R.id.activity_book_time_select_start_layout;
      LinearLayout activityBookTimeSelectStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityBookTimeSelectStartLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. rootView is cast to LinearLayout here, so
      // a different root type throws ClassCastException even though every child was found.
      return new ActivitySearchTimeSelectBinding((LinearLayout) rootView, activityBookTimeSelect1,
          activityBookTimeSelect12, activityBookTimeSelect2, activityBookTimeSelect3,
          activityBookTimeSelect4, activityBookTimeSelect5, activityBookTimeSelect6,
          activityBookTimeSelect9, activityBookTimeSelectCustom, activityBookTimeSelectCustomInput,
          activityBookTimeSelectCustomInputText, activityBookTimeSelectCustomNormal,
          activityBookTimeSelectEnd, activityBookTimeSelectHint, activityBookTimeSelectModeDay,
          activityBookTimeSelectModeMonth, activityBookTimeSelectModeUnlimit,
          activityBookTimeSelectStart, activityBookTimeSelectStartLayout, titleBar);
    }
    // The resource name comes from the root's Resources and has the package:type/entry form. The
    // error surfaces as a NullPointerException rather than as a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
