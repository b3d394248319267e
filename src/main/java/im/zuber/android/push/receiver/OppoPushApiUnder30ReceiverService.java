/*
 * Receives OPPO pass-through data messages through the compatible callback service and only
 * delegates each one to the base class, with no app-side handling.
 */
package im.zuber.android.push.receiver;

import android.content.Context;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

import com.heytap.msp.push.mode.DataMessage;

public class OppoPushApiUnder30ReceiverService extends CompatibleDataMessageCallbackService {
    /**
     * OPPO推送透传消息监听方法
     */
    @Override
    public void processMessage(Context context, DataMessage intent) {
        super.processMessage(context, intent);
    }

}
