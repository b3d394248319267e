/*
 * Binds the view_bed_detail_banner layout: a RelativeLayout root containing a Banner from the
 * com.youth.banner library and a TextView. inflate creates the tree and passes it to bind, which
 * finds both children by id and then builds a holder whose fields are final.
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

import com.youth.banner.Banner;

import im.zuber.app.R;

public final class ViewBedDetailBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView numText;

  public ViewBedDetailBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView numText) {
    this.rootView = rootView;
    this.banner = banner;
    this.numText = numText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBedDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBedDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; addView attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bed_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBedDetailBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.beddetail_banner;
      // The Banner is looked up first, so if both children are absent the exception names
      // beddetail_banner, not beddetail_num.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.beddetail_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // Reached only when both lookups are non-null; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ViewBedDetailBannerBinding((RelativeLayout) rootView, banner, numText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
