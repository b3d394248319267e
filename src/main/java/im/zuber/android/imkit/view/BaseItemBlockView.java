/*
 * Abstract RelativeLayout base for display-only item blocks bound to one model. Every constructor
 * stores the Context and calls initViews, and bind receives the model to show. getString resolves
 * a string resource through the view's own Resources.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

public abstract class BaseItemBlockView<T> extends RelativeLayout {
  public Context context;

  public BaseItemBlockView(Context context) {
    super(context);
    this.context = context;
    initViews(context);
  }

  public BaseItemBlockView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initViews(context);
  }

  public BaseItemBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initViews(context);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public BaseItemBlockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.context = context;
    initViews(context);
  }

  public abstract void initViews(Context context);

  public abstract void bind(T model);

  public String getString(@StringRes int res) {
    return getResources().getString(res);
  }
}
