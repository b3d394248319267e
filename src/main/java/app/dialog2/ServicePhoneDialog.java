/*
 * Inflates DialogSolutionBinding, and the cancel button and the title bar's close control both
 * dismiss the dialog. setContent fills the solution text and uses LinkBuilder to turn each
 * occurrence of the service phone number string resource into a link. The link has the primary
 * colour, no underline and the caller's Link.OnClickListener. The binding exists only after
 * onCreate, so setContent depends on the dialog having been created.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import app.dialog.BaseDialog2;
import im.zuber.app.R;
import im.zuber.app.databinding.DialogSolutionBinding;

/**
 * 收不到验证码的解决方案：shows the solution text, in which the service phone number is a link
 * handed to the caller's listener.
 */
public class ServicePhoneDialog extends BaseDialog2 {

    /**
     * Given to every phone link that setContent builds; it is passed as given and may be null.
     */
    public final Link.OnClickListener phoneClickListener;
    /**
     * Null until onCreate inflates it.
     */
    public DialogSolutionBinding binding;

    public ServicePhoneDialog(Context context, Link.OnClickListener phoneClickListener) {
        super(context);
        this.phoneClickListener = phoneClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSolutionBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // One listener serves both close controls, so they behave the same.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.cancelButton.setOnClickListener(close);
        binding.titleBar.setCloseListener(close);
    }

    /**
     * Shows the solution text; each occurrence of the service phone number in it becomes a link.
     * Call after show().
     */
    public void setContent(String content) {
        binding.solutionText.setText(content);
        // The link matches the literal text of R.string.service_phone_number; if the content does
        // not contain it, no link is made.
        Link link = new Link(getContext().getString(R.string.service_phone_number))
                .setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setUnderlined(false)
                .setOnClickListener(phoneClickListener);
        // Runs after setText because the builder styles the text that is already in the view;
        // setting new text later replaces it without links.
        LinkBuilder.on(binding.solutionText).addLink(link).build();
    }
}
