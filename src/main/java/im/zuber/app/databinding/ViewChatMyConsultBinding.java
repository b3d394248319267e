/*
 * Binds the view_chat_my_consult layout, whose only required child is the LinearLayout with ID
 * im_avatar_layout. inflate always routes through bind, which checks that one child and then
 * either returns the root and child together or throws.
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

public final class ViewChatMyConsultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Exposed as avatarLayout, but bind looks it up as im_avatar_layout, so the field name and the
   * ID text differ.
   */
  @NonNull
  public final LinearLayout avatarLayout;

  public ViewChatMyConsultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarLayout) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMyConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMyConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_my_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMyConsultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_avatar_layout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root element is a LinearLayout; any other root
      // type fails here with ClassCastException before the binding exists.
      return new ViewChatMyConsultBinding((LinearLayout) rootView, avatarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
