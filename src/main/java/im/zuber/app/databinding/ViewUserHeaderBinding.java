/*
 * Binds the view_user_header layout to typed fields. Either inflate overload builds the view tree
 * from the layout resource and passes its root to bind; callers can also call bind directly on a
 * root inflated elsewhere. bind looks up fourteen descendant views by id in a fixed order and
 * wraps them, with the root, in an immutable holder. Every one of those children must be present
 * and the root must be a LinearLayout, otherwise bind throws and no holder is created.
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
import im.zuber.app.controller.views.chat.UserNameWithAuthView;
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.GenderView;

/**
 * Holds direct references to the widgets of one inflated header. The fields are final, so a holder
 * never changes which views it points at, although the views themselves can still be changed.
 */
public final class ViewUserHeaderBinding implements ViewBinding {
  /**
   * The layout's top-level view. getRoot returns it, and bind casts the view it was given to get
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView badApraiseBtn;

  @NonNull
  public final TextView bookChatBtn;

  @NonNull
  public final TextView fragmentEditBtn;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final TextView hisTopicBtn;

  @NonNull
  public final UserNameWithAuthView textUserName;

  @NonNull
  public final LinearLayout userLayoutLl;

  @NonNull
  public final TextView viewRealnameIdendty;

  @NonNull
  public final TextView viewUserAgent;

  @NonNull
  public final RelativeLayout viewUserHeaderAvatarLayout;

  @NonNull
  public final TextView viewUserHeaderInfo;

  @NonNull
  public final TextView viewUserHeaderProfession;

  @NonNull
  public final TextView viewUserHeaderXingzuo;

  /**
   * Stores the given references as they are, without checks; bind is the path that ensures none of
   * them is null.
   */
  public ViewUserHeaderBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull TextView badApraiseBtn, @NonNull TextView bookChatBtn,
      @NonNull TextView fragmentEditBtn, @NonNull GenderView genderView,
      @NonNull TextView hisTopicBtn, @NonNull UserNameWithAuthView textUserName,
      @NonNull LinearLayout userLayoutLl, @NonNull TextView viewRealnameIdendty,
      @NonNull TextView viewUserAgent, @NonNull RelativeLayout viewUserHeaderAvatarLayout,
      @NonNull TextView viewUserHeaderInfo, @NonNull TextView viewUserHeaderProfession,
      @NonNull TextView viewUserHeaderXingzuo) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badApraiseBtn = badApraiseBtn;
    this.bookChatBtn = bookChatBtn;
    this.fragmentEditBtn = fragmentEditBtn;
    this.genderView = genderView;
    this.hisTopicBtn = hisTopicBtn;
    this.textUserName = textUserName;
    this.userLayoutLl = userLayoutLl;
    this.viewRealnameIdendty = viewRealnameIdendty;
    this.viewUserAgent = viewUserAgent;
    this.viewUserHeaderAvatarLayout = viewUserHeaderAvatarLayout;
    this.viewUserHeaderInfo = viewUserHeaderInfo;
    this.viewUserHeaderProfession = viewUserHeaderProfession;
    this.viewUserHeaderXingzuo = viewUserHeaderXingzuo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout parameters are generated for the root and
   * the root is attached nowhere.
   */
  @NonNull
  public static ViewUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ViewUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to it. Attaching is
    // always left false here and done by hand below, because inflating with attachToRoot true
    // returns the parent instead of the new root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.view_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing resource when a child is absent. If every child
   * is found but the root is not a LinearLayout, it throws ClassCastException instead.
   */
  @NonNull
  public static ViewUserHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while id
    // still holds the id just searched. Only a complete set of views reaches the return statement.
    missingId: {
      id = R.id.avatar_view;
      // findChildViewById searches the root's descendants, not the root itself. The lookups run in
      // this fixed order, so if several views are missing, only the first one in the sequence is
      // reported. For example, if avatar_view is found but bad_apraise_btn is not, id equals
      // R.id.bad_apraise_btn when the block exits, and the message names that resource.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bad_apraise_btn;
      TextView badApraiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (badApraiseBtn == null) {
        break missingId;
      }

      id = R.id.book_chatbtn;
      TextView bookChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookChatBtn == null) {
        break missingId;
      }

      id = R.id.fragment_edit_btn;
      TextView fragmentEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditBtn == null) {
        break missingId;
      }

      id = R.id.gender_view;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.his_topic_btn;
      TextView hisTopicBtn = ViewBindings.findChildViewById(rootView, id);
      if (hisTopicBtn == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      // The id is looked up as the custom UserNameWithAuthView, so a view of another class under
      // text_user_name fails the assignment with ClassCastException rather than taking the
      // missing-view path.
      UserNameWithAuthView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.user_layout_ll;
      LinearLayout userLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (userLayoutLl == null) {
        break missingId;
      }

      id = R.id.view_realname_idendty;
      TextView viewRealnameIdendty = ViewBindings.findChildViewById(rootView, id);
      if (viewRealnameIdendty == null) {
        break missingId;
      }

      id = R.id.view_user_agent;
      TextView viewUserAgent = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAgent == null) {
        break missingId;
      }

      id = R.id.view_user_header_avatar_layout;
      RelativeLayout viewUserHeaderAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewUserHeaderAvatarLayout == null) {
        break missingId;
      }

      id = R.id.view_user_header_info;
      TextView viewUserHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewUserHeaderInfo == null) {
        break missingId;
      }

      id = R.id.view_user_header_profession;
      TextView viewUserHeaderProfession = ViewBindings.findChildViewById(rootView, id);
      if (viewUserHeaderProfession == null) {
        break missingId;
      }

      id = R.id.view_user_header_xingzuo;
      TextView viewUserHeaderXingzuo = ViewBindings.findChildViewById(rootView, id);
      if (viewUserHeaderXingzuo == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a wrong root type shows up as a
      // ClassCastException only when no child is missing.
      return new ViewUserHeaderBinding((LinearLayout) rootView, avatarView, badApraiseBtn,
          bookChatBtn, fragmentEditBtn, genderView, hisTopicBtn, textUserName, userLayoutLl,
          viewRealnameIdendty, viewUserAgent, viewUserHeaderAvatarLayout, viewUserHeaderInfo,
          viewUserHeaderProfession, viewUserHeaderXingzuo);
    }
    // Turns the numeric id into its full resource name for the message. This line is reached only
    // through a break, so id is always the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
