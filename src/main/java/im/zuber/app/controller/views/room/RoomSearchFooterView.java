/*
 * Footer for room search results that holds a button and a no-data container, inflated by each
 * constructor. Its setVisibility override applies the requested visibility to the no-data
 * container only, while the footer view keeps its own visibility state.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.app.R;

public class RoomSearchFooterView extends LinearLayout {

    public RoomSearchFooterView(Context context) {
        super(context);
        initView();
    }

    public RoomSearchFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomSearchFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomSearchFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_room_search_footer, this, true);
        // The button is only looked up here; no click listener is set on it in this class.
        button = findViewById(R.id.item_room_search_footer_btn);
        noDataContainer = findViewById(R.id.nodata_container);
    }

    /**
     * Declared after initView but assigned inside it, which each constructor calls once the
     * superclass constructor returns.
     */
    public TextView button;
    public RelativeLayout noDataContainer;

    @Override
    public void setVisibility(int visibility) {
        // super.setVisibility is not called, so this view's own visibility flag never changes
        // through this method.
        noDataContainer.setVisibility(visibility);
    }
}
