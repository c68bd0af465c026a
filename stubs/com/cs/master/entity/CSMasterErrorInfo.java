/* Stand-in for the CSMaster SDK's error: a code and a message. */
package com.cs.master.entity;

public class CSMasterErrorInfo {
    private final int code;
    private final String message;

    public CSMasterErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
