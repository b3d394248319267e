/*
 * Shows the refresh promotion's state as either a spinning loader or a low-balance hint. Each
 * constructor inflates the layout and looks up the four child views. setData then switches between
 * two sets of visible views according to PromotionDay.isBalanceEnough().
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.wallet.PromotionDay;
import im.zuber.app.R;

public class RoomPromotionRefreshView extends RelativeLayout {

    public ImageView loadingImage;
    public ImageView speedImage;
    public View loadingBg;
    public View speedHintText;

    /**
     * Last data given to setData; it is read only during that call.
     */
    public PromotionDay promotionDay;

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.room_promotion_refreshview, this, true);
        loadingBg = findViewById(R.id.promotion_loading_img_bg);
        loadingImage = findViewById((R.id.promotion_loading_img));
        speedHintText = findViewById(R.id.promotion_loading_speed_text_hint);
        speedImage = findViewById(R.id.promotion_loading_speed_img);
    }

    public RoomPromotionRefreshView(Context context) {
        super(context);
        initView();
    }

    public RoomPromotionRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomPromotionRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomPromotionRefreshView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void setData(PromotionDay promotionDay) {
        this.promotionDay = promotionDay;

        // When the balance is too low, any running rotation is cancelled before the spinner is
        // hidden.
        if (!promotionDay.isBalanceEnough()) {
            //余额不足时结束匀速转动动画
            Animation animation = loadingImage.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            loadingImage.setVisibility(GONE);
        } else {
            loadingImage.setVisibility(VISIBLE);
            // With enough balance, each call loads a new rotation animation and starts it,
            // replacing any animation already running on the spinner.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
            loadingImage.startAnimation(animation);
        }


        // The two states mirror each other: enough balance shows the speed image and hides the
        // hint and its background, and too little does the opposite. For example, isBalanceEnough
        // false leaves the hint and background visible and the speed image gone.
        speedHintText.setVisibility(promotionDay.isBalanceEnough() ? GONE : VISIBLE);
        loadingBg.setVisibility(promotionDay.isBalanceEnough() ? GONE : VISIBLE);
        speedImage.setVisibility(promotionDay.isBalanceEnough() ? VISIBLE : GONE);
    }
}
