/*
 * Forwards the game activity's lifecycle events, ad SDK start-up and game events to the Quick ad
 * layer. Each method logs through CKLogMgr and then calls SDKADByQuick only while the Quick switch
 * is on. The switch starts true and no method here changes it. onCreate stores the activity, and
 * processGameEvent later passes it, with role data, for login, role creation and level-up. Events
 * sent before onCreate therefore carry a null activity, which the Quick layer answers by reporting
 * nothing.
 */
package com.sdk.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;
import com.sdk.ad.quick.SDKADByQuick;

public class SDKADMgr{

	//当前游戏的Activity
	private Activity _m_dActivity = null;
	/**
	 * Created when the class loads; the null check in getInstance is only a fallback.
	 */
	private static SDKADMgr _m_cInstance =new SDKADMgr();
	
	//是否开启quickSDK
	private boolean _m_bisOpenQuickSDK =true;
	
	/**
	 * Lets callers ask whether forwarding to Quick is active.
	 */
	public boolean getIsOpenQuickSDK()
    {
		return _m_bisOpenQuickSDK;
	}
	
	/**
	 * 获取实例
	 * 
	 */
	public static SDKADMgr getInstance()
    {

    	if(_m_cInstance ==null)
    	{
    		_m_cInstance= new SDKADMgr();
    	}
    	
    	return _m_cInstance;
    }
	
