/*
 * Exposes the view_roomdetail_footer layout as typed fields under a LinearLayout root: a collect
 * group (icon, text and LinearLayout), a hide group (icon, LinearLayout and text) and a roomLayout
 * container. The inflate overloads create the view tree and pass its root to bind. bind finds the
 * seven children one at a time and builds the binding only when every lookup succeeds. Any missing
 * child becomes a NullPointerException naming its id.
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

public final class ViewRoomdetailFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final ImageView hideIcon;

  @NonNull
  public final LinearLayout hideLayout;

  @NonNull
  public final TextView hideText;

  @NonNull
  public final LinearLayout roomLayout;

  @NonNull
  public final ImageView collectIcon;

  /**
   * collectIcon is the second argument although its field is declared last. The argument order
   * follows the lookup order in bind, not the field order.
   */
  public ViewRoomdetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectIcon, @NonNull TextView collectText,
      @NonNull LinearLayout collectLayout, @NonNull ImageView hideIcon,
      @NonNull LinearLayout hideLayout, @NonNull TextView hideText,
      @NonNull LinearLayout roomLayout) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.collectText = collectText;
    this.hideIcon = hideIcon;
    this.hideLayout = hideLayout;
    this.hideText = hideText;
    this.roomLayout = roomLayout;
    this.collectIcon = collectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomdetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomdetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view with parent.addView after inflating gives the same tree as attaching during
    // inflation, but the value passed to bind stays the layout root. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_roomdetail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomdetailFooterBinding bind(@NonNull View rootView) {
    int id;
    // Because each step reassigns id before checking its view, a missing footer_hide_rl leaves id
    // at R.id.footer_hide_rl, and the hide text and room lookups after it are skipped.
    missingId: {
      id = R.id.collect_icon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.collect_text;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.footer_collect_rl;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.footer_hide_img;
      ImageView hideIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideIcon == null) {
        break missingId;
      }

      id = R.id.footer_hide_rl;
      LinearLayout hideLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideLayout == null) {
        break missingId;
      }

      id = R.id.footer_hide_text;
      TextView hideText = ViewBindings.findChildViewById(rootView, id);
      if (hideText == null) {
        break missingId;
      }

      id = R.id.footer_room_rl;
      LinearLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLayout == null) {
        break missingId;
      }

      return new ViewRoomdetailFooterBinding((LinearLayout) rootView, collectIcon, collectText,
          collectLayout, hideIcon, hideLayout, hideText, roomLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the layout element. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
