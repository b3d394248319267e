/*
 * Shows a small menu about a chat user with report, block and cancel buttons. Report and block
 * first close the dialog and then call the listener set through setListener, if there is one.
 * Cancel only closes the dialog. setListener returns the dialog, so the call can be chained after
 * the constructor.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import im.zuber.app.R;

import app.dialog.BaseDialog2;

public class ChatUserDialog extends BaseDialog2 {

    public interface ChatUserListener {
        void onBlock();

        void onReport();
    }

    /**
     * Optional; while it is null, block and report only close the dialog.
     */
    public ChatUserListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_user);

        findViewById(R.id.dialog_chat_user_btn_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportUser();
            }
        });

        findViewById(R.id.dialog_chat_user_btn_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockUser();
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Dismisses even when no listener is set, so the button always closes the dialog, and the
     * callback runs after dismiss.
     */
    public void blockUser() {
        dismiss();
        if (listener == null)
            return;
        listener.onBlock();
    }

    public void reportUser() {
        dismiss();
        if (listener == null)
            return;
        listener.onReport();
    }

    public ChatUserDialog(Context context) {
        super(context);
    }

    public ChatUserDialog setListener(ChatUserListener listener) {
        this.listener = listener;
        return this;
    }
}
