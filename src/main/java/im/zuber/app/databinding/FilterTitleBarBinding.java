/*
 * Binds the filter_title_bar layout: a LinearLayout root with a search TextView and a back control
 * made of a LinearLayout, an ImageView icon and a TextView label. inflate creates the tree and
 * passes its root to bind. bind resolves the four children by ID in order, and the first miss ends
 * in a NullPointerException that names it. The returned object exposes each view as a final field,
 * so the back container, its icon and its label can be reached and changed independently.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class FilterTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, so only TextView methods are available on this field without a cast.
   */
  @NonNull
  public final TextView searchEditText;

  /**
   * The back control's container; the icon and label below are separate fields, looked up from the
   * root by their own IDs rather than through this layout.
   */
  @NonNull
  public final LinearLayout titleBarBtnBack;

  @NonNull
  public final ImageView titleBarBtnBackIcon;

  @NonNull
  public final TextView titleBarBtnBackText;

  public FilterTitleBarBinding(@NonNull LinearLayout rootView, @NonNull TextView searchEditText,
      @NonNull LinearLayout titleBarBtnBack, @NonNull ImageView titleBarBtnBackIcon,
      @NonNull TextView titleBarBtnBackText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.titleBarBtnBack = titleBarBtnBack;
    this.titleBarBtnBackIcon = titleBarBtnBackIcon;
    this.titleBarBtnBackText = titleBarBtnBackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a standalone root whose layout_* attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout's own root; attaching is done afterwards
    // only on request.
    View root = inflater.inflate(R.layout.filter_title_bar, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTitleBarBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Order matters for the error: if search_edit_text and title_bar_btn_back_text are both
      // missing, only search_edit_text is reported.
      id = R.id.search_edit_text;
      TextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.title_bar_btn_back;
      LinearLayout titleBarBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBtnBack == null) {
        break missingId;
      }

      id = R.id.title_bar_btn_back_icon;
      ImageView titleBarBtnBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBtnBackIcon == null) {
        break missingId;
      }

      id = R.id.title_bar_btn_back_text;
      TextView titleBarBtnBackText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBtnBackText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws a
      // ClassCastException.
      return new FilterTitleBarBinding((LinearLayout) rootView, searchEditText, titleBarBtnBack,
          titleBarBtnBackIcon, titleBarBtnBackText);
    }
    // For example, with only the back icon missing the message ends in
    // ":id/title_bar_btn_back_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
