/*
 * Shows a bed's title and rent in a chat, as a LinearLayout filled from the im_view_bed layout.
 * Each constructor calls initViews, so both text views are found before bindBed can run.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.Bed;

import im.zuber.app.R;

public class ChatBedView extends LinearLayout {
    public TextView titleView;
    public TextView moneyView;

    public ChatBedView(Context context) {
        super(context);
        initViews();
    }

    public ChatBedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChatBedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ChatBedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        // Passing this with attachToRoot true adds the layout's views as children of this view,
        // which lets the findViewById calls below reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.im_view_bed, this, true);
        titleView = findViewById(R.id.im_view_bed_title);
        moneyView = findViewById(R.id.im_view_bed_money);
    }

    public void bindBed(Bed bed) {
        titleView.setText(bed.getTitle());
        // The rent text is the im_room_bed_money format string with bed.money as its argument, so
        // the resource decides any prefix or unit.
        moneyView.setText(getContext().getResources().getString(R.string.im_room_bed_money, bed.money));
    }
}
