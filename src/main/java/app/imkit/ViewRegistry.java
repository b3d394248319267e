/*
 * Keeps one shared map from string keys to item binders, so callers can register a custom view
 * binder and later look it up by key. Registering the same key again replaces the earlier binder.
 */
package app.imkit;

import java.util.HashMap;
import java.util.Map;

import binding.ItemBinder;

public class ViewRegistry {

    public static final String VIEW_USER_NAME_KEY = "VIEW_USER_NAME";

    public static final ViewRegistry INSTANCE = new ViewRegistry();

    public volatile Map<String, ItemBinder<?, ?>> views = new HashMap<>();
    
    // Throws NullPointerException when no view is registered under the key.
    public ItemBinder getView(String key) {
        if (!views.containsKey(key)) throw new NullPointerException("未自定义的视图");
        return views.get(key);
    }

    public static ViewRegistry getInstance() {
        return ViewRegistry.INSTANCE;
    }

    public <T, E> void registerView(String key, ItemBinder<T, E> view) {
        views.put(key, view);
    }
}
