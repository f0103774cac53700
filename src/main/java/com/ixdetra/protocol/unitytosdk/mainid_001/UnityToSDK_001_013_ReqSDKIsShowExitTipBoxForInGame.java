/*
 * Tells Unity whether to show an exit prompt once in game, ignoring the incoming data.
 * makeRealData consults SDKExitMgr, and onCallBack commits the JSON result as success.
 */
package com.ixdetra.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.exit.SDKExitMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进入游戏后是否需要弹出选择框（请调用这个接口）
 */
public class UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(CKUnityCommitter committer, String data) {
        CKLogMgr.getInstance().log("UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame Unity调用SDK ");
        committer.commitSuc(makeRealData());
    }

    public String makeRealData() {
        boolean isShow = false;
        boolean isHave = SDKExitMgr.getInstance().isHaveExitTipBox();
        // The in-game check is only asked when an exit prompt exists at all, so having no prompt
        // yields isShow 0.
        if (isHave){
            isShow = SDKExitMgr.getInstance().isShowExitTipBoxForInGame();
        }
        JSONObject _outData = new JSONObject();
        try {
            // The flag is sent as 1 or 0, for example {"isShow":1}.
            _outData.put("isShow",isShow?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CKLogMgr.getInstance().log("SDK返回Unity配置：" + _outData.toString());
        return _outData.toString();
    }
}
