/*
 * Holds the views of activity_room_searchresult_list: under a LinearLayout root it exposes a
 * fragment_content container, a title_layout LinearLayout, title_username and title_desc
 * TextViews, icon_up and icon_down TextViews, and a TitleBar. inflate builds the tree and hands
 * the root to bind; bind resolves all seven ids, stops at the first one missing and throws with
 * its resource name, and only after all succeed constructs the binding through the public
 * constructor.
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
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRoomSearchresultListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentContent;

  @NonNull
  public final TextView iconDown;

  @NonNull
  public final TextView iconUp;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleUsername;

  public ActivityRoomSearchresultListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContent, @NonNull TextView iconDown, @NonNull TextView iconUp,
      @NonNull TitleBar titleBar, @NonNull TextView titleDesc, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleUsername) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.iconDown = iconDown;
    this.iconUp = iconUp;
    this.titleBar = titleBar;
    this.titleDesc = titleDesc;
    this.titleLayout = titleLayout;
    this.titleUsername = titleUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSearchresultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root receives no parent-derived
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSearchresultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, because an attaching inflate
    // would return the parent instead of the inflated root; addView afterwards keeps bind's input
    // the layout root itself.
    View root = inflater.inflate(R.layout.activity_room_searchresult_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSearchresultListBinding bind(@NonNull View rootView) {
    // id is assigned inside each lookup expression, so after a break it holds the id that produced
    // null; it is read only on that path, since the successful path returns from inside the block.
    int id;
    missingId: {
      LinearLayout fragmentContent = ViewBindings.findChildViewById(rootView, id = R.id.fragment_content);
      if (fragmentContent == null) {
        break missingId;
      }

      TextView iconDown = ViewBindings.findChildViewById(rootView, id = R.id.icon_down);
      if (iconDown == null) {
        break missingId;
      }

      TextView iconUp = ViewBindings.findChildViewById(rootView, id = R.id.icon_up);
      if (iconUp == null) {
        break missingId;
      }

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id = R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      TextView titleDesc = ViewBindings.findChildViewById(rootView, id = R.id.title_desc);
      if (titleDesc == null) {
        break missingId;
      }

      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id = R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      TextView titleUsername = ViewBindings.findChildViewById(rootView, id = R.id.title_username);
      if (titleUsername == null) {
        break missingId;
      }

      return new ActivityRoomSearchresultListBinding((LinearLayout) rootView, fragmentContent,
          iconDown, iconUp, titleBar, titleDesc, titleLayout, titleUsername);
    }
    // A missing view surfaces here, e.g. a layout lacking icon_up fails after fragment_content and
    // icon_down were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
