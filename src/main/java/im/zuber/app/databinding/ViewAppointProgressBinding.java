/*
 * Holds typed references to the views of the view_appoint_progress layout. The root is a
 * FrameLayout holding three numbered steps, each an image and a text joined by line views, plus
 * arrow, close, hint, normal and status views. Both inflate overloads build the view tree and pass
 * it to bind, which finds every child by id and then calls the constructor. Callers that already
 * have an inflated tree can call bind directly. The instance only stores references, so it stays
 * tied to the tree it was built from.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

/**
 * Every field is final and set once in the constructor, and getRoot returns the same FrameLayout
 * that bind received.
 */
public final class ViewAppointProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView step1Image;

  /**
   * Step one has only a right line, while steps two and three each hold a left and a right line,
   * so the line fields are not symmetric across the steps.
   */
  @NonNull
  public final View step1RightLine;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final ImageView step2Image;

  @NonNull
  public final View step2LeftLine;

  @NonNull
  public final View step2RightLine;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final ImageView step3Image;

  @NonNull
  public final View step3LeftLine;

  @NonNull
  public final View step3RightLine;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final LinearLayout closeView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hintSubview;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final LinearLayout normalView;

  @NonNull
  public final ImageView statusView;

  /**
   * Takes the views in field order; bind passes them after checking each for null and casting it
   * to its declared type.
   */
  public ViewAppointProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageView step1Image,
      @NonNull View step1RightLine, @NonNull TextView step1Text, @NonNull ImageView step2Image,
      @NonNull View step2LeftLine, @NonNull View step2RightLine, @NonNull TextView step2Text,
      @NonNull ImageView step3Image, @NonNull View step3LeftLine, @NonNull View step3RightLine,
      @NonNull TextView step3Text, @NonNull ImageView arrowView,
      @NonNull LinearLayout closeView, @NonNull TextView hintText,
      @NonNull TextView hintSubview, @NonNull TextView hintView,
      @NonNull LinearLayout normalView, @NonNull ImageView statusView) {
    this.rootView = rootView;
    this.step1Image = step1Image;
    this.step1RightLine = step1RightLine;
    this.step1Text = step1Text;
    this.step2Image = step2Image;
    this.step2LeftLine = step2LeftLine;
    this.step2RightLine = step2RightLine;
    this.step2Text = step2Text;
    this.step3Image = step3Image;
    this.step3LeftLine = step3LeftLine;
    this.step3RightLine = step3RightLine;
    this.step3Text = step3Text;
    this.arrowView = arrowView;
    this.closeView = closeView;
    this.hintText = hintText;
    this.hintSubview = hintSubview;
    this.hintView = hintView;
    this.normalView = normalView;
    this.statusView = statusView;
  }

  /**
   * Returns the FrameLayout root, narrowing the plain View return type of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ViewAppointProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppointProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_appoint_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewAppointProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Any lookup that finds nothing breaks out of this labelled block and skips the return; id
    // still holds the failing id because it is reassigned just before each lookup.
    missingId: {
      id = R.id.orderdetail_step1_img;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches; a match of another class throws ClassCastException on assignment.
      ImageView step1Image = ViewBindings.findChildViewById(rootView, id);
      if (step1Image == null) {
        break missingId;
      }

      id = R.id.orderdetail_step1_right_line;
      View step1RightLine = ViewBindings.findChildViewById(rootView, id);
      if (step1RightLine == null) {
        break missingId;
      }

      id = R.id.orderdetail_step1_tx;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.orderdetail_step2_img;
      ImageView step2Image = ViewBindings.findChildViewById(rootView, id);
      if (step2Image == null) {
        break missingId;
      }

      id = R.id.orderdetail_step2_left_line;
      View step2LeftLine = ViewBindings.findChildViewById(rootView, id);
      if (step2LeftLine == null) {
        break missingId;
      }

      id = R.id.orderdetail_step2_right_line;
      View step2RightLine = ViewBindings.findChildViewById(rootView, id);
      if (step2RightLine == null) {
        break missingId;
      }

      id = R.id.orderdetail_step2_tx;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.orderdetail_step3_img;
      ImageView step3Image = ViewBindings.findChildViewById(rootView, id);
      if (step3Image == null) {
        break missingId;
      }

      id = R.id.orderdetail_step3_left_line;
      View step3LeftLine = ViewBindings.findChildViewById(rootView, id);
      if (step3LeftLine == null) {
        break missingId;
      }

      id = R.id.orderdetail_step3_right_line;
      View step3RightLine = ViewBindings.findChildViewById(rootView, id);
      if (step3RightLine == null) {
        break missingId;
      }

      id = R.id.orderdetail_step3_tx;
      TextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing the message names the
      // earliest one; for example, with both the arrow and status views absent it reports
      // view_book_progress_arrow_view.
      id = R.id.view_book_progress_arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.view_book_progress_close_view;
      LinearLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.view_book_progress_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.view_book_progress_hint_subview;
      TextView hintSubview = ViewBindings.findChildViewById(rootView, id);
      if (hintSubview == null) {
        break missingId;
      }

      id = R.id.view_book_progress_hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.view_book_progress_normal_view;
      LinearLayout normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.view_book_progress_status_view;
      ImageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of another type
      // passes all lookups and then fails here with ClassCastException.
      return new ViewAppointProgressBinding((FrameLayout) rootView, step1Image, step1RightLine,
          step1Text, step2Image, step2LeftLine, step2RightLine, step2Text, step3Image,
          step3LeftLine, step3RightLine, step3Text, arrowView, closeView, hintText, hintSubview,
          hintView, normalView, statusView);
    }
    // getResourceName gives the package:type/entry form, so an absent step-two image yields a
    // message ending in id/orderdetail_step2_img; an id unknown to the root's resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
