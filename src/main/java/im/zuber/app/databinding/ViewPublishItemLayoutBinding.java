/*
 * Binds the view_publish_item_layout resource, a LinearLayout root holding a PublishEditTitleView
 * title, a text view, an EditText, an image view and a unit label. Either inflate overload builds
 * the tree and calls bind, which finds every child by id in a fixed order and builds the holder,
 * or throws naming the first id it could not find. The fields are final and set only by the
 * constructor, so each instance refers to a single inflated tree.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.PublishEditTitleView;

public final class ViewPublishItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the app's PublishEditTitleView; a view of another class under this id makes bind
   * throw ClassCastException on assignment.
   */
  @NonNull
  public final PublishEditTitleView contentTitle;

  @NonNull
  public final TextView contentTx;

  /**
   * An editable child, unlike the display-only text views beside it; the binding only holds the
   * reference and adds no listeners.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView unit;

  public ViewPublishItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PublishEditTitleView contentTitle, @NonNull TextView contentTx,
      @NonNull EditText editText, @NonNull ImageView image, @NonNull TextView unit) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.contentTx = contentTx;
    this.editText = editText;
    this.image = image;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPublishItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPublishItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use its layout params, while the next
    // step decides whether the root is added.
    View root = inflater.inflate(R.layout.view_publish_item_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPublishItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order matters for the error: if the content text and the unit are both missing, the message
    // names only the content text id.
    missingId: {
      id = R.id.publish_item_content_title;
      PublishEditTitleView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.publish_item_content_tx;
      TextView contentTx = ViewBindings.findChildViewById(rootView, id);
      if (contentTx == null) {
        break missingId;
      }

      id = R.id.publish_item_et;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.publish_item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.publish_item_unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ViewPublishItemLayoutBinding((LinearLayout) rootView, contentTitle, contentTx,
          editText, image, unit);
    }
    // id holds the lookup that broke out, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
