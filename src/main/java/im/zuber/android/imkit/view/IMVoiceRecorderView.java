/*
 * Drives the voice-recording overlay. A Handler receives messages numbered 1, 2 and 3: 1 shows an
 * animation frame, 2 shows a seconds count, and 3 shows the time-out state. setRecording switches
 * the overlay between its recording look and its release-to-cancel look. The Handler and
 * setRecording both change whether recorderImage and secondsView are visible, so whichever ran
 * last decides what is shown. Each constructor calls initView, so the child view fields are set
 * before any message is handled.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import rx.RxSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import im.zuber.app.R;

import io.reactivex.functions.Consumer;

public class IMVoiceRecorderView extends LinearLayout {
    public ImageView recorderImage;

    public ImageView cancelView;

    public TextView secondsView;

    public TextView hintTextView;

    /**
     * There are six animation frames. A message with what == 1 carries an index into this array in
     * obj, so the valid indices are 0 to 5.
     */
    public int animateResIds[] = {
            R.drawable.im_record_animate_01,
            R.drawable.im_record_animate_02,
            R.drawable.im_record_animate_03,
            R.drawable.im_record_animate_04,
            R.drawable.im_record_animate_05,
            R.drawable.im_record_animate_06,
    };

    public IMVoiceRecorderView(Context context) {
        super(context);
        initView();
    }

    public IMVoiceRecorderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IMVoiceRecorderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IMVoiceRecorderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.im_view_voice_recorder, this, true);
        recorderImage = findViewById(R.id.im_voice_recorder_image_view);
        cancelView = findViewById(R.id.im_voice_recorder_cancel_view);
        secondsView = findViewById(R.id.im_voice_recorder_seconds_view);
        hintTextView = findViewById(R.id.im_voice_recorder_text_view);
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs this
     * view, so messages are handled on that thread and may touch the child views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                // obj must be a boxed Integer. A null obj fails when it is unboxed, and any other
                // type fails on the cast.
                int index = (int) msg.obj;
                // An index outside 0 to 5 is dropped and the current frame stays. For example, 6
                // does nothing.
                if (index < 0 || index >= animateResIds.length) {
                    return;
                }

                // Showing a frame hides the seconds text, so the animation and the count are never
                // visible together.
                secondsView.setVisibility(GONE);
                recorderImage.setImageResource(animateResIds[index]);
                recorderImage.setVisibility(VISIBLE);

            } else if (msg.what == 2) {
                int seconds = (int) msg.obj;
                // A negative count is ignored. Any count of 0 or more replaces the animation with
                // the number, so 5 shows "5".
                if (seconds < 0) {
                    return;
                }
                recorderImage.setVisibility(GONE);
                secondsView.setText("" + seconds);
                secondsView.setVisibility(VISIBLE);

            } else if (msg.what == 3) {
                // Message 3 switches to the time-out icon and the too-long hint, then hides the
                // whole overlay two seconds later.
                recorderImage.setImageResource(R.drawable.im_icon_voice_time_out);
                recorderImage.setVisibility(VISIBLE);

                secondsView.setVisibility(GONE);
                hintTextView.setText(getResources().getString(R.string.im_shuohuashijianguozhang));

                // 两秒后隐藏
                Observable.timer(2, TimeUnit.SECONDS)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // This runs when the two-second timer fires, on the scheduler set
                                // by RxSchedulers.applySchedulers. It hides this whole view, not
                                // just one child.
                                setVisibility(GONE);
                            }
                        });
            }
        }
    };

    /**
     * Passing true restores the recording hint on a transparent background and hides the cancel
     * icon. Passing false shows the cancel hint, its background and the cancel icon, and hides
     * both the animation and the seconds count.
     */
    public void setRecording(boolean recording) {
        if (recording) {
            hintTextView.setText(R.string.im_voice_recorder_view_ing);
            hintTextView.setBackgroundResource(android.R.color.transparent);
            cancelView.setVisibility(GONE);
            // This check keeps a running count on screen instead of putting the animation image on
            // top of it.
            if (secondsView.getVisibility() == GONE) {
                recorderImage.setVisibility(VISIBLE);
            }
        } else {
            hintTextView.setText(R.string.im_voice_recorder_view_cancel);
            hintTextView.setBackgroundResource(R.drawable.im_voice_recorder_view_text_cancel_bg);
            recorderImage.setVisibility(GONE);
            secondsView.setVisibility(GONE);
            cancelView.setVisibility(VISIBLE);
        }

    }
}
