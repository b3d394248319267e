/*
 * Gives typed access to the views of the apartment style detail screen: a LinearLayout root
 * holding a title bar, a loading layout, a photo list and a footer with enquiry and phone texts.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each required child
 * by id and creates the instance. The fields are final, so a binding always points at one tree.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityApartmentStyleDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView apartmentEnqueryTx;

  @NonNull
  public final TextView apartmentPhoneTx;

  @NonNull
  public final LinearLayout footerRoomRl;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ListView photoList;

  @NonNull
  public final TitleBar titleBar;

  public ActivityApartmentStyleDetailBinding(@NonNull LinearLayout root,
      @NonNull TextView apartmentEnqueryTx, @NonNull TextView apartmentPhoneTx,
      @NonNull LinearLayout footerRoomRl, @NonNull LoadingLayout loadingLayout,
      @NonNull ListView photoList, @NonNull TitleBar titleBar) {
    this.root = root;
    this.apartmentEnqueryTx = apartmentEnqueryTx;
    this.apartmentPhoneTx = apartmentPhoneTx;
    this.footerRoomRl = footerRoomRl;
    this.loadingLayout = loadingLayout;
    this.photoList = photoList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot narrows the return type to LinearLayout, matching the cast in bind.
    return root;
  }

  @NonNull
  public static ActivityApartmentStyleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApartmentStyleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attachToRoot stays false, so bind receives
    // the inflated view rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_apartment_style_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApartmentStyleDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.apartment_enquery_tx;
      // Lookups go in this fixed order, so if several views are absent only the first is reported.
      TextView apartmentEnqueryTx = ViewBindings.findChildViewById(rootView, id);
      if (apartmentEnqueryTx == null) {
        break missingId;
      }

      id = R.id.apartment_phone_tx;
      TextView apartmentPhoneTx = ViewBindings.findChildViewById(rootView, id);
      if (apartmentPhoneTx == null) {
        break missingId;
      }

      id = R.id.footer_room_rl;
      LinearLayout footerRoomRl = ViewBindings.findChildViewById(rootView, id);
      if (footerRoomRl == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.photo_list;
      ListView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityApartmentStyleDetailBinding((LinearLayout) rootView, apartmentEnqueryTx,
          apartmentPhoneTx, footerRoomRl, loadingLayout, photoList, titleBar);
    }
    // For example, with apartment_phone_tx absent, id still holds R.id.apartment_phone_tx, and
    // getResourceName gives a package:id/apartment_phone_tx string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
