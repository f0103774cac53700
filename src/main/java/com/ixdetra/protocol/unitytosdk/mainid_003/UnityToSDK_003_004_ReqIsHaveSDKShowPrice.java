/*
 * Answers a Unity query about whether the SDK can supply display prices by SDK product ID.
 * Requests with a null committer or null data are ignored. Otherwise Unity gets commitSuc with
 * JSON whose isHaveSDKShowPrice key is 1 when SDKPayMgr reports true and 0 when it reports false.
 */
package com.ixdetra.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_003_004_ReqIsHaveSDKShowPrice implements CKUnityCallBackInterface
{
    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data)
    {
        if (_data == null || _committer == null)
        {
            return;
        }
        CKLogMgr.getInstance().log("unity调用SDK 获取是否可以根据SDK商品ID获取显示价格");
        _committer.commitSuc(makeRealData());
    }

    private String makeRealData()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("isHaveSDKShowPrice", SDKPayMgr.getInstance().isHaveSDKShowPrice()?1:0);
        }
        catch (JSONException e)
        {
            // If put fails, the object stays empty and Unity still receives a success commit
            // carrying "{}".
            e.printStackTrace();
        }
        return object.toString();
    }

}
