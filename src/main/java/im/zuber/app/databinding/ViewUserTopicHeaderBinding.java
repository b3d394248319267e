/*
 * Binds the view_user_topic_header layout to typed fields for eight descendant views under a
 * LinearLayout root. The two inflate overloads create the tree and delegate to bind. bind looks
 * each child up by id in a fixed order and either returns a holder holding all of them or throws,
 * naming the first one not found. Here text_user_name is bound as a plain TextView, and the layout
 * also carries a city text view.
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
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.GenderView;

public final class ViewUserTopicHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView bookChatBtn;

  @NonNull
  public final GenderView genderView;

  /**
   * Declared as TextView, so in bind a view of a class that is not a TextView under text_user_name
   * fails with ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public final TextView textUserName;

  @NonNull
  public final LinearLayout userLayoutLl;

  @NonNull
  public final RelativeLayout viewUserHeaderAvatarLayout;

  @NonNull
  public final TextView viewUserHeaderCity;

  @NonNull
  public final TextView viewUserHeaderInfo;

  /**
   * Stores the references as given; only bind checks that each one is non-null.
   */
  public ViewUserTopicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView bookChatBtn,
      @NonNull GenderView genderView, @NonNull TextView textUserName,
      @NonNull LinearLayout userLayoutLl, @NonNull RelativeLayout viewUserHeaderAvatarLayout,
      @NonNull TextView viewUserHeaderCity, @NonNull TextView viewUserHeaderInfo) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bookChatBtn = bookChatBtn;
    this.genderView = genderView;
    this.textUserName = textUserName;
    this.userLayoutLl = userLayoutLl;
    this.viewUserHeaderAvatarLayout = viewUserHeaderAvatarLayout;
    this.viewUserHeaderCity = viewUserHeaderCity;
    this.viewUserHeaderInfo = viewUserHeaderInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are generated for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately because inflating with attachToRoot true returns the parent
    // instead of the new root. Passing parent still lets the root's layout parameters be built for
    // that container.
    View root = inflater.inflate(R.layout.view_user_topic_header, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserTopicHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // Each step overwrites id before its lookup, so at a break, id holds the id that was just
    // found missing.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.book_chatbtn;
      TextView bookChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookChatBtn == null) {
        break missingId;
      }

      id = R.id.gender_view;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.user_layout_ll;
      LinearLayout userLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (userLayoutLl == null) {
        break missingId;
      }

      id = R.id.view_user_header_avatar_layout;
      RelativeLayout viewUserHeaderAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewUserHeaderAvatarLayout == null) {
        break missingId;
      }

      // If the city view is missing but every earlier view is present, the break leaves id as
      // R.id.view_user_header_city, and the thrown message names that resource.
      id = R.id.view_user_header_city;
      TextView viewUserHeaderCity = ViewBindings.findChildViewById(rootView, id);
      if (viewUserHeaderCity == null) {
        break missingId;
      }

      id = R.id.view_user_header_info;
      TextView viewUserHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewUserHeaderInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast then throws ClassCastException
      // if the root is not a LinearLayout.
      return new ViewUserTopicHeaderBinding((LinearLayout) rootView, avatarView, bookChatBtn,
          genderView, textUserName, userLayoutLl, viewUserHeaderAvatarLayout, viewUserHeaderCity,
          viewUserHeaderInfo);
    }
    // getResourceName gives the package-qualified name, so the message identifies the layout entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
