/*
 * Restores private messages from a dialog. The start button calls
 * PrivateMessageRestorer.syncPrivateMessages, and the views then switch between the normal,
 * loading, error and success states. Showing the dialog slides the root view up while it fades in.
 * Dismissing slides it down, and the real fragment dismissal is posted only after that animation
 * ends. The disposable field links the running request to the cancel path, which asks for
 * confirmation while a request is live. The recovered flag is set only by a true result, and it is
 * the value handed to the DismissListener.
 */
package im.zuber.app.controller.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import app.config5.AppPrefs;

import app.dialog.ConfirmDialog;

import im.zuber.app.R;

import quasarex.PrivateMessageRestorer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import rx.RxSchedulers;
public class LetterRecoverDialog extends RxDialogFragment {
    /**
     * Duration in milliseconds, shared by the enter and exit animations.
     */
    public static final int ANIMATION_DURATION = 200;

    public View rootView;

    public LinearLayout loadingLayout;
    public TextView normalText;
    public LinearLayout errorLayout;
    public TextView cancelButton;
    public Button startButton;
    public TextView successText;
    /**
     * True from the start of the exit animation until its end; dismiss ignores calls in that
     * window, so a second tap neither restarts the exit nor notifies the listener twice.
     */
    public boolean animating = false;
    /**
     * Becomes true once a restore reports success and is never reset, so a later dismissal still
     * reports success.
     */
    public boolean recovered = false;
    public PrivateMessageRestorer requestHelper = new PrivateMessageRestorer();

    /**
     * Subscription of the current restore; when it is non-null and not disposed, a restore is in
     * progress and the cancel path asks before closing.
     */
    public Disposable disposable;

    public DismissListener dismissListener;


    /**
     * Plays the exit animation; the fragment itself is dismissed once it ends.
     */
    @Override
    public void dismiss() {
        // Without this guard, a repeated dismiss during the exit would start a second animation
        // and notify the listener again.
        if (animating) {
            return;
        }
        animateOut();
        // The listener runs as soon as the exit animation starts, about 200 ms before the fragment
        // itself is dismissed.
        if (dismissListener != null) {
            dismissListener.onDismiss(recovered);
        }
    }

    public interface DismissListener {
        void onDismiss(boolean b);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_letter_recover, container);
        loadingLayout = rootView.findViewById(R.id.dialog_letter_recover_loading_layout);
        normalText = rootView.findViewById(R.id.dialog_letter_recover_txt_normal);
        errorLayout = rootView.findViewById(R.id.dialog_letter_recover_error_layout);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        // The cancel button and the close button share one listener, so both go through the
        // in-progress confirmation.
        cancelButton.setOnClickListener(cancelClickListener);
        startButton = rootView.findViewById(R.id.dialog_letter_recover_btn_start);
        startButton.setOnClickListener(startClickListener);
        successText = rootView.findViewById(R.id.dialog_letter_recover_txt_success);


