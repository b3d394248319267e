/*
 * Binds the WeChat bind layout, a LinearLayout root with an enter Button and an EditText held as
 * newWechatEditText. inflate builds the tree and passes it to bind, which finds both children by
 * id and throws, naming the id, if either is missing.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

/**
 * A view binding class for the layout file {@code activity_wechat_bind.xml}.
 */
public final class ActivityWechatBindBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final Button enterButton;

	@NonNull
	public final EditText newWechatEditText;

	public ActivityWechatBindBinding(@NonNull LinearLayout rootLayout, @NonNull Button enterButton,
			@NonNull EditText newWechatEditText) {
		this.rootLayout = rootLayout;
		this.enterButton = enterButton;
		this.newWechatEditText = newWechatEditText;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ActivityWechatBindBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the root is not attached anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityWechatBindBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is honoured by the explicit addView below, not by the inflater call.
		View root = inflater.inflate(R.layout.activity_wechat_bind, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityWechatBindBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.btn_enter;
			Button enterButton = ViewBindings.findChildViewById(rootView, id);
			if (enterButton == null) {
				break missingId;
			}

			// The EditText is found under phone_change_new_wechat, an id whose name differs from
			// the field's.
			id = R.id.phone_change_new_wechat;
			EditText newWechatEditText = ViewBindings.findChildViewById(rootView, id);
			if (newWechatEditText == null) {
				break missingId;
			}

			// The cast needs the root element to be a LinearLayout.
			return new ActivityWechatBindBinding((LinearLayout) rootView, enterButton, newWechatEditText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
