/*
 * Wraps the inflated activity_book_time_select layout in one object whose final fields hold every
 * child view the layout must contain, so callers reach views through fields instead of repeated
 * lookups. Either inflate method builds the view tree and hands its root to bind, which looks up
 * each required id in turn and only then calls the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. A binding is never partly filled: if any of the nineteen
 * ids is absent, bind throws instead of returning.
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

public final class ActivityBookTimeSelectBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot. bind casts it to LinearLayout, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityBookTimeSelect1;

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

  @NonNull
  public final LinearLayout activityBookTimeSelectCustom;

  @NonNull
  public final LinearLayout activityBookTimeSelectCustomInput;

  /**
   * Typed as EditText because bind assigns the lookup result to an EditText local; if the view
   * with this id is some other class, that assignment throws ClassCastException.
   */
  @NonNull
  public final EditText activityBookTimeSelectCustomInputText;

  @NonNull
  public final TextView activityBookTimeSelectCustomNormal;

  @NonNull
  public final TextView activityBookTimeSelectEnd;

  @NonNull
  public final TextView activityBookTimeSelectHint;

  /**
   * The two mode radio buttons are held as separate fields, and nothing in this class links their
   * checked states.
   */
  @NonNull
  public final AppCompatRadioButton activityBookTimeSelectModeDay;

  @NonNull
  public final AppCompatRadioButton activityBookTimeSelectModeMonth;

  @NonNull
  public final TextView activityBookTimeSelectStart;

  @NonNull
  public final LinearLayout activityBookTimeSelectStartLayout;

  /**
   * Looked up by the id R.id.title_bar, the same id the other bindings in this package use for
   * their TitleBar.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that bind is the only way in: bind passes views it has already checked, and this
   * constructor just stores them with no checks of its own.
   */
  private ActivityBookTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBookTimeSelect1, @NonNull LinearLayout activityBookTimeSelect12,
      @NonNull LinearLayout activityBookTimeSelect2, @NonNull LinearLayout activityBookTimeSelect3,
      @NonNull LinearLayout activityBookTimeSelect4, @NonNull LinearLayout activityBookTimeSelect5,
      @NonNull LinearLayout activityBookTimeSelect6, @NonNull LinearLayout activityBookTimeSelect9,
      @NonNull LinearLayout activityBookTimeSelectCustom,
      @NonNull LinearLayout activityBookTimeSelectCustomInput,
      @NonNull EditText activityBookTimeSelectCustomInputText,
      @NonNull TextView activityBookTimeSelectCustomNormal, @NonNull TextView activityBookTimeSelectEnd,
      @NonNull TextView activityBookTimeSelectHint,
      @NonNull AppCompatRadioButton activityBookTimeSelectModeDay,
      @NonNull AppCompatRadioButton activityBookTimeSelectModeMonth,
      @NonNull TextView activityBookTimeSelectStart,
      @NonNull LinearLayout activityBookTimeSelectStartLayout, @NonNull TitleBar titleBar) {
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
    this.activityBookTimeSelectStart = activityBookTimeSelectStart;
    this.activityBookTimeSelectStartLayout = activityBookTimeSelectStartLayout;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same root object on every call. After the one-argument inflate this root has no
   * parent, so the caller must place it in the view hierarchy itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The tree is built with no parent, so layout
   * parameters declared on the root element are not resolved, and the root is left unattached.
   */
  @NonNull
  public static ActivityBookTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the return value is the
    // layout's own root and not parent, which bind could not use. parent still supplies the layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_book_time_select, parent, false);
    // When attachToParent is true, parent must not be null, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the view is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up every required id under rootView in a fixed order and builds the binding only when
   * all are found. Each result is assigned to a local of the expected type, so a view of the wrong
   * class ends in ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityBookTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The return at the end of this block ends the method normally, so the error lines after the
    // block run only when some check breaks out.
    missingId: {
      // The order of checks decides the message: if both activity_book_time_select_hint and
      // title_bar are missing, the hint check breaks first and only the hint id is reported.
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

      // The cast assumes the view passed in is a LinearLayout; any other root class throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new ActivityBookTimeSelectBinding((LinearLayout) rootView, activityBookTimeSelect1,
          activityBookTimeSelect12, activityBookTimeSelect2, activityBookTimeSelect3,
          activityBookTimeSelect4, activityBookTimeSelect5, activityBookTimeSelect6,
          activityBookTimeSelect9, activityBookTimeSelectCustom, activityBookTimeSelectCustomInput,
          activityBookTimeSelectCustomInputText, activityBookTimeSelectCustomNormal,
          activityBookTimeSelectEnd, activityBookTimeSelectHint, activityBookTimeSelectModeDay,
          activityBookTimeSelectModeMonth, activityBookTimeSelectStart,
          activityBookTimeSelectStartLayout, titleBar);
    }
    // getResourceName turns the numeric id into its readable name in the package:type/entry form,
    // so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as an inflation error, so callers
    // that handle layout problems must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
