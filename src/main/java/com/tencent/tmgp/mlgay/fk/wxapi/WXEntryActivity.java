/*
 * Declares an entry activity adding nothing to YSDKWXEntryActivity's behavior.
 */
package com.tencent.tmgp.mlgay.fk.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class WXEntryActivity extends YSDKWXEntryActivity {
}
