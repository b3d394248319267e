/*
 * Binds the dialog_user_code layout: a LinearLayout root holding a TextView named as a button, a
 * RelativeLayout container and a text view. inflate produces the view tree and bind resolves the
 * three children by ID. bind throws a NullPointerException naming the first child it cannot find;
 * on success every field of the returned object is non-null.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class DialogUserCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final RelativeLayout dialogUserCodeLayout;

  @NonNull
  public final TextView dialogUserCodeText;

  public DialogUserCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEnter,
      @NonNull RelativeLayout dialogUserCodeLayout, @NonNull TextView dialogUserCodeText) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.dialogUserCodeLayout = dialogUserCodeLayout;
    this.dialogUserCodeText = dialogUserCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated on its own and is never added to any
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what bind receives; attaching, if asked for,
    // happens afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_user_code, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserCodeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: with both btn_enter and dialog_user_code_text
      // missing, the message names btn_enter.
      id = R.id.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.dialog_user_code_layout;
      // dialogUserCodeLayout and dialogUserCodeText are found separately from the root, each by
      // its own ID, not one through the other.
      RelativeLayout dialogUserCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserCodeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_user_code_text;
      TextView dialogUserCodeText = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserCodeText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new DialogUserCodeBinding((LinearLayout) rootView, btnEnter, dialogUserCodeLayout,
          dialogUserCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
