/*
 * Shows one refresh package purchase: a line with its title, amount and payment time, then either
 * an end date or a refund notice, and a success or failure label whose color follows the same
 * status code.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import im.zuber.android.beans.dto.room.PakageBuyRecord;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;

public class RoomRefreshPackageRecordItemView extends BaseItemBlockView<PakageBuyRecord> {

    public TextView nameText;
    public TextView endTimeText;
    public TextView statusText;

    public RoomRefreshPackageRecordItemView(Context context) {
        super(context);
    }

    public RoomRefreshPackageRecordItemView(Context context, AttributeSet set) {
        super(context, set);
    }

    public RoomRefreshPackageRecordItemView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.room_refresh_packagerecord_item, this, true);
        nameText = view.findViewById(R.id.room_refresh_package_record_name);
        endTimeText = view.findViewById(R.id.room_refresh_package_record_endtime);
        statusText = view.findViewById(R.id.room_refresh_package_record_status);
    }

    @Override
    public void bind(PakageBuyRecord data) {
        // A null record leaves the views as they were.
        if (data != null) {
            // The amount becomes text by concatenation, so title "A", amount 30 and time "T" give
            // "A30元（T）".
            nameText.setText(String.format("%s%s元（%s）", data.title, "" + data.paymentAmount, data.paymentTime));
            // Status 0 is the only success case: it shows the end date, the success label and the
            // primary color; any other value shows the refund notice, the failure label and the
            // price color.
            endTimeText.setText(data.status == 0 ? "有效期至：" + data.endDate : "钱款已退回个人钱包");
            statusText.setText(data.status == 0 ? "购买成功" : "购买失败");
            statusText.setTextColor(ContextCompat.getColor(getContext(), data.status == 0 ? R.color.colorPrimary : R.color.colorPrice));
        }
    }
}
