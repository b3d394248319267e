package app.picker2;

/**
 * Told of the uris picked so far (SelectionSpec.onSelectionListener).
 */
public interface UriListCallback {
}
