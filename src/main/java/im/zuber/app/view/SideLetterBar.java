/*
 * Vertical index bar for a city list: two string-resource entries followed by A to Z, drawn in
 * equal slots from top to bottom. dispatchTouchEvent maps the finger's y position to a slot. It
 * reports each newly entered entry to the listener, highlights it and shows it in the optional
 * overlay TextView. Lifting the finger clears the highlight and hides the overlay. onDraw repaints
 * from selectedIndex, so each change of it is followed by invalidate.
 */
package im.zuber.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import im.zuber.app.R;

public class SideLetterBar extends View {

    public String[] letters;
    public TextView overlayView;
    public OnLetterChangedListener letterListener;
    /**
     * Slot under the finger, or -1 when none; it only changes from -1 while a listener is
     * registered.
     */
    public int selectedIndex = -1;
    public Paint paint = new Paint();
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; onDraw reads it.
     */
    public boolean touching = false;

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLetters();
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLetters();
    }

    public SideLetterBar(Context context) {

        super(context);
        initLetters();
    }

    public final void initLetters() {

        //存字母，前两项为当前城市和热门城市
        letters = new String[]{
                getContext().getString(R.string.currentcity),
                getContext().getString(R.string.hotcity),
                "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){

        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final OnLetterChangedListener listener = letterListener;
        // The index is y as a fraction of the height, times the entry count. With 28 entries and a
        // 560-pixel height, y = 100 gives 100 / 560 * 28 = 5, which is D. The cast truncates
        // toward zero, so y = -10 gives -0.5 and then 0. y = 570 gives 28, which the range checks
        // below reject.
        final int targetIndex = (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                touching = true;
                // Only a change of slot is reported, so resting on one entry doesn't repeat the
                // callback.
                if (oldSelectedIndex != targetIndex) {
                    //目标发生改变了
                    if (listener != null) {
                        if (targetIndex >= 0 && targetIndex < letters.length) {
                            //回调
                            listener.onLetterChanged(letters[targetIndex]);
                            selectedIndex = targetIndex;
                            invalidate();
                            if (overlayView != null) {
                                overlayView.setVisibility(View.VISIBLE);
                                overlayView.setText(letters[targetIndex]);
                            }
                        }
                    }
                }
            }
            break;

            // Same handling as ACTION_DOWN, except that touching is left unchanged.
            case MotionEvent.ACTION_MOVE:
                if (oldSelectedIndex != targetIndex) {
                    //目标发生改变了
                    if (listener != null) {
                        if (targetIndex >= 0 && targetIndex < letters.length) {
                            //可用
                            listener.onLetterChanged(letters[targetIndex]);
                            selectedIndex = targetIndex;
                            invalidate();
                            if (overlayView != null) {
                                overlayView.setVisibility(View.VISIBLE);
                                overlayView.setText(letters[targetIndex]);
                            }
                        }
                    }
                }
                break;

            // Resetting selectedIndex to -1 means touching the same entry again counts as a change
            // and is reported.
            case MotionEvent.ACTION_UP:
                touching = false;
                selectedIndex = -1;
                invalidate();
                if (overlayView != null) {
                    overlayView.setVisibility(View.GONE);
                }
                break;
        }

        // Returning true for every event keeps the rest of the gesture coming here; this view's
        // onTouchEvent is not called from this method.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (touching){
            canvas.drawColor(Color.TRANSPARENT);
        }

        final int height = getHeight();
        final int width = getWidth();
        // Integer slot height: 560 pixels over 28 entries gives 20-pixel slots, and any remainder
        // is left blank at the bottom.
        final int itemHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            paint.setTextSize(getResources().getDimension(R.dimen.text_size_caption));
            paint.setColor(getResources().getColor(R.color.gray_999));
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.colorPrimary));
            }
            // Centres each entry horizontally and puts its baseline on the slot's bottom edge; for
            // example, i = 5 with 20-pixel slots draws at y = 120.
            final float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            final float yPos = itemHeight * i + itemHeight;

            canvas.drawText(letters[i], xPos, yPos, paint);
            // reset clears every paint setting, which is why size, colour and anti-aliasing are
            // set again at the top of each iteration.
            paint.reset();
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.letterListener = listener;
    }

    public void setOverlay(TextView overlayView) {
        this.overlayView = overlayView;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
