/*
 * Binds the view_beddetail_company layout, whose RelativeLayout root holds an AvatarView and two
 * text views. The inflate overloads inflate the layout and hand it to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all three are found; otherwise it
 * throws, naming the first absent id. The root is stored twice, as root and as container.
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
import im.zuber.common.views.AvatarView;

public final class ViewBeddetailCompanyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView seeAllRoomText;

  /**
   * Stores the views as given, with no checks. When the binding comes from bind, root and
   * container are the same RelativeLayout.
   */
  public ViewBeddetailCompanyBinding(@NonNull RelativeLayout root, @NonNull AvatarView avatar,
      @NonNull RelativeLayout container, @NonNull TextView companyName,
      @NonNull TextView seeAllRoomText) {
    this.root = root;
    this.avatar = avatar;
    this.container = container;
    this.companyName = companyName;
    this.seeAllRoomText = seeAllRoomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBeddetailCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeddetailCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToParent true the view is added
    // by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_beddetail_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeddetailCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The avatar field is read from the apartment_img id, so field name and id differ; the view
      // with this id must be an AvatarView or the assignment throws ClassCastException.
      id = R.id.apartment_img;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.seeallroom_tx;
      TextView seeAllRoomText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllRoomText == null) {
        break missingId;
      }

      return new ViewBeddetailCompanyBinding((RelativeLayout) rootView, avatar, container,
          companyName, seeAllRoomText);
    }
    // id still holds the id tried last, so the message names the first child that was missing. For
    // example, it names company_name when the avatar was found but that text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
