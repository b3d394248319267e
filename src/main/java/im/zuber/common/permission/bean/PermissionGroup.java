/*
 * Groups permissions under a display name and lets callers pull out the entries whose enable flag
 * is false. The permission list is set separately and stays null until setPermissions is called.
 */
package im.zuber.common.permission.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PermissionGroup implements Serializable {
    public String permissionGroupName;
    private List<Permission> permissions;

    public PermissionGroup(String permissionGroupName) {
        this.permissionGroupName = permissionGroupName;
    }

    public boolean isAllEnable() {
        return false;
    }

    /**
     * Builds a new list of the disabled entries in their original order. It returns an empty list,
     * not null, when no permission list has been set.
     */
    public List<Permission> getNotGrantedPermissions() {
        List<Permission> permissions = new ArrayList<>();
        if (this.permissions != null) {
            for (int i = 0, size = this.permissions.size(); i < size; i++) {
                Permission permission = this.permissions.get(i);
                if (!permission.enable) {
                    permissions.add(permission);
                }
            }
        }
        return permissions;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }
}
