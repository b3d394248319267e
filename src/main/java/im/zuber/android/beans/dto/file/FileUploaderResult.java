/*
 * Holds the result of a file upload, with one Photo field and one Video field.
 */
package im.zuber.android.beans.dto.file;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.Video;

/**
 * 文件upload
 */
public class FileUploaderResult {
    public Photo image;
    public Video video;
}
