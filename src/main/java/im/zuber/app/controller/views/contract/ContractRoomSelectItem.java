/*
 * Shows either a placeholder or the chosen room title and, when tapped, opens the room selection
 * screen for a result. initView inflates the layout, keeps the two text views and registers this
 * view as its own click handler, which disableSelection later removes.
 */
package im.zuber.app.controller.views.contract;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.room.RoomsSelectAct;

public class ContractRoomSelectItem extends RelativeLayout implements View.OnClickListener {
    public TextView selectedText;
    public TextView placeholderText;

    /**
     * Kept for onClick, which casts it to Activity, so the view must be created with an Activity
     * context.
     */
    public Context context;

    public ContractRoomSelectItem(Context context) {
        super(context);
        initView(context);
    }

    public ContractRoomSelectItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContractRoomSelectItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ContractRoomSelectItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Clickable is cleared after the listener because setOnClickListener makes the view clickable
     * again, even for a null listener.
     */
    public void disableSelection() {
        setOnClickListener(null);
        setClickable(false);
        setFocusable(false);
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_room_selectshow_item, this, true);
        selectedText = findViewById(R.id.room_road);
        placeholderText = findViewById(R.id.room_select_rtx);
        setOnClickListener(this);
    }

    /**
     * Any non-null title, even an empty one, shows the selected line: title A1 becomes the prefix
     * followed by A1 in double quotes; null shows the placeholder instead.
     */
    public void setRoomTitle(String title) {
        if (title != null) {
            String info = String.format("%1$s\"%2$s\"", "已选择", title);
            selectedText.setText(info);
            selectedText.setVisibility(View.VISIBLE);
            placeholderText.setVisibility(View.GONE);
        } else {
            selectedText.setVisibility(View.GONE);
            placeholderText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The hosting Activity receives 4105 as the request code in onActivityResult for this launch.
     */
    @Override
    public void onClick(View v) {
        ((Activity) context).startActivityForResult(RoomsSelectAct.createIntent(context, "1", null), 4105);
    }
}
