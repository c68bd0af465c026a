/*
 * Connects the CSMaster base SDK to ZKChannelInterface through one lazily created instance that
 * passes init, login, payment, quit, logout and activity lifecycle events to the channel. Every
 * channel call gets the inherited mActivity, never the Context argument. Login and payment each
 * run in two stages: a channel call, then a base-class step (onGotUserInfo or onGotOrderInfo)
 * whose result drives the next call and finally the inherited loginCallBack or payCallBack. The
 * orderId field keeps the latest order's id, and switchCallBack carries the callback from
 * setFloatViewSwitchAccountListener to later channel callbacks.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.cs.master.api.CSMasterBaseSDK;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.LogUtil;
import com.zk.chameleon.channel.ZKChannelAccountActionListener;
import com.zk.chameleon.channel.ZKChannelInterface;
import com.zk.chameleon.channel.ZKChannelPayInfo;
import com.zk.chameleon.channel.ZKChannelUnionCallBack;
import com.zk.chameleon.channel.ZKChannelUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CSMasterSDK extends CSMasterBaseSDK {

    private String userName;
    /**
     * Returned by getChannelName, which is also the channel identifier passed to onGotUserInfo and
     * onGotOrderInfo.
     */
    private final String CHANNEL_NAME = "zhangkun";
    private long registerTime;
    /** Written when an order is created; the id of the latest order. */
    private String orderId;
    private static CSMasterSDK masterSDK;
    /**
     * Null until setFloatViewSwitchAccountListener stores it; the account-logout listener
     * registered in login reports through it and does nothing while it is null.
     */
    CSMasterCallBack<CSMasterGotUserInfo> switchCallBack;

    public CSMasterSDK() {
    }

    /**
     * 首次调用以初始化，后续调用无效
     */
    public static CSMasterSDK getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (masterSDK == null) {
            synchronized (CSMasterSDK.class) {
                if (masterSDK == null) {
                    masterSDK = new CSMasterSDK();
                }
            }
        }
        return masterSDK;
    }

    @Override
    public void initGameActivity(Activity activity) {
        super.initGameActivity(activity);

    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The channel's onCreate receives a null saved-state bundle and runs before init.
        ZKChannelInterface.onCreate(mActivity, null);
        // Init results are only logged, so no game callback learns whether channel init succeeded.
        ZKChannelInterface.init(mActivity, new ZKChannelUnionCallBack() {
            @Override
            public void onSuccess(Object o) {
                Log.d("libMaster", "初始化成功");
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e("libMaster", "初始化失败");
            }
        });
    }


    @Override
    public void login(Context context, final CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        super.login(context, callBack);
        // Flow: the channel login returns a JSONObject, its "code" is exchanged through
        // onGotUserInfo, and the returned extra JSON is passed back to the channel through
        // onLoginRsp before the game's loginCallBack is told.
        ZKChannelInterface.login(mActivity, new ZKChannelUnionCallBack() {
            @Override
            public void onSuccess(Object o) {
                JSONObject object = (JSONObject) o;
                HashMap<String, String> map = new HashMap<>();
                try {
                    // When the channel result has no "code", the login fails with code -100103.
                    map.put("authorizeCode", object.getString("code"));
                } catch (JSONException e) {
                    loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
                    return;
                }
                onGotUserInfo(mActivity, getChannelName(), map, new CSMasterCallBack<CSMasterGotUserInfo>() {
                    @Override
                    public void onSuccess(CSMasterGotUserInfo csMasterGotUserInfo) {
                        try {
                            // The extra JSON must hold user_id, user_name, access_token and
                            // show_vip_button; a missing key or wrong type fails the login with
                            // code -100103.
                            JSONObject extra = new JSONObject(csMasterGotUserInfo.getExtra());
                            ZKChannelUserInfo userInfo = new ZKChannelUserInfo();
                            userInfo.setUserId(extra.getString("user_id"));
                            userInfo.setUserAccount(extra.getString("user_name"));
                            userInfo.setAccesstoken(extra.getString("access_token"));
                            userInfo.setVip(extra.getBoolean("show_vip_button"));
                            // The channel gets the user info before the game's success callback
                            // runs.
                            ZKChannelInterface.onLoginRsp(userInfo);
                            loginCallBack.onSuccess(csMasterGotUserInfo);
                        } catch (JSONException e) {
                            loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(CSMasterErrorInfo masterErrorInfo) {
                        loginCallBack.onFailed(masterErrorInfo);
                    }
                });
            }

            @Override
            public void onFailure(int i, String s) {
                loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
            }
        }, new ZKChannelAccountActionListener() {
            @Override
            public void onAccountLogout() {
                if (switchCallBack != null) {
                    switchCallBack.onFailed(new CSMasterErrorInfo(-1000103, "用户失效"));
                }
            }
        });
    }

    @Override
    public void doPayBySDK(Context context, final CSMasterCpPayInfo masterCpPayInfo, final CSMasterCallBack<Bundle> masterPayCallBack) {
        // Payment goes ahead only when the base check timeOut(startTime) returns true; otherwise
        // the request is logged and dropped without calling the pay callback.
        if (timeOut(startTime)) {
            super.doPayBySDK(context, masterCpPayInfo, masterPayCallBack);
            // The base doPayBySDK runs first, then the channel order flow starts.
            channelPay(masterCpPayInfo);
        } else {
            Log.e("libMaster", "支付操作频繁");
        }
    }

    private int pay_times = 0;

    private void channelPay(final CSMasterCpPayInfo masterCpPayInfo) {
        // Empty map, so no extra parameters go to order creation.
        Map<String, Object> paymap = new HashMap<String, Object>();

        onGotOrderInfo(mActivity, getChannelName(), masterCpPayInfo, paymap, new CSMasterCallBack<CSMasterGotPayInfo>() {
            @Override
            public void onSuccess(CSMasterGotPayInfo csMasterGotPayInfo) {
                LogUtil.e("libMaster", "生成订单成功");
                orderId = csMasterGotPayInfo.getOrderId();
                ZKChannelPayInfo channelPayInfo = new ZKChannelPayInfo();
                // If ext is not JSON or has no backend_url, the callback URL stays unset and the
                // purchase still proceeds.
                try {
                    JSONObject jsonObject = new JSONObject(csMasterGotPayInfo.getExt());
                    channelPayInfo.setAsyncCallbackUrl(jsonObject.getString("backend_url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                channelPayInfo.setOutTradeNo(csMasterGotPayInfo.getOrderId());
                // The amount string is parsed as a whole number and multiplied by 100: amount "6"
                // gives a total charge of 600.
                channelPayInfo.setTotalCharge(Integer.valueOf(masterCpPayInfo.getAmount()) * 100);
                channelPayInfo.setProductId(masterCpPayInfo.getProductId());
                channelPayInfo.setProductName(masterCpPayInfo.getProductName());
                // Always one unit; the description uses the product name without its count.
                channelPayInfo.setProductAmount(1);
                channelPayInfo.setProductDesc(masterCpPayInfo.getProductNameNoCount());
                channelPayInfo.setRoleId(masterCpPayInfo.getCpUserInfo().getRoleId());
                channelPayInfo.setRoleName(masterCpPayInfo.getCpUserInfo().getRoleName());
                channelPayInfo.setServerId(masterCpPayInfo.getZoneId());
                // The whole ext string from order creation is also passed through unchanged.
                channelPayInfo.setExtend(csMasterGotPayInfo.getExt());

                ZKChannelInterface.buy(mActivity, channelPayInfo, new ZKChannelUnionCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        Bundle bundle = new Bundle();
                        // The success bundle carries only this buy's order id.
                        bundle.putString("key_order_id", csMasterGotPayInfo.getOrderId());
                        payCallBack.onSuccess(bundle);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        payCallBack.onFailed(new CSMasterErrorInfo(-100201, "支付失败"));
                    }
                });
            }

            @Override
            public void onFailed(CSMasterErrorInfo masterErrorInfo) {
                payCallBack.onFailed(masterErrorInfo);
            }
        });
    }

    @Override
    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo userInfo) {
        super.submitUserInfo(context, action, userInfo);
    }


    @Override
    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        super.setFloatViewSwitchAccountListener(context, callBack);
        // Kept so the account-logout listener set up in login can reach the game.
        switchCallBack = callBack;
    }

    @Override
    public void quit(Context context, CSMasterQuitCallBack quitCallback) {
        LogUtil.i("==========quit==========");
        // Stored in the inherited field; the channel exit result then decides the outcome, where
        // success calls quit() and failure calls cancel().
        this.quitCallBack = quitCallback;
        ZKChannelInterface.exit(mActivity, new ZKChannelUnionCallBack() {
            @Override
            public void onSuccess(Object o) {
                quitCallback.quit();
            }

            @Override
            public void onFailure(int i, String s) {
                quitCallback.cancel();
            }
        });
    }

    @Override
    public void logout(Context context, CSMasterCallBack<String> csMasterCallBack) {
        LogUtil.i("==========logout==========");
        // Only asks the channel to log out; the given callback is not called here.
        ZKChannelInterface.logout(mActivity);
    }

    @Override
    public void onStart(Context context) {
        super.onStart(context);
    }

    @Override
    public void onPause(Context context) {
        super.onPause(context);
        // Lifecycle events are passed to the channel after the base handler, always with
        // mActivity.
        ZKChannelInterface.onPause(mActivity);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        ZKChannelInterface.onResume(mActivity);
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        super.onNewIntent(context, intent);
        ZKChannelInterface.onNewIntent(mActivity, intent);
    }

    @Override
    public void onStop(Context context) {
        super.onStop(context);
        ZKChannelInterface.onStop(mActivity);
    }

    @Override
    public void onRestart(Context context) {
        super.onRestart(context);
        ZKChannelInterface.onRestart(mActivity);
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig) {
        super.onConfigurationChanged(context, newConfig);

    }

    @Override
    public void onSaveInstanceState(Context context, Bundle outState) {
        super.onSaveInstanceState(context, outState);

    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
        ZKChannelInterface.onActivityResult(mActivity, requestCode, resultCode, data);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public void onDestroy(Context context) {
        super.onDestroy(context);
        ZKChannelInterface.onDestroy(mActivity);
    }

    @Override
    public void destroySDK(Context context) {
        super.destroySDK(context);

    }

    @Override
    public boolean hadPlatformQuitUI() {
        return false;
    }

    @Override
    public String[] getConfigKeys() {
        // An empty array, so this channel asks for no configuration keys.
        return new String[0];
    }

    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    @Override
    public String getPlatformVersion() {
        // Fixed version string reported for this platform.
        return "v2.2.2";
    }

}
