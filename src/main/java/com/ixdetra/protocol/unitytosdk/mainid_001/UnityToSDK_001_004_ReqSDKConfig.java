/*
 * Answers a Unity config request at once with commitSuc, carrying one JSON object of device,
 * network and login button data; it never sends commitFail. The request is ignored unless both
 * _params and _committer are non-null, and _params is never read.
 */
package com.ixdetra.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKAPNMgr;
import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.CKNetWorkMgr;
import com.ck.lib.tool.openudid.CKOpenUDIDMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;
import com.sdk.login.SDKLoginMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_001_004_ReqSDKConfig implements CKUnityCallBackInterface
{

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _params)
	{
		if (_params != null && _committer != null)
		{
			CKLogMgr.getInstance().log("Unity调用SDK获取配置");

			_committer.commitSuc(makeRealData());
		}
	}

	/**
	 * Gathers every value afresh on each call, so nothing is cached between requests. A
	 * JSONException stops the filling at the key that threw, and the keys set before it are still
	 * returned. With org.json, a null value also leaves its key out.
	 */
	public String makeRealData()
	{
		JSONObject _realData = new JSONObject();
		try
		{
			_realData.put("udid", CKOpenUDIDMgr.getInstance().getUDID(IxdeTraActivity.getInstance()));
			_realData.put("osVersion", CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersion());
			_realData.put("deviceModel", CKDeviceInfoMgr.getInstance().getDeviceModel());
			_realData.put("macAddress", CKDeviceInfoMgr.getInstance().getMacAddress());
			_realData.put("networkCode", CKAPNMgr.getInstance().getNetWorkCode(IxdeTraActivity.getInstance()));
			_realData.put("networkType", CKNetWorkMgr.getInstance().getCurrentNetworkType(IxdeTraActivity.getInstance()));
			_realData.put("deviceResolution", CKDeviceInfoMgr.getInstance().getScreenResolution(IxdeTraActivity.getInstance()));
			_realData.put("language", CKDeviceInfoMgr.getInstance().getLanguage());
			_realData.put("totalMemory", CKDeviceInfoMgr.getInstance().getTotalMemory());
			_realData.put("numCores", CKDeviceInfoMgr.getInstance().getNumCores());
			_realData.put("maxCpuFrequence", CKDeviceInfoMgr.getInstance().getCpuFrequence());
			_realData.put("minCpuFrequence", CKDeviceInfoMgr.getInstance().getMinCpuFreq());
			// isShowLoginBtn is read from SDKLoginMgr rather than from the device helpers used for
			// the other keys.
			_realData.put("isShowLoginBtn", SDKLoginMgr.getInstance().isShowGameLoginBtn());

		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity配置：" + _realData.toString());

		return _realData.toString();
	}
}
