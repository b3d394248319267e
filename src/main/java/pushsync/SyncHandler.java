/*
 * Handler on the given looper that acts only on messages with what 19, which carry a sync tag in
 * obj and a command ordinal in arg1. Under a lock on SyncStateStore.class it checks whether the
 * tag still needs syncing and how many retries it has had. It then resends the matching command
 * through PushClient2.sendSync and clears the request, or marks the tag failed at the retry limit.
 * Because dispatchMessage is overridden without calling super, handleMessage and Runnables posted
 * to this handler are never run.
 */
package pushsync;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.mipush.sdk.au;
import com.xiaomi.mipush.sdk.AssemblePush;

import java.util.HashMap;

public class SyncHandler extends Handler {
    public final PushClient2 client;

    public SyncHandler(PushClient2 client, Looper looper) {
        super(looper);
        this.client = client;
    }

    // Retries a pending sync request until it succeeds or has been attempted 10 times
    @Override
    public void dispatchMessage(Message message) {
        // Message codes other than 19 do nothing.
        if (message.what == 19) {
            String tag = (String) message.obj;
            int syncCommand = message.arg1;
            // Locking on the class serializes this with any other code that locks
            // SyncStateStore.class while reading or changing sync state.
            synchronized (SyncStateStore.class) {
                if (SyncStateStore.getInstance(PushClient2.getContext(client)).isSyncRequired(tag)) {
                    // A retry count from 0 to 9 resends the command; 10 or more marks the tag
                    // failed.
                    if (SyncStateStore.getInstance(PushClient2.getContext(client)).getRetryCount(tag) < 10) {
                        String syncReason = "";
                        if (message.getData() != null) {
                            // When the key is absent, getString returns null, and that null goes
                            // into the extras map.
                            syncReason = message.getData().getString("third_sync_reason");
                        }
                        HashMap<String, String> extras;
                        // A branch fires only when arg1 matches a command's ordinal and the store
                        // still marks that command "syncing". For example, arg1 equal to
                        // ENABLE_PUSH.ordinal() with status "syncing" takes the second branch.
                        // When no branch matches, nothing is sent, but the request is still
                        // cleared.
                        if (au.DISABLE_PUSH.ordinal() == syncCommand && "syncing".equals(SyncStateStore.getInstance(PushClient2.getContext(client)).getSyncStatus(au.DISABLE_PUSH))) {
                            // DISABLE_PUSH and ENABLE_PUSH pass true and no extras, while the
                            // token uploads pass false with extras.
                            PushClient2.sendSync(this.client, tag, au.DISABLE_PUSH, true, null);
                        } else if (au.ENABLE_PUSH.ordinal() == syncCommand && "syncing".equals(SyncStateStore.getInstance(PushClient2.getContext(client)).getSyncStatus(au.ENABLE_PUSH))) {
                            PushClient2.sendSync(this.client, tag, au.ENABLE_PUSH, true, null);
                        } else if (au.UPLOAD_HUAWEI_TOKEN.ordinal() == syncCommand && "syncing".equals(SyncStateStore.getInstance(PushClient2.getContext(client)).getSyncStatus(au.UPLOAD_HUAWEI_TOKEN))) {
                            // The UPLOAD_HUAWEI_TOKEN, UPLOAD_COS_TOKEN and UPLOAD_FTOS_TOKEN
                            // branches add third_sync_reason to their extras.
                            extras = PushExtrasBuilder.build(PushClient2.getContext(client), AssemblePush.ASSEMBLE_PUSH_HUAWEI);
                            extras.put("third_sync_reason", syncReason);
                            PushClient2.sendSync(this.client, tag, au.UPLOAD_HUAWEI_TOKEN, false, extras);
                        } else if (au.UPLOAD_FCM_TOKEN.ordinal() == syncCommand && "syncing".equals(SyncStateStore.getInstance(PushClient2.getContext(client)).getSyncStatus(au.UPLOAD_FCM_TOKEN))) {
                            // The UPLOAD_FCM_TOKEN extras are sent as built, without
                            // third_sync_reason.
                            PushClient2.sendSync(this.client, tag, au.UPLOAD_FCM_TOKEN, false, PushExtrasBuilder.build(PushClient2.getContext(this.client), AssemblePush.ASSEMBLE_PUSH_FCM));
                        } else if (au.UPLOAD_COS_TOKEN.ordinal() == syncCommand && "syncing".equals(SyncStateStore.getInstance(PushClient2.getContext(client)).getSyncStatus(au.UPLOAD_COS_TOKEN))) {
                            extras = PushExtrasBuilder.build(PushClient2.getContext(client), AssemblePush.ASSEMBLE_PUSH_COS);
                            extras.put("third_sync_reason", syncReason);
                            PushClient2.sendSync(this.client, tag, au.UPLOAD_COS_TOKEN, false, extras);
                        } else if (au.UPLOAD_FTOS_TOKEN.ordinal() == syncCommand && "syncing".equals(SyncStateStore.getInstance(PushClient2.getContext(client)).getSyncStatus(au.UPLOAD_FTOS_TOKEN))) {
                            extras = PushExtrasBuilder.build(PushClient2.getContext(client), AssemblePush.ASSEMBLE_PUSH_FTOS);
                            extras.put("third_sync_reason", syncReason);
                            PushClient2.sendSync(this.client, tag, au.UPLOAD_FTOS_TOKEN, false, extras);
                        }
                        // Runs after any branch, or after none, so each message resends a tag at
                        // most once.
                        SyncStateStore.getInstance(PushClient2.getContext(client)).clearSyncRequest(tag);
                    } else {
                        // At the limit the tag is marked failed, and clearSyncRequest is not
                        // called on this path.
                        SyncStateStore.getInstance(PushClient2.getContext(client)).markSyncFailed(tag);
                    }
                }
            }
        }
    }
}
