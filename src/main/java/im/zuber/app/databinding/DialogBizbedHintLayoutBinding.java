/*
 * Binds the bizbed hint dialog layout, which exposes no child views, only its LinearLayout root.
 * bind therefore does no id lookups; it checks for null and wraps the root.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import im.zuber.app.R;

/**
 * A view binding class for the layout file {@code dialog_bizbed_hint_layout.xml}.
 */
public final class DialogBizbedHintLayoutBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	public DialogBizbedHintLayoutBinding(@NonNull LinearLayout rootLayout) {
		this.rootLayout = rootLayout;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static DialogBizbedHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogBizbedHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent gives layout params only; addView below attaches when asked.
		View root = inflater.inflate(R.layout.dialog_bizbed_hint_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogBizbedHintLayoutBinding bind(@NonNull View rootView) {
		// With no child lookups to fail, this is the only check; a null root throws a
		// NullPointerException whose message is the parameter name.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The cast needs the root element to be a LinearLayout.
		return new DialogBizbedHintLayoutBinding((LinearLayout) rootView);
	}
}
