/*
 * Holds one image or video that is either still local (status 2) or already uploaded (status 1),
 * and carries it between components as a Parcelable. The factories and constructors fill in paths,
 * status and type, and then fix a key through getKey. The path getters pick remote or local values
 * based on status and on which strings are empty. Only the fields written in writeToParcel survive
 * a parcel round trip, so remoteMediumURL and isFace come back as null and false.
 */
package im.zuber.common.cloudup.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.FilePathUtils;

import im.zuber.android.beans.dto.Photo;

import java.io.File;

public class MediaFile implements Parcelable {
    public int id;
    public String key;
    public String token;

    public String localThumbnailFilePath; // thumbnail path
    public String localFilePath; // source image path
    public String remoteURL; // source remote path
    public String remoteMediumURL; // medium remote path

    /**
     * Every local factory sets 2 and every remote one sets 1; the path getters prefer remote URLs
     * only when this is 1.
     */
    public int status = 2; // status: 1 uploaded (remote), 2 local
    /**
     * Holds a MediaType constant; the String-path constructor leaves it at 0, which is NONE.
     */
    public int type; // media image or video
    public int percent; //上传的进度
    public boolean isFace; // 是否是头像
    /**
     * Stays true unless a remote image factory is passed false.
     */
    public boolean canDelete = true;

    /**
     * 获取上传图片Key
     *
     * @return Key
     */
    public String getKey() {
        // Created lazily and then reused, e.g. "/x/a.jpg.123456"; for a remote item with no
        // localFilePath, string concatenation makes it "null.123456".
        if (TextUtils.isEmpty(key)) {
            key = localFilePath + "." + System.currentTimeMillis();
        }
        return key;
    }

    /**
     * 获取有效的Path
     *
     * @return 路径
     */
    public String getValidPath() {
        // An uploaded item with a remote URL uses it; otherwise the thumbnail path, which the
        // remote image factories also set to the remote URL.
        if (status == 1 && !TextUtils.isEmpty(remoteURL)) {
            return remoteURL;
        }

        return localThumbnailFilePath;
    }

    /**
     * 获取有效的Path
     *
     * @return 路径
     */
    public String getMediumValidPath() {
        // Falls back step by step: the medium URL only when uploaded, then remoteURL whatever the
        // status, then the thumbnail path.
        if (status == 1 && !TextUtils.isEmpty(remoteMediumURL)) {
            return remoteMediumURL;
        }

        if (!TextUtils.isEmpty(remoteURL)) {
            return remoteURL;
        }

        return localThumbnailFilePath;
    }

    /**
     * 获取视频Path
     *
     * @return Path
     */
    public String getVideoPath() {
        // The local file wins even for uploaded items; the result is null when both strings are
        // empty.
        if (!TextUtils.isEmpty(localFilePath)) {
            return localFilePath;
        }

        if (!TextUtils.isEmpty(remoteURL)) {
            return remoteURL;
        }

        return null;
    }
    /**************************************** 图片上传视频上传 ************************************************/

    public static MediaFile createMediaImageFile(File file) {
        MediaFile image = new MediaFile();
        // A picked image file serves as both the source and its own thumbnail.
        image.localFilePath = file.getAbsolutePath();
        image.localThumbnailFilePath = file.getAbsolutePath();
        image.status = 2;
        image.key = image.getKey();
        image.type = MediaType.IMAGE;

        return image;
    }

    public static MediaFile createMediaImageFileByUri(Context context, Uri uri, String filePathColumn) {
        MediaFile mediaFile = new MediaFile();
        // The Uri is resolved to a filesystem path by FilePathUtils, and that path fills both
        // fields.
        String path = FilePathUtils.getRealPath(context, uri, filePathColumn);
        mediaFile.localFilePath = path;
        mediaFile.localThumbnailFilePath = path;
        mediaFile.status = 2;
        mediaFile.key = mediaFile.getKey();
        mediaFile.type = MediaType.IMAGE;

        return mediaFile;
    }

    public static MediaFile createMediaImageFromRemote(int imageId, String remoteImageURL, boolean canDelete) {
        MediaFile image = new MediaFile();
        image.id = imageId;
        image.remoteURL = remoteImageURL;
        // The thumbnail is the remote URL too, so getValidPath returns it whatever the status.
        image.localThumbnailFilePath = remoteImageURL;
        image.status = 1;
        image.type = MediaType.IMAGE;
        image.key = image.getKey();
        image.canDelete = canDelete;

        return image;
    }

