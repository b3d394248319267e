/*
 * Binds the view_chat_header layout to typed fields. inflate creates the view tree, then bind
 * finds the three required children by ID and stores them with the root in one holder of final
 * fields. Both inflate overloads end in bind, so every instance passes the same missing-view
 * check. A missing child ends in a NullPointerException that names its resource, and a root that
 * is not a LinearLayout fails with ClassCastException at the cast.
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

public final class ViewChatHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentChatBtnVisit;

  @NonNull
  public final ImageView fragmentChatVisit;

  @NonNull
  public final TextView fragmentChatVisitDot;

  public ViewChatHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentChatBtnVisit, @NonNull ImageView fragmentChatVisit,
      @NonNull TextView fragmentChatVisitDot) {
    this.rootView = rootView;
    this.fragmentChatBtnVisit = fragmentChatBtnVisit;
    this.fragmentChatVisit = fragmentChatVisit;
    this.fragmentChatVisitDot = fragmentChatVisitDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that was not found.
    // For example, if the visit image is missing, the first check passes and the message names
    // fragment_chat_visit.
    missingId: {
      id = R.id.fragment_chat_btn_visit;
      LinearLayout fragmentChatBtnVisit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatBtnVisit == null) {
        break missingId;
      }

      id = R.id.fragment_chat_visit;
      ImageView fragmentChatVisit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVisit == null) {
        break missingId;
      }

      id = R.id.fragment_chat_visit_dot;
      TextView fragmentChatVisitDot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVisitDot == null) {
        break missingId;
      }

      return new ViewChatHeaderBinding((LinearLayout) rootView, fragmentChatBtnVisit,
          fragmentChatVisit, fragmentChatVisitDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
