/*
 * Binds the view_book_progress layout, a FrameLayout root with three steps plus an arrow, a close
 * area, three hint texts, a normal-view container and a status image. Each step is an image, a
 * text and connecting lines. Both inflate overloads inflate the layout and pass it to bind, which
 * resolves all eighteen children in the order the constructor takes them. A single missing child
 * stops the lookup there and raises a NullPointerException with that child's resource name, so no
 * partial binding is ever returned.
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

public final class ViewBookProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Step 1 has only a right line, while steps 2 and 3 each have a left and a right line. The lines
   * are plain View objects, so any widget type with those ids satisfies bind.
   */
  @NonNull
  public final ImageView step1Image;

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

  /**
   * hintText, hintSubview and hintView are three separate text views, bound to the
   * view_book_progress_hint, view_book_progress_hint_subview and view_book_progress_hint_view ids.
   */
  @NonNull
  public final TextView hintSubview;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final LinearLayout normalView;

  @NonNull
  public final ImageView statusView;

  /**
   * Takes the eighteen children in the same order bind looks them up. Adding a view means updating
   * the fields, this parameter list and bind together.
   */
  public ViewBookProgressBinding(@NonNull FrameLayout root, @NonNull ImageView step1Image,
      @NonNull View step1RightLine, @NonNull TextView step1Text, @NonNull ImageView step2Image,
      @NonNull View step2LeftLine, @NonNull View step2RightLine, @NonNull TextView step2Text,
      @NonNull ImageView step3Image, @NonNull View step3LeftLine, @NonNull View step3RightLine,
      @NonNull TextView step3Text, @NonNull ImageView arrowView, @NonNull LinearLayout closeView,
      @NonNull TextView hintText, @NonNull TextView hintSubview, @NonNull TextView hintView,
      @NonNull LinearLayout normalView, @NonNull ImageView statusView) {
    this.root = root;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBookProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout parameters without attaching
    // the view; the addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_book_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The step ids use the orderdetail prefix while the rest use view_book_progress. Both groups
      // must sit under this layout's root for the lookups to succeed.
      id = R.id.orderdetail_step1_img;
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

      id = R.id.view_book_progress_arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.view_book_progress_close_view;
      // closeView and normalView are looked up as LinearLayout, so the views with these ids must
      // be LinearLayouts or the assignment throws ClassCastException.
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

      // The FrameLayout cast happens only after every child is found, so a root of another type
      // fails here with ClassCastException.
      return new ViewBookProgressBinding((FrameLayout) rootView, step1Image, step1RightLine,
          step1Text, step2Image, step2LeftLine, step2RightLine, step2Text, step3Image, step3LeftLine,
          step3RightLine, step3Text, arrowView, closeView, hintText, hintSubview, hintView,
          normalView, statusView);
    }
    // For example, if every child up to arrowView is found but view_book_progress_close_view is
    // not, id still holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
