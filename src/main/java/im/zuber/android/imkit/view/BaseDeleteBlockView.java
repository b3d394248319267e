/*
 * Abstract edit block that adds a deletion hook: subclasses of BaseEditBlockView implement
 * deleteAt to remove an entry by its position. Each constructor forwards its arguments to the
 * matching parent constructor, which stores the Context and runs initViews.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

public abstract class BaseDeleteBlockView<T> extends BaseEditBlockView<T> {
  public BaseDeleteBlockView(Context context) {
    super(context);
  }

  public BaseDeleteBlockView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseDeleteBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public BaseDeleteBlockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public abstract void deleteAt(int index);
}
