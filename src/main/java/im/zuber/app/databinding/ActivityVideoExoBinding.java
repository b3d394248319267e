/*
 * Binds activity_video_exo, whose root is a FrameLayout holding an ExoPlayer PlayerView, a
 * progress bar, a placeholder frame, close and delete controls and a replay text. inflate builds
 * the tree and passes the root to bind, which resolves seven required children in a fixed order
 * and throws naming the first missing one. The binding only keeps final references, so it is tied
 * to that one inflated tree.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import im.zuber.app.R;

public final class ActivityVideoExoBinding implements ViewBinding {
  /**
   * Here the root is a FrameLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A LinearLayout bound from close_btn; the footer delete layout below is likewise a
   * LinearLayout, bound from footer_delete_rl.
   */
  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout footerDeleteLayout;

  /**
   * Bound from more_playtx.
   */
  @NonNull
  public final TextView morePlayText;

  @NonNull
  public final FrameLayout placeholderLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView videoView;

  public ActivityVideoExoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout closeButton, @NonNull ImageView deleteIcon,
      @NonNull LinearLayout footerDeleteLayout, @NonNull TextView morePlayText,
      @NonNull FrameLayout placeholderLayout, @NonNull ProgressBar progressBar,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteIcon = deleteIcon;
    this.footerDeleteLayout = footerDeleteLayout;
    this.morePlayText = morePlayText;
    this.placeholderLayout = placeholderLayout;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent only when attachToParent is
   * true, which then needs parent non-null.
   */
  @NonNull
  public static ActivityVideoExoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_exo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExoBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order, each preceded by setting id; if delete_icon is absent the block
    // exits after the second lookup and id still equals R.id.delete_icon for the message.
    missingId: {
      id = R.id.close_btn;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.footer_delete_rl;
      LinearLayout footerDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerDeleteLayout == null) {
        break missingId;
      }

      id = R.id.more_playtx;
      TextView morePlayText = ViewBindings.findChildViewById(rootView, id);
      if (morePlayText == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      // PlayerView comes from the ExoPlayer UI library, so the view at video_view must be that
      // class or the typed assignment fails.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoExoBinding((FrameLayout) rootView, closeButton, deleteIcon,
          footerDeleteLayout, morePlayText, placeholderLayout, progressBar, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
