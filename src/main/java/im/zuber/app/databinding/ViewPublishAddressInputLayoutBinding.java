/*
 * Holds typed references to the views of the view_publish_address_input_layout resource: a
 * completion button, a road container, a street container and six text views. Callers get an
 * instance from an inflate overload, which inflates the layout and passes its root to bind, or
 * from bind alone on a root that was inflated elsewhere. bind resolves each child by id once, so
 * later reads of the public final fields need no lookup. If any child is absent, bind throws and
 * no partial binding is returned.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

/**
 * Every field is assigned once in the constructor and never reassigned, so an instance stays tied
 * to the one view tree it was built from.
 */
public final class ViewPublishAddressInputLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final LinearLayout roadLayout;

  @NonNull
  public final LinearLayout streetLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  /**
   * Stores the given views without checking them, so code that skips bind must itself pass views
   * that match the layout.
   */
  public ViewPublishAddressInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnComplete, @NonNull LinearLayout roadLayout,
      @NonNull LinearLayout streetLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.roadLayout = roadLayout;
    this.streetLayout = streetLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPublishAddressInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPublishAddressInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the step below, so the inflated root is returned in both cases.
    View root = inflater.inflate(R.layout.view_publish_address_input_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPublishAddressInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first null, so the exception names the earliest
    // missing id; for example, with btn_complete found but the road layout absent, the message
    // names the road layout id and the later ids are never checked.
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.view_publish_address_input_road_layout;
      LinearLayout roadLayout = ViewBindings.findChildViewById(rootView, id);
      if (roadLayout == null) {
        break missingId;
      }

      id = R.id.view_publish_address_input_street_layout;
      LinearLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetLayout == null) {
        break missingId;
      }

      id = R.id.view_publish_address_input_text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.view_publish_address_input_text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.view_publish_address_input_text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.view_publish_address_input_text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.view_publish_address_input_text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.view_publish_address_input_text_6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ViewPublishAddressInputLayoutBinding((LinearLayout) rootView, btnComplete,
          roadLayout, streetLayout, text1, text2, text3, text4, text5, text6);
    }
    // Reached only through a break, so id still holds the failing lookup, and getResourceName
    // turns it into the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
