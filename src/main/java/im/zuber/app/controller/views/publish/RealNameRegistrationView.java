/*
 * Shows a banner with the user's real-name verification status. It fetches fresh user info, caches
 * it, and styles itself as rejected, not submitted, passed or under review. Every constructor
 * themes the context with R.style.RealNameRegistrationView and then calls initView. initView loads
 * the drawables and colors, sets a placeholder text, and calls refreshStatus(false). The result
 * arrives in an ApiCallback, so the final look depends on which branch onSuccess takes. Only the
 * rejected and not-submitted states make the banner tappable, and a tap leads to IdentifyActivity.
 */
package im.zuber.app.controller.views.publish;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import navigation.IntentBuilder;

import callback.ApiCallback;

import im.zuber.android.beans.dto.UserInfo;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.identify.IdentifyActivity;

import rx.RxSchedulers;
import account.UserCache;

/**
 * 实名登记view
 */
public class RealNameRegistrationView extends AppCompatTextView {
    /**
     * setCompoundDrawables places this drawable on the left and rightStressDrawable on the right.
     */
    public Drawable topHintDrawable;
    public Drawable rightStressDrawable;
    /**
     * These colors are resolved once in initView. The reject pair is also used for the
     * not-submitted state, and the registering pair only for the under-review state.
     */
    public int rejectBackgroundColor;
    public int registeringBackgroundColor;
    public int rejectTextColor;
    public int registeringTextColor;

    public RealNameRegistrationView(Context context) {
        // The theme wrapper lets the style's attributes apply even when the caller passes a plain
        // context.
        super(new ContextThemeWrapper(context, R.style.RealNameRegistrationView));
        initView();
    }

    public final void initView() {
        topHintDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_top_hint);
        rightStressDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_right_stress);

        // setCompoundDrawables uses each drawable's existing bounds, unlike the intrinsic-bounds
        // variant. Without these calls the icons would have empty bounds and not appear.
        topHintDrawable.setBounds(0, 0, topHintDrawable.getMinimumWidth(), topHintDrawable.getMinimumHeight());
        rightStressDrawable.setBounds(0, 0, rightStressDrawable.getMinimumWidth(), rightStressDrawable.getMinimumHeight());
        rejectBackgroundColor = ContextCompat.getColor(getContext(), R.color.color_FFF2BE);
        registeringBackgroundColor = ContextCompat.getColor(getContext(), R.color.color_F0FFFD);
        rejectTextColor = ContextCompat.getColor(getContext(), R.color.color_CFA55A);
        registeringTextColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

        // This placeholder stays until the callback replaces it.
        setText(getResources().getString(R.string.zhengzaichaxun));
        // false keeps the under-review state hidden on first load.
        refreshStatus(false);
    }

    /**
     * This listener is attached only in the rejected and not-submitted branches, and set to null
     * in the others.
     */
    public final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // 去填充认证
            if (IntentBuilder.from(getContext()).checkIdentity()) {
                // The identify screen opens only when checkIdentity returns true.
                getContext().startActivity(IdentifyActivity.createIntent(getContext()));
            }
        }
    };

    /**
     * 刷新状态
     *
     * @param selected 审核中时是否显示
     */
    public void refreshStatus(final boolean selected) {
        // 刷新用户信息 查询认证情况
        UserCache.getInstance().getUserInfo(true).compose(RxSchedulers.applySchedulers()).subscribe(new ApiCallback<UserInfo>() {
            @Override
            public void onFailure(int code, String message) {
                // On failure only the text changes, so visibility, colors and click handling keep
                // whatever state they had before.
                super.onFailure(code, message);
                setText(getResources().getString(R.string.shimingdengjixinxichucuo));
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // A response without a user is shown the same way as a failed request, and nothing
                // is cached.
                if (userInfo == null || userInfo.user == null) {
                    setText(getResources().getString(R.string.shimingdengjixinxichucuo));
                    return;
                }
                // 保存
                UserCache.getInstance().updateUserInfo(userInfo);
                // 驳回和没有填充：显示出来
                if (userInfo.user.isReject()) {
                    // The reject check runs first, so a rejected user sees the not-passed prompt
                    // even if a submission exists.
                    setVisibility(VISIBLE);
                    setText(R.string.realname_not_passed);
                    setBackgroundColor(rejectBackgroundColor);
                    setTextColor(rejectTextColor);
                    setCompoundDrawables(topHintDrawable, null, rightStressDrawable, null);
                    setOnClickListener(clickListener);
                    return;
                } else if (!userInfo.user.hasSubmitIdentityAuth()) {
                    // Not-submitted uses the same styling and click target as rejected; only the
                    // text differs.
                    setVisibility(VISIBLE);
                    setText(R.string.realname_not_complete);
                    setBackgroundColor(rejectBackgroundColor);
                    setTextColor(rejectTextColor);
                    setCompoundDrawables(topHintDrawable, null, rightStressDrawable, null);
                    setOnClickListener(clickListener);
                    return;
                } else if (userInfo.user.isIdentityAuth()) {
                    // When verification has passed, the banner hides and drops its listener and
                    // icons. Its text and colors are left unchanged.
                    setVisibility(GONE);
                    setOnClickListener(null);
                    setCompoundDrawables(null, null, null, null);
                } else {
                    // 只有显示和没显示的状态
                    if (selected) {
                        // Under review, the banner shows only when the caller passes selected =
                        // true.
                        setVisibility(VISIBLE);
                        setText(R.string.realname_registing);
                        setBackgroundColor(registeringBackgroundColor);
                        setTextColor(registeringTextColor);
                    } else {
                        setVisibility(GONE);
                    }
                    // The under-review state never has icons or a click target, whether shown or
                    // hidden.
                    setCompoundDrawables(null, null, null, null);
                    setOnClickListener(null);
                }
            }
        });
    }

    public RealNameRegistrationView(Context context, AttributeSet attrs) {
        // The XML-inflation constructors apply the same theme wrapper as the one-argument
        // constructor.
        super(new ContextThemeWrapper(context, R.style.RealNameRegistrationView), attrs);
        initView();
    }

    public RealNameRegistrationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(new ContextThemeWrapper(context, R.style.RealNameRegistrationView), attrs, defStyleAttr);
        initView();
    }
}
