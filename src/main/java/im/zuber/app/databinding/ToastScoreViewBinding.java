/*
 * Binds a toast layout that holds an ImageView and a TextView under a LinearLayout root. Both
 * inflate overloads end in bind, which finds the two children by ID in a fixed order and wraps
 * them with the root. A missing child stops binding, and the error carries that child's resource
 * name.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ToastScoreViewBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView toastImage;

  @NonNull public final TextView toastText;

  public ToastScoreViewBinding(@NonNull LinearLayout root, @NonNull ImageView toastImage,
      @NonNull TextView toastText) {
    this.root = root;
    this.toastImage = toastImage;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes the layout parameters; the
    // view is added afterward when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.toast_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastScoreViewBinding bind(@NonNull View rootView) {
    int id;
    ImageView toastImage;
    TextView toastText;
    // Each failed lookup breaks out of this labeled block with id still holding the child that
    // failed, so the code after the block runs only on failure.
    missingId:
    {
      id = R.id.toast_image;
      toastImage = ViewBindings.findChildViewById(rootView, id);
      if (toastImage == null) {
        break missingId;
      }

      id = R.id.toast_text;
      toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new ToastScoreViewBinding((LinearLayout) rootView, toastImage, toastText);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
