/*
 * Binds the activity_sale_detail layout. It inflates the layout, resolves ten required child views
 * by ID and exposes them, with the LinearLayout root, as public final fields. Inflate hands the
 * inflated root to bind, which checks the IDs in a fixed order. Bind throws NullPointerException
 * naming the first one it cannot find; otherwise it returns a binding with every field set.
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
import im.zuber.app.controller.views.sale.BedSaleDetailContentView;
import im.zuber.app.controller.views.sale.SaleDetailBottomView;
import im.zuber.common.views.stickylayout.StickyLayout;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivitySaleDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup. The other fields
   * require their declared class.
   */
  @NonNull
  public final View bedDetailContentLineView;

  @NonNull
  public final BedSaleDetailContentView bedDetailContentView;

  @NonNull
  public final LinearLayout bedTopAnchor;

  @NonNull
  public final TextView fragmentTopHintTx;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SaleDetailBottomView roomoutdetailFooter;

  @NonNull
  public final StickyLayout stickyLayout;

  @NonNull
  public final BedDetailBannerView stickyLayoutHeader;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ScrollView zuberScrollNestview;

  /**
   * Arguments must arrive in field order; bind supplies them in that order only after every lookup
   * has succeeded.
   */
  public ActivitySaleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View bedDetailContentLineView, @NonNull BedSaleDetailContentView bedDetailContentView,
      @NonNull LinearLayout bedTopAnchor, @NonNull TextView fragmentTopHintTx,
      @NonNull LoadingLayout loadingLayout, @NonNull SaleDetailBottomView roomoutdetailFooter,
      @NonNull StickyLayout stickyLayout, @NonNull BedDetailBannerView stickyLayoutHeader,
      @NonNull TitleBar titleBar, @NonNull ScrollView zuberScrollNestview) {
    this.rootView = rootView;
    this.bedDetailContentLineView = bedDetailContentLineView;
    this.bedDetailContentView = bedDetailContentView;
    this.bedTopAnchor = bedTopAnchor;
    this.fragmentTopHintTx = fragmentTopHintTx;
    this.loadingLayout = loadingLayout;
    this.roomoutdetailFooter = roomoutdetailFooter;
    this.stickyLayout = stickyLayout;
    this.stickyLayoutHeader = stickyLayoutHeader;
    this.titleBar = titleBar;
    this.zuberScrollNestview = zuberScrollNestview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root is inflated detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sale_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleDetailBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still on it. If bed_detail_content_view is absent,
    // bed_detail_content_line_view has already passed, id holds R.id.bed_detail_content_view, and
    // the eight later lookups never run.
    missingId: {
      id = R.id.bed_detail_content_line_view;
      View bedDetailContentLineView = ViewBindings.findChildViewById(rootView, id);
      if (bedDetailContentLineView == null) {
        break missingId;
      }

      id = R.id.bed_detail_content_view;
      BedSaleDetailContentView bedDetailContentView = ViewBindings.findChildViewById(rootView, id);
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
      // The declared SaleDetailBottomView type drives the generic lookup's cast. A view of another
      // class under roomoutdetail_footer throws ClassCastException here.
      SaleDetailBottomView roomoutdetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (roomoutdetailFooter == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.sticky_layout_header;
      // Declared as BedDetailBannerView, so the view under sticky_layout_header must be that class
      // for bind to succeed.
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
      ScrollView zuberScrollNestview = ViewBindings.findChildViewById(rootView, id);
      if (zuberScrollNestview == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new ActivitySaleDetailBinding((LinearLayout) rootView, bedDetailContentLineView,
          bedDetailContentView, bedTopAnchor, fragmentTopHintTx, loadingLayout,
          roomoutdetailFooter, stickyLayout, stickyLayoutHeader, titleBar, zuberScrollNestview);
    }
    // getResourceName converts the ID captured at the break into its package:type/entry name, so
    // the message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
