/*
 * Binds an IMUser to a layout with a name text. bindData writes the user's name, and bindSingle
 * attaches the listener given at construction to the whole view.
 */
package provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import binding.ItemBinder;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;

/**
 * The user name in the chat list: the user's name, and a tap that goes to the given listener.
 */
public class ClickViewProvider implements ItemBinder<ViewGroup, IMUser> {

    private final View.OnClickListener clickListener;

    public ClickViewProvider(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindData(ViewGroup view, IMUser user) {
        TextView nameView = view.findViewById(R.id.view_click_user_name_text);
        // A layout without the name view is left as it is instead of failing.
        if (nameView != null) {
            // A null user clears the text, so a reused view shows no earlier name.
            nameView.setText(user == null ? "" : user.getUserName());
        }
    }

    @Override
    public void bindSingle(ViewGroup view) {
        // The listener goes on the root view, so a tap anywhere on the item reaches it.
        view.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_click_user_name;
    }
}
