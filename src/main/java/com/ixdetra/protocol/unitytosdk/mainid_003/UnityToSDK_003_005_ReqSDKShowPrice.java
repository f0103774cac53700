/*
 * Fetches the SDK's display price for one product and relays it to Unity. onCallBack reads
 * "sdkGoodsId" from the request JSON, passes it to SDKPayMgr.getSDKShowPrice and answers from that
 * callback. A non-empty price is committed as success inside {"sdkShowPrice": price}. A null or
 * empty price, or an SDK failure, commits failure with null data.
 */
package com.ixdetra.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;
import com.sdk.pay._ISDKPayShowPriceCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_003_005_ReqSDKShowPrice implements CKUnityCallBackInterface
{

    @Override
    public void onCallBack(final CKUnityCommitter _committer, String _data)
    {
        if (_data == null || _committer == null)
        {
            return;
        }
        CKLogMgr.getInstance().log("unity调用SDK 获取SDK显示价格");
        // Stays "" when the key is missing or the JSON cannot be parsed; the SDK is queried in
        // either case rather than skipped.
        String sdkGoodId = "";
        try
        {
            JSONObject object = new JSONObject(_data);
            if (object.has("sdkGoodsId"))
            {
                sdkGoodId = object.getString("sdkGoodsId");
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            CKLogMgr.getInstance().logError("Unity调用SDK 获取SDK显示价格，SDK解析Unity数据异常 e：",e.toString()," data:",_data);
        }
        SDKPayMgr.getInstance().getSDKShowPrice(sdkGoodId, new _ISDKPayShowPriceCallBack() {
            @Override
            public void onSuc(String data) {
                CKLogMgr.getInstance().log("获取SDK商品显示价格成功",data);
                // A null or empty price counts as a failure even though the SDK reported success.
                if (data == null || data.isEmpty())
                {
                    _committer.commitFail(null);
                }
                else
                {
                    _committer.commitSuc(makeRealData(data));
                }
            }

            @Override
            public void onFail() {
                CKLogMgr.getInstance().log("获取SDK商品显示价格失败");
                _committer.commitFail(null);
            }
        });
    }

    private String makeRealData(String sdkShowprice)
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("sdkShowPrice", sdkShowprice);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return object.toString();
    }

}
