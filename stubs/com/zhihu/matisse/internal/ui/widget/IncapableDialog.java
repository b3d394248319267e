/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: a dialog telling why a
 * media item can't be picked, with one OK button.
 */
package com.zhihu.matisse.internal.ui.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class IncapableDialog extends DialogFragment {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_MESSAGE = "extra_message";

    public static IncapableDialog newInstance(String title, String message) {
        IncapableDialog dialog = new IncapableDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = args != null ? args.getString(EXTRA_TITLE) : null;
        String message = args != null ? args.getString(EXTRA_MESSAGE) : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        if (message != null && !message.isEmpty()) {
            builder.setMessage(message);
        }
        // Matisse labels this button from its own string resource, while here it takes the
        // platform's OK label.
        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
