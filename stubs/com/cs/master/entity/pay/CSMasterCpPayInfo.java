/* Stand-in for the CSMaster SDK's payment request from the game. */
package com.cs.master.entity.pay;

import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;

public class CSMasterCpPayInfo {
    private final String amount;
    private final String productId;
    private final String productName;
    private final int productCount;
    private final String zoneId;
    private final CSMasterPlatformSubUserInfo cpUserInfo;

    /** amount is a whole number, as a string. */
    public CSMasterCpPayInfo(String amount, String productId, String productName, int productCount, String zoneId,
                             CSMasterPlatformSubUserInfo cpUserInfo) {
        this.amount = amount;
        this.productId = productId;
        this.productName = productName;
        this.productCount = productCount;
        this.zoneId = zoneId;
        this.cpUserInfo = cpUserInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getProductId() {
        return productId;
    }

    /** The count followed by the name. */
    public String getProductName() {
        return productCount + productName;
    }

    public String getProductNameNoCount() {
        return productName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public CSMasterPlatformSubUserInfo getCpUserInfo() {
        return cpUserInfo;
    }
}
