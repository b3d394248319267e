/*
 * Lets the user reorder menus by dragging them within a grid, while the adapter holds the order. A
 * long press records dragPosition and tells the adapter. From then on onTouchEvent takes every
 * touch: it asks the adapter to exchange items as the finger crosses cells and tells it when the
 * gesture ends. dragPosition is the only state, and setDragAdapter must be called before any drag
 * can start.
 */
package im.zuber.app.controller.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import adapters.MenuDragAdapter;

/**
 * 可拖放的GridView: a long press picks up a menu (not the first one), moving the finger moves it
 * to the position under the finger, lifting it ends the drag and switches the adapter to edit
 * mode. Shows all of its rows (the page scrolls, not the grid).
 */
public class DragGrid extends GridView {

    public MenuDragAdapter dragAdapter;
    /** 正在拖动的位置，-1 表示没有拖动 */
    public int dragPosition = -1;

    public DragGrid(Context context) {
        super(context);
        init();
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 第一个菜单固定
                if (dragAdapter == null || position == 0) {
                    // Returning false leaves the long press unhandled, so no drag starts without
                    // an adapter or on the fixed cell.
                    return false;
                }
                dragPosition = position;
                dragAdapter.setHiddenPosition(position);
                return true;
            }
        });
    }

    public void setDragAdapter(MenuDragAdapter adapter) {
        this.dragAdapter = adapter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While dragging, every event is consumed here, so the grid's own scrolling and item
        // clicks never see it.
        if (dragPosition != -1 && dragAdapter != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                    // Cells outside any item, cell 0 and the cell already held are skipped.
                    // Example: dragging from 2 over 3 and then 4 calls exchange(2, 3), then
                    // exchange(3, 4), because dragPosition follows the moved item.
                    if (target != AdapterView.INVALID_POSITION && target != 0 && target != dragPosition) {
                        dragAdapter.exchange(dragPosition, target);
                        dragPosition = target;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Cleared first, so the next touch goes back to normal GridView handling.
                    dragPosition = -1;
                    dragAdapter.finishDrag();
                    return true;
                default:
                    return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size it
        // can carry. As an AT_MOST bound, it lets the grid take the height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
