/*
 * Binds the apartment type filter dialog: a LinearLayout root with an ApartmentTypeFilterView and
 * a TitleBar. bind finds the filter view first and the title bar second, building the binding only
 * when both are present, and inflate is a thin wrapper that creates the tree before calling bind.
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
import im.zuber.app.controller.filter.ApartmentTypeFilterView;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * A view binding class for the layout file {@code dialog_apartment_type_filter.xml}.
 */
public final class DialogApartmentTypeFilterBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	/**
	 * The binding only holds this reference, found under filter_type_view.
	 */
	@NonNull
	public final ApartmentTypeFilterView filterTypeView;

	@NonNull
	public final TitleBar titleBar;

	public DialogApartmentTypeFilterBinding(@NonNull LinearLayout rootLayout,
			@NonNull ApartmentTypeFilterView filterTypeView, @NonNull TitleBar titleBar) {
		this.rootLayout = rootLayout;
		this.filterTypeView = filterTypeView;
		this.titleBar = titleBar;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static DialogApartmentTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogApartmentTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout params here; adding to it waits for the check below, which
		// needs parent to be non-null.
		View root = inflater.inflate(R.layout.dialog_apartment_type_filter, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogApartmentTypeFilterBinding bind(@NonNull View rootView) {
		int id;
		// A missing filter view stops the lookups at once, so the error then names
		// filter_type_view even if title_bar is also absent.
		missingId: {
			id = R.id.filter_type_view;
			ApartmentTypeFilterView filterTypeView = ViewBindings.findChildViewById(rootView, id);
			if (filterTypeView == null) {
				break missingId;
			}

			id = R.id.title_bar;
			TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
			if (titleBar == null) {
				break missingId;
			}

			return new DialogApartmentTypeFilterBinding((LinearLayout) rootView, filterTypeView,
					titleBar);
		}
		// Only reached from a break, with id holding the failed lookup.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
