/*
 * Robolectric tests that drive the CSMasterSDK adapter the way a host game would. They check
 * results in two places: the Result callbacks the tests pass in, and the messages the stub channel
 * and the CSMaster logger write to ShadowLog under the tags ZKChannel and CSMaster. Before each
 * test, setUp gives it a fresh activity and an adapter already bound to that activity. The paid
 * and noCode flags on ZKChannelInterface are static and shared by every test, so a test that sets
 * one resets it in a finally block.
 */
package com.lib.csmaster.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.tencent.tmgp.mlgay.fk.wxapi.WXEntryActivity;
import com.zk.chameleon.channel.ZKChannelInterface;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CSMasterSDKTest {

    /** Records what a callback was told. */
    static class Result<T> implements CSMasterCallBack<T> {
        /**
         * Hold the last success value and the last error; each stays null until its own callback
         * runs, so reading value after a failure gives null.
         */
        T value;
        CSMasterErrorInfo error;
        /**
         * Counts both callbacks together, so a test can assert 0 to show the adapter answered
         * neither.
         */
        int calls;

        @Override
        public void onSuccess(T result) {
            value = result;
            calls++;
        }

        @Override
        public void onFailed(CSMasterErrorInfo errorInfo) {
            error = errorInfo;
            calls++;
        }
    }

    private final CSMasterPlatformSubUserInfo role = new CSMasterPlatformSubUserInfo("role-1", "Hero");
    private final CSMasterCpPayInfo payInfo = new CSMasterCpPayInfo("6", "gem_60", "gems", 60, "zone-1", role);
    private Activity activity;
    private CSMasterSDK sdk;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the adapter is handed a
        // live activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = newAdapter();
    }

    /**
     * Builds an adapter bound to the test activity; the pay test uses a second one so that the
     * repeat check on sdk does not drop its call.
     */
    private CSMasterSDK newAdapter() {
        CSMasterSDK adapter = new CSMasterSDK();
        adapter.initGameActivity(activity);
        return adapter;
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Gives the latest ZKChannel message; it throws IndexOutOfBoundsException when the channel has
     * logged nothing, so call it only after a step that logs.
     */
    private static String lastChannelLog() {
        List<String> channel = logs("ZKChannel");
        return channel.get(channel.size() - 1);
    }

    @Test
    public void appStartCreatesCSMasterApplication() {
        // Passes only if Robolectric created the app's Application as a CSMasterApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CSMasterApplication);
    }

    @Test
    public void loginNeedsInitAndHandsUserToChannel() throws Exception {
        // Before onCreate the adapter is expected to refuse login with -100103.
        Result<CSMasterGotUserInfo> notReady = new Result<>();
        sdk.login(activity, notReady);
        assertEquals(-100103, notReady.error.getCode());

        sdk.onCreate(activity);
        Result<CSMasterGotUserInfo> login = new Result<>();
        sdk.login(activity, login);
        // user_id is read from the extra JSON of the login answer; the channel logs the same id in
        // onLoginRsp, so a match shows the adapter passed the signed-in user on.
        String userId = new JSONObject(login.value.getExtra()).getString("user_id");
        assertEquals("logged in " + userId, lastChannelLog());

        Result<CSMasterGotUserInfo> noCode = new Result<>();
        // With noCode set, the stub channel puts a null code, which removes the key from the JSON;
        // the adapter is then expected to answer -100103 again.
        ZKChannelInterface.noCode = true;
        try {
            sdk.login(activity, noCode);
        } finally {
            ZKChannelInterface.noCode = false;
        }
        assertEquals(-100103, noCode.error.getCode());
    }

    @Test
    public void payChargesInCentsReportsChannelResultAndDropsRepeats() {
        Result<Bundle> unpaid = new Result<>();
        sdk.doPayBySDK(activity, payInfo, unpaid);
        // The stub channel answers unpaid, which is expected back as -100201; the amount "6" must
        // reach the channel as 600, that is 6 × 100.
        assertEquals(-100201, unpaid.error.getCode());
        assertTrue(lastChannelLog().endsWith(" total charge 600"));

        // A second payment on the same adapter within the stub's 3000 ms interval must get no
        // callback at all.
        Result<Bundle> tooSoon = new Result<>();
        sdk.doPayBySDK(activity, payInfo, tooSoon);
        assertEquals(0, tooSoon.calls);

        Result<Bundle> paid = new Result<>();
        ZKChannelInterface.paid = true;
        try {
            newAdapter().doPayBySDK(activity, payInfo, paid);
        } finally {
            ZKChannelInterface.paid = false;
        }
        // The order id handed back under key_order_id must be the trade number the channel logged,
        // with the same charge of 600.
        assertEquals("order " + paid.value.getString("key_order_id") + " total charge 600", lastChannelLog());
    }

    @Test
    public void logoutNoticeGoesToSwitchListenerOnlyWhenSet() {
        sdk.onCreate(activity);
        // Login comes first because the stub channel only keeps the account listener passed at
        // login, and logout reports through that listener.
        sdk.login(activity, new Result<>());
        Result<String> logout = new Result<>();
        sdk.logout(activity, logout);
        // With no switch listener set, logout answers neither callback.
        assertEquals(0, logout.calls);

        Result<CSMasterGotUserInfo> listener = new Result<>();
        sdk.setFloatViewSwitchAccountListener(activity, listener);
        sdk.logout(activity, logout);
        // Once the listener is set, it gets the logout notice as onFailed with -1000103, while the
        // logout callback still gets nothing.
        assertEquals(-1000103, listener.error.getCode());
    }

    @Test
    public void quitRunsQuitNotCancel() {
        // An array slot lets the anonymous callback record its outcome, since a local it captures
        // must be effectively final.
        String[] outcome = {null};
        sdk.quit(activity, new CSMasterQuitCallBack() {
            @Override
            public void quit() {
                outcome[0] = "quit";
            }

            @Override
            public void cancel() {
                outcome[0] = "cancel";
            }
        });
        // The stub channel's exit always succeeds, so quit, not cancel, must be called.
        assertEquals("quit", outcome[0]);
    }

    @Test
    public void lifecycleEventsReachChannel() {
        sdk.onPause(activity);
        sdk.onResume(activity);
        sdk.onNewIntent(activity, new Intent());
        sdk.onStop(activity);
        sdk.onRestart(activity);
        sdk.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        sdk.onDestroy(activity);
        // containsAll checks only that each event was logged, not the order of the events.
        assertTrue(logs("ZKChannel").containsAll(Arrays.asList(
                "onPause", "onResume", "onNewIntent", "onStop", "onRestart", "onActivityResult", "onDestroy")));
    }

    @Test
    public void submitUserInfoReachesCSMaster() {
        sdk.submitUserInfo(activity, CSMasterGameAction.LEVEL_UP, role);
        // The message format and the CSMaster tag come from the stub base class and LogUtil; the
        // enum prints by its name.
        assertTrue(logs("CSMaster").contains("submitUserInfo LEVEL_UP role role-1"));
    }

    @Test
    public void weChatEntryFinishes() {
        // The WeChat entry activity must already be finishing once it has been created.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
    }
}
