/*
 * Application class that only runs ChannelProxyApplication's onCreate, adding no startup work of
 * its own.
 */
package com.lib.csmaster.sdk;

import com.zk.chameleon.channel.ChannelProxyApplication;

public class CSMasterApplication extends ChannelProxyApplication {
    @Override
    public void onCreate() {
        super.onCreate();

    }
}
