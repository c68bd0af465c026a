/*
 * Stand-in for the channel's sign-in and billing SDK, which cannot be had here. It signs in with
 * a fresh random code and, as no billing service runs here, answers every purchase unpaid unless
 * a test sets paid.
 */
package com.zk.chameleon.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ZKChannelInterface {

    static final String TAG = "ZKChannel";
    /** Set by tests alone; then buy answers paid. */
    public static boolean paid;
    /** Set by tests alone; then login answers without a code. */
    public static boolean noCode;
    /** The activity that init readied the channel for. */
    private static Activity readyActivity;
    private static ZKChannelAccountActionListener accountListener;

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
    }

    public static void init(Activity activity, ZKChannelUnionCallBack callBack) {
        readyActivity = activity;
        Log.d(TAG, "channel ready");
        callBack.onSuccess(null);
    }

    public static void login(Activity activity, ZKChannelUnionCallBack callBack, ZKChannelAccountActionListener listener) {
        if (activity == null || activity != readyActivity) {
            callBack.onFailure(-1, "channel not initialised");
            return;
        }
        accountListener = listener;
        try {
            callBack.onSuccess(new JSONObject().put("code", noCode ? null : UUID.randomUUID().toString()));
        } catch (JSONException e) {
            callBack.onFailure(-2, e.getMessage());
        }
    }

    public static void onLoginRsp(ZKChannelUserInfo userInfo) {
        Log.d(TAG, "logged in " + userInfo.userId);
    }

    public static void buy(Activity activity, ZKChannelPayInfo payInfo, ZKChannelUnionCallBack callBack) {
        Log.d(TAG, "order " + payInfo.outTradeNo + " total charge " + payInfo.totalCharge);
        if (paid) {
            callBack.onSuccess(payInfo.outTradeNo);
        } else {
            callBack.onFailure(-1, "unpaid");
        }
    }

    public static void exit(Activity activity, ZKChannelUnionCallBack callBack) {
        callBack.onSuccess(null);
    }

    public static void logout(Activity activity) {
        if (accountListener != null) {
            accountListener.onAccountLogout();
        }
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }
}
