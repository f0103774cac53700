/*
 * Quick-side implementation behind SDKADMgr. Its lifecycle methods only write a debug log through
 * SDKLogMgrByQuick, which stays silent unless its debug switch is on. createRole, enterGame and
 * upLevel each log their arguments and return early on a null activity. Otherwise they fill a new
 * GameRoleInfo with the given server and role fields, set the fields the game does not supply to
 * fixed strings, and report it through the Quick User singleton. The three methods differ only in
 * their log text and in the final boolean given to setGameRoleInfo: true for createRole, false for
 * the other two.
 */
package com.sdk.ad.quick;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.log.quick.SDKLogMgrByQuick;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;

/**quick sdk业务逻辑实现类
* 
* @name SDKADByQuick
* 
*/
public class SDKADByQuick {
	
	/**
	 * Created when the class loads; getInstance recreates it only if the field were null.
	 */
	private static SDKADByQuick _m_cInstance =new SDKADByQuick();
	
	public static SDKADByQuick getInstance()
    {
    	
    	if(_m_cInstance ==null)
    	{
    		_m_cInstance= new SDKADByQuick();
    	}
    	
    	return _m_cInstance;
    }
	
	/**
	 * 功能：application 的OnCreate（）回调业务接口
	 */
	public void applicationOnCreate(Application _application)
	{
		// Lifecycle hooks here have no effect beyond the verbose log line.
		SDKLogMgrByQuick.getInstance().log("调用SDKADByQuick ","application OnCreate");
	}
	
	/**
	 * 功能：游戏Activity OnCreate（） 回调业务逻辑
	 */
	public void onCreate(Bundle _savedInstanceState)
	{
		SDKLogMgrByQuick.getInstance().log("调用SDKADByQuick ","onCreate ");	
	}
	
	/**
	 * 功能：游戏Activity OnStart（） 回调业务逻辑
	 */
	public void onStart()
	{
		SDKLogMgrByQuick.getInstance().log("调用SDKADByQuick ","onStart");
	}
	
	/**
	 * 功能：游戏Activity OnRestart（） 回调业务逻辑
	 * 
	 */
	public void onRestart()
	{
		SDKLogMgrByQuick.getInstance().log("调用SDKADByQuick ","onRestart");
	}
	
	/**
	 * 功能：游戏Activity OnResume（） 回调业务逻辑
	 * 
	 */
	public void onResume()
	{
		SDKLogMgrByQuick.getInstance().log("调用SDKADByQuick ","onResume");
	}
	
	/**
	 * 功能：游戏Activity OnPause（） 回调业务逻辑
	 * 
	 */
	public void onPause()
	{
		SDKLogMgrByQuick.getInstance().log("调用SDKADByQuick ","onPause");
	}
	
	/**
	 * 功能：游戏Activity OnStop（） 回调业务逻辑
	 * 
	 */
	public void onStop()
	{
		SDKLogMgrByQuick.getInstance().log("调用SDKADByQuick ","onStop");
	}
	
	/**
	 * 功能：游戏Activity OnNewIntent（） 回调业务逻辑
	 * @param _nIntent 传递的参数
	 */		
	public void onNewIntent(Intent _nIntent)
	{
		SDKLogMgrByQuick.getInstance().log("调用SDKADByQuick ","onNewIntent");
	}
	
	/**
	 * 功能：游戏Activity OnDestroy（） 回调业务逻辑
	 * 
	 */
	public void onDestroy()
	{
		SDKLogMgrByQuick.getInstance().log("调用SDKADByQuick ","onDestroy");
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
    	SDKLogMgrByQuick.getInstance().log("调用SDKADByQuick ","onActivityResult");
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
		SDKLogMgrByQuick.getInstance().log("调用SDKADByQuick ","onRequestPermissionsResult");
	}

	/**初始化业务逻辑
	* @description 初始化业务逻辑
	*/	
	public void init()
	{

	}
	
	//创建角色
	public void createRole(Activity _activity
			            ,String _serverId
			            ,String _serverName
			            ,String _roleName
			            ,String _roleId
			            ,String _roleLevel
			            ,String _roleCreateTime)
	{
		// Arguments are logged before the null check, so a call without an activity still shows in
		// the debug log.
		SDKLogMgrByQuick.getInstance().log("调用SDK创建角色接口：_serverId=",_serverId
				                ," _serverName=",_serverName
				                ," _roleName=",_roleName
				                ," _roleId=",_roleId
				                ," _roleLevel=",_roleLevel
				                ," _roleCreateTime=",_roleCreateTime);
        
		// Without an activity nothing is reported to Quick.
		if(_activity==null)
		{
			return;
		}

        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(_serverId);//游戏区服Id
        roleInfo.setServerName(_serverName);//游戏区服名称
        roleInfo.setGameRoleName(_roleName);//游戏角色名称
        roleInfo.setGameRoleID(_roleId);//游戏角色id
        // Fields the game does not pass get fixed placeholders, "0" for numeric-looking ones and
        // "无" for text ones, so every setter receives a non-null value.
        roleInfo.setGameBalance("0");//用户游戏中的货币总量
        roleInfo.setVipLevel("0");//用户在游戏中的vip等级
        roleInfo.setGameUserLevel(_roleLevel);//用户游戏角色等级
        roleInfo.setPartyName("无");//游戏帮派名称
        // The creation time is passed through as given; no format is checked here.
        roleInfo.setRoleCreateTime(_roleCreateTime); //该角色创建时间
        roleInfo.setPartyId("0");//用户帮派id
        roleInfo.setGameRoleGender("无");//游戏角色性别
        roleInfo.setGameRolePower("0");//游戏角色力量
        roleInfo.setPartyRoleId("0");//用户在帮派中的id
        roleInfo.setPartyRoleName("无");//用户在帮派中的名称
        roleInfo.setProfessionId("0");//用户游戏角色职业id
        roleInfo.setProfession("无");//用户游戏角色职业名称
        roleInfo.setFriendlist("无");//用户游戏好友关系
        
        // The true flag is the only thing that sets this report apart from the ones built by
        // enterGame and upLevel.
        User.getInstance().setGameRoleInfo(_activity
  		       				              ,roleInfo
  		       				              ,true);
	}
		
