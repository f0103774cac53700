/*
 * Asks the user to grant the permission lists held in CKSDKAccessConfig, but only when Unity calls
 * with non-null params and committer, and then answers Unity through the committer on either
 * outcome. The grant path and the refusal path send the same JSON built by makeRealData, so Unity
 * can tell them apart only by success versus failure.
 */
package com.ixdetra.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.permissions.CKPermissionsMgr;
import com.ck.lib.tool.permissions._ICKPermissionsCallBack;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;
import com.ixdetra.config.CKSDKAccessConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity->SDK 敏感权限授权 mainid=1 subid=1
 */
public class UnityToSDK_001_001_ReqPermissions implements CKUnityCallBackInterface
{
	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _params)
	{
		if (_params != null && _committer != null)
		{
			CKLogMgr.getInstance().log("Unity请求危险权限授权");

			CKPermissionsMgr.getInstance().checkPermission(IxdeTraActivity.getInstance(), CKSDKAccessConfig.getInstance().getPermissions(), CKSDKAccessConfig.getInstance().getSystemPermissions(), true, new _ICKPermissionsCallBack()
			{
				@Override
				public void onSuc()
				{
					CKLogMgr.getInstance().log("危险权限授权成功");
					// _committer is final so that these anonymous callbacks can still use it after
					// onCallBack has returned.
					_committer.commitSuc(makeRealData());
				}

				@Override
				public void onFail()
				{
					CKLogMgr.getInstance().log("危险权限授权失败");
					_committer.commitFail(makeRealData());
				}
			});
		}
	}

	/**
	 * Builds a JSON string with the device language and the debug file string. If a put throws,
	 * the keys set before it are still returned.
	 */
	public String makeRealData()
	{
		JSONObject _realData = new JSONObject();
		try
		{
			_realData.put("language", CKDeviceInfoMgr.getInstance().getLanguage());
			_realData.put("debugFile", CKLogMgr.getInstance().getDebugFileStr());
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity系统语言：" + _realData.toString());

		return _realData.toString();
	}
}
