/*
 * Binds a RelativeLayout-rooted layout made of text views, an expand image, a LinearLayout list
 * container and a plain spacer View. bind resolves the children one by one and throws a
 * NullPointerException with the resource name of the first one that is absent. The inflate
 * overloads differ only in whether a parent is supplied and attached. The layout field holds the
 * root itself rather than a child.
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

public final class ViewSubwayviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView iconMapImg;

  /**
   * This is the same object as rootView. bind fills it from a cast of the root, not from an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView roomSubway;

  @NonNull
  public final ImageView roomSubwayExpandview;

  @NonNull
  public final LinearLayout roomSubwaylistLayout;

  @NonNull
  public final TextView roomXiaoquTx;

  @NonNull
  public final View spaceBlockView;

  public ViewSubwayviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView iconMapImg,
      @NonNull RelativeLayout layout, @NonNull TextView roomSubway,
      @NonNull ImageView roomSubwayExpandview, @NonNull LinearLayout roomSubwaylistLayout,
      @NonNull TextView roomXiaoquTx, @NonNull View spaceBlockView) {
    this.rootView = rootView;
    this.iconMapImg = iconMapImg;
    this.layout = layout;
    this.roomSubway = roomSubway;
    this.roomSubwayExpandview = roomSubwayExpandview;
    this.roomSubwaylistLayout = roomSubwaylistLayout;
    this.roomXiaoquTx = roomXiaoquTx;
    this.spaceBlockView = spaceBlockView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubwayviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubwayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it takes the parent's layout params and is still the view
    // returned. It is added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_subwayview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubwayviewBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id set.
    int id;
    missingId: {
      id = R.id.icon_map_img;
      TextView iconMapImg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconMapImg == null) {
        break missingId;
      }
      // There is no lookup here, so this step cannot break out. The root is cast to RelativeLayout
      // before the remaining children are checked, and a root of another type throws
      // ClassCastException at this point.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.room_subway;
      TextView roomSubway = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roomSubway == null) {
        break missingId;
      }
      id = R.id.room_subway_expandview;
      ImageView roomSubwayExpandview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomSubwayExpandview == null) {
        break missingId;
      }
      id = R.id.room_subwaylist_layout;
      LinearLayout roomSubwaylistLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (roomSubwaylistLayout == null) {
        break missingId;
      }
      id = R.id.room_xiaoqu_tx;
      TextView roomXiaoquTx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roomXiaoquTx == null) {
        break missingId;
      }
      // The spacer is kept as a plain View with no cast, so any view type carrying this id passes
      // the check; only its absence fails.
      id = R.id.space_block_view;
      View spaceBlockView = ViewBindings.findChildViewById(rootView, id);
      if (spaceBlockView == null) {
        break missingId;
      }
      return new ViewSubwayviewBinding((RelativeLayout) rootView, iconMapImg, layout, roomSubway,
          roomSubwayExpandview, roomSubwaylistLayout, roomXiaoquTx, spaceBlockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
