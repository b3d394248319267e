/*
 * Contract that binds a T item to an item view of type E and names that view's layout resource.
 */
package binding;

import androidx.annotation.LayoutRes;

/**
 * 将数据绑定到item视图
 *
 * @param <T> data
 */

public interface ItemBinder<T, E> {

    void bindData(T data, E itemView);

    void bindSingle(T data);

    @LayoutRes
    int getLayoutRes();
}
