/*
 * Abstract RelativeLayout base for editable blocks. Each constructor calls super, stores the given
 * Context in the public context field and then calls initViews, so subclasses build their child
 * views there. Subclasses also implement show, hide, refresh and reset hooks, and they receive a
 * model plus its index through bind.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.os.Build;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

public abstract class BaseEditBlockView<T> extends RelativeLayout {
  public Context context;

  public BaseEditBlockView(Context context) {
    super(context);
    this.context = context;
    // initViews runs inside the superclass constructor, before a subclass's own field
    // initializers. A subclass field that is set in initViews must therefore have no initializer
    // of its own, or that initializer would overwrite the value afterwards.
    initViews(context);
  }

  public BaseEditBlockView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initViews(context);
  }

  public BaseEditBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initViews(context);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public BaseEditBlockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.context = context;
    initViews(context);
  }

  public abstract void initViews(Context context);

  public abstract void onShow();

  public abstract void onHide();

  public abstract void onRefresh();

  public abstract void bind(T model, int index);

  public abstract void reset();

  /**
   * Empty beforeTextChanged and onTextChanged let a subclass implement only afterTextChanged.
   * Because this is a non-static inner class, it needs an enclosing block instance.
   */
  public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
  }
}
