/*
 * Callback receiving a picker row's media file whenever it changes.
 */
package listener;

import im.zuber.common.cloudup.model.MediaFile;

/**
 * Told when a media file of a picker row changes (added, uploaded or removed).
 */
public interface MediaChangeListener {

    void onMediaChanged(MediaFile mediaFile);
}
