package account;

import android.content.Context;
import android.view.View;

import app.dialog.ConfirmDialog;
import res.ResourceIds;

public final class DialogUtils {
	/**
	 * Shows a dialog with one button and a message resource. It is returned already showing so the
	 * caller can dismiss it.
	 */
	public static ConfirmDialog showMessageDialog(Context context, int msgId, View.OnClickListener listener) {
		ConfirmDialog dialog = new ConfirmDialog.Builder(context)
				.setContent(msgId)
				.setPositiveButton(ResourceIds.StringIds.i_know, listener)
				.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Same as above, but with a hint title and literal message text.
	 */
	public static ConfirmDialog showHintDialog(Context context, String msg, View.OnClickListener listener) {
		ConfirmDialog dialog = new ConfirmDialog.Builder(context)
				.setTitle(ResourceIds.StringIds.hint)
				.setContent(msg)
				.setPositiveButton(ResourceIds.StringIds.i_know, listener)
				.create();
		dialog.show();
		return dialog;
	}
}
