/* Stand-in for the channel SDK's purchase order. */
package com.zk.chameleon.channel;

public class ZKChannelPayInfo {
    String asyncCallbackUrl;
    String outTradeNo;
    int totalCharge;
    String productId;
    String productName;
    int productAmount;
    String productDesc;
    String roleId;
    String roleName;
    String serverId;
    String extend;

    public void setAsyncCallbackUrl(String asyncCallbackUrl) {
        this.asyncCallbackUrl = asyncCallbackUrl;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setTotalCharge(int totalCharge) {
        this.totalCharge = totalCharge;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductAmount(int productAmount) {
        this.productAmount = productAmount;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
