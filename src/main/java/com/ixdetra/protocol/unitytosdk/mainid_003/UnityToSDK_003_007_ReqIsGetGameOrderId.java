/*
 * Answers a Unity query for whether the pay manager wants the game's order id by committing JSON
 * such as {"IsGetGameOrderId":1}. The incoming data is null-checked but never read.
 */
package com.ixdetra.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_003_007_ReqIsGetGameOrderId implements CKUnityCallBackInterface {
    @Override
    public void onCallBack(CKUnityCommitter committer, String data) {
        if (data != null && committer != null) {
            CKLogMgr.getInstance().log("unity调用SDK 获取是否需要获取游戏的订单号");
            committer.commitSuc(makeRealData());
        }
    }

    private String makeRealData() {
        JSONObject json = new JSONObject();
        try {
            // The flag is sent as 1 or 0, not true or false. If put throws, {} is still committed
            // as success.
            json.put("IsGetGameOrderId", SDKPayMgr.getInstance().IsGetGameOrderId() ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
