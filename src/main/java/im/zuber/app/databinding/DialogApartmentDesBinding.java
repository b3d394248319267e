/*
 * Binds the apartment description dialog layout, whose RelativeLayout root holds an ImageView
 * close button and a TextView for the content. View creation goes through inflate into bind, which
 * finds the two children by id; the root must itself be a RelativeLayout.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

/**
 * A view binding class for the layout file {@code dialog_apartment_des.xml}.
 */
public final class DialogApartmentDesBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final ImageView closeButton;

	@NonNull
	public final TextView dialogContent;

	public DialogApartmentDesBinding(@NonNull RelativeLayout rootLayout,
			@NonNull ImageView closeButton, @NonNull TextView dialogContent) {
		this.rootLayout = rootLayout;
		this.closeButton = closeButton;
		this.dialogContent = dialogContent;
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		// The return type is narrowed to RelativeLayout so callers need no cast.
		return rootLayout;
	}

	@NonNull
	public static DialogApartmentDesBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogApartmentDesBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The root is laid out against parent but added to it only by the addView below.
		View root = inflater.inflate(R.layout.dialog_apartment_des, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogApartmentDesBinding bind(@NonNull View rootView) {
		int id;
		// The close button is found first, then the content; the first null breaks out with id
		// left at that view's id.
		missingId: {
			id = R.id.btn_close;
			ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
			if (closeButton == null) {
				break missingId;
			}

			id = R.id.dialog_content;
			TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
			if (dialogContent == null) {
				break missingId;
			}

			// The cast fails with a ClassCastException if the layout root is not a RelativeLayout.
			return new DialogApartmentDesBinding((RelativeLayout) rootView, closeButton,
					dialogContent);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
