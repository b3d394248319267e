/*
 * Binds activity_validate_samplepictures, exposing a list view, a bottom enter button and a title
 * bar. inflate creates the tree and delegates to bind, which resolves the three children in order
 * and throws on the first absent id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityValidateSamplepicturesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomButton enterButton;

  @NonNull
  public final ListView listView;

  /**
   * Bound from location_title_bar rather than the title_bar id used by the other bindings.
   */
  @NonNull
  public final TitleBar titleBar;

  public ActivityValidateSamplepicturesBinding(@NonNull LinearLayout rootView,
      @NonNull BottomButton enterButton, @NonNull ListView listView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateSamplepicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only for layout params; attaching happens through addView, so a
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityValidateSamplepicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_validate_samplepictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateSamplepicturesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned ahead of each lookup so that a break leaves it on the missing view; with
    // list_view absent, the title bar lookup never runs and the message names list_view.
    missingId: {
      id = R.id.btn_enter;
      BottomButton enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.location_title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivityValidateSamplepicturesBinding((LinearLayout) rootView, enterButton,
          listView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
