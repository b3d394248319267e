/*
 * Binds R.layout.activity_appointment_detail to its LinearLayout root and three children: a
 * content container, a LoadingLayout and a TitleBar. inflate inflates the layout and delegates to
 * bind, which looks each id up in turn and throws a NullPointerException naming the first absent
 * one, so a returned binding has no null field.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityAppointmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found by R.id.fragment_content and typed as LinearLayout, so that id in the layout must be a
   * LinearLayout or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout fragmentContent;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAppointmentDetailBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout fragmentContent, @NonNull LoadingLayout loadingLayout,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.fragmentContent = fragmentContent;
    this.loadingLayout = loadingLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately, so the returned view is the layout
    // root, not parent.
    View root = inflater.inflate(R.layout.activity_appointment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With three lookups, the error can name only fragment_content, loading_layout or title_bar,
   * whichever is the first one missing.
   */
  @NonNull
  public static ActivityAppointmentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.fragment_content;
      LinearLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAppointmentDetailBinding((LinearLayout) rootView, fragmentContent,
          loadingLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
