/*
 * Routes JSON requests from Unity to handlers registered for each (mainId, subId) pair, and sends
 * replies back through UnityPlayer.UnitySendMessage. connectUnityToSDK parses a request, looks up
 * its handler and gives it a CKUnityCommitter for that pair. The handler replies through the
 * committer, which calls sendToUnity. Handlers must be registered before requests arrive; unknown
 * pairs are logged and dropped with no reply.
 */
package com.ck.lib.unity.access.manager;

import com.ck.lib.tool.CKLogMgr;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Unity与SDK之间的通信桥：Unity发来{"mainId","subId","data"}，回复{"mainId","subId","isSuc","data"}
 */
public class CKUnityAccessMgr {

    public static final String UNITY_OBJECT_NAME = "CKSDKAccess";
    public static final String UNITY_METHOD_NAME = "connectSDKToUnity";

    private static CKUnityAccessMgr _m_instance = new CKUnityAccessMgr();

    public static CKUnityAccessMgr getInstance() {
        if (_m_instance == null) {
            _m_instance = new CKUnityAccessMgr();
        }
        return _m_instance;
    }

    /**
     * Keys join the two ids with an underscore, e.g. (11, 1) gives "11_1"; without it, (1, 11) and
     * (11, 1) would both be "111".
     */
    private final Map<String, CKUnityCallBackInterface> _m_callBackMap = new HashMap<>();

    public void regUnityCallBack(int _mainId, int _subId, CKUnityCallBackInterface _callBack) {
        // A second registration for the same pair replaces the first.
        _m_callBackMap.put(_mainId + "_" + _subId, _callBack);
    }

    public void connectUnityToSDK(String _json) {
        CKLogMgr.getInstance().log("Unity调用SDK：", _json);
        int _mainId;
        int _subId;
        String _data;
        try {
            JSONObject _obj = new JSONObject(_json);
            _mainId = _obj.getInt("mainId");
            _subId = _obj.getInt("subId");
            // A request with no data field passes null to the handler.
            _data = _obj.optString("data", null);
        } catch (JSONException | NullPointerException e) {
            CKLogMgr.getInstance().logError("Unity调用SDK数据解析异常 e：", e.toString(), " data:", _json);
            return;
        }
        CKUnityCallBackInterface _callBack = _m_callBackMap.get(_mainId + "_" + _subId);
        if (null == _callBack) {
            CKLogMgr.getInstance().logError("没有注册该协议 mainId=" + _mainId, " subId=" + _subId);
            return;
        }
        _callBack.onCallBack(new CKUnityCommitter(_mainId, _subId), _data);
    }

    public void sendToUnity(int _mainId, int _subId, boolean _isSuc, String _data) {
        JSONObject _obj = new JSONObject();
        try {
            _obj.put("mainId", _mainId);
            _obj.put("subId", _subId);
            // Success is sent to Unity as 1 or 0, not as a JSON boolean.
            _obj.put("isSuc", _isSuc ? 1 : 0);
            // With a null _data, Android's JSONObject.put removes the key, so the reply has no
            // data field.
            _obj.put("data", _data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unity looks for a GameObject named CKSDKAccess and calls its connectSDKToUnity method
        // with the JSON text.
        UnityPlayer.UnitySendMessage(UNITY_OBJECT_NAME, UNITY_METHOD_NAME, _obj.toString());
    }
}
