/*
 * Receives OPPO pass-through data messages and hands each one straight to the SDK base service
 * without app-level processing.
 */
package im.zuber.android.push.receiver;

import android.content.Context;

import com.heytap.msp.push.service.DataMessageCallbackService;

import com.heytap.msp.push.mode.DataMessage;

public class OppoPushReceiverService extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage intent) {
        super.processMessage(context, intent);
    }
}
