/*
 * Edit text that keeps the caret at the end of its text and swallows a touch-down arriving within
 * 500 ms of the previous one.
 */
package im.zuber.common.widget.codeinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CodeInputEditText extends AppCompatEditText {
    public CodeInputEditText(Context context) {
        super(context);
    }

    public CodeInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CodeInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any caret move or selection, whether from taps or drags, is replaced by a caret at the
        // end, so text can only be added or removed at the end.
        setSelection(getText().length());
    }

    public long lastTouchTime=0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            //500ms内的再次按下直接消费掉，屏蔽连续点击
            long now = System.currentTimeMillis();
            // A swallowed press still updates lastTouchTime, so taps every 400 ms are swallowed
            // after the first.
            if(now-lastTouchTime<500){
                lastTouchTime = now;
                return true;
            }
            lastTouchTime = now;
        }

        return super.onTouchEvent(event);
    }
}
