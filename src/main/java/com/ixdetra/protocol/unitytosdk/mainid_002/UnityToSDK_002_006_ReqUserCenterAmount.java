/*
 * Returns to Unity how many user-center buttons the SDK has for a login type. onCallBack drops
 * calls with null data or a null committer without answering. _process pulls loginType from the
 * JSON, and makeRealData asks SDKUserCenterMgr for the count, which is committed as {"amount":n}.
 */
package com.ixdetra.protocol.unitytosdk.mainid_002;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.usercenter.SDKUserCenterMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * unity调用SDK获取用户中心按钮个数
 */
public class UnityToSDK_002_006_ReqUserCenterAmount implements CKUnityCallBackInterface{
    @Override
    public void onCallBack(CKUnityCommitter ckUnityCommitter, String data) {
        // Null input gets no commit at all, so Unity receives neither success nor failure.
        if (data == null || ckUnityCommitter == null){
            return;
        }
        CKLogMgr.getInstance().log("unity调用SDK获取用户中心按钮个数");

        _process(ckUnityCommitter, data);
    }

    /**
     * 解析unity回调中的数据
     * @param ckUnityCommitter
     * @param data
     */
    private void _process(CKUnityCommitter ckUnityCommitter, String data) {
        CKLogMgr.getInstance().log("解析Unity回调的数据");

        // loginType defaults to 0 when the key is absent or parsing fails. A parse error is only
        // logged, and the count for type 0 is still returned as success.
        int loginType = 0;
        try{
            JSONObject jsonObject = new JSONObject(data);

            if (jsonObject.has("loginType")){
                loginType = jsonObject.getInt("loginType");
            }
        }catch(JSONException e){
            e.printStackTrace();
            CKLogMgr.getInstance().logError("Unity调用SDK获取第index选项名字，SDK解析Unity数据异常 e：",e.toString(), " data:", data);
        }

        ckUnityCommitter.commitSuc(makeRealData(loginType));
    }

    private String makeRealData(int loginType) {
        JSONObject outData = new JSONObject();
        try {
            outData.put("amount", SDKUserCenterMgr.getInstance().getSDKUserCenterAmount(loginType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return outData.toString();
    }
}
