/*
 * Binds the view_quick_input_layout resource: a LinearLayout root with an enter button and two
 * text views. inflate builds the tree and calls bind, which finds the three children by id in
 * order and throws naming the first one missing.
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

import im.zuber.app.R;

public final class ViewQuickInputLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public ViewQuickInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEnter,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the next step, only when
    // asked.
    View root = inflater.inflate(R.layout.view_quick_input_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The button is checked before the texts, so with btn_enter and text_1 both missing the
    // message names btn_enter.
    missingId: {
      id = R.id.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.view_publish_address_input_text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.view_publish_address_input_text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewQuickInputLayoutBinding((LinearLayout) rootView, btnEnter, text1, text2);
    }
    // id holds the lookup that broke out of the block, shown by resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
