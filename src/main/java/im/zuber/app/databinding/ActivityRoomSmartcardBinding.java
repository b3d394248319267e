/*
 * Gives typed access to the views of the activity_room_smartcard layout: a LoadingLayout, a
 * TitleBar, and a set of header, score and refresh text views and containers. inflate inflates the
 * layout detached from any parent, optionally adds it to the parent, and passes the tree to bind.
 * bind fetches twelve required views in sequence into locals and builds the binding only after all
 * twelve are found. The first absent view stops the search and raises a NullPointerException
 * naming its resource id. The fields are final and set only by the constructor, so a binding keeps
 * pointing at the tree it was bound to.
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

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRoomSmartcardBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from the cast in bind, so the layout's top element has to
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * entryButton is a TextView, bound from the id fragment_my_contract_entrybutton.
   */
  @NonNull
  public final TextView entryButton;

  @NonNull
  public final LinearLayout headerContent;

  /**
   * The view found under loading_layout must be a LoadingLayout or a subclass, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView buyScore;

  @NonNull
  public final TextView byFriend;

  @NonNull
  public final LinearLayout headSpeedLayout;

  @NonNull
  public final TextView headerAppointment;

  @NonNull
  public final TextView headerRefresh;

  @NonNull
  public final TextView headerRoomAddress;

  @NonNull
  public final TextView lastRefreshTime;

  @NonNull
  public final TextView score;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRoomSmartcardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView entryButton, @NonNull LinearLayout headerContent,
      @NonNull LoadingLayout loadingLayout, @NonNull TextView buyScore, @NonNull TextView byFriend,
      @NonNull LinearLayout headSpeedLayout, @NonNull TextView headerAppointment,
      @NonNull TextView headerRefresh, @NonNull TextView headerRoomAddress,
      @NonNull TextView lastRefreshTime, @NonNull TextView score, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.entryButton = entryButton;
    this.headerContent = headerContent;
    this.loadingLayout = loadingLayout;
    this.buyScore = buyScore;
    this.byFriend = byFriend;
    this.headSpeedLayout = headSpeedLayout;
    this.headerAppointment = headerAppointment;
    this.headerRefresh = headerRefresh;
    this.headerRoomAddress = headerRoomAddress;
    this.lastRefreshTime = lastRefreshTime;
    this.score = score;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSmartcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSmartcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the addView call below attaches the view. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_smartcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSmartcardBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break, id names the view that was missing.
    // Falling out of the block is reached only through such a break.
    missingId: {
      id = R.id.fragment_my_contract_entrybutton;
      TextView entryButton = ViewBindings.findChildViewById(rootView, id);
      if (entryButton == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // findChildViewById looks only beneath rootView. A view whose own id is loading_layout but
      // which is the root itself would not be found.
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.room_refresh_buyscore;
      TextView buyScore = ViewBindings.findChildViewById(rootView, id);
      if (buyScore == null) {
        break missingId;
      }

      id = R.id.room_refresh_byfriend;
      TextView byFriend = ViewBindings.findChildViewById(rootView, id);
      if (byFriend == null) {
        break missingId;
      }

      id = R.id.room_refresh_head_speed_ll;
      LinearLayout headSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (headSpeedLayout == null) {
        break missingId;
      }

      id = R.id.room_refresh_header_appointment;
      TextView headerAppointment = ViewBindings.findChildViewById(rootView, id);
      if (headerAppointment == null) {
        break missingId;
      }

      id = R.id.room_refresh_header_refresh;
      TextView headerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (headerRefresh == null) {
        break missingId;
      }

      id = R.id.room_refresh_header_roomaddress;
      TextView headerRoomAddress = ViewBindings.findChildViewById(rootView, id);
      if (headerRoomAddress == null) {
        break missingId;
      }

      id = R.id.room_refresh_lastrefreshtime;
      TextView lastRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (lastRefreshTime == null) {
        break missingId;
      }

      id = R.id.room_refresh_score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All twelve locals are known to be non-null here, which is what lets the constructor's
      // @NonNull fields hold.
      return new ActivityRoomSmartcardBinding((LinearLayout) rootView, entryButton, headerContent,
          loadingLayout, buyScore, byFriend, headSpeedLayout, headerAppointment, headerRefresh,
          headerRoomAddress, lastRefreshTime, score, titleBar);
    }
    // For example, if every view up to room_refresh_header_refresh exists but
    // room_refresh_header_roomaddress does not, the block breaks there and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
