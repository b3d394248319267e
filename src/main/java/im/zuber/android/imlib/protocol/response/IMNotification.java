/*
 * Notification text of a server message, a title and a subtitle, with a toString that prints both.
 */
package im.zuber.android.imlib.protocol.response;

public class IMNotification {

    /*标题*/
    public String title;

    /*子标题*/
    public String subTitle;

    @Override
    public String toString() {
        return "IMNotification{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                '}';
    }
}
