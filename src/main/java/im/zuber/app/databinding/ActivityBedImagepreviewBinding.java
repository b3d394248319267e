/*
 * Holds typed references to the views of the activity_bed_imagepreview layout, so callers avoid
 * repeated id lookups. Either inflate overload turns the layout into a view tree and hands it to
 * bind. bind fetches seven required children by id in a fixed order and passes them, with the
 * RelativeLayout root, to the constructor. A missing child stops bind with a NullPointerException
 * naming that id's resource, so no instance holds a null child. A root that is not a
 * RelativeLayout fails at the cast instead.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.app.R;

public final class ActivityBedImagepreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final AppViewPager pager;

  @NonNull
  public final RelativeLayout photoLayoutHeader;

  @NonNull
  public final TextView photoLayoutTag;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final ProgressBar progress;

  public ActivityBedImagepreviewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout closeButton, @NonNull TextView indicator,
      @NonNull AppViewPager pager, @NonNull RelativeLayout photoLayoutHeader,
      @NonNull TextView photoLayoutTag, @NonNull FrameLayout placeholder,
      @NonNull ProgressBar progress) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.indicator = indicator;
    this.pager = pager;
    this.photoLayoutHeader = photoLayoutHeader;
    this.photoLayoutTag = photoLayoutTag;
    this.placeholder = placeholder;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBedImagepreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params for
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBedImagepreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, then adds the root
    // itself below. parent is still passed so the root's layout params are built for it. Passing
    // true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_bed_imagepreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBedImagepreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.close_btn;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      AppViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photo_layout_header;
      RelativeLayout photoLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutHeader == null) {
        break missingId;
      }

      id = R.id.photo_layout_tag;
      TextView photoLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutTag == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityBedImagepreviewBinding((RelativeLayout) rootView, closeButton, indicator,
          pager, photoLayoutHeader, photoLayoutTag, placeholder, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
