/* Stand-in for the channel SDK's result callback. */
package com.zk.chameleon.channel;

public interface ZKChannelUnionCallBack {
    void onSuccess(Object result);

    void onFailure(int code, String message);
}
