package account;

import android.content.Context;
import android.view.View;

import app.dialog.ConfirmDialog;
import im.zuber.app.R;

public final class DialogUtils {
	/**
	 * Shows a dialog with one button and a message resource. It is returned already showing so the
	 * caller can dismiss it.
	 */
	public static ConfirmDialog showMessageDialog(Context context, int msgId, View.OnClickListener listener) {
		ConfirmDialog dialog = new ConfirmDialog.Builder(context)
				.setContent(msgId)
				.setPositiveButton(R.string.i_know, listener)
				.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Same as above, but with a hint title and literal message text.
	 */
	public static ConfirmDialog showHintDialog(Context context, String msg, View.OnClickListener listener) {
		ConfirmDialog dialog = new ConfirmDialog.Builder(context)
				.setTitle(R.string.hint)
				.setContent(msg)
				.setPositiveButton(R.string.i_know, listener)
				.create();
		dialog.show();
		return dialog;
	}
}
