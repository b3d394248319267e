package im.zuber.android.push.receiver;

import android.content.Context;

import com.heytap.msp.push.service.DataMessageCallbackService;

import g7.b_2;

/**
 * Data message handler; it only delegates to the SDK base class.
 */
public class OppoPushReceiverService extends DataMessageCallbackService {

    @Override
    public void a(Context context, b_2 intent) {
        super.a(context,intent);
    }
}
