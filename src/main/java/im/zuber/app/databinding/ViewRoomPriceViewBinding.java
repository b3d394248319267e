/*
 * Binds a LinearLayout-rooted layout to final fields for three ImageViews, two TextViews and an
 * inner LinearLayout. The inflate overloads create the root and hand it to bind, which looks up
 * the six children by id in a fixed order. It constructs the holder only when none is missing; a
 * missing child ends the lookup and becomes an exception naming that id.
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

public final class ViewRoomPriceViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView viewRoomPriceHycodeImg;

  @NonNull
  public final TextView viewRoomPriceViewHistoryTime;

  @NonNull
  public final ImageView viewRoomPriceViewLinkImg;

  @NonNull
  public final LinearLayout viewRoomPriceViewLl;

  @NonNull
  public final TextView viewRoomPriceViewTx;

  @NonNull
  public final ImageView viewRoomPriceViewVideoImg;

  /**
   * Assigns without checks; only bind ensures the six views exist before reaching this
   * constructor.
   */
  public ViewRoomPriceViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewRoomPriceHycodeImg, @NonNull TextView viewRoomPriceViewHistoryTime,
      @NonNull ImageView viewRoomPriceViewLinkImg, @NonNull LinearLayout viewRoomPriceViewLl,
      @NonNull TextView viewRoomPriceViewTx, @NonNull ImageView viewRoomPriceViewVideoImg) {
    this.rootView = rootView;
    this.viewRoomPriceHycodeImg = viewRoomPriceHycodeImg;
    this.viewRoomPriceViewHistoryTime = viewRoomPriceViewHistoryTime;
    this.viewRoomPriceViewLinkImg = viewRoomPriceViewLinkImg;
    this.viewRoomPriceViewLl = viewRoomPriceViewLl;
    this.viewRoomPriceViewTx = viewRoomPriceViewTx;
    this.viewRoomPriceViewVideoImg = viewRoomPriceViewVideoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the result's root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, so bind receives it rather than a parent; a
    // parent, if given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_room_price_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPriceViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.view_room_price_hycode_img;
      ImageView viewRoomPriceHycodeImg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPriceHycodeImg == null) {
        break missingId;
      }

      id = R.id.view_room_price_view_history_time;
      TextView viewRoomPriceViewHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPriceViewHistoryTime == null) {
        break missingId;
      }

      id = R.id.view_room_price_view_link_img;
      ImageView viewRoomPriceViewLinkImg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPriceViewLinkImg == null) {
        break missingId;
      }

      // Fourth lookup, so any of the three ids checked earlier is reported first if several
      // children are missing.
      id = R.id.view_room_price_view_ll;
      LinearLayout viewRoomPriceViewLl = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPriceViewLl == null) {
        break missingId;
      }

      id = R.id.view_room_price_view_tx;
      TextView viewRoomPriceViewTx = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPriceViewTx == null) {
        break missingId;
      }

      id = R.id.view_room_price_view_video_img;
      ImageView viewRoomPriceViewVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPriceViewVideoImg == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new ViewRoomPriceViewBinding((LinearLayout) rootView, viewRoomPriceHycodeImg,
          viewRoomPriceViewHistoryTime, viewRoomPriceViewLinkImg, viewRoomPriceViewLl,
          viewRoomPriceViewTx, viewRoomPriceViewVideoImg);
    }
    // Reached only through a break, with id still at the failed lookup; if the history time and
    // the video image are both absent, the history time, tried second, is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
