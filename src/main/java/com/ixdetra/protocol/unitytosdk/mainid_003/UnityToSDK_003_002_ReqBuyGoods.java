/*
 * Handles a Unity purchase request. onCallBack drops calls with null data or a null committer,
 * then _process turns the JSON order into SDKPayGameData through _analysisData. That order goes to
 * SDKPayMgr.pay with the activity from IxdeTraActivity.getInstance(). The committer is captured by
 * an anonymous callback, so Unity gets its answer only when the SDK reports back: commitSuc on
 * success and commitFail on failure, both with null data. If the order cannot be parsed,
 * commitFail is sent at once and the SDK is never called.
 */
package com.ixdetra.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;
import com.sdk.pay.SDKPayGameData;
import com.sdk.pay.SDKPayMgr;
import com.sdk.pay._ISDKPayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_003_002_ReqBuyGoods implements CKUnityCallBackInterface
{

    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data)
    {
        if (_data == null || _committer == null)
        {
            return;
        }
        CKLogMgr.getInstance().log("Unity调用SDK购买商品");
        _process(_committer,_data);
    }

    private void _process(final CKUnityCommitter _committer, String _data)
    {
        // Repeats onCallBack's null check; with onCallBack as the only caller this branch never
        // triggers.
        if (_data == null || _committer == null)
        {
            return;
        }
        CKLogMgr.getInstance().log("解析Unity回调的数据");
        // A null result here means the JSON could not be read or "gameID" was not an int; see
        // _analysisData.
        SDKPayGameData payGameData = _analysisData(_data);
        if (payGameData == null)
        {
            CKLogMgr.getInstance().log("封装请求SDK支付失败 原因：payGameData==null");
            // Unity still gets a failure reply, so the request does not go unanswered when parsing
            // fails.
            _committer.commitFail(null);
            return;
        }

        // The result reaches Unity only through these two callback methods, not through _process
        // returning; the committer is final so the anonymous class can use it.
        SDKPayMgr.getInstance().pay(IxdeTraActivity.getInstance(), payGameData, new _ISDKPayCallBack() {
            @Override
            public void onSuc(String data) {
                 // The SDK's data string is dropped; Unity learns only that the purchase
                 // succeeded.
                 _committer.commitSuc(null);
            }

            @Override
            public void onFail(String data) {
                 // The failure detail from the SDK is likewise discarded and Unity gets commitFail
                 // with null.
                 _committer.commitFail(null);
            }
        });
    }

    /**
     * Builds SDKPayGameData from Unity JSON. Absent keys leave the string fields null. The
     * exceptions are carrier, channal, adfrom1 and adfrom2, which stay "", and GameId, which stays
     * 0. Data that cannot be read gives null.
     */
    private SDKPayGameData _analysisData(String jsondata)
    {
        String gameOrderId = null;
        String gameAccountId = null;
        String gameServerId = null;
        String gameServerName = null;
        String gamePlayerId = null;
        String gamePlayerName = null;
        String gamePlayerLevel = null;
        String gamePartName = null;
        String gameVipLevel = null;
        String gameGemNum = null;
        String gameSilverNum = null;
        String RMBMoney = null;
        String USMoney = null;
        String moneyCurrency = null;
        String sdkProductId = null;
        String gameProductId = null;
        String gameProductName = null;
        String sdkValue = null;
        String rechargeCallBackUrl = null;
        // GameId stays 0 when "gameID" is absent; it is the only field read as an int rather than
        // a string.
        int GameId = 0;
        String carrier = "";
        String channal = "";
        String adfrom1 = "";
        String adfrom2 = "";
        // userID is never read from the JSON, so it always reaches SDKPayGameData as "".
        String userID = "";
        String rechargeSignUrl = null;
        String rechargeSignKey = null;
        try
        {
            // Keys are read one at a time. Malformed JSON, or a "gameID" that cannot be read as
            // an int, ends parsing with no order.
            JSONObject object = new JSONObject(jsondata);
            if (object.has("gameOrderId"))
            {
                gameOrderId = object.getString("gameOrderId");
            }
            if (object.has("gameAccountId"))
            {
                gameAccountId = object.getString("gameAccountId");
            }
            if (object.has("gamePlayerId"))
            {
                gamePlayerId = object.getString("gamePlayerId");
            }
            if (object.has("gamePlayerName"))
            {
                gamePlayerName = object.getString("gamePlayerName");
            }
            if (object.has("gamePlayerLevel"))
            {
                gamePlayerLevel = object.getString("gamePlayerLevel");
            }
            if (object.has("gameServerId"))
            {
                gameServerId = object.getString("gameServerId");
            }
            if (object.has("gameServerName"))
            {
                gameServerName = object.getString("gameServerName");
            }
            if (object.has("gamePartName"))
            {
                gamePartName = object.getString("gamePartName");
            }
            if (object.has("gameVipLevel"))
            {
                gameVipLevel = object.getString("gameVipLevel");
            }
            if (object.has("gameGemNum"))
            {
                gameGemNum = object.getString("gameGemNum");
            }
            if (object.has("gameSilverNum"))
            {
                gameSilverNum = object.getString("gameSilverNum");
            }
            // The JSON keys "rmbMoney" and "usMoney" fill RMBMoney and USMoney, so the key
            // spelling differs from the variable names.
            if (object.has("rmbMoney"))
            {
                RMBMoney = object.getString("rmbMoney");
            }
            if (object.has("usMoney"))
            {
                USMoney = object.getString("usMoney");
            }
            // The key Unity must send is "currency", not "moneyCurrency".
            if (object.has("currency"))
            {
                moneyCurrency = object.getString("currency");
            }
            if (object.has("sdkProductId"))
            {
                sdkProductId = object.getString("sdkProductId");
            }
            if (object.has("gameProductId"))
            {
                gameProductId = object.getString("gameProductId");
            }
            if (object.has("gameProductName"))
            {
                gameProductName = object.getString("gameProductName");
            }
            if (object.has("sdkValue"))
            {
                sdkValue = object.getString("sdkValue");
            }
            if (object.has("rechargeCallBackUrl"))
            {
                rechargeCallBackUrl = object.getString("rechargeCallBackUrl");
            }
            // If "gameID" exists but getInt cannot read it as an int, the JSONException ends the
            // whole parse and no order is built, even when every other key was valid.
            if (object.has("gameID"))
            {
                GameId = object.getInt("gameID");
            }
            if (object.has("carrier"))
            {
                carrier = object.getString("carrier");
            }
            // Unity must send the key spelled "channal" for this value to be picked up.
            if (object.has("channal"))
            {
                channal = object.getString("channal");
            }
            if (object.has("adfrom1"))
            {
                adfrom1 = object.getString("adfrom1");
            }
            if (object.has("adfrom2"))
            {
                adfrom2 = object.getString("adfrom2");
            }
            if (object.has("rechargeSignUrl"))
            {
                rechargeSignUrl = object.getString("rechargeSignUrl");
            }
            if (object.has("rechargeSignKey"))
            {
                rechargeSignKey = object.getString("rechargeSignKey");
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // Logs the exception text together with the raw input, then returns null, which
            // _process turns into commitFail.
            CKLogMgr.getInstance().logError("SDK解析Unity数据异常 e：",e.toString()," data:",jsondata);
            return null;
        }
        // Arguments are positional, so their order must match the SDKPayGameData constructor. The
        // literal 0 between rechargeCallBackUrl and GameId is fixed and takes nothing from the
        // JSON.
        return new SDKPayGameData(gameOrderId, gameAccountId, gamePlayerId, gamePlayerName, gamePlayerLevel, gameServerId, gameServerName, gamePartName, gameVipLevel, gameGemNum, gameSilverNum, RMBMoney, USMoney, moneyCurrency, sdkProductId, gameProductId, gameProductName,
                sdkValue, rechargeCallBackUrl, 0, GameId, carrier, channal, adfrom1, adfrom2, userID, rechargeSignUrl, rechargeSignKey);
    }
}
