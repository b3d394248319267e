/*
 * Wraps the other-beds list layout: initViews inflates view_beddetail_otherbed_list into this
 * RelativeLayout and caches its ExpandListView. Every constructor calls initViews right after
 * super, so bedListView is set once construction ends.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import bed.OtherBedsHelper;

import im.zuber.android.base.views.ExpandListView;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.app.R;

/**
 * 床位房的其他床位列表
 */
public class BedInfoOhterListView extends RelativeLayout {
    /**
     * This is the list inside the inflated layout, taken from R.id.rooms_bedlist.
     */
    public ExpandListView bedListView;

    public BedInfoOhterListView(Context context) {
        super(context);
        initViews();
    }

    public BedInfoOhterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BedInfoOhterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * RelativeLayout has the four-argument super constructor only from Lollipop on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedInfoOhterListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void initViews() {
        // Passing true as the last argument attaches the inflated layout as a child of this view.
        LayoutInflater.from(getContext()).inflate(R.layout.view_beddetail_otherbed_list, this, true);
        bedListView = (ExpandListView) findViewById(R.id.rooms_bedlist);
    }

    /**
     * Nothing in this class assigns or reads this public field.
     */
    public OtherBedsHelper otherBedsListener;

    public void setData(ViewUserRoom userRoom) {
    }

}
