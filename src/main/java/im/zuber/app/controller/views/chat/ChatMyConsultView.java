/*
 * Chat-list entry that inflates a consultation row. When the row is tapped, it opens the full
 * consultation list, but only for a logged-in user.
 */
package im.zuber.app.controller.views.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.consult.RoomAllConsultListlActivity;

import navigation.IntentBuilder;

public class ChatMyConsultView extends RelativeLayout {

    public ChatMyConsultView(Context context) {
        super(context);
        initView();
    }

    public ChatMyConsultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatMyConsultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ChatMyConsultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this. The listener is set on this view itself, so a tap anywhere in
     * the inflated row reaches it.
     */
    public void initView()  {
        LayoutInflater.from(getContext()).inflate(R.layout.view_chat_my_consult, this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBuilder intentBuilder = IntentBuilder.from(getContext());
                // When checkLoggedIn returns false, this method starts nothing; any handling for a
                // guest is left to IntentBuilder.
                if (intentBuilder.checkLoggedIn()) {
                    getContext().startActivity(RoomAllConsultListlActivity.createIntent(getContext()));
                }
            }
        });
    }

}
