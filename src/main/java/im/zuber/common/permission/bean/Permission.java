/*
 * Holds one permission entry as public serializable fields: an action string, its description, and
 * whether it is currently enabled.
 */
package im.zuber.common.permission.bean;

import java.io.Serializable;

public class Permission implements Serializable {
    public String permissionAction;
    public String permissionDesc;
    public boolean enable;

    public Permission(String permissionAction, String permissionDesc, boolean enable) {
        this.permissionAction = permissionAction;
        this.permissionDesc = permissionDesc;
        this.enable = enable;
    }
}
