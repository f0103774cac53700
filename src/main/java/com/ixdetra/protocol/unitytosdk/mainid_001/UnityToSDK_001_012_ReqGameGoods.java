/*
 * Fetches game goods configuration for Unity over HTTP POST. onCallBack hands the Unity JSON to
 * _process, which reads the request fields and keeps built-in defaults for missing keys. It then
 * builds a form parameter map and posts it to the given URL. The reply arrives through the
 * callback: onSuc wraps the raw response via makeRealData and commits success. onFail, a parse
 * error or an empty url instead commits failure with null.
 */
package com.ixdetra.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.httppost.CKHttpPostMgr;
import com.ck.lib.tool.httppost._ICKHttpPostCallBack;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取游戏商品数据
 */
public class UnityToSDK_001_012_ReqGameGoods implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(CKUnityCommitter committer, String data) {
        CKLogMgr.getInstance().log("Unity调用SDK 下载PHP游戏商品数据 _data:", data);
        _process(committer, data);
    }

    /**
     * 解析Unity中商品请求数据
     *
     * @param committer
     * @param data
     */
    private void _process(final CKUnityCommitter committer, String data) {

        // Each default below is kept when its key is absent from the Unity JSON. url has no usable
        // default, so an absent url is rejected further down.
        String url = "";
        int type = 402;
        int gameId = 5;
        int platformId = 38;
        String channel = "";
        String systemType = "";
        try {
            JSONObject _obj = new JSONObject(data);
            if (_obj.has("url")) {
                url = _obj.getString("url");
            }
            if (_obj.has("type")) {
                type = _obj.getInt("type");
            }
            if (_obj.has("gameId")) {
                gameId = _obj.getInt("gameId");
            }
            if (_obj.has("platformId")) {
                platformId = _obj.getInt("platformId");
            }
            if (_obj.has("channel")) {
                channel = _obj.getString("channel");
            }
            if (_obj.has("systemType")) {
                systemType = _obj.getString("systemType");
            }
        } catch (JSONException e) {
            // Malformed JSON, or a wrongly typed value such as a non-numeric "type", aborts with a
            // failure commit before any network call.
            committer.commitFail(null);
            e.printStackTrace();
            return;
        }
        if(url.isEmpty()){
            committer.commitFail(null);
            return;
        }

        // The keys sent to the server differ from Unity's: gameId becomes gameid and platformId
        // becomes platform. Numbers are sent as decimal strings.
        Map<String, String> _param = new HashMap<>();
        _param.put("type", String.valueOf(type));
        _param.put("gameid", String.valueOf(gameId));
        _param.put("platform", String.valueOf(platformId));
        _param.put("channel", channel);
        _param.put("systemType", systemType);
        CKLogMgr.getInstance().log("请求PHP后台配置的商品数据 type：" + type, " gameId:" + gameId, " platform:" + platformId, " channel:", channel, " systemType:", systemType, " url:", url);
        // This call returns before the reply arrives, and committer is final so the anonymous
        // callback can commit later.
        CKHttpPostMgr.getInstance().postDataByData(url, _param, new _ICKHttpPostCallBack() {
            @Override
            public void onSuc(String data) {
                CKLogMgr.getInstance().log("下载游戏商品数据成功：", data);
                // The response body is not parsed but embedded as a string value. Unity receives
                // {"gameGoodsConfig":"..."} and must decode the inner text itself.
                committer.commitSuc(makeRealData(data));
            }

            @Override
            public void onFail(int errorCode) {
                CKLogMgr.getInstance().log("下载游戏商品数据失败：" + errorCode);
                committer.commitFail(null);
            }
        });
    }

    public String makeRealData(String goodsConfig) {
        JSONObject _outData = new JSONObject();
        try {
            _outData.put("gameGoodsConfig", goodsConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CKLogMgr.getInstance().log("SDK返回Unity配置：" + _outData.toString());
        return _outData.toString();
    }
}
