/*
 * Handles a Unity request to start an SDK purchase. onCallBack checks its inputs, and _process
 * turns the JSON payload into an SDKPayGameData through _analysisData. It then passes that data,
 * with the IxdeTraActivity instance, to SDKPayMgr.checkPay and answers through the committer. A
 * payload that cannot be parsed is answered with commitFail(null) and never reaches checkPay. Both
 * answers carry a null payload, so Unity learns only whether the request was passed on.
 */
package com.ixdetra.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;
import com.sdk.pay.SDKPayGameData;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so each call works only on its arguments and the getInstance objects it
 * reaches.
 */
public class UnityToSDK_003_006_ReqSDKCheckPay implements CKUnityCallBackInterface {


    @Override
    public void onCallBack(CKUnityCommitter committer, String data) {
        // With a null data or committer nothing is logged and nothing is committed, so Unity gets
        // no answer at all.
        if (data != null && committer != null) {
            CKLogMgr.getInstance().log("Unity调用SDK购买商品");
            _process(committer, data);
        }
    }

    private void _process(CKUnityCommitter committer, String data) {
        if (data != null && committer != null) {
            CKLogMgr.getInstance().log("解析Unity回调的数据");
            // _analysisData returns null only when the JSON cannot be read or a key cannot be
            // converted. A payload of {} still yields an object whose fields all hold their
            // defaults.
            SDKPayGameData payGameData = _analysisData(data);
            if (payGameData == null) {
                CKLogMgr.getInstance().log("封装请求SDK支付失败 原因：payGameData==null");
                // Fail is committed with a null payload, so Unity gets no reason; the cause
                // appears only in this log line and the error logged by _analysisData.
                committer.commitFail(null);
                return;
            }
            // checkPay runs before commitSuc, so success is reported only after the request is
            // handed over. Nothing from checkPay is passed back, and an exception thrown by it
            // skips the commit.
            SDKPayMgr.getInstance().checkPay(IxdeTraActivity.getInstance(), payGameData);
            committer.commitSuc(null);
        }
    }

