/*
 * A filter panel with a single clickable area that hides the panel and opens MyTopicAct. Every
 * visibility change, including the one dismiss makes, passes through the overridden setVisibility.
 * That override tells the VisibilityListener before the base view applies the new value.
 */
package im.zuber.app.controller.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.topic.MyTopicAct;
import im.zuber.common.widget.FilterLayout;

public class TopicFilterView extends FilterLayout {
    /**
     * Assigned directly, since there is no setter; while it is null, visibility changes are
     * applied without any callback.
     */
    public VisibilityListener listener;

    public TopicFilterView(Context context) {
        super(context);
        initView();
    }

    public TopicFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopicFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TopicFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_topicmy_filter, this, true);
        findViewById(R.id.view_topic_filter_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding goes through the overridden setVisibility, so the listener hears GONE
                // before the activity is launched.
                setVisibility(GONE);
                MyTopicAct.launch(getContext());
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        if (listener != null) {
            listener.onVisibilityChanged(visibility);
        }
        super.setVisibility(visibility);
    }


    /**
     * Does not call the base dismiss; it only hides through setVisibility, so the listener is told
     * GONE.
     */
    @Override
    public void dismiss() {
        setVisibility(GONE);
    }

    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }

}