        rootView.findViewById(R.id.btn_close).setOnClickListener(cancelClickListener);
        return rootView;
    }

    /**
     * 动画缩出对话框
     */
    public final void animateOut() {
        if (rootView == null) {
            return;
        }
        // Moves the view from its place down by its own full height (Y delta 0 to 1, relative to
        // itself) while it fades from 1 to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1
        );
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        // fillAfter keeps the view hidden and shifted after the animation ends, so it does not
        // flash back before the posted dismissal runs.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                // The dismissal is posted rather than run inside the animation callback; any
                // exception it throws is swallowed.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calling the superclass dismiss skips the overridden dismiss, so it
                            // does not animate again or call the listener a second time.
                            LetterRecoverDialog.super.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(animationSet);

    }

    /**
     * 动画展开对话框
     */
    public final void animateIn() {
        if (rootView == null) {
            return;
        }
        // Mirror of the exit: starts one full height below its place, fully transparent, and
        // slides up to rest while fading in.
        TranslateAnimation translateAnimationIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );

        AlphaAnimation alphaAnimationIn = new AlphaAnimation(0, 1);

        AnimationSet animationSetIn = new AnimationSet(true);
        animationSetIn.addAnimation(translateAnimationIn);
        animationSetIn.addAnimation(alphaAnimationIn);
        animationSetIn.setInterpolator(new DecelerateInterpolator());
        animationSetIn.setDuration(ANIMATION_DURATION);
        animationSetIn.setFillAfter(true);

        rootView.startAnimation(animationSetIn);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // animateIn runs only if rootView has already been inflated; otherwise it returns without
        // animating.
        animateIn();
    }

    /**
     * Each state method sets all six views, so any state can follow any other without leftovers
     * from the one before.
     */
    public final void showLoadingState() {
        normalText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        successText.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
    }

    public final void showErrorState() {
        normalText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        successText.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        // The retry label is one of the two labels that startClickListener treats as "start a
        // restore".
        startButton.setText(getContext().getResources().getString(R.string.zhongshi));
    }

    public final void showSuccessState() {
        normalText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        successText.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the cancel button's space in the layout, so the start button does not
        // shift.
        cancelButton.setVisibility(View.INVISIBLE);
        startButton.setVisibility(View.VISIBLE);
        // After success the button shows the confirm label, so the next click takes the else
        // branch and goes to the cancel path.
        startButton.setText(getContext().getResources().getString(R.string.queding));
    }


    public final View.OnClickListener startClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View vw) {
            // The action is chosen by comparing the button's current label with string resources:
            // the start or retry label begins a restore, and any other label, such as the success
            // confirm label, is routed to cancelClickListener.
            String btnText = startButton.getText().toString();
            if (getContext().getResources().getString(R.string.kaishihuifu).equals(btnText) ||
                    getContext().getResources().getString(R.string.zhongshi).equals(btnText)) {
                showLoadingState();
                // Any earlier subscription is disposed first, so only one restore runs and the
                // field always holds the newest one.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                // bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, so no
                // callback touches views after that.
                disposable = requestHelper.syncPrivateMessages()
                        .compose(LetterRecoverDialog.this.bindUntilEvent(FragmentEvent.DESTROY))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(recoverObserver, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The state change is posted to rootView, so it runs on the UI
                                // thread.
                                rootView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showErrorState();
                                    }
                                });
                            }
                        });
            } else {
                cancelClickListener.onClick(cancelButton);
            }
        }
    };

    public final Consumer<Boolean> recoverObserver = new Consumer<Boolean>() {
        @Override
        public void accept(Boolean b) throws Exception {
            // Only a true result acts: it marks the dialog as recovered, stores two preference
            // flags and shows the success state.
            if (b) {
                recovered = true;
                AppPrefs.putBoolean("RECOVER_LETTER", true);
                AppPrefs.putBoolean("IM_DATA_RECOVER", true);
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        showSuccessState();
                    }
                });

            }
        }
    };


    public final View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View vw) {
            // While a restore is live, a confirmation dialog opens instead of closing. Its
            // negative button disposes the request and then dismisses; once no request is live,
            // the dialog closes at once.
            if (disposable != null && !disposable.isDisposed()) {
                new ConfirmDialog.Builder(getContext())
                        .setContent(getContext().getResources().getString(R.string.zhengzaihuifuzhongqingshaohou))
                        .setPositiveButton(R.string.enter, null)
                        .setNegativeButton(getContext().getResources().getString(R.string.tuichuhuifu), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                                LetterRecoverDialog.this.dismiss();
                            }
                        })
                        .show();
                return;
            }
            LetterRecoverDialog.this.dismiss();
        }
    };

    /**
     * Returns this, so the call can be chained after construction.
     */
    public LetterRecoverDialog setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, leaving the layout and the given style to
        // draw everything.
        setStyle(STYLE_NO_FRAME, R.style.FragmentDialog);
    }


}
