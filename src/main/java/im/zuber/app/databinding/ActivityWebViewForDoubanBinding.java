/*
 * Binds the Douban web page layout: a TitleBar, a RelativeLayout held as webView and a
 * ProgressBar, all inside a LinearLayout root. The view tree comes either from inflate or from the
 * caller's own inflation passed to bind, and bind looks up the three children in a fixed order,
 * stopping at the first absent id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * A view binding class for the layout file {@code activity_web_view_for_douban.xml}.
 */
public final class ActivityWebViewForDoubanBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final TitleBar titleBar;

	/**
	 * Held as a RelativeLayout, the type bind looks up under web_view, so callers get a container
	 * rather than a WebView instance.
	 */
	@NonNull
	public final RelativeLayout webView;

	@NonNull
	public final ProgressBar webViewProgress;

	public ActivityWebViewForDoubanBinding(@NonNull LinearLayout rootLayout,
			@NonNull TitleBar titleBar, @NonNull RelativeLayout webView,
			@NonNull ProgressBar webViewProgress) {
		this.rootLayout = rootLayout;
		this.titleBar = titleBar;
		this.webView = webView;
		this.webViewProgress = webViewProgress;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ActivityWebViewForDoubanBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityWebViewForDoubanBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets the root take layout params from parent
		// without being added to it; the addView below adds it only when asked.
		View root = inflater.inflate(R.layout.activity_web_view_for_douban, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityWebViewForDoubanBinding bind(@NonNull View rootView) {
		int id;
		// id is overwritten before every lookup, so at the break it holds the id of the view that
		// was null, for example web_view when title_bar resolved but web_view did not.
		missingId: {
			id = R.id.title_bar;
			TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
			if (titleBar == null) {
				break missingId;
			}

			id = R.id.web_view;
			RelativeLayout webView = ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break missingId;
			}

			id = R.id.web_view_progress;
			ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
			if (webViewProgress == null) {
				break missingId;
			}

			return new ActivityWebViewForDoubanBinding((LinearLayout) rootView, titleBar, webView,
					webViewProgress);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
