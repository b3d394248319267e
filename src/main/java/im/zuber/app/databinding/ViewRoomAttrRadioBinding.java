/*
 * Binds the radio-row layout, rooted at a RelativeLayout, to final fields for a divider view, a
 * title block with title and subtitle text, a content LinearLayout and a RadioGroup. Both inflate
 * overloads end in bind, and bind can also take a root inflated elsewhere. bind looks up the six
 * children in a fixed order and builds the holder only once all are found, so a holder returned by
 * bind has no null field; the first absent child makes it throw instead.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewRoomAttrRadioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout viewRoomAttrContentLayout;

  @NonNull
  public final RadioGroup viewRoomAttrRadioLayout;

  @NonNull
  public final TextView viewRoomAttrSubTitle;

  @NonNull
  public final TextView viewRoomAttrTitle;

  @NonNull
  public final LinearLayout viewRoomAttrTitleLayout;

  /**
   * Stores the views as given and checks nothing; only bind proves they are non-null, so direct
   * callers must keep that rule.
   */
  public ViewRoomAttrRadioBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout viewRoomAttrContentLayout, @NonNull RadioGroup viewRoomAttrRadioLayout,
      @NonNull TextView viewRoomAttrSubTitle, @NonNull TextView viewRoomAttrTitle,
      @NonNull LinearLayout viewRoomAttrTitleLayout) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.viewRoomAttrContentLayout = viewRoomAttrContentLayout;
    this.viewRoomAttrRadioLayout = viewRoomAttrRadioLayout;
    this.viewRoomAttrSubTitle = viewRoomAttrSubTitle;
    this.viewRoomAttrTitle = viewRoomAttrTitle;
    this.viewRoomAttrTitleLayout = viewRoomAttrTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAttrRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no parent to build its layout parameters from until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAttrRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because the inflater would otherwise return
    // the parent instead of the layout's root; the parent still shapes the root's layout
    // parameters, and the root is added by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_room_attr_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAttrRadioBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_room_attr_content_layout;
      LinearLayout viewRoomAttrContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrContentLayout == null) {
        break missingId;
      }

      id = R.id.view_room_attr_radio_layout;
      RadioGroup viewRoomAttrRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrRadioLayout == null) {
        break missingId;
      }

      id = R.id.view_room_attr_sub_title;
      TextView viewRoomAttrSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrSubTitle == null) {
        break missingId;
      }

      id = R.id.view_room_attr_title;
      TextView viewRoomAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrTitle == null) {
        break missingId;
      }

      id = R.id.view_room_attr_title_layout;
      LinearLayout viewRoomAttrTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrTitleLayout == null) {
        break missingId;
      }

      // Any root that is not a RelativeLayout fails this cast with a ClassCastException, even
      // after every child was found.
      return new ViewRoomAttrRadioBinding((RelativeLayout) rootView, lineView,
          viewRoomAttrContentLayout, viewRoomAttrRadioLayout, viewRoomAttrSubTitle,
          viewRoomAttrTitle, viewRoomAttrTitleLayout);
    }
    // Only a break reaches this line, with id left at the failed lookup; if both the sub title and
    // the title are missing, the sub title is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
