/*
 * Connects the activity_search layout to its LinearLayout root and eight required children: an
 * EditText inside a RelativeLayout, two ImageViews, a cancel TextView, a
 * SwipeHideKeyboardListView, a RecyclerView and a ScrollView. inflate builds the tree, optionally
 * adds it to a parent and passes the root to bind. bind resolves each child by ID in a fixed order
 * and either constructs the binding or throws, naming the first ID it could not find.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.SwipeHideKeyboardListView;
import im.zuber.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.activity_search_clear_img, an ID named differently from the field.
   */
  @NonNull
  public final ImageView clearImage;

  /**
   * Bound from R.id.btn_cancel. Because the field is declared as TextView, any TextView subclass
   * such as Button is accepted there.
   */
  @NonNull
  public final TextView cancelButton;

  /**
   * Typed as SwipeHideKeyboardListView, so a plain ListView under R.id.list_view would fail with
   * ClassCastException in bind.
   */
  @NonNull
  public final SwipeHideKeyboardListView listView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound from R.id.search_edit_btn_delete, the same ID ActivitySearchByTextBinding uses. Lookups
   * only search the given root, so sharing the ID across layouts does not clash.
   */
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RelativeLayout searchEditTextLayout;

  public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearImage,
      @NonNull TextView cancelButton, @NonNull SwipeHideKeyboardListView listView,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull ImageView deleteButton, @NonNull EditText searchEditText,
      @NonNull RelativeLayout searchEditTextLayout) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.cancelButton = cancelButton;
    this.listView = listView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.deleteButton = deleteButton;
    this.searchEditText = searchEditText;
    this.searchEditTextLayout = searchEditTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so that bind works on the inflated root. Attaching is done by hand
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      // The first missing ID in this order is the one reported. For example, a root lacking both
      // btn_cancel and scroll_view reports btn_cancel.
      id = R.id.activity_search_clear_img;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.list_view;
      SwipeHideKeyboardListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_edit_btn_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_edit_text_layout;
      RelativeLayout searchEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditTextLayout == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point. The cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, clearImage, cancelButton, listView,
          recyclerView, scrollView, deleteButton, searchEditText, searchEditTextLayout);
    }
    // id still names the failed lookup, and getResourceName expands it for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
