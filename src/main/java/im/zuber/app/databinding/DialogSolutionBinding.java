/*
 * Wraps the dialog_solution layout, exposing its root LinearLayout, a Button, a TextView and a
 * DialogTitleBar as final fields. bind looks up btn_cancel, dialog_solution_text and
 * dialog_title_bar in order and builds the holder only when all three are present; both inflate
 * overloads feed bind.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogTitleBar;

public final class DialogSolutionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as Button, while the btn_cancel ID binds to a plain TextView in other bindings here;
   * each layout's own view under that ID must match the type its binding expects.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView solutionText;

  /**
   * A DialogTitleBar found under dialog_title_bar, not the TitleBar under title_bar used by the
   * filter bindings.
   */
  @NonNull
  public final DialogTitleBar titleBar;

  public DialogSolutionBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull TextView solutionText, @NonNull DialogTitleBar titleBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.solutionText = solutionText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSolutionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_solution_text;
      TextView solutionText = ViewBindings.findChildViewById(rootView, id);
      if (solutionText == null) {
        break missingId;
      }

      // If the first two lookups succeed and this one fails, id stays dialog_title_bar and the
      // thrown NullPointerException names it.
      id = R.id.dialog_title_bar;
      DialogTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DialogSolutionBinding((LinearLayout) rootView, cancelButton, solutionText,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
