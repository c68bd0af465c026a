/* Stand-in for the channel SDK's account listener. */
package com.zk.chameleon.channel;

public interface ZKChannelAccountActionListener {
    void onAccountLogout();
}
