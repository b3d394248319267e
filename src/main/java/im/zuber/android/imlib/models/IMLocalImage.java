/*
 * Plain holder for a local image path, its thumbnail path, and width and height.
 */
package im.zuber.android.imlib.models;

public class IMLocalImage {
    public String path;
    public String thumnImagePath;
    public int width;
    public int height;
}
