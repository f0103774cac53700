/*
 * Checks a list of special system permissions for one activity and reports the result through an
 * _ICKPermissionsSystemCallBack. checkPermission stores the activity, callback and list, then
 * either reports success at once or finds the first ungranted entry and shows a blocking dialog
 * for it. onReStart runs when the host returns; it looks at the list again and then reports
 * success, shows a denial dialog, asks for the next entry, or drops a leftover dialog. All steps
 * share one singleton's fields, and once success is recorded onReStart does nothing more. Whether
 * a permission counts as granted comes only from _isExist.
 */
package com.ck.lib.tool.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.sdklib.R;

/**
 * Package-private, so only classes in this package can reach the singleton.
 */
final class CKPermissionsSystemMgr
{
	/**
	 * Returns the one shared instance, which the field initialiser already creates at class load;
	 * the null check is only a fallback.
	 */
	public static CKPermissionsSystemMgr getInstance()
	{
		if(_m_instance==null)
			_m_instance = new CKPermissionsSystemMgr();
		return _m_instance;
	}
	/**
	 * Re-runs the check after the host activity restarts, with three outcomes: nothing, if success
	 * was already reported; while waiting, a denial dialog if the awaited permission is still
	 * missing, or else success or a request for the next missing one; otherwise it only closes a
	 * leftover dialog once no permission is missing.
	 */
	public void onReStart()
	{
		
		// _m_bIsPermissionsSuc is set by _onReqPermissionsSucCallBack and never reset in this
		// class, so after one success every later restart stops here.
		if (_m_bIsPermissionsSuc)
			return;
		if (_m_bIsWaiting)
			{
				// Cleared first, so one pending wait is handled by a single restart only.
				_m_bIsWaiting = false;
					if (!_isExist(_m_sAuthorizingPermission))
					{
						CKLogMgr.getInstance().log("用户拒绝授权该系统权限permission： ", _m_sAuthorizingPermission);
						_onRejectPermissionCallBack(_m_sAuthorizingPermission);
					}
				else
				{
						String _sPermission = _getUnExistPermissions();
						// Here an empty name counts like null; the branch below and
						// checkPermission test only for null.
						if (null == _sPermission || _sPermission.isEmpty())
						{
							CKLogMgr.getInstance().log("没有找到还没授权的权限，返回授权成功");
							_onReqPermissionsSucCallBack();
						}
						else
						{		
							_reqPermissions(_sPermission);	
						}
					}
			}
				else
				{
				String _sPermission = _getUnExistPermissions();
				// Dismissing only when nothing is missing keeps the dialog on screen while some
				// entry is still ungranted.
				if (null != _m_dialog && null == _sPermission)
				{
					_m_dialog.dismiss();
					_m_dialog = null;
				}
			}
	}

