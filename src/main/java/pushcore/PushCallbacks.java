package pushcore;

/**
 * Callbacks of the push client.
 */
public interface PushCallbacks {

    /** Marks an object that the push service may call back. */
    interface PushCallback {
    }
}
