/*
 * Holds a sample's title, description and link; the constructor prepends a fixed resource base to
 * the given url path.
 */
package im.zuber.android.beans.dto.room;

/**
 * 验证样本
 */
public class ValidateSample {

    public String title;
    public String description;
    public String url;

    public ValidateSample(String title, String description, String url) {
        this.title = title;
        this.description = description;
        this.url = "https://resources.example/" + url;
    }
}
