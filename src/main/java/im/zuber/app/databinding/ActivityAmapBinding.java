/*
 * Exposes the eight required children of the activity_amap layout as final fields, one of which is
 * a map view from the AMap SDK. The layout is inflated, optionally attached to a parent, and then
 * passed to bind. bind looks up each id in a fixed order and either constructs the binding with
 * all eight views or throws for the first id it cannot find.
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

import com.amap.api.maps.MapView;

import im.zuber.app.R;

public final class ActivityAmapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  
  @NonNull
  public final TextView amapAddress;

  
  @NonNull
  public final LinearLayout amapAddressLayout;

  
  @NonNull
  public final TextView amapAddressSub;

  
  @NonNull
  public final ImageView amapBtnBack;

  
  /**
   * This field is bound to the id amap_btn_loacate; the field name and the id name differ in
   * spelling.
   */
  @NonNull
  public final ImageView amapBtnLocate;

  
  @NonNull
  public final TextView amapBtnPath;

  
  @NonNull
  public final LinearLayout bottomLayout;

  
  @NonNull
  public final MapView mapView;

  public ActivityAmapBinding(@NonNull RelativeLayout rootView, @NonNull TextView amapAddress,
      @NonNull LinearLayout amapAddressLayout, @NonNull TextView amapAddressSub,
      @NonNull ImageView amapBtnBack, @NonNull ImageView amapBtnLocate,
      @NonNull TextView amapBtnPath, @NonNull LinearLayout bottomLayout,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.amapAddress = amapAddress;
    this.amapAddressLayout = amapAddressLayout;
    this.amapAddressSub = amapAddressSub;
    this.amapBtnBack = amapBtnBack;
    this.amapBtnLocate = amapBtnLocate;
    this.amapBtnPath = amapBtnPath;
    this.bottomLayout = bottomLayout;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_amap, parent, false);
    // The root is attached only after inflation, so a null parent with attachToParent true fails
    // here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labeled block early is the only way to reach the throw; the success path
    // returns from inside it.
    missingId: {
      id = R.id.amap_address;
      TextView amapAddress = ViewBindings.findChildViewById(rootView, id);
      if (amapAddress == null) {
        break missingId;
      }

      id = R.id.amap_address_layout;
      LinearLayout amapAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (amapAddressLayout == null) {
        break missingId;
      }

      id = R.id.amap_address_sub;
      TextView amapAddressSub = ViewBindings.findChildViewById(rootView, id);
      if (amapAddressSub == null) {
        break missingId;
      }

      id = R.id.amap_btn_back;
      ImageView amapBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (amapBtnBack == null) {
        break missingId;
      }

      // Besides the spelling, the lookup order matters: this id is checked fifth, so an absent
      // amap_address or amap_btn_back is reported ahead of it.
      id = R.id.amap_btn_loacate;
      ImageView amapBtnLocate = ViewBindings.findChildViewById(rootView, id);
      if (amapBtnLocate == null) {
        break missingId;
      }

      id = R.id.amap_btn_path;
      TextView amapBtnPath = ViewBindings.findChildViewById(rootView, id);
      if (amapBtnPath == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ActivityAmapBinding((RelativeLayout) rootView, amapAddress, amapAddressLayout,
          amapAddressSub, amapBtnBack, amapBtnLocate, amapBtnPath, bottomLayout, mapView);
    }
    // Example: if only map_view is absent, seven lookups succeed and the eighth breaks with id
    // equal to R.id.map_view. The exception then names the map_view resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
