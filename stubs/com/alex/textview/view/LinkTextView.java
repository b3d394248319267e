/*
 * Stand-in for the LinkTextView library (com.alex.textview), which no registry serves. A working
 * text view that finds web addresses, phone numbers and e-mail addresses in its text, shows them
 * as clickable links and reports a click to its OnLinkClickListener with the link's text.
 */
package com.alex.textview.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkTextView extends AppCompatTextView {
    public interface OnLinkClickListener {
        void onWebUrlLinkClick(String url);

        void onTelLinkClick(String phoneNumber);

        void onMailLinkClick(String mailAddress);
    }

    private static final int WEB = 0;
    private static final int TEL = 1;
    private static final int MAIL = 2;

    private OnLinkClickListener mListener;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        boolean linked = addLinks(spannable, Patterns.EMAIL_ADDRESS, MAIL);
        linked |= addLinks(spannable, Patterns.WEB_URL, WEB);
        linked |= addLinks(spannable, Pattern.compile("(\\+?\\d[\\d\\- ]{5,}\\d)"), TEL);
        super.setText(spannable, BufferType.SPANNABLE);
        if (linked) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private boolean addLinks(SpannableString spannable, Pattern pattern, final int kind) {
        boolean found = false;
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (spannable.getSpans(start, end, ClickableSpan.class).length > 0) {
                continue;
            }
            final String link = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mListener == null) {
                        return;
                    }
                    if (kind == WEB) {
                        mListener.onWebUrlLinkClick(link);
                    } else if (kind == TEL) {
                        mListener.onTelLinkClick(link);
                    } else {
                        mListener.onMailLinkClick(link);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        return found;
    }
}
