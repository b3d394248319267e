/*
 * Builds a reply bar from DialogTopicCommentInputBinding. The hint names the user and the text
 * being answered, and the keyboard opens as soon as the dialog is created. A tap on send trims the
 * input. A blank reply is ignored and the dialog stays open. Otherwise the keyboard is hidden, the
 * dialog is dismissed and the reply is passed to the subclass's onSubmit.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.dialog.BaseDialog2;
import app.util.KeyboardUtil;
import im.zuber.app.databinding.DialogTopicCommentInputBinding;

/**
 * The box for replying to a comment, over the keyboard: it names who and what is answered, and
 * hands the typed reply to onSubmit when send is tapped (an empty reply is not sent).
 */
public abstract class ReplyDialog extends BaseDialog2 {

    private final String username;
    private final String content;

    public ReplyDialog(Context context, String username, String content) {
        super(context);
        this.username = username;
        this.content = content;
    }

    /**
     * Gets the trimmed, non-empty reply after the dialog has been dismissed.
     */
    public abstract void onSubmit(String content);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogTopicCommentInputBinding binding = DialogTopicCommentInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null username or content shows as empty text; for example, null and "hi" give "回复 ：hi".
        binding.viewHint.setText("回复 " + (username == null ? "" : username) + "：" + (content == null ? "" : content));
        binding.imImcBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reply = binding.imImcMessageText.getText().toString().trim();
                // Trimming first means input of only spaces counts as empty, and the tap does
                // nothing.
                if (TextUtils.isEmpty(reply)) {
                    return;
                }
                // The keyboard is hidden while the input view is still attached, before dismiss
                // removes the window.
                KeyboardUtil.hideKeyboard(binding.imImcMessageText);
                dismiss();
                onSubmit(reply);
            }
        });
        // Opens the keyboard on the input field as soon as the dialog is built.
        KeyboardUtil.showKeyboard(binding.imImcMessageText, true);
    }
}
