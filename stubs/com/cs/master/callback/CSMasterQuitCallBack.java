/* Stand-in for the CSMaster SDK's quit callback. */
package com.cs.master.callback;

public interface CSMasterQuitCallBack {
    void quit();

    void cancel();
}
