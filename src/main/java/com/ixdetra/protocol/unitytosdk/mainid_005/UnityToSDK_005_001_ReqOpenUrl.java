/*
 * Opens a URL sent by Unity in the openUrl field, using CKOpenURLMgr with the current
 * IxdeTraActivity. A parse error or a missing or empty URL commits failure. The success path
 * commits nothing.
 */
package com.ixdetra.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.openurl.CKOpenURLMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @explain Unity调用SDK打开Url这个链接
 */
public class UnityToSDK_005_001_ReqOpenUrl implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data) {
        // Null data or a null committer returns silently, without committing any result.
        if( _data == null || _committer == null ) return ;
        _process( _committer, _data );
    }

    private void _process(CKUnityCommitter _committer, String _data) {
        String url = "";
        JSONObject object = null;
        try {
            object = new JSONObject(_data);
            if( object.has("openUrl") )
                url = object.getString("openUrl" );
        } catch (JSONException e) {
            //解析出错 Json参数错误
            _committer.commitFail(null);
            e.printStackTrace();
            return ;
        }

        // A missing openUrl key leaves the initial empty string, so this one check covers both an
        // absent and an empty value.
        if( url== null || url.isEmpty() ){
            _committer.commitFail(null);
            CKLogMgr.getInstance().log("Open Url == null" );
            return ;
        }

        CKOpenURLMgr.getInstance().openURLByDefault( IxdeTraActivity.getInstance(),url );
    }
}
