/*
 * The example start: plays the CSMaster host's part once, calling the adapter as a game's SDK
 * would, and prints each callback's result. Run with `mvn -q test -Dtest=Example`.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs as a JUnit test only so that Robolectric supplies an Android environment; it asserts
 * nothing and just prints.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Returns a callback that prints the job name with whatever it receives; a failure prints its
     * code and message.
     */
    static <T> CSMasterCallBack<T> printer(String job) {
        return new CSMasterCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                System.out.println(job + " succeeded: " + result);
            }

            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                System.out.println(job + " failed: " + errorInfo.getCode() + " " + errorInfo.getMessage());
            }
        };
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses the adapter from getInstance, unlike the tests, which build their own with new.
        CSMasterSDK sdk = CSMasterSDK.getInstance();
        sdk.initGameActivity(activity);
        // onCreate comes before login, which the tests show is refused without it.
        sdk.onCreate(activity);
        sdk.setFloatViewSwitchAccountListener(activity, printer("account notice"));
        sdk.login(activity, printer("login"));
        CSMasterPlatformSubUserInfo role = new CSMasterPlatformSubUserInfo("role-1", "Hero");
        CSMasterCpPayInfo payInfo = new CSMasterCpPayInfo("6", "gem_60", "gems", 60, "zone-1", role);
        // The stub channel answers unpaid, so this prints a failure.
        sdk.doPayBySDK(activity, payInfo, printer("pay"));
        // Sent right after the first payment, inside the 3000 ms interval, so per the pay test it
        // gets no callback and prints nothing.
        sdk.doPayBySDK(activity, payInfo, printer("second pay"));
        sdk.submitUserInfo(activity, CSMasterGameAction.ENTER_SERVER, role);
        // Per the logout test, this callback is not called; the notice goes to the account
        // listener set above and prints as a failure.
        sdk.logout(activity, printer("logout"));
        sdk.quit(activity, new CSMasterQuitCallBack() {
            @Override
            public void quit() {
                System.out.println("quit");
            }

            @Override
            public void cancel() {
                System.out.println("quit cancelled");
            }
        });
    }
}
