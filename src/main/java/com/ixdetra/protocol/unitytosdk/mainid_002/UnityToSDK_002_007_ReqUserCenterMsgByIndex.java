/*
 * Gives Unity the label of one user-center button, ending the call with no commit when data or
 * committer is null. _process reads index and loginType from the JSON and checks the index against
 * SDKUserCenterMgr's button count for that login type. It then either commits
 * {"msg":...,"index":i} via makeRealData or commits failure with null. The count and the label are
 * both read for the same loginType.
 */
package com.ixdetra.protocol.unitytosdk.mainid_002;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.usercenter.SDKUserCenterMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Unity调用SDK获取用中心按钮名字
 */
public class UnityToSDK_002_007_ReqUserCenterMsgByIndex implements CKUnityCallBackInterface {
    @Override
    public void onCallBack(CKUnityCommitter ckUnityCommitter, String data) {
        if (data == null || ckUnityCommitter == null){
            return;
        }
        CKLogMgr.getInstance().log("Unity调用SDK获取用中心按钮名字");
        _process(ckUnityCommitter, data);
    }

    /**
     * 解析unity回调中的数据
     * @param ckUnityCommitter
     * @param data
     */
    private void _process(CKUnityCommitter ckUnityCommitter, String data){
        CKLogMgr.getInstance().log("解析Unity回调的数据");
        // The defaults are index -1 and loginType 0. They are kept when a key is missing or the
        // JSON fails to parse, since that error is only logged.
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
            CKLogMgr.getInstance().logError("Unity调用SDK获取第index选项名字，SDK解析Unity数据异常 e：",e.toString(), " data:", data);
        }
        // With 3 buttons, indexes 0 to 2 succeed; -1 (no index) and 3 fail.
        if (index >= 0 && index < SDKUserCenterMgr.getInstance().getSDKUserCenterAmount(loginType)) {
            ckUnityCommitter.commitSuc(makeRealData(index, loginType));
        }else{
            ckUnityCommitter.commitFail(null);
        }
    }

    private String makeRealData(int index, int loginType){
        JSONObject outData = new JSONObject();
        try {
            outData.put("msg", SDKUserCenterMgr.getInstance().getSDKUserCenterMsgByIndex(index, loginType));
            outData.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return outData.toString();
    }
}
