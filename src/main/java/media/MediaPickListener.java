/*
 * Callback asked to open a picker limited to maxCount more files.
 */
package media;

/**
 * Asked to let the user pick at most maxCount more files.
 */
public interface MediaPickListener {

    void onPick(int maxCount);
}
