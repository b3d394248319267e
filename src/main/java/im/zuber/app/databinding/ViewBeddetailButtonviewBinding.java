/*
 * Wraps the view_beddetail_buttonview layout in a binding that holds its RelativeLayout root and
 * the btn_tx text view. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. Either
 * way, bind checks that the one required child exists before it builds the object.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewBeddetailButtonviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView btnTx;

  @NonNull
  public final RelativeLayout container;

  /**
   * When bind builds the binding, root and container are the same RelativeLayout object.
   */
  public ViewBeddetailButtonviewBinding(@NonNull RelativeLayout root, @NonNull TextView btnTx,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.btnTx = btnTx;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBeddetailButtonviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeddetailButtonviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching
    // happens on the next line, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_beddetail_buttonview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeddetailButtonviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_tx;
      TextView btnTx = ViewBindings.findChildViewById(rootView, id);
      if (btnTx == null) {
        break missingId;
      }

      // container is the root view itself, not a child, so it is cast from rootView and needs no
      // lookup; a root of another type throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ViewBeddetailButtonviewBinding((RelativeLayout) rootView, btnTx, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
