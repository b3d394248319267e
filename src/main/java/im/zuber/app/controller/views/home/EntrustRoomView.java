/*
 * Header view showing a single image that opens the entrust-demand screen when tapped. Every
 * constructor calls initView, which inflates the layout into this view. The tap is gated by a
 * user-info check in IntentBuilder.
 */
package im.zuber.app.controller.views.home;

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
import im.zuber.app.controller.activitys.demand.EntrustDemandAct;

import navigation.IntentBuilder;

public class EntrustRoomView extends LinearLayout {
    public ImageView imageView;

    public EntrustRoomView(Context context) {
        super(context);
        initView();
    }

    public EntrustRoomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EntrustRoomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EntrustRoomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * Final because all constructors call it, which also means imageView and its listener are in
     * place once construction ends.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_enrust_room_view, this, true);
        imageView = findViewById(R.id.fragment_rent_out_header_view_img);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkUserInfo returns false nothing is started here; any handling of that
                // case is left to IntentBuilder.
                if(IntentBuilder.from(getContext()).checkUserInfo()){
                    getContext().startActivity(EntrustDemandAct.createIntent(getContext()));
                }
            }
        });
    }
}
