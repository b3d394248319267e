/*
 * A small fluent wrapper around ConfirmDialog.Builder. Each setter forwards to the wrapped builder
 * except cancelable, which is kept here and applied to the dialog once show() has built it.
 */
package dialog;

import android.content.Context;
import android.view.View;

import app.dialog.ConfirmDialog;

/**
 * Builds a confirm dialog (title, message, two buttons) with the app's ConfirmDialog.
 */
public class DialogHelper {

    public static class Builder {

        private final ConfirmDialog.Builder builder;
        /**
         * Defaults to true, so the dialog can be dismissed unless setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            builder = new ConfirmDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            // The message becomes the dialog's content.
            builder.setContent(message);
            return this;
        }

        public Builder setPositiveButton(int textId, View.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public Builder setNegativeButton(int textId, View.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ConfirmDialog show() {
            // Cancelable is set on the dialog the wrapped builder returns, right after it is
            // shown.
            ConfirmDialog dialog = builder.show();
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
