/* Stand-in for the CSMaster account server's answer: the user as extra JSON. */
package com.cs.master.entity.user;

public class CSMasterGotUserInfo {
    private final String extra;

    public CSMasterGotUserInfo(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
