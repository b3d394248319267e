/*
 * Bare holder pairing a code with a uid; Gson maps both by field name.
 */
package im.zuber.android.beans.dto.user;

public class UserCode {
    public String code;
    public String uid;
}
