/*
 * Grid view with no touch handling of its own that changes only its measuring, in the same way
 * DragGrid does.
 */
package im.zuber.app.controller.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 无法拖放的GridView: shows all of its rows (the page scrolls, not the grid).
 */
public class OtherGridView extends GridView {

    public OtherGridView(Context context) {
        super(context);
    }

    public OtherGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OtherGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size MeasureSpec holds beside its two mode bits. As an
        // AT_MOST bound it lets every row be measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
