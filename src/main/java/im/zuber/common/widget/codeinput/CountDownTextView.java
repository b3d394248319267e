/*
 * A resend-style text view with a 60-second countdown measured from startTime. startCountDown
 * stamps the current time. refreshCountDown then turns the elapsed time into remaining seconds and
 * runs a one-second Rx interval whose values go to tickObserver. tickObserver disables the view
 * and shows the count, or re-enables it with defaultText at zero. Because all state is derived
 * from startTime, the countdown resumes after a detach and attach, and restartCountDown can
 * continue it from a saved time.
 */
package im.zuber.common.widget.codeinput;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import rx.CountdownMapper;

import im.zuber.app.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

public class CountDownTextView extends AppCompatTextView {

    public CountDownTextView(Context context) {
        super(context);
        initColors();
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors();
    }

    public final void initColors() {
        enabledColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        disabledColor = ContextCompat.getColor(getContext(), R.color.gray_999);
    }

    public String defaultText;

    public int enabledColor;
    public int disabledColor;

    /**
     * Wall-clock milliseconds the 60 seconds are counted from; 0 until a countdown starts.
     */
    public long startTime = 0;

    private Disposable countDownDisposable;
    private boolean resumeOnAttach;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is recorded before disposing so onAttachedToWindow knows a countdown was still
        // running; disposing stops text updates while detached.
        resumeOnAttach = countDownDisposable != null && !countDownDisposable.isDisposed();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            // Recomputes from startTime, so time spent detached counts as elapsed rather than
            // paused.
            refreshCountDown();
        }
    }

    public long startCountDown() {
        setEnabled(false);
        // This bare text is replaced at once by the first tick in refreshCountDown, which adds the
        // seconds in front.
        setText(getResources().getString(R.string.shouzhongxinhuoqu));
        setTextColor(disabledColor);

        startTime = System.currentTimeMillis();
        refreshCountDown();

        return startTime;
    }

    public void refreshCountDown() {
        //根据开始时间计算剩余秒数
        long del = System.currentTimeMillis()-startTime;
        // E.g. 12.7 s elapsed: del/1000 is 12, so delay is 48; beyond 60 s it clamps to 0 and the
        // first tick re-enables the view.
        int delay = 60-((int)(del/1000));
        if(delay<0){
            delay = 0;
        }
        try {
            // Shows the current value at once, since the interval's first item only arrives after
            // one second.
            tickObserver.accept(delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int d = delay;
        // Disposes any earlier interval so two timers never write the text at the same time.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        // The interval emits 0, 1, 2, … once a second; each value is subtracted from the mapper's
        // value, and take keeps delay + 1 items, so with delay 48 the last item has index 48.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .map(new CountdownMapper<Integer, Long, Integer>(d) {
                    @Override
                    public Integer apply(Long seconds) throws Exception {
                        return value - seconds.intValue();
                    }
                })
                .take(delay + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tickObserver);
    }

    public void restartCountDown(long time) {
        startTime = time;
        refreshCountDown();
    }

    /**
     * Runs both directly and from the interval on the main thread; if setDefaultText was never
     * called, the view shows empty text when re-enabled.
     */
    public final Consumer<Integer> tickObserver = new Consumer<Integer>() {
        @Override
        public void accept(Integer seconds) throws Exception {
            if (seconds <= 0) {
                setTextColor(enabledColor);
                setEnabled(true);
                setText(defaultText);
            } else {
                setTextColor(disabledColor);
                setEnabled(false);
                setText(seconds + getResources().getString(R.string.shouzhongxinhuoqu));
            }
        }
    };


    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

}
