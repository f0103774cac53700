/*
 * Starts the ad, login, user center, pay, update check and exit SDKs together and reports to Unity
 * once, through two step counters held in fields. Each init call gets a callback that adds one
 * step to either the success counter or the failure counter. The success counter is built with 6,
 * one per init call, so Unity gets commitSuc only after all six have succeeded. The failure
 * counter is built with 1, so the first failure from any SDK sends commitFail. Neither reply
 * carries a payload.
 */
package com.ixdetra.protocol.unitytosdk.mainid_001;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.stepcounter.CKStepCounterMgr;
import com.ck.lib.tool.stepcounter._ICKStepDoneCallBack;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;
import com.sdk.ad.SDKADMgr;
import com.sdk.ad._ISDKADInitCallBack;
import com.sdk.checkupdate.SDKCheckUpdateMgr;
import com.sdk.checkupdate._ISDKCheckUpdateInitCallBack;
import com.sdk.exit.SDKExitMgr;
import com.sdk.exit._ISDKExitInitCallBack;
import com.sdk.login.SDKLoginMgr;
import com.sdk.login._ISDKLoginInitCallBack;
import com.sdk.pay.SDKPayMgr;
import com.sdk.pay._ISDKPayInitCallBack;
import com.sdk.usercenter.SDKUserCenterMgr;
import com.sdk.usercenter._ISDKUserCenterInitCallBack;

/**
 * Unity->SDK 初始化 无返回值接口 mainid=1 subid=2
 * 
 */
public class UnityToSDK_001_002_ReqInitSDK implements CKUnityCallBackInterface
{
	/**
	 * These fields are replaced on each onCallBack. The callbacks read the fields when they fire,
	 * so callbacks still pending from an earlier call add to the newest counters.
	 */
	private CKStepCounterMgr _m_dInitSucStepCount = null;// 初始化成功计步器
	private CKStepCounterMgr _m_dInitFailStepCount = null;// 初始化失败计步器

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _params)
	{
		if (_params != null && _committer != null)
		{
			CKLogMgr.getInstance().log("Unity调用初始化SDK接口");

			// 初始化成功计步器
			_m_dInitSucStepCount = new CKStepCounterMgr(6, new _ICKStepDoneCallBack()
			{

				@Override
				public void onDone()
				{
					_committer.commitSuc(null);
				}
			});

			// 初始化失败计步器
			_m_dInitFailStepCount = new CKStepCounterMgr(1, new _ICKStepDoneCallBack()
			{

				@Override
				public void onDone()
				{
					_committer.commitFail(null);
				}
			});

			// 广告初始化
			SDKADMgr.getInstance().init(IxdeTraActivity.getInstance(), new _ISDKADInitCallBack()
			{

				@Override
				public void onSuc()
				{
					// The phone state and storage permission requests run only after the ad SDK
					// succeeds. The step is counted at once, without waiting for the user's answer
					// to those requests.
					applyPermission(Manifest.permission.READ_PHONE_STATE); // 应用读取手机权限的申明
					applyPermission(Manifest.permission.READ_EXTERNAL_STORAGE); // 应用读存储权限的申明
					_m_dInitSucStepCount.addDoneStepCount();
				}

				@Override
				public void onFail()
				{
					_m_dInitFailStepCount.addDoneStepCount();
				}

				// Requests one permission with request code 1, and only on API 23 or above, where
				// runtime grants exist. It asks only if the permission is not already granted;
				// below API 23 it does nothing.
				private void applyPermission(String permission) // 应用权限的申明接口
				{
					// 只有在6.0或以上的系统版本才需要申明
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(IxdeTraActivity.getInstance().getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED)
					{
						ActivityCompat.requestPermissions(IxdeTraActivity.getInstance(), new String[] { permission }, 1);
					}
				}
			});

			// 登陆初始化
			SDKLoginMgr.getInstance().init(IxdeTraActivity.getInstance(), new _ISDKLoginInitCallBack()
			{

				@Override
				public void onSuc()
				{
					_m_dInitSucStepCount.addDoneStepCount();
				}

				@Override
				public void onFail()
				{
					_m_dInitFailStepCount.addDoneStepCount();
				}
			});

			// 用户中心初始化
			SDKUserCenterMgr.getInstance().init(IxdeTraActivity.getInstance(), new _ISDKUserCenterInitCallBack()
			{

				@Override
				public void onSuc()
				{
					_m_dInitSucStepCount.addDoneStepCount();
				}

				@Override
				public void onFail()
				{
					_m_dInitFailStepCount.addDoneStepCount();
				}
			});

			// 支付初始化
			SDKPayMgr.getInstance().init(IxdeTraActivity.getInstance(), new _ISDKPayInitCallBack()
			{

				@Override
				public void onSuc()
				{

					_m_dInitSucStepCount.addDoneStepCount();
				}

				@Override
				public void onFail()
				{

					_m_dInitFailStepCount.addDoneStepCount();
				}
			});

			// 检查更新初始化
			SDKCheckUpdateMgr.getInstance().init(new _ISDKCheckUpdateInitCallBack()
			{

				@Override
				public void onSuc()
				{

					_m_dInitSucStepCount.addDoneStepCount();
				}

				@Override
				public void onFail()
				{

					_m_dInitFailStepCount.addDoneStepCount();
				}
			});

			// 退出初始化
			SDKExitMgr.getInstance().init(new _ISDKExitInitCallBack()
			{
				@Override
				public void onSuc()
				{

					_m_dInitSucStepCount.addDoneStepCount();
				}

				@Override
				public void onFail()
				{

					_m_dInitFailStepCount.addDoneStepCount();
				}

			});

		}
	}
}
