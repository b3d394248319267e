/*
 * Binds an outgoing snapshot chat row: the JSON content of an unrevoked SNAPSHOT message is parsed
 * into a SnapshotContent, and its snapshot is handed to the IMSnapshotView for drawing. The view
 * carries the row position as a tag and sends both taps and long presses to the adapter.
 */
package im.zuber.android.imkit.adapters.presenter;

import android.view.View;

import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.IMSnapshotView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.Snapshot;
import im.zuber.android.imlib.protocol.content.SnapshotContent;

import json.JsonUtils;

import im.zuber.app.R;

public class IMChatSendSnapshotPresenter extends IMChatMessagePresenter {

    public IMSnapshotView snapshotView;

    public IMChatSendSnapshotPresenter(View itemView) {
        super(itemView);
        snapshotView = itemView.findViewById(R.id.im_item_chat_send_snapshot);
    }

    @Override
    public void bindMessage(IMChatAdapter adapter, IMMessage message, int position) {
        super.bindMessage(adapter, message, position);
        // Other types and revoked messages (isRevoke == 1) stop after the base binding; content
        // that does not parse leaves the snapshot view as it was.
        if (message.getType() != IMMessage.Type.SNAPSHOT || (message.getIsRevoke() != null && message.getIsRevoke() == 1)) {
            return;
        }
        SnapshotContent snapshotContent = JsonUtils.fromJson(message.getContent(), SnapshotContent.class);
        if (snapshotContent == null) {
            return;
        }
        Snapshot snapshot = snapshotContent.snapshot;
        snapshotView.bind(snapshot);
        snapshotView.setTag(R.id.im_item_chat_position, position);
        snapshotView.setOnClickListener(adapter);
        snapshotView.setOnLongClickListener(adapter);
    }
}
