/*
 * Forwards a Unity click on a user-center button to SDKUserCenterMgr. onCallBack ignores calls
 * with null data or a null committer. Otherwise it lets _process parse index and loginType and
 * trigger the click, then commits success with null.
 */
package com.ixdetra.protocol.unitytosdk.mainid_002;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.usercenter.SDKUserCenterMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * unity调用SDK处理第index选项
 */
public class UnityToSDK_002_008_ReqProcessUserCenterByIndex implements CKUnityCallBackInterface {
    @Override
    public void onCallBack(CKUnityCommitter ckUnityCommitter, String data) {
        if (data == null || ckUnityCommitter == null){
            return;
        }
        CKLogMgr.getInstance().log("unity调用SDK处理第index选项");
        _process(ckUnityCommitter, data);
        // Success is committed after the click call returns, whatever the parse outcome, and it
        // carries no data.
        ckUnityCommitter.commitSuc(null);
    }

    /**
     * 解析unity回调中的数据
     * @param ckUnityCommitter
     * @param data
     */
    private void _process(CKUnityCommitter ckUnityCommitter, String data) {
        CKLogMgr.getInstance().log("解析Unity回调的数据");
        // A missing key or a JSON error leaves index -1 and loginType 0. The click is still issued
        // with those values, and no range check is made here.
        int index = -1;
        int loginType = 0;
        try{
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("index")){
                index = jsonObject.getInt("index");
            }
            if (jsonObject.has("loginType")){
                loginType = jsonObject.getInt("loginType");
            }
        }catch(JSONException e){
            e.printStackTrace();
            CKLogMgr.getInstance().logError("Unity调用SDK点击第index选项的用户中心按钮，SDK解析Unity数据异常 e：",e.toString(), " data:", data);
        }
        SDKUserCenterMgr.getInstance().clickSDKUserCenterForIndex(index, loginType);
    }
}
