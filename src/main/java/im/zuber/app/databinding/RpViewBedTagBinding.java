/*
 * Gives typed access to the rp_view_bed_tag layout, a LinearLayout root with one TagFlowLayout.
 * inflate creates the tree, and bind looks up that single child by id, throwing if it is absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.flowlayout.TagFlowLayout;

/**
 * A view binding for the layout file 'rp_view_bed_tag'.
 */
public final class RpViewBedTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  public RpViewBedTagBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tagFlowLayout) {
    this.rootView = rootView;
    this.tagFlowLayout = tagFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RpViewBedTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, with no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RpViewBedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rp_view_bed_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RpViewBedTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a missing view always reports tagflowlayout in the exception
      // message.
      id = R.id.tagflowlayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new RpViewBedTagBinding((LinearLayout) rootView, tagFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
