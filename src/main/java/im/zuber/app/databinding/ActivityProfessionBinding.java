/*
 * Binds activity_profession to a LinearLayout root, a RelativeLayout delete icon, an EditText and
 * a TitleBar. inflate builds the tree from that layout and passes the root to bind. bind looks up
 * each view by ID and returns an instance only when all three are found; otherwise it throws an
 * exception naming the first absent ID.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityProfessionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The lookup result is cast to RelativeLayout when it is assigned, so a view of another type at
   * delete_icon fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout deleteIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TitleBar titleBar;

  public ActivityProfessionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deleteIcon, @NonNull EditText editText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.editText = editText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; addView below does that only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionBinding bind(@NonNull View rootView) {
    int id;
    // The order is delete_icon, editText, title_bar; the first of these that is absent is the one
    // reported.
    missingId: {
      id = R.id.delete_icon;
      RelativeLayout deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after all three child lookups.
      return new ActivityProfessionBinding((LinearLayout) rootView, deleteIcon, editText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
