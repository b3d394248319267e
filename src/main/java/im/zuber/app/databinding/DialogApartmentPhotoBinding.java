/*
 * Binds the apartment photo dialog layout: a RelativeLayout root with an ImageView close button
 * and a ListView of photos. inflate produces the tree and bind pulls out both children by id,
 * failing with the missing view's resource name if either lookup returns null.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

/**
 * A view binding class for the layout file {@code dialog_apartment_photo.xml}.
 */
public final class DialogApartmentPhotoBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final ImageView closeButton;

	/**
	 * bind sets no adapter on this list, so it shows nothing until a caller gives it one.
	 */
	@NonNull
	public final ListView photoList;

	public DialogApartmentPhotoBinding(@NonNull RelativeLayout rootLayout,
			@NonNull ImageView closeButton, @NonNull ListView photoList) {
		this.rootLayout = rootLayout;
		this.closeButton = closeButton;
		this.photoList = photoList;
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static DialogApartmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogApartmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation uses parent only for layout params; attaching is a separate optional step that
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.dialog_apartment_photo, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogApartmentPhotoBinding bind(@NonNull View rootView) {
		int id;
		// The block breaks on the first null; for example, a tree with btn_close but no photo_list
		// reports photo_list.
		missingId: {
			id = R.id.btn_close;
			ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
			if (closeButton == null) {
				break missingId;
			}

			id = R.id.photo_list;
			ListView photoList = ViewBindings.findChildViewById(rootView, id);
			if (photoList == null) {
				break missingId;
			}

			return new DialogApartmentPhotoBinding((RelativeLayout) rootView, closeButton, photoList);
		}
		// Error path only; a successful bind returns before reaching it.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
