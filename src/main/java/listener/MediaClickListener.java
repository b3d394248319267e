/*
 * Callback receiving the media file of a tapped picker row.
 */
package listener;

import im.zuber.common.cloudup.model.MediaFile;

/**
 * Told when a media file of a picker row is tapped.
 */
public interface MediaClickListener {

    void onMediaClick(MediaFile mediaFile);
}