    /**
     * Every key is optional, and the result is null only for data that cannot be read. A missing
     * key keeps its default: null for most strings, an empty string for carrier, channal, adfrom1
     * and adfrom2, and 0 for gameID.
     */
    private SDKPayGameData _analysisData(String data) {
        String gameOrderId = null;
        String gameAccountId = null;
        String gamePlayerId = null;
        String gamePlayerName = null;
        String gamePlayerLevel = null;
        String gameServerId = null;
        String gameServerName = null;
        String gamePartName = null;
        String gameVipLevel = null;
        String gameGemNum = null;
        String gameSilverNum = null;
        String rmbMoney = null;
        String usMoney = null;
        String currency = null;
        String sdkProductId = null;
        String gameProductId = null;
        String gameProductName = null;
        String sdkValue = null;
        String rechargeCallBackUrl = null;
        int gameId = 0;
        String carrier = "";
        String channal = "";
        String adfrom1 = "";
        String adfrom2 = "";
        String rechargeSignUrl = null;
        String rechargeSignKey = null;
        // payCount and isSandbox are never read from the payload, so they always reach the
        // constructor as 0 and an empty string.
        int payCount = 0;
        String isSandbox = "";
        try {
            // Text that is not a JSON object, such as "abc" or "[1]", throws here and ends in the
            // catch below with no field read.
            JSONObject readerJson = new JSONObject(data);
            // Each key is read only when present, so a missing key keeps the default set above
            // instead of throwing.
            if (readerJson.has("gameOrderId")) {
                gameOrderId = readerJson.getString("gameOrderId");
            }
            if (readerJson.has("gameAccountId")) {
                gameAccountId = readerJson.getString("gameAccountId");
            }
            if (readerJson.has("gamePlayerId")) {
                gamePlayerId = readerJson.getString("gamePlayerId");
            }
            if (readerJson.has("gamePlayerName")) {
                gamePlayerName = readerJson.getString("gamePlayerName");
            }
            if (readerJson.has("gamePlayerLevel")) {
                gamePlayerLevel = readerJson.getString("gamePlayerLevel");
            }
            if (readerJson.has("gameServerId")) {
                gameServerId = readerJson.getString("gameServerId");
            }
            if (readerJson.has("gameServerName")) {
                gameServerName = readerJson.getString("gameServerName");
            }
            if (readerJson.has("gamePartName")) {
                gamePartName = readerJson.getString("gamePartName");
            }
            if (readerJson.has("gameVipLevel")) {
                gameVipLevel = readerJson.getString("gameVipLevel");
            }
            if (readerJson.has("gameGemNum")) {
                gameGemNum = readerJson.getString("gameGemNum");
            }
            if (readerJson.has("gameSilverNum")) {
                gameSilverNum = readerJson.getString("gameSilverNum");
            }
            if (readerJson.has("rmbMoney")) {
                rmbMoney = readerJson.getString("rmbMoney");
            }
            if (readerJson.has("usMoney")) {
                usMoney = readerJson.getString("usMoney");
            }
            if (readerJson.has("currency")) {
                currency = readerJson.getString("currency");
            }
            if (readerJson.has("sdkProductId")) {
                sdkProductId = readerJson.getString("sdkProductId");
            }
            if (readerJson.has("gameProductId")) {
                gameProductId = readerJson.getString("gameProductId");
            }
            if (readerJson.has("gameProductName")) {
                gameProductName = readerJson.getString("gameProductName");
            }
            if (readerJson.has("sdkValue")) {
                sdkValue = readerJson.getString("sdkValue");
            }
            if (readerJson.has("rechargeCallBackUrl")) {
                rechargeCallBackUrl = readerJson.getString("rechargeCallBackUrl");
            }

            // getInt throws on a non-numeric value such as "gameID":"abc", which gives no order.
            if (readerJson.has("gameID")) {
                // The key is matched exactly as gameID, which differs from the local name gameId.
                // A payload that sends gameId instead leaves the default 0.
                gameId = readerJson.getInt("gameID");
            }

            if (readerJson.has("carrier")) {
                carrier = readerJson.getString("carrier");
            }

            if (readerJson.has("channal")) {
                channal = readerJson.getString("channal");
            }

            if (readerJson.has("adfrom1")) {
                adfrom1 = readerJson.getString("adfrom1");
            }
            if (readerJson.has("adfrom2")) {
                adfrom2 = readerJson.getString("adfrom2");
            }
            if (readerJson.has("rechargeSignUrl")) {
                rechargeSignUrl = readerJson.getString("rechargeSignUrl");
            }
            if (readerJson.has("rechargeSignKey")) {
                rechargeSignKey = readerJson.getString("rechargeSignKey");
            }
        } catch (JSONException e) {
            // One bad value anywhere discards the whole payload: fields already read are dropped
            // and null is returned, which _process turns into commitFail.
            e.printStackTrace();
            CKLogMgr.getInstance().logError("SDK解析Unity数据异常 e：", e.toString(), " data:", data);
            return null;
        }
        // Most arguments are Strings, so a swapped pair still compiles. Keep this order in step
        // with the SDKPayGameData constructor; here payCount comes before gameId.
        return new SDKPayGameData(
                gameOrderId, gameAccountId, gamePlayerId, gamePlayerName,
                gamePlayerLevel, gameServerId, gameServerName, gamePartName,
                gameVipLevel, gameGemNum, gameSilverNum,
                rmbMoney, usMoney, currency, sdkProductId,
                gameProductId, gameProductName, sdkValue,
                rechargeCallBackUrl, payCount, gameId, carrier,
                channal, adfrom1, adfrom2, isSandbox, rechargeSignUrl, rechargeSignKey);
    }
}
