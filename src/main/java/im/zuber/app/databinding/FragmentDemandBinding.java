/*
 * Binds the fragment_demand layout, whose root is a ScrollView, to three required views: a Button,
 * an AppCompatTextView and a TextView. Each inflate overload builds the tree and passes it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind returns an instance only after all
 * three lookups succeed, so every field is non-null.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class FragmentDemandBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Found under the id create_demand_btn; the field name differs from the id.
   */
  @NonNull
  public final Button createDemandButton;

  @NonNull
  public final AppCompatTextView demandTips;

  /**
   * Typed as TextView and found under my_demand_btn, so Button-specific APIs are not available
   * through it.
   */
  @NonNull
  public final TextView myDemandButton;

  public FragmentDemandBinding(@NonNull ScrollView rootView, @NonNull Button createDemandButton,
      @NonNull AppCompatTextView demandTips, @NonNull TextView myDemandButton) {
    this.rootView = rootView;
    this.createDemandButton = createDemandButton;
    this.demandTips = demandTips;
    this.myDemandButton = myDemandButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_demand, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three ids are tried in field order; the first one not found becomes the reported id.
      id = R.id.create_demand_btn;
      Button createDemandButton = ViewBindings.findChildViewById(rootView, id);
      if (createDemandButton == null) {
        break missingId;
      }

      id = R.id.demand_tips;
      AppCompatTextView demandTips = ViewBindings.findChildViewById(rootView, id);
      if (demandTips == null) {
        break missingId;
      }

      id = R.id.my_demand_btn;
      TextView myDemandButton = ViewBindings.findChildViewById(rootView, id);
      if (myDemandButton == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to pass.
      return new FragmentDemandBinding((ScrollView) rootView, createDemandButton, demandTips,
          myDemandButton);
    }
    // Converts the id left by the break into its resource name, e.g. the entry demand_tips if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
