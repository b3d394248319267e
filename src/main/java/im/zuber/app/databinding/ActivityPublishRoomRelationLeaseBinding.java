/*
 * Connects the views of one inflated screen layout to typed, final fields so callers can reach
 * them without their own lookups. A caller either has inflate build the view tree from the layout
 * resource or passes an existing tree to bind. Both paths end in bind, which looks up each
 * required child by id in a fixed order. It then either builds the holder from all fifteen
 * children or throws an exception naming the first id it could not find. The holder is immutable
 * after construction and keeps no state beyond these references.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Every field is final and set once by the constructor, so a holder always reflects the tree it
 * was built from, even if views are later added or removed.
 */
public final class ActivityPublishRoomRelationLeaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BottomButton btnEnter;

  @NonNull
  public final EditText explainBottomEditText;

  @NonNull
  public final AppCompatRadioButton checkbox1;

  @NonNull
  public final AppCompatRadioButton checkbox2;

  @NonNull
  public final AppCompatRadioButton checkbox3;

  @NonNull
  public final AppCompatRadioButton checkbox4;

  @NonNull
  public final AppCompatRadioButton checkbox5;

  @NonNull
  public final AppCompatRadioButton checkbox6;

  @NonNull
  public final AppCompatRadioButton checkbox7;

  @NonNull
  public final AppCompatRadioButton checkbox8;

  @NonNull
  public final PublishEditTitleView title1;

  @NonNull
  public final PublishEditTitleView title2;

  @NonNull
  public final EditText topEditText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityPublishRoomRelationLeaseBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BottomButton btnEnter, @NonNull EditText explainBottomEditText,
      @NonNull AppCompatRadioButton checkbox1, @NonNull AppCompatRadioButton checkbox2,
      @NonNull AppCompatRadioButton checkbox3, @NonNull AppCompatRadioButton checkbox4,
      @NonNull AppCompatRadioButton checkbox5, @NonNull AppCompatRadioButton checkbox6,
      @NonNull AppCompatRadioButton checkbox7, @NonNull AppCompatRadioButton checkbox8,
      @NonNull PublishEditTitleView title1, @NonNull PublishEditTitleView title2,
      @NonNull EditText topEditText, @NonNull ScrollView scrollView, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.btnEnter = btnEnter;
    this.explainBottomEditText = explainBottomEditText;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.checkbox5 = checkbox5;
    this.checkbox6 = checkbox6;
    this.checkbox7 = checkbox7;
    this.checkbox8 = checkbox8;
    this.title1 = title1;
    this.title2 = title2;
    this.topEditText = topEditText;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPublishRoomRelationLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishRoomRelationLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while false
    // keeps the root detached until the explicit addView below; if attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_publish_room_relation_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishRoomRelationLeaseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss: if checkbox5 is absent, id holds
      // publish_room_relation_lease_explain_checkbox_5 at the break, the message names that
      // resource, and checkboxes 6 to 8 are never searched for.
      id = R.id.btn_enter;
      BottomButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_bottom_edit_text;
      EditText explainBottomEditText = ViewBindings.findChildViewById(rootView, id);
      if (explainBottomEditText == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_checkbox_1;
      AppCompatRadioButton checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_checkbox_2;
      AppCompatRadioButton checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_checkbox_3;
      AppCompatRadioButton checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_checkbox_4;
      AppCompatRadioButton checkbox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_checkbox_5;
      AppCompatRadioButton checkbox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox5 == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_checkbox_6;
      AppCompatRadioButton checkbox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox6 == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_checkbox_7;
      AppCompatRadioButton checkbox7 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox7 == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_checkbox_8;
      AppCompatRadioButton checkbox8 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox8 == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_title_1;
      PublishEditTitleView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_title_2;
      PublishEditTitleView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.publish_room_relation_lease_explain_top_edit_text;
      EditText topEditText = ViewBindings.findChildViewById(rootView, id);
      if (topEditText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout, a case the null checks do not cover.
      return new ActivityPublishRoomRelationLeaseBinding((RelativeLayout) rootView, btnEnter,
          explainBottomEditText, checkbox1, checkbox2, checkbox3, checkbox4, checkbox5, checkbox6,
          checkbox7, checkbox8, title1, title2, topEditText, scrollView, titleBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