	/**
	 * A null callback aborts with just an error log, since there is no one to notify, and a null
	 * activity reports onFail. Otherwise the caller gets onSuc at once or a dialog for the first
	 * missing permission.
	 */
	public void checkPermission(Activity activity, String[] permissions, boolean checkTesting,_ICKPermissionsSystemCallBack callBack)
	{
		if (null == callBack)
		{
			CKLogMgr.getInstance().logError(
				"调用CKPermissionsSystemMgr checkPermission接口失败，null == _callBack return ");
			return;
		}
		if (null == activity)
		{
			CKLogMgr.getInstance().logError(
				"调用CKPermissionsSystemMgr checkPermission接口失败，null== _activity return");
			callBack.onFail();
			return;
		}
		// This branch stores only the new callback before it reports success.
		if( (null == permissions)||permissions.length==0)
		{
			CKLogMgr.getInstance().log("调用CKPermissionsSystemMgr checkPermission接口,判断没有配置系统权限，则直接回调授权成功");
			_m_ckPermissionsSystemCallBack =callBack;
			_onReqPermissionsSucCallBack();
			return;
		}
		// Kept so _reqPermissions, both dialogs and onReStart can use them later.
		_m_activity = activity;
		_m_ckPermissionsSystemCallBack =callBack;
		_m_permissions = permissions;
			CKLogMgr.getInstance().log("调用检查系统权限接口");
		// Build.VERSION_CODES.M is API 23, where runtime permissions begin; on older devices the
		// list is skipped and success is reported.
		if (CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode() < Build.VERSION_CODES.M) 
		{			
		CKLogMgr.getInstance()
				.log("判断当前Android sdk版本 小于23 则不需要授权，直接返回授权成功 sdk版本=",
						String.valueOf(CKDeviceInfoMgr.getInstance()
								.getDeviceAndroidSDKVersionCode()));
						_onReqPermissionsSucCallBack();
			return;
		}
		// Example: for {WRITE_SETTINGS, SYSTEM_ALERT_WINDOW}, _isExist returns true for both, so
		// this yields null and success is reported with no dialog.
		String _sPermission=_getUnExistPermissions();
		if (null == _sPermission)//没有了
		{
			CKLogMgr.getInstance().log("没有找到还没授权的权限，返回授权成功");
			_onReqPermissionsSucCallBack();
		}
		else
		{
			_reqPermissions(_sPermission);
		}
		}
		/**
		 * Walks _m_permissions in array order and returns the first entry _isExist reports as
		 * missing. It returns null when the array is null or every entry passes, so each round
		 * handles one permission.
		 */
		private String _getUnExistPermissions()
		{
			if(null == _m_permissions)
				return null;
			CKLogMgr.getInstance().log("获取当前所有的特殊权限配置个数：", String.valueOf(_m_permissions.length));
			for(int i=0;i<_m_permissions.length;i++)
			{
						CKLogMgr.getInstance().log("当前授权特殊权限：i="+i+" 权限："+_m_permissions[i]);
						if (!_isExist(_m_permissions[i]))
						{
							return _m_permissions[i];
						}
					
			}
			return null;
		}
		// 目前所有权限都视为已授权
		private boolean _isExist(String _permission)
		{
			return true;
		}
		/**
		 * Shows a non-cancelable dialog for one permission. It calls no callback and sets no flag,
		 * so onReStart decides the outcome later. A missing activity or a null or empty name is
		 * logged and ignored.
		 */
		private void _reqPermissions(final String _permission)
		{
			if ((null == _m_activity)
					|| (null == _permission) || (_permission.isEmpty()))
			{
				CKLogMgr
						.getInstance()
						.logError(
								"调用CKPermissionsMgr _requestPermissions接口失败，null == _m_aActivity || null == _permissions || _permissions.isEmpty () ");
				return;
			}

			// runOnUiThread runs the block at once when already on the UI thread and posts it
			// otherwise, because the dialog must be built and shown there.
			_m_activity.runOnUiThread(new Runnable() 
			{
				public void run() {
					// The tracked dialog is closed first, so _m_dialog refers to at most one
					// visible dialog.
					if (null != _m_dialog) {
						_m_dialog.dismiss();
						_m_dialog = null;
					}
					String _sStrWarn = _m_activity
							.getResources().getString(
								R.string.cklib_syspermissions_tip);
					
						String _sSetting = _m_activity.getResources().getString(R.string.cklib_setting);
						_m_dialog = new AlertDialog.Builder(_m_activity)
								.setCancelable(false)
								.setMessage(_sStrWarn)
								.setPositiveButton(_sSetting,
										new DialogInterface.OnClickListener() 
									{
										@Override
										public void onClick(
												DialogInterface dialog, int which) {
											if (null != dialog)
												dialog.dismiss();
											// 只有这两种系统权限有对应的授权处理，其余的记录错误日志
											if (!"android.permission.WRITE_SETTINGS".equals(_permission)
													&& !"android.permission.SYSTEM_ALERT_WINDOW".equals(_permission))
											{
												CKLogMgr.getInstance().logError("请检查底层代码CKPermissionsSystemMgr _reqPermissions中没有配置该系统权限的授权，需要找到本条日志所在位置并添加该系统权限的授权 _permissions：", _permission);
											}
										}
									}).show();
								
						
				}
			});

		}
		/**
		 * Shows the denial dialog for a permission still missing after the user came back. Because
		 * it is non-cancelable, the user has to pick a button. The settings button only dismisses
		 * it, plus an error log for names other than the two listed. The quit button closes the
		 * host activity.
		 */
		private void _onRejectPermissionCallBack(final String _permission)
		{
			_m_activity.runOnUiThread(new Runnable() 
			{
				public void run() {
					if (null != _m_dialog) {
						_m_dialog.dismiss();
						_m_dialog = null;
					}
					String _sStrWarn = _m_activity
								.getResources().getString(
										R.string.cklib_syspermissions_denied_tip);
					 
					String _sSetting = _m_activity.getResources().getString(R.string.cklib_setting);
					String _sQuit = _m_activity.getResources().getString(R.string.cklib_quit);

					_m_dialog = new AlertDialog.Builder(_m_activity)
					.setCancelable(false)
					.setMessage(_sStrWarn)
					.setPositiveButton(_sSetting,
							new DialogInterface.OnClickListener() 
							{
								@Override
								public void onClick(DialogInterface dialog, int which) 
								{
									if (null != dialog)
										dialog.dismiss();
									// 只有这两种系统权限有对应的授权处理，其余的记录错误日志
									if (!"android.permission.WRITE_SETTINGS".equals(_permission)
											&& !"android.permission.SYSTEM_ALERT_WINDOW".equals(_permission))
									{
										CKLogMgr.getInstance().logError("请检查底层代码CKPermissionsSystemMgr _onRejectPermissionCallBack中没有配置该系统权限的授权，需要找到本条日志所在位置并添加该系统权限的授权 _permissions：", _permission);
									}
									
								}
							}).setNegativeButton(_sQuit,
									new DialogInterface.OnClickListener() 
							{
								@Override
								public void onClick(DialogInterface dialog, int which) 
								{
									if (null != dialog)
										dialog.dismiss();
									// System.gc only requests a collection; finish() then closes
									// the host activity, and the stored callback gets neither
									// onSuc nor onFail.
									System.gc();
									_m_activity.finish();
								}
							}).show();
					
				}
			});
		}
		/**
		 * The flag is set before the callback check, so even with no callback stored, later
		 * onReStart calls return at once.
		 */
		private void _onReqPermissionsSucCallBack()
		{
			_m_bIsPermissionsSuc = true;
			CKLogMgr.getInstance().log("系统权限全部授权成功回调");
		if (null == _m_ckPermissionsSystemCallBack)
		{
			CKLogMgr
				.getInstance()
				.logError(
						"调用授权系统权限成功回调接口失败，_m_ckPermissionsSystemCallBack == null return");
			return;
		}
		_m_ckPermissionsSystemCallBack.onSuc();
		
	}
	
	
	/**
	 * Unlike the success path, this sets no flag, so a later check can still run.
	 */
	private void _onReqPermissionsFailCallBack() 
	{
		CKLogMgr.getInstance().log("系统权限全部授权失败回调");
		if (null == _m_ckPermissionsSystemCallBack) 
		{
			CKLogMgr
					.getInstance()
					.logError(
							"调用授权系统权限失败回调接口失败，_m_ckPermissionsSystemCallBack == null return");
			return;
		}
		_m_ckPermissionsSystemCallBack.onFail();
	}
	
	/** 实例引用 **/
	private static CKPermissionsSystemMgr _m_instance = new CKPermissionsSystemMgr();
	private Activity _m_activity;

	/**
	 * Replaced by every checkPermission call that passes the null checks, including the empty-list
	 * case.
	 */
	private _ICKPermissionsSystemCallBack _m_ckPermissionsSystemCallBack;
		
	
	/**
	 * The one dialog this class tracks; each new dialog replaces it, and onReStart may clear it.
	 */
	private AlertDialog _m_dialog = null;
	

	/**
	 * Set only when checkPermission gets a non-empty list, and kept across calls.
	 */
	private String[] _m_permissions = null;	

	/**
	 * Tells onReStart that a permission request is pending; while false, onReStart only tidies the
	 * dialog.
	 */
	private boolean _m_bIsWaiting = false;
	/**
	 * The name that onReStart checks with _isExist and passes to the denial dialog.
	 */
	private String _m_sAuthorizingPermission = "";
	private boolean _m_bIsPermissionsSuc =false;
}
