package im.zuber.android.beans.dto.room;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.Video;

import java.util.List;

/**
 * Plain holder, not Parcelable, and either field may be null.
 */
public class RoomsPhotosVideo {
    public Video video;
    public List<Photo> photos;
}
