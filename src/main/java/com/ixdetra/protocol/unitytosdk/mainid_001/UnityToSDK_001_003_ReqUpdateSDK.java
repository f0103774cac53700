/*
 * Passes a Unity update check request to SDKCheckUpdateMgr and maps its onSuc and onFail to
 * commitSuc and commitFail, with no payload. _params is only tested for null and is never read.
 */
package com.ixdetra.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.checkupdate.SDKCheckUpdateMgr;
import com.sdk.checkupdate._ISDKCheckUpdateCallBack;

/**
 * Unity->SDK 检测更新 无返回值接口mainid=1 subid=3
 * 
 * 
 */
public class UnityToSDK_001_003_ReqUpdateSDK implements CKUnityCallBackInterface
{
	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _params)
	{
		if (_params != null && _committer != null)
		{
			CKLogMgr.getInstance().log("Unity调用更新SDK接口");

			// The answer to Unity is sent from this callback, not from onCallBack itself.
			SDKCheckUpdateMgr.getInstance().checkUpdate(new _ISDKCheckUpdateCallBack()
			{

				@Override
				public void onSuc()
				{
					CKLogMgr.getInstance().log("SDK 检查更新成功回调Unity");
					_committer.commitSuc(null);
				}

				@Override
				public void onFail()
				{
					CKLogMgr.getInstance().log("SDK 检查更新失败回调Unity");
					_committer.commitFail(null);
				}
			});
		}
	}
}
