/*
 * Binds the view_beddetail_tag layout, a LinearLayout root holding six text views. Each inflate
 * overload inflates the layout and calls bind, and bind can also be handed an already inflated
 * view. bind resolves the children in a fixed order and stops at the first one it cannot find,
 * reporting it by resource name in a NullPointerException. Only a full set of six yields a
 * binding.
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

public final class ViewBeddetailTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView orientText;

  @NonNull
  public final TextView rentTypeText;

  @NonNull
  public final TextView tagExtText;

  @NonNull
  public final TextView tagExtOneText;

  @NonNull
  public final TextView typeText;

  /**
   * The constructor checks nothing itself; the NonNull guarantee for the six text views comes from
   * bind's lookups.
   */
  public ViewBeddetailTagBinding(@NonNull LinearLayout root, @NonNull TextView genderText,
      @NonNull TextView orientText, @NonNull TextView rentTypeText, @NonNull TextView tagExtText,
      @NonNull TextView tagExtOneText, @NonNull TextView typeText) {
    this.root = root;
    this.genderText = genderText;
    this.orientText = orientText;
    this.rentTypeText = rentTypeText;
    this.tagExtText = tagExtText;
    this.tagExtOneText = tagExtOneText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBeddetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeddetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, and attaching happens on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_beddetail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeddetailTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_beddetail_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.view_beddetail_orient;
      TextView orientText = ViewBindings.findChildViewById(rootView, id);
      if (orientText == null) {
        break missingId;
      }

      id = R.id.view_beddetail_rent_type;
      TextView rentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rentTypeText == null) {
        break missingId;
      }

      id = R.id.view_beddetail_tag_ext;
      TextView tagExtText = ViewBindings.findChildViewById(rootView, id);
      if (tagExtText == null) {
        break missingId;
      }

      // The tag_ext1 id fills tagExtOneText and is distinct from tag_ext above. Swapping the two
      // ids in the layout would swap which view each field holds.
      id = R.id.view_beddetail_tag_ext1;
      TextView tagExtOneText = ViewBindings.findChildViewById(rootView, id);
      if (tagExtOneText == null) {
        break missingId;
      }

      id = R.id.view_beddetail_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new ViewBeddetailTagBinding((LinearLayout) rootView, genderText, orientText,
          rentTypeText, tagExtText, tagExtOneText, typeText);
    }
    // id is the last id assigned before the break. For example, it is view_beddetail_orient when
    // gender was found but orient was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
