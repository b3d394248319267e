/*
 * Carries one download notification: an action string naming progress or success, plus a
 * percentage that stays zero for success events.
 */
package download;

public class DownloadEvent {

    public static final String ACTION_ON_PROGRESS = "ACTION_ON_PROGRESS";

    public static final String ACTION_ON_SUCCESS = "ACTION_ON_SUCCESS";

    public int progress;

    public String action;

    public DownloadEvent(String action) {
        this.action = action;
    }

    public DownloadEvent(String action, int progress) {
        this(action);
        this.progress = progress;
    }
}
