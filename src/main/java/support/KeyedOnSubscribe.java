/*
 * Base for an Observable emission routine that keeps a key, fixed at construction, for subclasses
 * to read in subscribe.
 */
package support;

import io.reactivex.ObservableOnSubscribe;

/**
 * An ObservableOnSubscribe that carries the key it works on.
 */
public abstract class KeyedOnSubscribe<T, K> implements ObservableOnSubscribe<T> {

    protected final K key;

    public KeyedOnSubscribe(K key) {
        this.key = key;
    }
}
