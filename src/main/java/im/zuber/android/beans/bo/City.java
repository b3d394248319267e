/*
 * A city entry: the name plus target and group strings.
 */
package im.zuber.android.beans.bo;

public class City {

    /**
     * 城市名称
     */
    public String name;

    public String target;

    public String group;
}
