/*
 * A filter panel with two choices, has-video and clear, each reported through its own
 * VideoFilterListener callback. Both buttons hide the panel first, then call their callback
 * followed by onDismiss. A dismiss from outside adds onDismiss to the base class behaviour, and
 * setListener returns this so setup can be chained.
 */
package im.zuber.app.controller.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;
import im.zuber.common.widget.FilterLayout;

public class VideoFilterView extends FilterLayout {

    public VideoFilterListener listener;
    public TextView hasVideoText;

    public VideoFilterView(Context context) {
        super(context);
        initView();
    }

    public VideoFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_filter, this, true);

        // A public field, so code outside this class can reach the text view inside the has-video
        // option.
        hasVideoText = (TextView) findViewById(R.id.view_video_filter_has_video_text);
        findViewById(R.id.view_video_filter_has_video).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides through setVisibility, not this class's dismiss override, which would add
                // its own onDismiss call; without a listener, the tap only hides the panel.
                setVisibility(View.GONE);
                if (listener != null) {
                    listener.onHasVideo();
                    listener.onDismiss();
                }
            }
        });
        findViewById(R.id.view_video_filter_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                if (listener != null) {
                    // As with the has-video button, the specific callback always runs before
                    // onDismiss.
                    listener.onClear();
                    listener.onDismiss();
                }
            }
        });
    }

    public interface VideoFilterListener extends OnFilterDismissListener {
        void onHasVideo();

        void onClear();
    }

    /**
     * Closing from outside goes through the base dismiss and then tells the listener; if the
     * listener is null, only the base behaviour runs.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public VideoFilterView setListener(VideoFilterListener listener) {
        this.listener = listener;
        return this;
    }
}
