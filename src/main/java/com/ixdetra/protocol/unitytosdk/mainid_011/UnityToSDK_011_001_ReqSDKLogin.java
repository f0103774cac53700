/*
 * Handles a login request from the Unity side. onCallBack checks its inputs and passes the JSON
 * request text to _processLogin. That method parses it with _analysisData into a LoginData and
 * starts SDKLoginMgr's login on the game activity. The result comes back through an anonymous
 * _ISDKLoginCallBack that holds the committer: success is sent to Unity as a JSON string built by
 * makeRealData, and failure as the SDK's error text. Nothing is committed to Unity until the SDK
 * calls onSuc or onFail.
 */
package com.ixdetra.protocol.unitytosdk.mainid_011;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;
import com.sdk.login.SDKLoginMgr;
import com.sdk.login._ISDKLoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**SDK登录接口协议实现类
* 
* @name UnityToSDK_011_001_ReqSDKLogin
* 
*/
public class UnityToSDK_011_001_ReqSDKLogin 
implements CKUnityCallBackInterface{

	
	/**回调方法实现
	 * @param committer CK Unity回调提交者
	 * @param data Unity传过来的数据
	 */
	public void onCallBack(CKUnityCommitter committer,String data)
	{
		// A null request or committer returns without any commit, so Unity gets neither a success
		// nor a failure answer for that call.
		if(data==null || committer==null)
		{
			return;
		}
		CKLogMgr.getInstance().log("unity调用SDK登录接口 ");
		_processLogin(committer,data);
	}
	
	/**处理登录业务
	 * @description 处理登录业务
	 * @param committer CK Unity回调提交者
	 * @param data Unity传过来的数据 
	 */
	private void _processLogin(CKUnityCommitter committer,String data)
	{
		CKLogMgr.getInstance().log("解析Unity回调的数据");	
		// _analysisData never returns null: bad or empty JSON gives a LoginData with loginType 0
		// and auto login off.
		LoginData _loginData = _analysisData(data);	
		// The committer parameter is captured by the anonymous callback below, which is why the
		// result is committed there rather than returned from this method.
		SDKLoginMgr.getInstance().login(
									   IxdeTraActivity.getInstance(),
				       				   _loginData.loginType,
				       				   _loginData.isAutoLogin,
				       				   new _ISDKLoginCallBack(){

										@Override
										public void onSuc(int _loginType
												,String _sdkAppId
												,String _sdkLoginJsonData
												,String _extValue) 
										{
											CKLogMgr.getInstance().log(
													"SDK登录成功回调 loginType="+_loginType
													," _sdkAppId=",_sdkAppId
													," _sdkLoginJsonData=",_sdkLoginJsonData
													," _extValue=",_extValue);
											// The four SDK values are packed into one JSON object.
											// For example, loginType 2 and appId "a" give
											// {"loginType":2,"sdkAppId":"a",...} with the login
											// data and extra value under their own keys.
											committer.commitSuc(makeRealData(_loginType,_sdkAppId,_sdkLoginJsonData,_extValue));
										}

										@Override
										public void onFail(String _error) 
										{
											CKLogMgr.getInstance().log("SDK登录失败回调");
											// The SDK's error string is handed to Unity unchanged.
											committer.commitFail(_error);											
										}
    		                     
                                             });
	}
	
	/**解析Unity传过来的数据
	 * @description 解析Unity传过来的数据
	 * @param data Unity向SDK传递的业务数据
	 */
	private LoginData _analysisData(String data)
	{
		// Defaults used when a key is missing or parsing fails.
		int _loginType = 0;
		String _extValue = "";
		int _autoLogin = 0;
		
		try 
		{
			JSONObject obj = new JSONObject(data);
			
			//登录类型
			_loginType = obj.has("loginType")?obj.getInt("loginType"):0;
			
			//是否自动登录
			_autoLogin = obj.has("isAutoLogin")?obj.getInt("isAutoLogin"):0;
			
			//特殊处理
			_extValue = obj.has("extValue")?obj.getString("extValue"):"";
			
		} catch (JSONException e) 
		{	
			 // Values read before the exception are kept. If loginType parses but isAutoLogin is
			 // not an integer, loginType keeps its parsed value and auto login stays at 0.
			 e.printStackTrace();
		     CKLogMgr.getInstance().logError("SDK解析Unity数据异常 e：",e.toString()," data:",data);
		}
		
		LoginData _ret = new LoginData();
		_ret.loginType = _loginType;
		//是否自动登录
		_ret.isAutoLogin = _autoLogin==1;
		_ret.extValue = _extValue;
		return _ret;
	}
	
	/**将各参数加入到json串中
	 * @description 加入到json串中
	 * @param _loginType 登录类型 
	 * @param _sdkAppId sdk的AppId
	 * @param _sdkLoginData sdk登录后返回的最原始数据
	 * @param _sdkExtValue sdk额外的特殊数据
	 * @return 加入到json串后的数据
	 */
	private String makeRealData(int _loginType
			                   ,String _sdkAppId
			                   ,String _sdkLoginData
			                   ,String _sdkExtValue)
	
	{
		JSONObject _jsonRet = new JSONObject();	
		try {
			     //sdk登录类型
			     _jsonRet.put("loginType", _loginType);
			     //SDK的AppId
			     _jsonRet.put("sdkAppId", _sdkAppId);
			     //SDK登录的原始数据
		         _jsonRet.put("sdkLoginData", _sdkLoginData);
		         //SDK登录的特殊数据
		         _jsonRet.put("sdkExtValue", _sdkExtValue);			    
		   	} catch (JSONException e) {
			     e.printStackTrace();
		   }	
		// If a put throws, the keys added before it are still in the returned string.
		return _jsonRet.toString();	
	}
	
	/**登录业务数据类
	* 
	* @name LoginData
	* @description 登录业务数据类
	* 
	*/
	private class LoginData
	{
		/**
		 * Plain holder filled only by _analysisData.
		 */
		public int loginType;
		public boolean isAutoLogin;
		public String extValue;
	}

}