    /**
     * Same as the overload above, plus a medium URL that getMediumValidPath prefers.
     */
    public static MediaFile createMediaImageFromRemote(int imageId, String remoteImageURL, String remoteMediumURL, boolean canDelete) {
        MediaFile image = new MediaFile();
        image.id = imageId;
        image.remoteURL = remoteImageURL;
        image.remoteMediumURL = remoteMediumURL;
        image.localThumbnailFilePath = remoteImageURL;
        image.status = 1;
        image.type = MediaType.IMAGE;
        image.canDelete = canDelete;

        image.key = image.getKey();
        return image;
    }

    public static MediaFile createMediaVideoFile(String videoPath, String thumbnail) {
        MediaFile mediaFile = new MediaFile();
        mediaFile.localFilePath = videoPath;
        mediaFile.localThumbnailFilePath = thumbnail;
        mediaFile.status = 2;
        mediaFile.key = mediaFile.getKey();
        mediaFile.type = MediaType.VIDEO;

        return mediaFile;
    }

    /**
     * imageId holds this video's id; the thumbnail comes from the caller, not from the remote URL.
     */
    public static MediaFile createMediaVideoFileFromRemote(int imageId, String remoteVideoURL, String thumbnail) {
        MediaFile mediaFile = new MediaFile();
        mediaFile.id = imageId;
        mediaFile.remoteURL = remoteVideoURL;
        mediaFile.localThumbnailFilePath = thumbnail;
        mediaFile.status = 1;
        mediaFile.type = MediaType.VIDEO;
        mediaFile.key = mediaFile.getKey();

        return mediaFile;
    }


    /**
     * Values stored in the type field.
     */
    public static interface MediaType {
        int IMAGE = 1; // 图片
        int VIDEO = 2; // 视频
        int NONE = 0;
        int OTHER = 3;

    }

    public static interface ProgressState {
        int STATE_IDLE = 0;
        int STATE_RUNNING = 1;
        int STATE_PAUSED = 2;
        int STATE_DONE = 3;
    }

    /**
     * Treats the path as both file and thumbnail, but leaves type at NONE.
     */
    public MediaFile(String imageFilePath) {
        this.localFilePath = imageFilePath;
        this.localThumbnailFilePath = imageFilePath;
        this.status = 2;
        this.key = getKey();
    }

    public MediaFile() {
    }

    /**
     * No thumbnail path is set, so getValidPath returns the photo's src when it is non-empty, and
     * null otherwise.
     */
    public MediaFile(Photo realDO) {
        this.id = realDO.id;
        this.remoteURL = realDO.src;
        this.type = MediaType.IMAGE;
        this.status = 1;
        this.key = getKey();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the read order in MediaFile(Parcel) exactly, or fields
        // shift into the wrong slots.
        dest.writeInt(this.id);
        dest.writeString(this.key);
        dest.writeString(this.token);
        dest.writeString(this.localThumbnailFilePath);
        dest.writeString(this.localFilePath);
        dest.writeString(this.remoteURL);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.percent);
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
    }

    public MediaFile(Parcel in) {
        this.id = in.readInt();
        this.key = in.readString();
        this.token = in.readString();
        this.localThumbnailFilePath = in.readString();
        this.localFilePath = in.readString();
        this.remoteURL = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.percent = in.readInt();
        // Any non-zero byte reads back as true, matching the 1 or 0 written for canDelete.
        this.canDelete = in.readByte() != 0;
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel source) {
            return new MediaFile(source);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };

    @Override
    public String toString() {
        // Each field goes on its own line to make log output readable; remoteMediumURL, isFace and
        // canDelete are left out.
        return "MediaFile{" +
                "id=" + id + "\n" +
                ", key='" + key + '\'' + "\n" +
                ", token='" + token + '\'' + "\n" +
                ", localThumbnailFilePath='" + localThumbnailFilePath + '\'' + "\n" +
                ", localFilePath='" + localFilePath + '\'' + "\n" +
                ", remoteURL='" + remoteURL + '\'' + "\n" +
                ", status=" + status + "\n" +
                ", type=" + type + "\n" +
                ", percent=" + percent + "\n" +
                '}';
    }
}
