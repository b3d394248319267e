/*
 * Header for the chat list that links to the visit list. It inflates its layout into itself and
 * keeps references to the visit icon and its dot. A tap on the visit button opens
 * VisitListActivity and hides the dot. Outside code shows or hides the dot through
 * setChatVisitDotCount, so a later count can bring it back after a tap has hidden it.
 */
package im.zuber.app.controller.views.chat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.chat.VisitListActivity;

import navigation.IntentBuilder;

/**
 * 聊天列表表头
 */
public class ChatHeaderView extends LinearLayout {

    /**
     * Marker next to the visit icon. It is only switched between VISIBLE and GONE.
     */
    public View visitDot;
    public ImageView visitIcon;

    public ChatHeaderView(Context context) {
        super(context);
        initView();
    }

    public ChatHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatHeaderView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public ChatHeaderView(Context context, AttributeSet attrs,
                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this. Inflating with attachToRoot true makes this view the parent,
     * so the findViewById lookups below search the inflated children.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_chat_header, this, true);

        visitIcon = (ImageView) findViewById(R.id.fragment_chat_visit);
        visitDot = findViewById(R.id.fragment_chat_visit_dot);

        findViewById(R.id.fragment_chat_btn_visit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBuilder.from(getContext())
                        .setTargetClass(VisitListActivity.class)
                        .start();

                // The dot is cleared as soon as the list is opened, treating its visits as seen.
                if (visitDot != null) {
                    visitDot.setVisibility(GONE);
                }
            }
        });

    }

    /**
     * Only the sign of count matters and the number itself is never shown. For example, 3 shows
     * the dot, while 0 or -2 hides it.
     */
    public void setChatVisitDotCount(int count) {
        if (count > 0) {
            visitDot.setVisibility(VISIBLE);
        } else {
            visitDot.setVisibility(GONE);
        }
    }
}
