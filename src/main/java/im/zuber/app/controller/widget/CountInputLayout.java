/*
 * Inflates its three count labels and finish button once and routes taps to a single listener. One
 * click handler serves all three labels and sends the tapped label's own text, so changing the
 * offered counts needs only the layout. The listener field is read on every tap, so it may be set
 * or replaced at any time, and taps before that are dropped.
 */
package im.zuber.app.controller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.zuber.app.databinding.ViewQuickInputForCountLayoutBinding;

/**
 * A row of ready-made head counts over the keyboard: a tap on one hands its text to the listener, and the
 * finish button tells it that input is done.
 */
public class CountInputLayout extends LinearLayout {

    public interface TextClickListener {
        void onTextSelected(String text);

        void onFinish();
    }

    private TextClickListener listener;

    public CountInputLayout(Context context) {
        this(context, null);
    }

    public CountInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewQuickInputForCountLayoutBinding binding = ViewQuickInputForCountLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        OnClickListener textClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The cast needs text1 to text3 to be TextViews. The text sent is exactly what
                    // the label shows.
                    listener.onTextSelected(((TextView) v).getText().toString());
                }
            }
        };
        binding.text1.setOnClickListener(textClick);
        binding.text2.setOnClickListener(textClick);
        binding.text3.setOnClickListener(textClick);
        binding.btnEnter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Finish carries no text, and the listener decides what ending input means.
                    listener.onFinish();
                }
            }
        });
    }

    public void setOnTextClickListener(TextClickListener listener) {
        this.listener = listener;
    }
}
