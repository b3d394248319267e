/*
 * Header view whose only behaviour is inflating a fixed layout into itself; every constructor
 * funnels into initView, so the content is present as soon as the view exists.
 */
package im.zuber.app.controller.views.user;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;

public class UserPunishedHeadView extends LinearLayout {
    public UserPunishedHeadView(Context context) {
        super(context);
        initView(context);
    }

    public UserPunishedHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserPunishedHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UserPunishedHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Uses the context passed to the constructor and attaches the inflated layout directly to this
     * LinearLayout, adding no state and no listeners.
     */
    public void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.item_user_punished_headview,this,true);
    }
}
