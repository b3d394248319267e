/*
 * Wraps the item_topic_headview layout in typed fields for its avatar, its item container and its
 * text. inflate builds the view tree from the layout resource, attaches it to a parent only when
 * asked, and passes the root to bind. bind resolves the three ids in order and either returns a
 * binding with every field filled or throws. Callers therefore never see a partly filled binding.
 * The class only holds view references and keeps no other state.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.imkit.view.IMAvatar;
import im.zuber.app.R;

public final class ItemTopicHeadviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IMAvatar imAvatarView;

  @NonNull
  public final LinearLayout miniAppItem;

  @NonNull
  public final AppCompatTextView miniAppText;

  public ItemTopicHeadviewBinding(@NonNull LinearLayout rootView, @NonNull IMAvatar imAvatarView,
      @NonNull LinearLayout miniAppItem, @NonNull AppCompatTextView miniAppText) {
    this.rootView = rootView;
    this.imAvatarView = imAvatarView;
    this.miniAppItem = miniAppItem;
    this.miniAppText = miniAppText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below means the returned root is always the
    // inflated view, not the parent, while parent still supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_topic_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicHeadviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.im_avatar_view;
      // The lookup covers only descendants of rootView, not rootView itself. If rootView is not a
      // ViewGroup, this first lookup already fails, so im_avatar_view is the name reported.
      IMAvatar imAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (imAvatarView == null) {
        break missingId;
      }

      id = R.id.mini_app_item;
      LinearLayout miniAppItem = ViewBindings.findChildViewById(rootView, id);
      if (miniAppItem == null) {
        break missingId;
      }

      id = R.id.mini_app_text;
      AppCompatTextView miniAppText = ViewBindings.findChildViewById(rootView, id);
      if (miniAppText == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed, and the cast requires the layout
      // root to be a LinearLayout.
      return new ItemTopicHeadviewBinding((LinearLayout) rootView, imAvatarView, miniAppItem,
          miniAppText);
    }
    // id still holds the last id tried. For example, if the avatar is found but mini_app_item is
    // not, the message ends with the resource name of mini_app_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
