/*
 * Gives typed access to the bed detail screen's ten named children under a LinearLayout root.
 * Among them are project views for the banner, content and bottom bar, a StickyLayout, a
 * ScrollView, a plain View and a hint text. inflate builds the tree and optionally attaches it,
 * then bind looks up every child by id in a fixed order. The constructor runs only when all ten
 * are found; otherwise a NullPointerException names the first id missing.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.views.room.bed.banner.BedDetailBannerView;
import im.zuber.app.controller.views.room.bed.v2.BedDetailContentView;
import im.zuber.app.controller.views.room.client.RoomDetailBottomView;
import im.zuber.common.views.stickylayout.StickyLayout;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityBedDetailV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Declared as plain View, so any view class with this id is accepted; only its absence fails
   * binding.
   */
  @NonNull
  public final View bedDetailContentLineView;

  @NonNull
  public final BedDetailContentView bedDetailContentView;

  @NonNull
  public final LinearLayout bedTopAnchor;

  @NonNull
  public final TextView fragmentTopHintTx;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RoomDetailBottomView roomOutDetailFooter;

  @NonNull
  public final StickyLayout stickyLayout;

  @NonNull
  public final BedDetailBannerView stickyLayoutHeader;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed ScrollView, so a view with id zuber_scroll_nestview of an unrelated class would fail
   * with ClassCastException in bind.
   */
  @NonNull
  public final ScrollView zuberScrollNestView;

  public ActivityBedDetailV2Binding(@NonNull LinearLayout root,
      @NonNull View bedDetailContentLineView, @NonNull BedDetailContentView bedDetailContentView,
      @NonNull LinearLayout bedTopAnchor, @NonNull TextView fragmentTopHintTx,
      @NonNull LoadingLayout loadingLayout, @NonNull RoomDetailBottomView roomOutDetailFooter,
      @NonNull StickyLayout stickyLayout, @NonNull BedDetailBannerView stickyLayoutHeader,
      @NonNull TitleBar titleBar, @NonNull ScrollView zuberScrollNestView) {
    this.root = root;
    this.bedDetailContentLineView = bedDetailContentLineView;
    this.bedDetailContentView = bedDetailContentView;
    this.bedTopAnchor = bedTopAnchor;
    this.fragmentTopHintTx = fragmentTopHintTx;
    this.loadingLayout = loadingLayout;
    this.roomOutDetailFooter = roomOutDetailFooter;
    this.stickyLayout = stickyLayout;
    this.stickyLayoutHeader = stickyLayoutHeader;
    this.titleBar = titleBar;
    this.zuberScrollNestView = zuberScrollNestView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBedDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBedDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives parent-derived layout params without
    // attaching; the addView below attaches only on request.
    View root = inflater.inflate(R.layout.activity_bed_detail_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBedDetailV2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.bed_detail_content_line_view;
      // This lookup runs first, so it is the one reported when the layout matches none of the
      // expected ids.
      View bedDetailContentLineView = ViewBindings.findChildViewById(rootView, id);
      if (bedDetailContentLineView == null) {
        break missingId;
      }

      id = R.id.bed_detail_content_view;
      BedDetailContentView bedDetailContentView = ViewBindings.findChildViewById(rootView, id);
      if (bedDetailContentView == null) {
        break missingId;
      }

      id = R.id.bed_top_anchor;
      LinearLayout bedTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bedTopAnchor == null) {
        break missingId;
      }

      id = R.id.fragment_top_hint_tx;
      TextView fragmentTopHintTx = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTopHintTx == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.roomoutdetail_footer;
      // The id roomoutdetail_footer differs from the field name roomOutDetailFooter; searching for
      // one will not find the other.
      RoomDetailBottomView roomOutDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (roomOutDetailFooter == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.sticky_layout_header;
      BedDetailBannerView stickyLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayoutHeader == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zuber_scroll_nestview;
      // This is the last of ten lookups; reaching the constructor below means all of them found a
      // view.
      ScrollView zuberScrollNestView = ViewBindings.findChildViewById(rootView, id);
      if (zuberScrollNestView == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityBedDetailV2Binding((LinearLayout) rootView, bedDetailContentLineView,
          bedDetailContentView, bedTopAnchor, fragmentTopHintTx, loadingLayout, roomOutDetailFooter,
          stickyLayout, stickyLayoutHeader, titleBar, zuberScrollNestView);
    }
    // For example, if roomoutdetail_footer is absent, id still equals R.id.roomoutdetail_footer,
    // and the message carries package:id/roomoutdetail_footer, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
