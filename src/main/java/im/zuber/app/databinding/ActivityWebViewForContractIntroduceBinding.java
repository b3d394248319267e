/*
 * Binds the contract introduction layout, whose LinearLayout root holds just a TitleBar and a
 * ZuberWebview. inflate creates the view tree and hands it to bind, which finds both children by
 * id and builds the binding, or throws naming the first one it cannot find.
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
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * A view binding class for the layout file {@code activity_web_view_for_contract_introduce.xml}.
 */
public final class ActivityWebViewForContractIntroduceBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final TitleBar titleBar;

	@NonNull
	public final ZuberWebview zuberWebview;

	public ActivityWebViewForContractIntroduceBinding(@NonNull LinearLayout rootLayout,
			@NonNull TitleBar titleBar, @NonNull ZuberWebview zuberWebview) {
		this.rootLayout = rootLayout;
		this.titleBar = titleBar;
		this.zuberWebview = zuberWebview;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ActivityWebViewForContractIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
		// Shorthand for inflating with no parent and without attaching.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityWebViewForContractIntroduceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is applied by hand below rather than by the inflater, and a true value
		// with a null parent fails at addView.
		View root = inflater.inflate(R.layout.activity_web_view_for_contract_introduce, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityWebViewForContractIntroduceBinding bind(@NonNull View rootView) {
		int id;
		// The title bar is checked before the web view; if both are absent, the error names
		// title_bar because the block breaks on the first miss.
		missingId: {
			id = R.id.title_bar;
			TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
			if (titleBar == null) {
				break missingId;
			}

			id = R.id.zuber_webview;
			ZuberWebview zuberWebview = ViewBindings.findChildViewById(rootView, id);
			if (zuberWebview == null) {
				break missingId;
			}

			// The cast needs the root element to be a LinearLayout.
			return new ActivityWebViewForContractIntroduceBinding((LinearLayout) rootView, titleBar,
					zuberWebview);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
