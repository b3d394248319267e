/*
 * Binds the Roolink web layout: a LinearLayout root with a LinearLayout close button, a
 * MagicIndicator tab strip and a ZuberWebview. bind is the single place the views are found, while
 * inflate only creates the tree and can add it to a parent first. A binding exists only if all
 * three ids resolve, so its fields can be used without null checks.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.ZuberWebview;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout file {@code activity_web_view_roolink.xml}.
 */
public final class ActivityWebViewRoolinkBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	/**
	 * A LinearLayout, not a Button, is what bind finds under close_btn.
	 */
	@NonNull
	public final LinearLayout closeButton;

	@NonNull
	public final MagicIndicator stickyTabLayout;

	@NonNull
	public final ZuberWebview zuberWebview;

	public ActivityWebViewRoolinkBinding(@NonNull LinearLayout rootLayout,
			@NonNull LinearLayout closeButton, @NonNull MagicIndicator stickyTabLayout,
			@NonNull ZuberWebview zuberWebview) {
		this.rootLayout = rootLayout;
		this.closeButton = closeButton;
		this.stickyTabLayout = stickyTabLayout;
		this.zuberWebview = zuberWebview;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ActivityWebViewRoolinkBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityWebViewRoolinkBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates against parent only for layout params; the root joins parent through addView
		// when attachToParent is true, which then needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_web_view_roolink, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityWebViewRoolinkBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run close_btn, then stickylayout_tab_layout, then zuber_webview; the first null
		// jumps past the return to the error path with id still set to that view's id.
		missingId: {
			id = R.id.close_btn;
			LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
			if (closeButton == null) {
				break missingId;
			}

			id = R.id.stickylayout_tab_layout;
			MagicIndicator stickyTabLayout = ViewBindings.findChildViewById(rootView, id);
			if (stickyTabLayout == null) {
				break missingId;
			}

			id = R.id.zuber_webview;
			ZuberWebview zuberWebview = ViewBindings.findChildViewById(rootView, id);
			if (zuberWebview == null) {
				break missingId;
			}

			return new ActivityWebViewRoolinkBinding((LinearLayout) rootView, closeButton,
					stickyTabLayout, zuberWebview);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
