/* Stand-in for the channel SDK's signed-in user. */
package com.zk.chameleon.channel;

public class ZKChannelUserInfo {
    String userId;
    String userAccount;
    String accesstoken;
    boolean vip;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
