/*
 * Callback receiving each upload task's media file when it leaves the queue.
 */
package listener;

import im.zuber.common.cloudup.model.MediaFile;

/**
 * Told when an upload task leaves the queue, finished or failed (see MediaFile.status).
 */
public interface MediaFileListener {

    void onTaskRemoved(MediaFile mediaFile);
}
