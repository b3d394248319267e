/*
 * Gives typed, looked-up-once references to the views of the contract web layout: a search row
 * (button, text field and its container), a title bar and a ZuberWebview, all under a LinearLayout
 * root. Both inflate methods lead into bind, which finds each child by id and passes them all to
 * the constructor, so callers never need a second lookup.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.ZuberWebview;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * A view binding class for the layout file {@code activity_web_view_for_contract.xml}.
 */
public final class ActivityWebViewForContractBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final TextView btnSearch;

	@NonNull
	public final EditText searchEditText;

	@NonNull
	public final LinearLayout searchLayout;

	@NonNull
	public final TitleBar titleBar;

	@NonNull
	public final ZuberWebview zuberWebview;

	/**
	 * Only assigns the fields; bind is the path that checks each view exists before calling this.
	 */
	public ActivityWebViewForContractBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btnSearch,
			@NonNull EditText searchEditText, @NonNull LinearLayout searchLayout,
			@NonNull TitleBar titleBar, @NonNull ZuberWebview zuberWebview) {
		this.rootLayout = rootLayout;
		this.btnSearch = btnSearch;
		this.searchEditText = searchEditText;
		this.searchLayout = searchLayout;
		this.titleBar = titleBar;
		this.zuberWebview = zuberWebview;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ActivityWebViewForContractBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityWebViewForContractBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so the inflater can build layout params for the root, and
		// attaching is left to the next step; when attachToParent is true, parent must be non-null
		// because addView is called on it.
		View root = inflater.inflate(R.layout.activity_web_view_for_contract, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityWebViewForContractBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup first stores its id in id, so breaking out of this block leaves id naming
		// the first view that was not found, and the later lookups are skipped.
		missingId: {
			id = R.id.btn_search;
			TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
			if (btnSearch == null) {
				break missingId;
			}

			id = R.id.rp_dialog_room_manager_search_edit_text;
			EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
			if (searchEditText == null) {
				break missingId;
			}

			id = R.id.search_ll;
			LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
			if (searchLayout == null) {
				break missingId;
			}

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

			// The cast needs the layout's top element to be a LinearLayout; any other root type
			// fails here with a ClassCastException.
			return new ActivityWebViewForContractBinding((LinearLayout) rootView, btnSearch,
					searchEditText, searchLayout, titleBar, zuberWebview);
		}
		// Turns the numeric id back into its resource name, of the form package:id/btn_search, so
		// the exception names the missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
