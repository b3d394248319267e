/*
 * Single-label view for a room's refresh time or a smart-promotion tag. bind styles the label
 * either as a filled tag with the promotion string or as the room's refresh-time text on a
 * transparent background, and then hides it. setHighlightText replaces the text with fully
 * coloured highlight text and makes the label visible.
 */
package im.zuber.app.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.R;

public class RoomStateAndDateView extends RelativeLayout {
    public TextView timeLabel;
    public Room room;

    public RoomStateAndDateView(Context context) {
        super(context);
        this.initView();
    }

    public RoomStateAndDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public RoomStateAndDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomStateAndDateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView();
    }

    /**
     * highlightSmart takes precedence: when it is true, isShowTime is ignored and room is only
     * stored. The else branch always passes false as highlightSmart. Both branches leave the label
     * hidden, so only setHighlightText shows it.
     */
    public void bind(boolean isShowTime, Room room,boolean highlightSmart) {
        this.room = room;
        if (highlightSmart){
            timeLabel.setBackgroundResource(R.drawable.tag_yellow_fill);
            timeLabel.setTextColor(Color.parseColor("#FFFFFF"));
            timeLabel.setText(getResources().getString(R.string.zhinengtuiguang));
            timeLabel.setTextSize(10);
        }else{
            timeLabel.setText(room.getRefeshTimeSpannable(isShowTime, highlightSmart));
            timeLabel.setBackgroundResource(android.R.color.transparent);
            timeLabel.setTextSize(11);
        }
        timeLabel.setVisibility(View.GONE);
    }

    /**
     * Inflates the layout and caches the label; every constructor calls this before any bind.
     */
    public final void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.item_rent_out_roomstate_date, this, true);
        this.timeLabel = (TextView) findViewById(R.id.item_rent_out_time);


    }

    /**
     * A null text still shows the label, with an empty string. Otherwise the colour span covers
     * the whole text, for example 0 to 5 for a five-character string.
     */
    public void setHighlightText(String highlightText) {
        SpannableString spannableString = new SpannableString("");
        if (highlightText != null) {
            spannableString = new SpannableString(highlightText);
            int spaceStart = 0;
            int spaceEnd = spannableString.length();
            //整段文字设置颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")), spaceStart, spaceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        this.timeLabel.setText(spannableString);
        this.timeLabel.setVisibility(VISIBLE);
    }

}
