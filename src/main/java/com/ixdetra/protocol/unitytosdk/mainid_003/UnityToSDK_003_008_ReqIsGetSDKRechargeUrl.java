/*
 * Answers a Unity query for whether the pay manager wants this SDK's recharge callback address by
 * committing JSON such as {"IsGetSDKRechargeUrl":0,"extValue":""}. The data is null-checked but
 * never read.
 */
package com.ixdetra.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_003_008_ReqIsGetSDKRechargeUrl implements CKUnityCallBackInterface{
    @Override
    public void onCallBack(CKUnityCommitter committer, String data) {
        if (data != null && committer != null) {
            CKLogMgr.getInstance().log("unity调用SDK 获取是否需要获取该SDK的充值回调地址");
            committer.commitSuc(makeRealData());
        }
    }

    private String makeRealData() {
        JSONObject json = new JSONObject();
        try {
            // The flag is sent as 1 or 0. If either put throws, the keys added before it are still
            // committed as success.
            json.put("IsGetSDKRechargeUrl", SDKPayMgr.getInstance().IsGetSDKRechargeUrl() ? 1 : 0);
            json.put("extValue", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
