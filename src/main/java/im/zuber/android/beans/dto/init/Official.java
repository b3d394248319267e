/*
 * Holds one description string, nested in InitSetting under official.
 */
package im.zuber.android.beans.dto.init;

public class Official {

    public String description;

}
