package im.zuber.android.push.receiver;

import android.content.Context;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

import g7.b_2;

/**
 * Pass-through message handler; it only delegates to the SDK base class.
 */
public class OppoPushApiUnder30ReceiverService extends CompatibleDataMessageCallbackService {
    /**
     * OPPO推送透传消息监听方法
     */
    @Override
    public void a(Context context, b_2 intent) {
        super.a(context,intent);
    }

}
