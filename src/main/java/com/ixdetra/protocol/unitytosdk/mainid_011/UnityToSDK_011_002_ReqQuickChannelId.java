/*
 * Answers Unity's request for the Quick channel id. After a null check it builds a one-key JSON
 * object from SDKLoginByQuick's channel type, logs it and commits it as success.
 */
package com.ixdetra.protocol.unitytosdk.mainid_011;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.login.quick.SDKLoginByQuick;

import org.json.JSONException;
import org.json.JSONObject;

/**Unity ——SDK publish 获取渠道id接口
* 
* @name UnityToSDK_011_002_ReqQuickChannelId
* @description Unity ——SDK publish 获取渠道id接口
* 
*/
public class UnityToSDK_011_002_ReqQuickChannelId implements 
	CKUnityCallBackInterface{

	/**回调方法实现
	 * @param committer CK Unity回调提交者
	 * @param data Unity传过来的数据
	 */
	@Override
	public void onCallBack(CKUnityCommitter committer,String data)
	{
		// Null input returns with no commit; apart from this check, the content of data is never
		// read.
		if(data==null || committer==null)
		{
			return;
		}
		CKLogMgr.getInstance().log("unity调用SDK 获取Quick 渠道ID接口 ");	
		// This request always succeeds; there is no failure path to commitFail.
		committer.commitSuc(makeRealData());
	}
	
	//拼装数据
	public String makeRealData()
	{
		JSONObject _jsonRet = new JSONObject();	
		try {
			     //Quick sdk渠道ID
			     _jsonRet.put("QuickChannelId", SDKLoginByQuick.getInstance().getQuickSDKChannelType());		    
		   	} catch (JSONException e) {
			     e.printStackTrace();
		   }	
		CKLogMgr.getInstance().log("SDK返回Unity quick渠道ID："+_jsonRet.toString());
		// If the put threw, the result is the empty object "{}".
		return _jsonRet.toString();	
	}
}
