/*
 * Small price row that inflates its own layout and, given a price grade, shows the amount in one
 * text view and the tenancy term in the other.
 */
package im.zuber.app.controller.views.room.ext;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.MoneyGrade;
import im.zuber.app.R;

public class RoomPriceItemView extends RelativeLayout {
    public TextView priceText;
    public TextView tenancyText;

    public RoomPriceItemView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Public and called from all four constructors. Each call inflates another copy of the layout
     * into this view and points both fields at the views it finds.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_room_price_item_view, this, true);
        priceText = findViewById(R.id.view_room_price_view_tx);
        tenancyText = findViewById(R.id.view_room_price_view_tenancy);
    }

    public RoomPriceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomPriceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomPriceItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * A null grade leaves both texts as they were, so a reused row keeps its earlier values. Both
     * values go through %d, so they must be integral types. For example, money 3000 and tenancy 12
     * show "3000" and the template with 12 inserted.
     */
    public void setData(MoneyGrade grade) {
        if (grade != null) {
            priceText.setText(String.format("%d", grade.money));
            tenancyText.setText(String.format(" (%d个月起租价)", grade.tenancy));
        }
    }
}
