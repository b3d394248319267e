package media;

import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.common.cloudup.model.MediaFile;

import java.util.List;

/**
 * What a screen does with the files the user picked or shot: the parameters of their upload
 * tokens, and the upload itself. The picker sets {@link #from} ("select" or "shoot") before it
 * hands the files over.
 */
public abstract class MediaSelectHandler {

    /**
     * Where the files came from, "select" (album) or "shoot" (camera); sent with the token request.
     */
    public String from;

    /**
     * The token request for count files.
     */
    public abstract FileTokenParamBuilder buildTokenParams(int count);

    /**
     * Uploads the picked files.
     */
    public abstract void uploadFiles(List<MediaFile> files);
}
