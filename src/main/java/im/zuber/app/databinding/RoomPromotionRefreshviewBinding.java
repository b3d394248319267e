/*
 * Gives typed access to the four views of the room_promotion_refreshview layout, two ImageViews
 * and two TextViews under a RelativeLayout root. Inflating always goes through bind, which
 * resolves each view by id and either returns a filled holder or throws naming the id it could not
 * find. The field names differ from the ids, which all carry a promotion_ prefix.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

/**
 * A view binding for the layout file 'room_promotion_refreshview'.
 */
public final class RoomPromotionRefreshviewBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the layout, returned unchanged by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final TextView loadingImgBg;

  @NonNull
  public final ImageView loadingSpeedImg;

  @NonNull
  public final TextView loadingSpeedTextHint;

  public RoomPromotionRefreshviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingImg, @NonNull TextView loadingImgBg,
      @NonNull ImageView loadingSpeedImg, @NonNull TextView loadingSpeedTextHint) {
    this.rootView = rootView;
    this.loadingImg = loadingImg;
    this.loadingImgBg = loadingImgBg;
    this.loadingSpeedImg = loadingSpeedImg;
    this.loadingSpeedTextHint = loadingSpeedTextHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPromotionRefreshviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPromotionRefreshviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so that the returned view is this layout's root;
    // attachToParent is honoured by the addView call that follows.
    View root = inflater.inflate(R.layout.room_promotion_refreshview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPromotionRefreshviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names drop the promotion_ prefix of the ids, so promotion_loading_img is read
      // into loadingImg; id tracks each lookup for the error path.
      id = R.id.promotion_loading_img;
      ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.promotion_loading_img_bg;
      TextView loadingImgBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImgBg == null) {
        break missingId;
      }

      id = R.id.promotion_loading_speed_img;
      ImageView loadingSpeedImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpeedImg == null) {
        break missingId;
      }

      id = R.id.promotion_loading_speed_text_hint;
      TextView loadingSpeedTextHint = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpeedTextHint == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a RelativeLayout root.
      return new RoomPromotionRefreshviewBinding((RelativeLayout) rootView, loadingImg,
          loadingImgBg, loadingSpeedImg, loadingSpeedTextHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
