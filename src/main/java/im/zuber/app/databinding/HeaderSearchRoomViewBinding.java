/*
 * Binds the header_search_room_view layout, a LinearLayout with three child views, to typed
 * fields. inflate produces the tree and hands it to bind. bind finds each child by id in a fixed
 * order and throws naming the first one it cannot find. A binding is returned only when every
 * lookup succeeded, so callers can use its fields without null checks.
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

public final class HeaderSearchRoomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout searchHistoryLl;

  @NonNull
  public final TextView searchHistoryText;

  /**
   * Holds the references as given; bind is what checks each was found first.
   */
  public HeaderSearchRoomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull LinearLayout searchHistoryLl,
      @NonNull TextView searchHistoryText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.searchHistoryLl = searchHistoryLl;
    this.searchHistoryText = searchHistoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_search_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchRoomViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is close_btn, search_history_ll, search_history_text. For example, if the first
    // two are found but search_history_text is absent, id equals R.id.search_history_text when the
    // block is left, and that is the name reported.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.search_history_ll;
      LinearLayout searchHistoryLl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLl == null) {
        break missingId;
      }

      id = R.id.search_history_text;
      TextView searchHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new HeaderSearchRoomViewBinding((LinearLayout) rootView, closeBtn, searchHistoryLl,
          searchHistoryText);
    }
    // Reached only after a break, with id still naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
