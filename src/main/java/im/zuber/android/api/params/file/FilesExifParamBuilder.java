/*
 * Carries an image URL and its EXIF text, with source preset to android.
 */
package im.zuber.android.api.params.file;

public class FilesExifParamBuilder {
    public String url;
    public String exif;
    public String source = "android"; // 来源
}
