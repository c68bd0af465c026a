/*
 * Stand-in for the CSMaster game SDK's base class, which loads a channel adapter, and for its
 * account and order server: onGotUserInfo checks the channel's authorize code and onGotOrderInfo
 * creates an order, both on this machine.
 */
package com.cs.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.LogUtil;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CSMasterBaseSDK {

    /** Two payments closer than this are one too many. */
    private static final long PAY_INTERVAL_MS = 3000;

    protected Activity mActivity;
    protected CSMasterCallBack<CSMasterGotUserInfo> loginCallBack;
    protected CSMasterCallBack<Bundle> payCallBack;
    protected CSMasterQuitCallBack quitCallBack;
    protected long startTime;

    public void initGameActivity(Activity activity) {
        mActivity = activity;
    }

    public void onCreate(Context context) {
    }

    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        loginCallBack = callBack;
    }

    public void doPayBySDK(Context context, CSMasterCpPayInfo payInfo, CSMasterCallBack<Bundle> callBack) {
        payCallBack = callBack;
        startTime = System.currentTimeMillis();
    }

    /** True once the pay interval has passed since start. */
    protected boolean timeOut(long start) {
        return System.currentTimeMillis() - start >= PAY_INTERVAL_MS;
    }

    protected void onGotUserInfo(Activity activity, String channel, Map<String, String> params,
                                 CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        String code = params.get("authorizeCode");
        if (code == null || code.isEmpty()) {
            callBack.onFailed(new CSMasterErrorInfo(-100101, "no authorize code"));
            return;
        }
        try {
            JSONObject extra = new JSONObject()
                    .put("user_id", channel + "_" + Integer.toHexString(code.hashCode()))
                    .put("user_name", channel + "_player")
                    .put("access_token", UUID.nameUUIDFromBytes((channel + code).getBytes()).toString())
                    .put("show_vip_button", false);
            callBack.onSuccess(new CSMasterGotUserInfo(extra.toString()));
        } catch (JSONException e) {
            callBack.onFailed(new CSMasterErrorInfo(-100102, e.getMessage()));
        }
    }

    protected void onGotOrderInfo(Activity activity, String channel, CSMasterCpPayInfo payInfo, Map<String, Object> params,
                                  CSMasterCallBack<CSMasterGotPayInfo> callBack) {
        try {
            String ext = new JSONObject().put("backend_url", "http://localhost/pay/notify/" + channel).toString();
            callBack.onSuccess(new CSMasterGotPayInfo(UUID.randomUUID().toString(), ext));
        } catch (JSONException e) {
            callBack.onFailed(new CSMasterErrorInfo(-100202, e.getMessage()));
        }
    }

    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo userInfo) {
        LogUtil.i("submitUserInfo " + action + " role " + userInfo.getRoleId());
    }

    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
    }

    public abstract void quit(Context context, CSMasterQuitCallBack quitCallback);

    public abstract void logout(Context context, CSMasterCallBack<String> callBack);

    public void onStart(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onResume(Context context) {
    }

    public void onNewIntent(Context context, Intent intent) {
    }

    public void onStop(Context context) {
    }

    public void onRestart(Context context) {
    }

    public void onConfigurationChanged(Context context, Configuration newConfig) {
    }

    public void onSaveInstanceState(Context context, Bundle outState) {
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onDestroy(Context context) {
    }

    public void destroySDK(Context context) {
    }

    public abstract boolean hadPlatformQuitUI();

    public abstract String[] getConfigKeys();

    public abstract String getChannelName();

    public abstract String getPlatformVersion();
}
