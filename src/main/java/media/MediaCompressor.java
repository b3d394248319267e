package media;

import im.zuber.common.cloudup.model.MediaFile;

/**
 * Makes a smaller copy of a picked file before it is uploaded.
 */
public interface MediaCompressor {

    /**
     * The path of the smaller copy, or null to upload the file as it is.
     */
    String compress(MediaFile mediaFile);
}
