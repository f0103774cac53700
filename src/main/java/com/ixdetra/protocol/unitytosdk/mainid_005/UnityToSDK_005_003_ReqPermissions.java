/*
 * Requests one runtime permission named by Unity and reports the result asynchronously. _process
 * reads callbackId and permession, then passes a one-element array to CKPermissionsMgr. The
 * anonymous callback commits success from onSuc and failure from onFail. Every reply, including
 * early parse and empty-permission failures, is built by makeRealData and carries the callbackId,
 * which lets Unity match the answer to its request.
 */
package com.ixdetra.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.permissions.CKPermissionsMgr;
import com.ck.lib.tool.permissions._ICKPermissionsCallBack;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @explain Unity方请求危险权限授权
 */
public class UnityToSDK_005_003_ReqPermissions implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data) {
        if( _data == null || _committer == null ) return ;
        CKLogMgr.getInstance().log("Unity请求危险权限授权");

        _process( _committer, _data);
    }

    private void _process(final CKUnityCommitter _committer, String _data) {
        String permession = "";
        // Stays 0 if callbackId is absent or fails to parse. If parsing fails only on permession,
        // the failure reply carries the callbackId already read.
        int callbackId = 0;
        JSONObject object = null;
        try {
            object = new JSONObject(_data);
            if( object.has("callbackId") )
                callbackId = object.getInt("callbackId");
            if( object.has("permession") )
                permession = object.getString("permession");

        } catch (JSONException e) {
            //解析出错 Json参数错误
            _committer.commitFail(makeRealData(callbackId));
            e.printStackTrace();
            return ;
        }

        // An absent permession key leaves the empty string, which fails here without contacting
        // the permissions manager.
        if(permession == null || permession.isEmpty() ){
            CKLogMgr.getInstance().log("危险权限授权失败 null == permession || permession.isEmpty ()");
            _committer.commitFail(makeRealData(callbackId));
            return ;
        }

        // The anonymous callback can capture only effectively final locals, and callbackId is
        // reassigned above, so its value is copied here.
        final int CallBackID =callbackId;
        CKPermissionsMgr.getInstance().checkPermission(IxdeTraActivity.getInstance(),
                new String[]{permession},null,false, new _ICKPermissionsCallBack() {
                    @Override
                    public void onSuc() {
                        CKLogMgr.getInstance().log("危险权限授权成功");
                        _committer.commitSuc(makeRealData(CallBackID) );
                    }

                    @Override
                    public void onFail() {
                        CKLogMgr.getInstance().log("危险权限授权失败");
                        _committer.commitFail(makeRealData(CallBackID) );
                    }
                });
    }

    /**
     * Builds the reply payload, e.g. 7 gives {"callbackId":7}, logs it and returns the JSON text.
     */
    public String makeRealData(int _callbackId ){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("callbackId", _callbackId );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CKLogMgr.getInstance().log("SDK返回授权结果：" + jsonObject.toString());
        return jsonObject.toString();
    }
}