	//进入主城
	public void enterGame(Activity _activity
    		            ,String _serverId
    		            ,String _serverName
    		            ,String _roleName
    		            ,String _roleId
    		            ,String _roleLevel
    		            ,String _roleCreateTime)
	{
		// Same argument log as createRole, with its own label.
		SDKLogMgrByQuick.getInstance().log("调用SDK进入主城接口：_serverId=",_serverId
				                ," _serverName=",_serverName
				                ," _roleName=",_roleName
				                ," _roleId=",_roleId
				                ," _roleLevel=",_roleLevel
				                ," _roleCreateTime=",_roleCreateTime);
        
		// Same null guard as createRole: no activity means no report.
		if(_activity==null)
		{
			return;
		}

        // Built field for field like createRole, with the same placeholders.
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(_serverId);//游戏区服Id
        roleInfo.setServerName(_serverName);//游戏区服名称
        roleInfo.setGameRoleName(_roleName);//游戏角色名称
        roleInfo.setGameRoleID(_roleId);//游戏角色id
        roleInfo.setGameBalance("0");//用户游戏中的货币总量
        roleInfo.setVipLevel("0");//用户在游戏中的vip等级
        roleInfo.setGameUserLevel(_roleLevel);//用户游戏角色等级
        roleInfo.setPartyName("无");//游戏帮派名称
        roleInfo.setRoleCreateTime(_roleCreateTime); //该角色创建时间
        roleInfo.setPartyId("0");//用户帮派id
        roleInfo.setGameRoleGender("无");//游戏角色性别
        roleInfo.setGameRolePower("0");//游戏角色力量
        roleInfo.setPartyRoleId("0");//用户在帮派中的id
        roleInfo.setPartyRoleName("无");//用户在帮派中的名称
        roleInfo.setProfessionId("0");//用户游戏角色职业id
        roleInfo.setProfession("无");//用户游戏角色职业名称
        roleInfo.setFriendlist("无");//用户游戏好友关系
        
        // false here, as in upLevel, unlike createRole's true.
        User.getInstance().setGameRoleInfo(_activity
  		       				              ,roleInfo
  		       				              ,false);
	}
				
	//角色升级
    public void upLevel(Activity _activity
    		            ,String _serverId
    		            ,String _serverName
    		            ,String _roleName
    		            ,String _roleId
    		            ,String _roleLevel
    		            ,String _roleCreateTime)
    {
    	// Logged before the null check, as in the other two role reports.
    	SDKLogMgrByQuick.getInstance().log("调用SDK角色升级接口：_serverId=",_serverId
    								," _serverName=",_serverName
    								," _roleName=",_roleName
    								," _roleId=",_roleId
    								," _roleLevel=",_roleLevel
    								," _roleCreateTime=",_roleCreateTime);
            
		if(_activity==null)
		{
			return;
		}

        // Builds the same record as enterGame and sends it with the same false flag; only the log
        // text differs. The new level reaches Quick through the level field.
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(_serverId);//游戏区服Id
        roleInfo.setServerName(_serverName);//游戏区服名称
        roleInfo.setGameRoleName(_roleName);//游戏角色名称
        roleInfo.setGameRoleID(_roleId);//游戏角色id
        roleInfo.setGameBalance("0");//用户游戏中的货币总量
        roleInfo.setVipLevel("0");//用户在游戏中的vip等级
        roleInfo.setGameUserLevel(_roleLevel);//用户游戏角色等级
        roleInfo.setPartyName("无");//游戏帮派名称
        roleInfo.setRoleCreateTime(_roleCreateTime); //该角色创建时间
        roleInfo.setPartyId("0");//用户帮派id
        roleInfo.setGameRoleGender("无");//游戏角色性别
        roleInfo.setGameRolePower("0");//游戏角色力量
        roleInfo.setPartyRoleId("0");//用户在帮派中的id
        roleInfo.setPartyRoleName("无");//用户在帮派中的名称
        roleInfo.setProfessionId("0");//用户游戏角色职业id
        roleInfo.setProfession("无");//用户游戏角色职业名称
        roleInfo.setFriendlist("无");//用户游戏好友关系

        User.getInstance().setGameRoleInfo(_activity
        		                          ,roleInfo
                 		                  ,false);
    }
}
