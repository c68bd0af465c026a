/* Stand-in for the channel SDK's Application, which the app's Application extends. */
package com.zk.chameleon.channel;

import android.app.Application;
import android.util.Log;

public class ChannelProxyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(ZKChannelInterface.TAG, "channel application started");
    }
}
