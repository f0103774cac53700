/*
 * Returns one of four storage figures, chosen by the typeId Unity sends. _process reads typeId and
 * commits success with makeRealData's JSON. makeRealData uses a switch to pick the matching
 * CKDeviceInfoMgr query and returns the result as a string under "size".
 */
package com.ixdetra.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @explain Unity请求获取存储空间大小
 */
public class UnityToSDK_005_007_ReqStorageSize implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data) {
        if( _data == null || _committer == null ) return ;
        CKLogMgr.getInstance().log("获取存储空间大小 KB _data",_data);

        _process(_committer,_data);
    }

    private void _process(CKUnityCommitter _committer, String _data) {
        // A missing typeId leaves 0, which matches no case below.
        int typeId = 0;

        JSONObject object = null;
        try {
            object = new JSONObject(_data);
            if( object.has("typeId") )
                typeId = object.getInt("typeId" );
        } catch (JSONException e) {
            //解析出错 Json参数错误
            _committer.commitFail(null);
            e.printStackTrace();
            return ;
        }
        _committer.commitSuc(makeRealData(typeId) );
    }

    public String makeRealData(int _typeId ) {
        JSONObject object = new JSONObject();
        try {
            long size = 0L;
            // Any typeId outside 1 to 4, e.g. 0 or 5, leaves size at 0L. The reply is then
            // {"size":"0"} and is still committed as success.
            switch( _typeId ){
                case 1: //内置存储卡-总共大小
                    size = CKDeviceInfoMgr.getInstance().getTotalInternalStorageSize();
                    break;
                case 2: //内置存储卡-剩余大小
                    size = CKDeviceInfoMgr.getInstance().getAvailableInternalStorageSize();
                    break;
                case 3: //外置存储卡-总共大小
                    size = CKDeviceInfoMgr.getInstance().getTotalExternalStorageSize();
                    break;
                case 4: //外置存储卡-剩余大小
                    size = CKDeviceInfoMgr.getInstance().getAvailableExternalStorageSize();
                    break;
            }

            // Concatenation turns the long into a string, so the value is sent as text, not as a
            // JSON number.
            object.put("size", "" + size );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CKLogMgr.getInstance().log("SDK返回 根据Path获取当前存储空间大小 KB："+object.toString());
        return object.toString();
    }
}
