/*
 * Binds an incoming snapshot message into a chat row. After the base binding, the JSON body is
 * parsed into a SnapshotContent, and its snapshot is handed to an IMSnapshotView. That view then
 * gets the row position as a tag and the adapter as its click and long-click listener.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;

import im.zuber.app.R;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.IMSnapshotView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.SnapshotContent;

import json.JsonUtils;

public class IMChatReceiveSnapshotPresenter extends IMChatMessagePresenter {
    public IMSnapshotView snapshotView;

    public IMChatReceiveSnapshotPresenter(View itemView) {
        super(itemView);
        snapshotView = (IMSnapshotView) itemView.findViewById(R.id.im_item_chat_receive_snapshot);
    }


    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        // A message of another type or a revoked message keeps only what the base class bound.
        if (message.getType() != IMMessage.Type.SNAPSHOT
                || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }

        // If the body does not parse, the method returns before the snapshot view is bound, tagged
        // or given listeners.
        SnapshotContent content = JsonUtils.fromJson(message.getContent(), SnapshotContent.class);
        if (content == null) {
            return;
        }

        snapshotView.bind(content.snapshot);

        // Rebound on each call, so the tag tracks the row's current position.
        snapshotView.setTag(R.id.im_item_chat_position, position);
        snapshotView.setOnClickListener(adapter);
        snapshotView.setOnLongClickListener(adapter);
    }
}
