/*
 * Reports the storage size for a path sent by Unity. _process reads the optional path field and
 * commits success with makeRealData's JSON. makeRealData asks CKDeviceInfoMgr for the size at that
 * path and returns it under "size".
 */
package com.ixdetra.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @explain Unity根据路径 获取当前存储空间大小
 */
public class UnityToSDK_005_006_ReqStorageSizeByPath implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data) {
        if( _data == null || _committer == null ) return ;
        CKLogMgr.getInstance().log("根据Path获取当前存储空间大小 KB _data",_data);

        _process( _committer,_data );
    }

    private void _process(CKUnityCommitter _committer, String _data) {
        // An absent path key leaves an empty string, which is still passed to the size lookup.
        String path ="";

        JSONObject object = null;
        try {
            object = new JSONObject(_data);
            if( object.has("path") )
                path = object.getString("path" );
        } catch (JSONException e) {
            //解析出错 Json参数错误
            _committer.commitFail(null);
            e.printStackTrace();
            return ;
        }
        // Success is committed whenever the JSON parses, whether or not a path was given.
        _committer.commitSuc(makeRealData(path) );
    }

    public String makeRealData(String _path ) {
        JSONObject object = new JSONObject();
        try {
            // The size is concatenated onto "" so Unity receives a string: a size of 1024 is sent
            // as {"size":"1024"}.
            object.put("size", "" + CKDeviceInfoMgr.getInstance().getTargetPathStorageSize(_path) );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CKLogMgr.getInstance().log("SDK返回 根据Path获取当前存储空间大小 KB："+object.toString());
        return object.toString();
    }

}
