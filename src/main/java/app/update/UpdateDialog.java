/*
 * Update prompt built on BaseDialog. setApp and refreshApp store the version and the downloaded
 * flag, then showApp sets cancelability from isForce, shows the dialog if it is hidden and binds
 * the texts. The views exist only after onCreate, which runs on the first show, so bind is called
 * from both places and returns early until both the views and app are set. Each button dismisses
 * the dialog before telling the callback.
 */
package app.update;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.BaseDialog;

import im.zuber.android.beans.dto.common.UpdateApp;
import im.zuber.app.R;

/**
 * Asks to download a new version (setApp) or, once the apk is downloaded, to install it
 * (refreshApp). Both show the dialog; the callback is told which button was pressed.
 */
public class UpdateDialog extends BaseDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private Callback callback;

    private UpdateApp app;

    /**
     * False offers the download and true offers the install; it picks the title and confirm button
     * texts.
     */
    private boolean downloaded;

    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;
    private Button confirmButton;

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update);
        titleView = findViewById(R.id.update_title);
        contentView = findViewById(R.id.update_content);
        cancelButton = findViewById(R.id.update_cancel);
        confirmButton = findViewById(R.id.update_confirm);
        cancelButton.setOnClickListener(v -> {
            dismiss();
            // A missing callback is allowed: the button then just closes the dialog.
            if (callback != null) callback.onCancel();
        });
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onConfirm();
        });
        bind();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows the new version and offers to download it.
     */
    public void setApp(UpdateApp app) {
        this.app = app;
        this.downloaded = false;
        showApp();
    }

    /**
     * The apk of this version is downloaded: offers to install it.
     */
    public void refreshApp(UpdateApp app) {
        this.app = app;
        this.downloaded = true;
        showApp();
    }

    private void showApp() {
        boolean force = app != null && app.isForce();
        // A forced update cannot be closed by back or by an outside touch, only by one of the
        // buttons.
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
        // refreshApp on a dialog already open just rebinds it instead of showing it again.
        if (!isShowing()) {
            show();
        }
        bind();
    }

    private void bind() {
        if (titleView == null || app == null) return;
        // A null version is formatted into the title as an empty string.
        String version = app.version == null ? "" : app.version;
        titleView.setText(getContext().getString(downloaded ? R.string.update_dialog_done : R.string.update_dialog_title, version));
        contentView.setText(TextUtils.isEmpty(app.description) ? "" : app.description);
        confirmButton.setText(downloaded ? R.string.update_install : R.string.update_now);
        cancelButton.setText(app.isForce() ? R.string.update_exit : R.string.update_later);
    }
}
