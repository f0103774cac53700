/*
 * Handles Unity's report that a prompt-box button was pressed. onCallBack logs the payload, then
 * _process parses it as JSON and reads an optional eventId. When _process has not committed
 * failure, onCallBack commits success.
 */
package com.ixdetra.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_005_005_ReqShowMsgCallBack implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data) {
        if( _data == null || _committer == null  ) return  ;
        CKLogMgr.getInstance().log("点击提示框按钮回调处理 _data",_data);
        if (_process(_committer,_data))
            _committer.commitSuc(null);
    }

    private boolean _process(CKUnityCommitter _committer, String _data) {
        // Stays -1 when the payload has no eventId key.
        int eventId = -1;

        JSONObject object = null;
        try {
            object = new JSONObject(_data);
            if( object.has("eventId") )
                eventId = object.getInt("eventId");
        } catch (JSONException e) {
            //解析出错 Json参数错误
            _committer.commitFail(null);
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
