/*
 * Binds the bed rent status button layout: a LinearLayout root holding a SwitchButton and a
 * TextView. Callers reach bind either directly or through inflate; bind finds the switch and then
 * the text by id, and returns a binding only when both exist.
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

import com.kyleduo.switchbutton.SwitchButton;

import im.zuber.app.R;

/**
 * A view binding class for the layout file {@code button_bed_rent_status.xml}.
 */
public final class ButtonBedRentStatusBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final SwitchButton statusSwitch;

	@NonNull
	public final TextView statusText;

	public ButtonBedRentStatusBinding(@NonNull LinearLayout rootLayout,
			@NonNull SwitchButton statusSwitch, @NonNull TextView statusText) {
		this.rootLayout = rootLayout;
		this.statusSwitch = statusSwitch;
		this.statusText = statusText;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ButtonBedRentStatusBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as the three-argument form with no parent and no attaching.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ButtonBedRentStatusBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The third argument here is always false; attachToParent only controls the addView call
		// that follows.
		View root = inflater.inflate(R.layout.button_bed_rent_status, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ButtonBedRentStatusBinding bind(@NonNull View rootView) {
		int id;
		// If the switch is missing, the text is never looked up and the error names
		// button_bed_rent_status_btn_status.
		missingId: {
			id = R.id.button_bed_rent_status_btn_status;
			SwitchButton statusSwitch = ViewBindings.findChildViewById(rootView, id);
			if (statusSwitch == null) {
				break missingId;
			}

			id = R.id.button_bed_rent_status_text;
			TextView statusText = ViewBindings.findChildViewById(rootView, id);
			if (statusText == null) {
				break missingId;
			}

			return new ButtonBedRentStatusBinding((LinearLayout) rootView, statusSwitch, statusText);
		}
		// getResourceName turns the id back into its package:id/name form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
