/*
 * Builds a confirmation dialog that adds a tappable extra text line to the usual title, message,
 * close control and two buttons; clicking that line does not close the dialog.
 * EditConfirmDialog.Builder stores title, message, the extra line, button texts, listeners and
 * countdown settings. create() shows a fresh dialog, applies every non-null value, rounds a lone
 * button's bottom and starts the requested countdowns. Views are looked up only in onCreate, so
 * the dialog must be shown before any setter touches them. onCreate makes the dialog
 * non-cancelable, leaving the close control and the two buttons as the ways to dismiss it.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rx.RxSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import im.zuber.app.R;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class EditConfirmDialog extends BaseDialog {
    public TextView titleText;

    public TextView contentText;

    /**
     * Extra text line, hidden in onCreate and revealed by setEditContent together with its own
     * click handler.
     */
    public TextView editContent;

    public TextView negativeButton;

    public TextView positiveButton;

    public RelativeLayout closeButton;

    /**
     * Rounds the bottom of a button only when it is the sole visible one; with two visible
     * buttons, or none, each keeps its existing background.
     */
    public final void applyBottomRadius() {
        if (!(negativeButton.getVisibility()==View.VISIBLE&&positiveButton.getVisibility()==View.VISIBLE)){
            if(negativeButton.getVisibility()==View.VISIBLE)
                negativeButton.setBackgroundResource(R.drawable.publish_bottom_radius_button);
            if(positiveButton.getVisibility()==View.VISIBLE)
                positiveButton.setBackgroundResource(R.drawable.publish_bottom_radius_button);
        }
    }

    /**
     * Null text leaves the line hidden and without a handler. Unlike the buttons, a click here
     * keeps the dialog open and only forwards to the listener, which may be null.
     */
    public void setEditContent(String content,final View.OnClickListener listener){
        if(content!=null){
            this.editContent.setText(content);
            this.editContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null) listener.onClick(v);
                }
            });
            this.editContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Accepts styled text and keeps its spans; null leaves the message view unchanged.
     */
    public void setSpannableContent(SpannableString content){
        if(content!=null){
            this.contentText.setText(content);
            contentText.setVisibility(View.VISIBLE);
        }
    }

    public void setContentText(String content){
        if(content!=null){
            this.contentText.setText(content);
            contentText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the cancel-side button only for non-null text. Its click closes the dialog and then
     * calls the listener if one was given.
     */
    public void setNegativeButton(final String negativeStr,final View.OnClickListener listener){
        if(negativeStr!=null){
            negativeButton.setText(negativeStr);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing comes before the listener call.
                    dismiss();
                    if(listener!=null) listener.onClick(v);
                }
            });
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Confirm-side counterpart of setNegativeButton, with the same null rule and the same
     * dismiss-then-listener order.
     */
    public void setPositiveButton(final String positiveStr,final View.OnClickListener listener){
        if(positiveStr!=null){
            positiveButton.setText(positiveStr);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if(listener!=null) listener.onClick(v);
                }
            });
            positiveButton.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleText(String title){
        if(title!=null) {
            this.titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the edit-confirm layout and binds every view field. Nothing else in the class
     * assigns these fields, so this must have run before any setter is used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_edit_confirm);
        closeButton = (RelativeLayout) findViewById(R.id.close_btn);
        titleText = (TextView) findViewById(R.id.common_dialog_title);
        contentText = (TextView) findViewById(R.id.common_dialog_content);
        editContent = (TextView) findViewById(R.id.common_dialog_content_edit);
        // Hidden right after lookup so the line appears only when non-null text is supplied.
        editContent.setVisibility(View.GONE);
        negativeButton = (TextView) findViewById(R.id.btn_nagative);
        positiveButton = (TextView) findViewById(R.id.btn_enter);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A title appears only once setTitleText supplies non-null text.
        titleText.setVisibility(View.GONE);
        // Back presses and outside touches cannot cancel this dialog.
        setCancelable(false);
    }

    public EditConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Unlike the confirm dialog's builder, this one has no cancelable setting; the dialog's own
     * onCreate decides that.
     */
    public static class Builder{
        public EditConfirmDialog dialog;
        public Context context;
        public String title;
        public String content;
        /**
         * Text and click listener for the extra line; a null text keeps the line hidden.
         */
        public String editText;
        public String negativeText;
        public String positiveText;
        public View.OnClickListener negativeListener;
        public View.OnClickListener positiveListener;
        public View.OnClickListener editListener;
        public boolean closeVisible;

        /**
         * Countdowns are off by default; when enabled without another length they last 5 seconds.
         */
        public boolean positiveCountdownEnabled = false;
        public int positiveCountdownSeconds = 5;
        public boolean negativeCountdownEnabled = false;
        public int negativeCountdownSeconds = 5;

        /**
         * Holds the subscription of whichever countdown started last; the negative one overwrites
         * the positive one when both run.
         */
        public Disposable disposable = null;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setNegativeCountdown(boolean enabled, int seconds) {
            this.negativeCountdownEnabled = enabled;
            this.negativeCountdownSeconds = seconds;
            return this;
        }

        public Builder setPositiveCountdown(boolean enabled, int seconds) {
            this.positiveCountdownEnabled = enabled;
            this.positiveCountdownSeconds = seconds;
            return this;
        }

        /**
         * Stores both values for create(); the listener is called without dismissing the dialog.
         */
        public Builder setEditText(String text,View.OnClickListener listener){
            this.editText = text;
            this.editListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeId,View.OnClickListener listener){
            this.negativeText = context.getResources().getString(negativeId);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negative,View.OnClickListener listener){
            this.negativeText = negative;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(int posId,View.OnClickListener listener){
            this.positiveText = context.getResources().getString(posId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveText,View.OnClickListener listener){
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Positive first, then negative. Each countdown labels its button with the text held by
         * the builder at the time create() runs.
         */
        public final void startCountdowns(EditConfirmDialog dialog) {
            if(positiveCountdownEnabled) {
                startCountdown(
                    dialog, dialog.getPositiveButton(), positiveCountdownSeconds, positiveText
                );
            }
            if(negativeCountdownEnabled) {
                startCountdown(
                    dialog, dialog.getNegativeButton(), negativeCountdownSeconds, negativeText
                );
            }
        }

        /**
         * A value of 0 puts back the bare label and enables the button. Any other value shows the
         * label followed by the count, so Send with 2 left reads Send（2）.
         */
        public static void updateCountdownText(TextView button, String text, Long l) throws Exception {
            if(l.longValue()==0L) {
                button.setText(text);
                button.setEnabled(true);
            } else {
                button.setText(String.format("%s（%d）", text, l));
            }
        }

        /**
         * Runs only if the countdown stream fails; it unlocks the button and drops the count from
         * the label.
         */
        public static void restoreButton(TextView button, String text, Throwable throwable) throws Exception {
            button.setEnabled(true);
            button.setText(text);
        }

        /**
         * The tick index from interval is unused. The result comes from the shared counter, so a
         * 3-second countdown yields 2, 1, 0.
         */
        public static Long nextCountdownValue(AtomicLong time, Long l) throws Exception {
            return time.decrementAndGet();
        }

        /**
         * True when the count has reached zero or the dialog is no longer showing.
         */
        public static boolean isCountdownFinished(EditConfirmDialog dialog, Long l) throws Exception {
            // Using <= means a start value of 0 or less also ends the stream on its first tick.
            return l.longValue() <= 0L || !dialog.isShowing();
        }

        // Disables the button and ticks once per second, re-enabling it when the count reaches zero.
        public final void startCountdown(
            final EditConfirmDialog dialog, final TextView button, int seconds,
            final String text
        ) {
            // A disabled view does not deliver clicks, so the handler from setPositiveButton or
            // setNegativeButton stays inactive until the count reaches 0.
            button.setEnabled(false);
            // One counter per countdown, so both buttons can count independently.
            final AtomicLong time = new AtomicLong(seconds);
            button.setText(String.format("%s（%d）", text, seconds));
            // The first tick arrives after one second. With 4 seconds the label goes text（4）,
            // text（3）, text（2）, text（1） and then back to the plain text with the button enabled.
            Observable.interval(1L, TimeUnit.SECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override public void accept(Disposable disposable) throws Exception {
                        // Captures the subscription as soon as it is made; no other reference to
                        // it is kept.
                        Builder.this.disposable = disposable;
                    }
                })
                .map(
                    l -> nextCountdownValue(time, l)
                )
                .compose(RxSchedulers.<Long>mainThread())
                .takeUntil(
                    (io.reactivex.functions.Predicate<Long>) l -> isCountdownFinished(dialog, l)
                )
                .subscribe(
                    l -> updateCountdownText(button, text, l),
                    throwable -> restoreButton(button, text, throwable)
                );
        }

        /**
         * Read only in create(), where it drives the dialog's setCloseVisible.
         */
        public Builder setCloseVisible(boolean visible){
            this.closeVisible = visible;
            return this;
        }

        public Builder setContent(int contentId){
            this.content = context.getResources().getString(contentId);
            return this;
        }

        public Builder setContent(String content){
            this.content = content;
            return this;
        }

        public Builder setTitle(int titleId){
            this.title = context.getResources().getString(titleId);
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        /**
         * Builds and shows a new dialog on every call and replaces the stored one. Showing comes
         * first because the setters need the views bound in onCreate. Buttons precede
         * refreshButtons so the lone-button check sees their final visibility.
         */
        public EditConfirmDialog create(){
            dialog = new EditConfirmDialog(context);
            dialog.show();
            dialog.setContentText(content);
            dialog.setTitleText(title);
            dialog.setCloseVisible(closeVisible);
            dialog.setNegativeButton(negativeText,negativeListener);
            dialog.setPositiveButton(positiveText,positiveListener);
            // The extra line is set after the buttons; it plays no part in the lone-button check.
            dialog.setEditContent(editText,editListener);
            refreshButtons(dialog);
            startCountdowns(dialog);
            return dialog;
        }

        /**
         * Only the first call builds a dialog; later calls return the stored one as it is.
         */
        public EditConfirmDialog show(){
            if(dialog==null){
                dialog = create();
                dialog.show();
            }
            return dialog;
        }

    }

    /**
     * Static hook used by the builder to apply the lone-button background once both buttons are
     * configured.
     */
    public static void refreshButtons(EditConfirmDialog dialog){
        dialog.applyBottomRadius();
    }

    public TextView getPositiveButton() {
        return positiveButton;
    }

    public TextView getNegativeButton() {
        return negativeButton;
    }

    public TextView getContentText() {
        return contentText;
    }

    /**
     * true shows the close control; false removes it from the layout so it takes no space.
     */
    public void setCloseVisible(boolean visible){
        this.closeButton.setVisibility(visible?View.VISIBLE:View.GONE);
    }
}
