/*
 * Binds the view_appoint_tag layout, whose root is a single TextView; both inflate overloads pass
 * that root to bind, which checks it and casts it.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import im.zuber.app.R;

public final class ViewAppointTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tagText;

  public ViewAppointTagBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppointTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppointTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_appoint_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppointTagBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check bind would return a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tagText is the root itself, so both fields refer to the same TextView; a root of another
    // class throws ClassCastException here.
    TextView tagText = (TextView) rootView;

    return new ViewAppointTagBinding((TextView) rootView, tagText);
  }
}
