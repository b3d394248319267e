/*
 * Binds the thirteen required children of the activity_apartment_detail layout to final fields.
 * The set includes views built on custom types such as a photo view, a tag flow layout and a
 * loading layout. Both inflate overloads end in bind, which looks up each id in a fixed order.
 * bind calls the constructor only after all thirteen lookups succeed and the root has been cast to
 * LinearLayout; otherwise it throws.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsavex.agent.view.ApartmentContentListView;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.view.RoomPhotosView;
import im.zuber.common.views.flowlayout.TagFlowLayout;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityApartmentDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  
  @NonNull
  public final TextView apartmentAddress;

  
  @NonNull
  public final ApartmentContentListView apartmentContentListView;

  
  /**
   * This field is bound to the id apartment_enquery_tx; the field name and the id name differ in
   * spelling.
   */
  @NonNull
  public final TextView apartmentEnquiry;

  
  @NonNull
  public final TextView apartmentIntroduce;

  
  @NonNull
  public final TextView apartmentLocationBtn;

  
  @NonNull
  public final TextView apartmentPhoneTx;

  
  /**
   * This field is bound to the id apartment_poiinfo.
   */
  @NonNull
  public final TextView apartmentPoiInfo;

  
  @NonNull
  public final TextView apartmentTitle;

  
  @NonNull
  public final LinearLayout footerRoomRl;

  
  @NonNull
  public final LoadingLayout loadingLayout;

  
  @NonNull
  public final RoomPhotosView roomPhotosView;

  
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  
  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor does not check its arguments, so an instance built directly rather than
   * through bind can hold nulls despite the annotations.
   */
  public ActivityApartmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apartmentAddress,
      @NonNull ApartmentContentListView apartmentContentListView,
      @NonNull TextView apartmentEnquiry, @NonNull TextView apartmentIntroduce,
      @NonNull TextView apartmentLocationBtn, @NonNull TextView apartmentPhoneTx,
      @NonNull TextView apartmentPoiInfo, @NonNull TextView apartmentTitle,
      @NonNull LinearLayout footerRoomRl, @NonNull LoadingLayout loadingLayout,
      @NonNull RoomPhotosView roomPhotosView, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.apartmentAddress = apartmentAddress;
    this.apartmentContentListView = apartmentContentListView;
    this.apartmentEnquiry = apartmentEnquiry;
    this.apartmentIntroduce = apartmentIntroduce;
    this.apartmentLocationBtn = apartmentLocationBtn;
    this.apartmentPhoneTx = apartmentPhoneTx;
    this.apartmentPoiInfo = apartmentPoiInfo;
    this.apartmentTitle = apartmentTitle;
    this.footerRoomRl = footerRoomRl;
    this.loadingLayout = loadingLayout;
    this.roomPhotosView = roomPhotosView;
    this.tagFlowLayout = tagFlowLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApartmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is equal to inflate(inflater, null, false): the layout params do not come from
    // a container and the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApartmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so root is the layout's LinearLayout and not
    // parent. Attaching, if requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_apartment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApartmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, so whichever lookup breaks out of this block leaves
    // its own id for the throw below.
    missingId: {
      id = R.id.apartment_address;
      TextView apartmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (apartmentAddress == null) {
        break missingId;
      }

      id = R.id.apartment_content_list_view;
      ApartmentContentListView apartmentContentListView =
          ViewBindings.findChildViewById(rootView, id);
      if (apartmentContentListView == null) {
        break missingId;
      }

      id = R.id.apartment_enquery_tx;
      TextView apartmentEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (apartmentEnquiry == null) {
        break missingId;
      }

      id = R.id.apartment_introduce;
      TextView apartmentIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (apartmentIntroduce == null) {
        break missingId;
      }

      id = R.id.apartment_location_btn;
      TextView apartmentLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (apartmentLocationBtn == null) {
        break missingId;
      }

      id = R.id.apartment_phone_tx;
      TextView apartmentPhoneTx = ViewBindings.findChildViewById(rootView, id);
      if (apartmentPhoneTx == null) {
        break missingId;
      }

      id = R.id.apartment_poiinfo;
      TextView apartmentPoiInfo = ViewBindings.findChildViewById(rootView, id);
      if (apartmentPoiInfo == null) {
        break missingId;
      }

      id = R.id.apartment_title;
      TextView apartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTitle == null) {
        break missingId;
      }

      id = R.id.footer_room_rl;
      LinearLayout footerRoomRl = ViewBindings.findChildViewById(rootView, id);
      if (footerRoomRl == null) {
        break missingId;
      }

      // The id names loading_layout and title_bar are also looked up by other bindings. Each
      // lookup searches only below the rootView passed in, so the shared names do not clash across
      // layouts.
      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.room_photos_view;
      RoomPhotosView roomPhotosView = ViewBindings.findChildViewById(rootView, id);
      if (roomPhotosView == null) {
        break missingId;
      }

      id = R.id.tagflowlayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This is reached only after all thirteen views are non-null. The root must also be a
      // LinearLayout, or this cast throws.
      return new ActivityApartmentDetailBinding((LinearLayout) rootView, apartmentAddress,
          apartmentContentListView, apartmentEnquiry, apartmentIntroduce, apartmentLocationBtn,
          apartmentPhoneTx, apartmentPoiInfo, apartmentTitle, footerRoomRl, loadingLayout,
          roomPhotosView, tagFlowLayout, titleBar);
    }
    // Example: if both tagflowlayout and title_bar are absent, the first eleven lookups succeed
    // and the twelfth breaks with id equal to R.id.tagflowlayout. Only tagflowlayout is named in
    // the message; title_bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
