/*
 * Base view holder for chat rows: bindMessage receives the adapter, the message and its position,
 * letting subclasses read neighbouring messages and use the adapter as listener.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;

abstract public class IMChatPresenter extends RecyclerView.ViewHolder {
    public IMChatPresenter(View itemView) {
        super(itemView);
    }

    abstract public void bindMessage(IMChatAdapter adapter, IMMessage message, int position);
}
