/*
 * Forwards a game event reported by Unity to the ad-tracking SDK. onCallBack logs the raw JSON and
 * passes it to _process, which reads an integer eventIndex and sixteen optional string
 * fields. The index selects an ECKSDKADGameEventType constant by ordinal. The fields are packed
 * into an SDKADGameData and handed to SDKADMgr. The committer gets a failure on a JSON error or an
 * index past the last constant, and success once the event has been handed off.
 */
package com.ixdetra.protocol.unitytosdk.mainid_004;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.ad.ECKSDKADGameEventType;
import com.sdk.ad.SDKADGameData;
import com.sdk.ad.SDKADMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @explain unity调用SDK 游戏事件相关埋点
 */
public class UnityToSDK_004_005_ReqADGameEvent implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data) {
        CKLogMgr.getInstance().log("unity调用SDK 游戏事件相关埋点 data=", _data);
        _process(_committer, _data);
    }

    private void _process(CKUnityCommitter _committer, String _data) {
        // A missing eventIndex leaves 0, which selects the first event constant.
        int index = 0 ;
        String accountId = "";
        String serverId = "";
        String serverName = "";
        String playerId = "";
        String playerName = "";
        String playerLevel = "";
        String partName = "";
        String vipLevel = "";
        String gem = "";
        String silver = "";
        String createRoleTime = "";
        String achievedLevel = "";
        String sdkProductId = "";
        String rmbMoney = "";
        String usMoney = "";
        String extInfo = "";

        JSONObject object = null;
        try {
            object = new JSONObject(_data);
            // Each key is read only when present, so absent keys keep their defaults. A present
            // but non-numeric eventIndex makes getInt throw, which is caught below.
            if( object.has("eventIndex") )
                index = object.getInt("eventIndex" );
            if( object.has("accountId") )
                accountId = object.getString("accountId" );
            if( object.has("serverId") )
                serverId = object.getString("serverId" );
            if( object.has("serverName") )
                serverName = object.getString("serverName" );
            if( object.has("playerId") )
                playerId = object.getString("playerId" );
            if( object.has("playerName") )
                playerName = object.getString("playerName" );
            if( object.has("playerLevel") )
                playerLevel = object.getString("playerLevel" );
            if( object.has("partName") )
                partName = object.getString("partName" );
            if( object.has("vipLevel") )
                vipLevel = object.getString("vipLevel" );
            if( object.has("gem") )
                gem = object.getString("gem" );
            if( object.has("silver") )
                silver = object.getString("silver" );
            if( object.has("createRoleTime") )
                createRoleTime = object.getString("createRoleTime" );
            // Unlike the other fields, an absent achievedLevel becomes "0" rather than an empty
            // string.
            if( object.has("achievedLevel") )
                achievedLevel = object.getString("achievedLevel" );
            else achievedLevel="0";
            if( object.has("sdkProductId") )
                sdkProductId = object.getString("sdkProductId" );
            if( object.has("rmbMoney") )
                rmbMoney = object.getString("rmbMoney" );
            if( object.has("usMoney") )
                usMoney = object.getString("usMoney" );
            if( object.has("extInfo") )
                extInfo = object.getString("extInfo" );
        } catch (JSONException e) {
            // No event reaches SDKADMgr on a parse error. The failure reply carries null as its
            // payload.
            _committer.commitFail(null);
            e.printStackTrace();
            return ;
        }

        // Bounds check against the ordinal range: with five constants, indices 0 to 4 pass and 5
        // goes to the else branch.
        if( ECKSDKADGameEventType.values().length > index ){
            ECKSDKADGameEventType type = ECKSDKADGameEventType.values()[index];
            // Every argument is a String, so the compiler cannot catch swapped positions; the
            // order must match the SDKADGameData constructor exactly.
            SDKADGameData data = new SDKADGameData(accountId, serverId, serverName, playerId, playerName, playerLevel
                    , partName, vipLevel, gem, silver, createRoleTime, achievedLevel,sdkProductId,rmbMoney,usMoney,extInfo);
            SDKADMgr.getInstance().processGameEvent(type, data);
        }else{
            // An index past the enum's end is logged with its value and answered with an
            // empty-string failure.
            CKLogMgr.getInstance().logError("SDK埋点失败原因 CKSDKADGamePHPEventType 埋点枚举没有跟Unity同步 eventIndex=" , "" + index );
            _committer.commitFail("");
            return ;
        }

        // Success is committed only after SDKADMgr has received the event.
        _committer.commitSuc("");
    }
}
