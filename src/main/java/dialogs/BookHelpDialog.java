/*
 * Supplies a fixed title and a three-point text to CommonHintDialog, which presents them.
 */
package dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dialog2.CommonHintDialog;

/**
 * Explains the booking list: what a booking is and how its states go.
 */
public class BookHelpDialog extends CommonHintDialog {

    public BookHelpDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return "预订说明";
    }

    @Override
    public String getContent() {
        // Three numbered rules joined by line breaks: paying a deposit makes the booking, the
        // contract can be signed online with the deposit counted toward the first rent, and the
        // deposit is refunded on cancellation.
        return "1. 租客支付定金后即完成预订，房东确认后房源为其保留至约定入住日。\n"
                + "2. 预订期间双方可在线签署租赁合同，定金可抵扣首期租金。\n"
                + "3. 预订未被确认或被取消时，定金按规则原路退回。";
    }
}
