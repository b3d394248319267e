/*
 * RecyclerView that passes every touch event to one optional listener before its normal dispatch.
 * Setting a new listener replaces the old one, and setting null turns it off.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ChatRecyclerView extends RecyclerView {

  public interface OnDispatchTouchEventListener {
    boolean dispatchTouchEvent(MotionEvent e);
  }

  public OnDispatchTouchEventListener touchListener;

  public ChatRecyclerView(@NonNull Context context) {
    super(context);
  }

  public ChatRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ChatRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener touchListener) {
    this.touchListener = touchListener;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent e) {
    if (touchListener != null) {
      // The listener's boolean result is not used. The event always continues to RecyclerView's
      // own dispatchTouchEvent, so the listener can observe an event but cannot consume it.
      touchListener.dispatchTouchEvent(e);
    }
    return super.dispatchTouchEvent(e);
  }
}
