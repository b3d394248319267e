/*
 * Base for an Rx mapping function that also holds a value of type V, fixed at construction, for
 * subclasses to read in apply.
 */
package rx;

import io.reactivex.functions.Function;

/**
 * A mapping step of a countdown that knows the value it counts down from.
 */
public abstract class CountdownMapper<V, T, R> implements Function<T, R> {
    protected final V value;

    public CountdownMapper(V value) {
        this.value = value;
    }
}
