/*
 * Shows a user's name in the conversation list through an ItemBinder taken from ViewRegistry under
 * the key "VIEW_USER_NAME". Every constructor inflates that binder's layout into this LinearLayout
 * and calls bindSingle once; bindUser later binds an IMUser through the same key. The registry
 * must hold that key before any constructor runs.
 */
package im.zuber.android.imkit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.imkit.ViewRegistry;

import binding.ItemBinder;

import im.zuber.android.imlib.database.pojo.IMUser;

/**
 * 会话列表中显示的用户名称
 */
public class IMChatListUserNameView extends LinearLayout {

    public IMChatListUserNameView(Context context) {
        super(context);
        initView();
    }

    public IMChatListUserNameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IMChatListUserNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IMChatListUserNameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        ItemBinder imUserNameView = ViewRegistry.getInstance().getView("VIEW_USER_NAME");
        // attachToRoot is true, so the inflated layout becomes a child of this view, and
        // bindSingle can then work on the inflated children.
        LayoutInflater.from(getContext()).inflate(imUserNameView.getLayoutRes(), this, true);
        imUserNameView.bindSingle(this);
    }

    public void bindUser(IMUser user) {
        // The binder is looked up again on every call instead of being stored, so whatever the
        // registry holds for the key at that moment is used.
        ViewRegistry.getInstance().getView("VIEW_USER_NAME").bindData(this, user);
    }
}