	/**
	 * 功能：application 的OnCreate（）回调业务接口
	 * 
	 */
	public void applicationOnCreate(Application _application)
	{
		// Application-level start-up; no activity is stored here.
		CKLogMgr.getInstance().log("调用SDKADMgr ","application OnCreate");
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().applicationOnCreate(_application);
		}
	}
	
	/**
	 * 功能：游戏Activity OnCreate（） 回调业务逻辑
	 * @param _activity 当前游戏的Acvitvity界面
	 */
	public void onCreate(Activity _activity 
			            , Bundle _savedInstanceState)
	{
		CKLogMgr.getInstance().log("调用SDKADMgr ","onCreate");
		// Kept for processGameEvent. It is replaced on each onCreate and is not cleared by any
		// method here, onDestroy included.
		_m_dActivity =_activity;
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().onCreate(_savedInstanceState);
		}
	}
	
	/**
	 * 功能：游戏Activity OnStart（） 回调业务逻辑
	 */
	public void onStart()
	{
		CKLogMgr.getInstance().log("调用SDKADMgr ","onStart");
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().onStart();
		}
	}
	
	/**
	 * 功能：游戏Activity OnRestart（） 回调业务逻辑
	 * 
	 */
	public void onRestart()
	{
		CKLogMgr.getInstance().log("调用SDKADMgr ","onRestart");
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().onRestart();
		}
	}
	
	/**
	 * 功能：游戏Activity OnResume（） 回调业务逻辑
	 * 
	 */
	public void onResume()
	{
		CKLogMgr.getInstance().log("调用SDKADMgr ","onResume");
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().onResume();
		}
	}
	
	/**
	 * 功能：游戏Activity OnPause（） 回调业务逻辑
	 * 
	 */
	public void onPause()
	{
		CKLogMgr.getInstance().log("调用SDKADMgr ","onPause");
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().onPause();
		}
	}
	
	/**
	 * 功能：游戏Activity OnStop（） 回调业务逻辑
	 * 
	 */
	public void onStop()
	{
		CKLogMgr.getInstance().log("调用SDKADMgr ","onStop");
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().onStop();
		}
	}
	
	
	/**
	 * 功能：游戏Activity OnNewIntent（） 回调业务逻辑
	 * @param _nIntent 传递的参数
	 */		
	public void onNewIntent(Intent _nIntent)
	{
		CKLogMgr.getInstance().log("调用SDKADMgr ","onNewIntent");
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().onNewIntent(_nIntent);
		}
	}
	
	/**
	 * 功能：游戏Activity OnDestroy（） 回调业务逻辑
	 * 
	 */
	public void onDestroy()
	{
		CKLogMgr.getInstance().log("调用SDKADMgr ","onDestroy");
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().onDestroy();
		}
	}
	
	
	/**
	 * 功能：游戏Activity OnActivityResult（requestCode, resultCode, data） 回调业务逻辑
	 * 
	 * @param _requestCode 请求码
	 * @param _resultCode 结果码
	 * @param _data 数据
	 */		
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data)
    {
    	CKLogMgr.getInstance().log("调用SDKADMgr ","onActivityResult");
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().onActivityResult(_requestCode, _resultCode, _data);
		}
    }
	
	/**
	 * 功能：游戏Activity OnRequestPermissionsResult（） 回调业务逻辑
	 * @param _requestCode 请求码
	 * @param permissions 权限
	 * @param grantResults 结果
	 */
	public void onRequestPermissionsResult(int _requestCode,
            							   String permissions[], 
            							   int[] grantResults)
	{
		CKLogMgr.getInstance().log("调用SDKADMgr ","onRequestPermissionsResult");
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().onRequestPermissionsResult(_requestCode, permissions, grantResults);
		}
	}
	
	
	/**初始化广告sdk
	 * @description 初始化广告sdk
	 * @param _currActivity 当前Activity
	 * @param _callBack 初始化结果回调接口
	 */
	public void init(Activity _currActivity
			          ,_ISDKADInitCallBack _callBack)
	{
		// The callback is told of success first, whatever the Quick init below does, and even when
		// the Quick switch is off.
		if(_callBack!=null)
		{
			_callBack.onSuc();		 
		}
		if(_m_bisOpenQuickSDK)
		{
			SDKADByQuick.getInstance().init();
		}
	}


	
	/**处理游戏事件
	 * @description 处理游戏事件
	 * @param _eventType 游戏事件类型
	 * @param _gameData 游戏数据封装类
	 */
	public void processGameEvent(ECKSDKADGameEventType _eventType
			                    ,SDKADGameData _gameData)
	{		
		// Both arguments must be non-null; otherwise an error is logged and nothing is forwarded.
		if(_gameData==null	|| _eventType==null)
		{
			CKLogMgr.getInstance().logError("调用SDKADMgr processGameEvent get null , return");
			return;
		}
		
		CKLogMgr.getInstance().log("调用SDKADMgr processGameEvent _adType=",_eventType.toString());
		
		switch (_eventType) 
		{
			//登录游戏完毕
			case GE_LOGINGAMESERVERSUC:
			{
					// A finished server login is reported as entering the game. All three
					// forwarded cases pass the same six fields from _gameData plus the stored
					// activity.
					if(_m_bisOpenQuickSDK)
					{
						SDKADByQuick.getInstance().enterGame(_m_dActivity
				                							, _gameData.getServerId()
				                							, _gameData.getServerName()
				                							, _gameData.getPlayerName()
				                							, _gameData.getPlayerId()
				                							, _gameData.getPlayerLevel()
		                									, _gameData.getCreateRoleTime());
					}		                	   
			}
			break;
		
			//创建角色
			case GE_CREATEROLE:
			{
				// Role creation goes to createRole, which differs from enterGame only in the flag
				// it sends to Quick.
				if(_m_bisOpenQuickSDK)
				{	
					SDKADByQuick.getInstance().createRole(_m_dActivity
						                                 , _gameData.getServerId()
				                                         , _gameData.getServerName()
				                                         , _gameData.getPlayerName()
				                                         , _gameData.getPlayerId()
				                                         , _gameData.getPlayerLevel()
		                                                 , _gameData.getCreateRoleTime());
				}
			}
			break;
			
			//角色升级
			case GE_UPLEVEL:
			{
				if(_m_bisOpenQuickSDK)
				{
					SDKADByQuick.getInstance().upLevel(_m_dActivity
							                          , _gameData.getServerId()
							                          , _gameData.getServerName()
							                          , _gameData.getPlayerName()
							                          , _gameData.getPlayerId()
							                          , _gameData.getPlayerLevel()
					                                  , _gameData.getCreateRoleTime());		
				}
			}
			break;
		
		    // Logout and purchase are accepted but do nothing. Unlisted types instead reach
		    // default and log an error.
		    case GE_LOGOUT:
		    {
		    		
		    }
		    break;
		    
		    case GE_PURCHASED:
		    {
		    	
		    }
		    break;
		
		// Reached by any event type not listed above; no call is made.
		default:
			CKLogMgr.getInstance().logError("调用SDKADMgr processGameEvent switch default");
			break;
		}
	}
}
