/* Stand-in for the CSMaster SDK's role info that the game reports. */
package com.cs.master.entity.user;

public class CSMasterPlatformSubUserInfo {
    private final String roleId;
    private final String roleName;

    public CSMasterPlatformSubUserInfo(String roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }
}
