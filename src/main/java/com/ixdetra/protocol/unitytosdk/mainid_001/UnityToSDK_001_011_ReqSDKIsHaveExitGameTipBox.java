/*
 * Answers Unity's question of whether the SDK offers an exit-game prompt. onCallBack asks
 * SDKExitMgr, and makeRealData wraps the boolean as JSON that is committed as a success.
 */
package com.ixdetra.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.exit.SDKExitMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 判断SDK是否有提示退出游戏的选项界面
 */
public class UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(CKUnityCommitter committer, String data) {
        CKLogMgr.getInstance().log("UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox Unity调用SDK ");
        // The incoming data is ignored, and the answer comes only from SDKExitMgr.
        boolean bIsHaveExitTipBox = SDKExitMgr.getInstance().isHaveExitTipBox();
        committer.commitSuc(makeRealData(bIsHaveExitTipBox));
    }

    public String makeRealData(boolean isHave) {
        JSONObject _outData = new JSONObject();
        try {
            // The flag is encoded as 1 or 0 rather than a JSON boolean, so true yields
            // {"isHave":1}.
            _outData.put("isHave", isHave?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CKLogMgr.getInstance().log("SDK返回Unity配置：" + _outData.toString());
        return _outData.toString();
    }
}
