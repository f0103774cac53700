/*
 * Sends Unity the app's package name, version code, displayed version and signature as one JSON
 * object. All four values come from CKAppInfoMgr, queried against the current
 * IxdeTraActivity. Success is committed whenever data and committer are non-null.
 */
package com.ixdetra.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @explain Unity方调用获取应用的详细信息
 */
public class UnityToSDK_005_009_ReqAppInfo implements CKUnityCallBackInterface {
    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data) {
        if( _data == null || _committer == null ) return ;
        CKLogMgr.getInstance().log("Unity调用获取应用信息");
        // Nothing is parsed from _data; it only has to be non-null for the reply to be sent.
        _committer.commitSuc( makeRealData() );
    }

    public String makeRealData( ){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("packageName", CKAppInfoMgr.getInstance().getAppPackageName( IxdeTraActivity.getInstance() ) );
            // The version code is concatenated onto "" so it reaches Unity as a string.
            jsonObject.put("versionCode", "" + CKAppInfoMgr.getInstance().getAppVersionCode( IxdeTraActivity.getInstance() ) );
            jsonObject.put("showVersion", CKAppInfoMgr.getInstance().getAppVersion( IxdeTraActivity.getInstance() ) );
            jsonObject.put("appSign", CKAppInfoMgr.getInstance().getAppSign( IxdeTraActivity.getInstance() ) );

        } catch (JSONException e) {
            e.printStackTrace();
        }
        CKLogMgr.getInstance().log("SDK返回Unity："+jsonObject.toString());
        return jsonObject.toString();
    }

}
