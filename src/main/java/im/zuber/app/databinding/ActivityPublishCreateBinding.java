/*
 * View binding for the activity_publish_create layout. It groups a LinearLayout root with a title
 * bar, one standalone text view, three RelativeLayout containers and three numbered pairs of image
 * and text views. inflate builds the tree and passes it to bind, which resolves all eleven
 * children in a fixed order and throws an exception naming the first missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPublishCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView publishCreateOther;

  /**
   * The three RelativeLayout containers are the owner, room and transfer entries. Nothing here
   * ties a numbered image or text view to any one of them.
   */
  @NonNull
  public final RelativeLayout publishCreateTypeOwner;

  /**
   * The numbered fields map to ids with an underscore before the digit, so publishCreateTypeRight1
   * comes from publish_create_type_right_1.
   */
  @NonNull
  public final ImageView publishCreateTypeRight1;

  @NonNull
  public final ImageView publishCreateTypeRight2;

  @NonNull
  public final ImageView publishCreateTypeRight3;

  @NonNull
  public final RelativeLayout publishCreateTypeRoom;

  @NonNull
  public final TextView publishCreateTypeText1;

  @NonNull
  public final TextView publishCreateTypeText2;

  @NonNull
  public final TextView publishCreateTypeText3;

  @NonNull
  public final RelativeLayout publishCreateTypeTransfer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes the views in the same order bind finds them and stores each one without checks, so
   * callers outside bind must supply a consistent, non-null set.
   */
  public ActivityPublishCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView publishCreateOther, @NonNull RelativeLayout publishCreateTypeOwner,
      @NonNull ImageView publishCreateTypeRight1, @NonNull ImageView publishCreateTypeRight2,
      @NonNull ImageView publishCreateTypeRight3, @NonNull RelativeLayout publishCreateTypeRoom,
      @NonNull TextView publishCreateTypeText1, @NonNull TextView publishCreateTypeText2,
      @NonNull TextView publishCreateTypeText3, @NonNull RelativeLayout publishCreateTypeTransfer,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.publishCreateOther = publishCreateOther;
    this.publishCreateTypeOwner = publishCreateTypeOwner;
    this.publishCreateTypeRight1 = publishCreateTypeRight1;
    this.publishCreateTypeRight2 = publishCreateTypeRight2;
    this.publishCreateTypeRight3 = publishCreateTypeRight3;
    this.publishCreateTypeRoom = publishCreateTypeRoom;
    this.publishCreateTypeText1 = publishCreateTypeText1;
    this.publishCreateTypeText2 = publishCreateTypeText2;
    this.publishCreateTypeText3 = publishCreateTypeText3;
    this.publishCreateTypeTransfer = publishCreateTypeTransfer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ActivityPublishCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps parent layout params while
    // the layout root stays the bound view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishCreateBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block with breaks replaces nested null checks. Since id is assigned before every
    // lookup, a break always leaves the id of the view that was not found.
    missingId: {
      id = R.id.publish_create_other;
      TextView publishCreateOther = ViewBindings.findChildViewById(rootView, id);
      if (publishCreateOther == null) {
        break missingId;
      }

      id = R.id.publish_create_type_owner;
      RelativeLayout publishCreateTypeOwner = ViewBindings.findChildViewById(rootView, id);
      if (publishCreateTypeOwner == null) {
        break missingId;
      }

      // The numbered ImageViews are looked up 1, 2 and 3, then the room container, then the
      // numbered TextViews. This order fixes which id is reported when several are missing.
      id = R.id.publish_create_type_right_1;
      ImageView publishCreateTypeRight1 = ViewBindings.findChildViewById(rootView, id);
      if (publishCreateTypeRight1 == null) {
        break missingId;
      }

      id = R.id.publish_create_type_right_2;
      ImageView publishCreateTypeRight2 = ViewBindings.findChildViewById(rootView, id);
      if (publishCreateTypeRight2 == null) {
        break missingId;
      }

      id = R.id.publish_create_type_right_3;
      ImageView publishCreateTypeRight3 = ViewBindings.findChildViewById(rootView, id);
      if (publishCreateTypeRight3 == null) {
        break missingId;
      }

      id = R.id.publish_create_type_room;
      RelativeLayout publishCreateTypeRoom = ViewBindings.findChildViewById(rootView, id);
      if (publishCreateTypeRoom == null) {
        break missingId;
      }

      id = R.id.publish_create_type_text_1;
      TextView publishCreateTypeText1 = ViewBindings.findChildViewById(rootView, id);
      if (publishCreateTypeText1 == null) {
        break missingId;
      }

      id = R.id.publish_create_type_text_2;
      TextView publishCreateTypeText2 = ViewBindings.findChildViewById(rootView, id);
      if (publishCreateTypeText2 == null) {
        break missingId;
      }

      id = R.id.publish_create_type_text_3;
      TextView publishCreateTypeText3 = ViewBindings.findChildViewById(rootView, id);
      if (publishCreateTypeText3 == null) {
        break missingId;
      }

      id = R.id.publish_create_type_transfer;
      RelativeLayout publishCreateTypeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (publishCreateTypeTransfer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return views. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityPublishCreateBinding((LinearLayout) rootView, publishCreateOther,
          publishCreateTypeOwner, publishCreateTypeRight1, publishCreateTypeRight2,
          publishCreateTypeRight3, publishCreateTypeRoom, publishCreateTypeText1,
          publishCreateTypeText2, publishCreateTypeText3, publishCreateTypeTransfer, titleBar);
    }
    // Turns the failing id into its resource name for the message, so a removed or renamed view is
    // reported when bind runs rather than at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
