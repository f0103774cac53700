/*
 * Checks a list of Android dangerous permissions and requests the ungranted ones one at a time,
 * then reports the outcome through a caller-supplied callback's onSuc or onFail. checkPermission
 * stores the activity, list, callback and tip flag in the shared singleton, finds the first
 * ungranted permission and requests it with code 5001. The host activity must forward its
 * onRequestPermissionsResult here; each grant triggers a rescan that requests the next missing
 * permission or reports success. A denial reports failure and can show a dialog that opens the
 * app's settings page. Because state lives in one instance, each checkPermission call replaces the
 * previous request's activity, list and callback.
 */
package com.ck.lib.tool.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.sdklib.R;

// 危险权限检查与申请管理
final class CKPermissionsDangerMgr {
    CKPermissionsDangerMgr() {
    }

    private static CKPermissionsDangerMgr _m_instance = new CKPermissionsDangerMgr();

    public static CKPermissionsDangerMgr getInstance() {
        if (_m_instance == null) {
            _m_instance = new CKPermissionsDangerMgr();
        }
        return _m_instance;
    }

    /**
     * Only results carrying this code are handled in onRequestPermissionsResult; results with
     * other codes are ignored.
     */
    private final int RequestPermissionsCode = 5001;
    private Activity _m_activity;
    private String[] _m_permissions;
    private _ICKPermissionsDangerCallBack _m_ckPermissionsDangerCallBack;
    /**
     * At most one dialog is tracked; any open one is dismissed before a new one is shown.
     */
    private AlertDialog _m_dialog = null;
    /**
     * Controls only whether the go-to-settings dialog appears after a denial; onFail fires either
     * way.
     */
    private boolean _m_isShowTip = true;

    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode != RequestPermissionsCode) {
            return;
        }
        CKLogMgr.getInstance().log("调用CKPermissionsDangerMgr onRequestPermissionsResult接口,requestCode=" + requestCode);

        // Only grantResults[0] is read, because each request carries a single permission. An empty
        // array counts as a denial. Example: with [CAMERA, RECORD_AUDIO] both ungranted, CAMERA is
        // requested first; granting it rescans and requests RECORD_AUDIO; granting that rescans,
        // finds nothing and calls onSuc.
        if (null != grantResults && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 返回第一个当前还没授权的危险权限，如果返回为null，说明全部授权成功，进行成功回调
            String _permission = _getUnExistPermissions();
            if (null == _permission) {
                // 全部授权成功，进行成功回调
                _onReqPermissionsSucCallBack();
            } else {
                // 重新循环获取授权
                _reqPermissions(_permission);
            }
        } else {
            // 授权失败，进行错误回调
            _onReqPermissionsFailCallBack();
        }
    }

    public void checkPermission(Activity _aActivity, String[] _aPermissions, boolean _isShowTip, _ICKPermissionsDangerCallBack _callBack) {
        // With no callback there is no way to report, so the call only logs and returns.
        if (null == _callBack) {
            CKLogMgr.getInstance().logError("调用CKPermissionsDangerMgr checkPermission接口失败，null == _callBack return ");
            return;
        }
        // A missing activity reports onFail directly, without the settings dialog.
        if (null == _aActivity) {
            CKLogMgr.getInstance().logError("调用CKPermissionsDangerMgr checkPermission接口失败，null== _activity return");
            _callBack.onFail();
            return;
        }
        // A null or empty list stores only the callback and reports success to it.
        if (null == _aPermissions || _aPermissions.length == 0) {
            CKLogMgr.getInstance().log("调用CKPermissionsDangerMgr checkPermission接口,判断没有配置危险权限，则直接回调授权成功");
            // Only the callback is replaced here; the activity, list and tip flag keep their
            // values from any earlier call.
            this._m_ckPermissionsDangerCallBack = _callBack;
            _onReqPermissionsSucCallBack();
            return;
        }
        this._m_isShowTip = _isShowTip;
        this._m_activity = _aActivity;
        this._m_ckPermissionsDangerCallBack = _callBack;
        this._m_permissions = _aPermissions;

        CKLogMgr.getInstance().log("调用检查危险权限接口");
        // Below API 23 (Build.VERSION_CODES.M), dangerous permissions are granted at install time,
        // so success is reported without checking.
        if (CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode() < Build.VERSION_CODES.M) {
            CKLogMgr.getInstance().log("判断当前Android sdk版本 小于23 则不需要授权，直接返回授权成功 sdk版本=", CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode() + "");
            _onReqPermissionsSucCallBack();
            return;
        }

        // 返回第一个当前还没授权的危险权限，如果返回为null，说明全部授权成功，进行成功回调
        String _permission = _getUnExistPermissions();
        if (null == _permission) {
            CKLogMgr.getInstance().log("没有找到还没授权的权限，返回授权成功");
            _onReqPermissionsSucCallBack();
        } else {
            _reqPermissions(_permission);
        }
    }

    // 已授权的权限视为已存在
    private boolean _isExist(String _permission) {
        if (null == _permission || _permission.isEmpty()) {
            CKLogMgr.getInstance().logError("调用CKPermissionsMgr checkPermission接口失败，null == _permission || _permission.isEmpty");
            return false;
        }

        // Relies on _m_activity having been stored by checkPermission before any scan.
        boolean _isExist = ActivityCompat.checkSelfPermission(_m_activity, _permission) == PackageManager.PERMISSION_GRANTED;
        CKLogMgr.getInstance().log("判断当前权限是否存在", _permission, " 是否存在：" + _isExist);

        return _isExist;
    }

    // 返回第一个当前还没授权的危险权限
    private String _getUnExistPermissions() {
        if (null == _m_permissions) {
            CKLogMgr.getInstance().logError("调用CKPermissionsDangerMgr _selfPermissionGranted接口失败，null == _m_aPermissions ");
            return null;
        }

        CKLogMgr.getInstance().log("获取当前所有的危险权限配置 个数：", _m_permissions.length + "");
        for (int i = 0; i < _m_permissions.length; i++) {
            CKLogMgr.getInstance().log("当前授权危险权限：i=" + i + " 权限：" + _m_permissions[i]);
            if (!_isExist(_m_permissions[i])) {
                return _m_permissions[i];
            }
        }

        return null;
    }

    // 进行一个权限的授权弹出框
    private void _reqPermissions(final String _permission) {
        // Invalid input logs and returns without calling either callback.
        if (null == _m_activity || null == _permission || _permission.isEmpty()) {
            CKLogMgr.getInstance().logError("调用CKPermissionsMgr _requestPermissions接口失败，null == _m_aActivity || null == _permission || _permission.isEmpty () ");
            return;
        }

        // The dialog handling and the request are posted to the activity's UI thread.
        this._m_activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                String _OKStr = _m_activity.getResources().getString(R.string.cklib_ok);
                // 申请前的提示文字，为空时直接申请权限
                String _denyErrorTipStr = "";
                if (_permission.equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                } else if (_permission.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                }

                if (null != _m_dialog) {
                    _m_dialog.dismiss();
                    _m_dialog = null;
                }

                if (_denyErrorTipStr.isEmpty()) {
                    // The answer arrives in the host activity's onRequestPermissionsResult, which
                    // must pass it on to this class with the same code.
                    ActivityCompat.requestPermissions(_m_activity, new String[]{_permission}, RequestPermissionsCode);
                } else {
                    _m_dialog = new AlertDialog.Builder(_m_activity).setCancelable(false).setMessage(_denyErrorTipStr)
                            .setPositiveButton(_OKStr, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (null != dialog) {
                                        _m_dialog.dismiss();
                                        _m_dialog = null;
                                    }
                                    ActivityCompat.requestPermissions(_m_activity, new String[]{_permission}, RequestPermissionsCode);
                                }
                            }).show();
                }

            }
        });
    }

    // 全部授权成功回调
    private void _onReqPermissionsSucCallBack() {
        CKLogMgr.getInstance().log("危险权限全部授权成功回调");
        // Also reached when checkPermission received an empty list or the device is below API 23.
        if (null == _m_ckPermissionsDangerCallBack) {
            CKLogMgr.getInstance().logError("调用授权危险权限成功回调接口失败，_m_ckPermissionsDangerCallBack == null return");
            return;
        }
        _m_ckPermissionsDangerCallBack.onSuc();
    }

    // 全部授权失败回调
    private void _onReqPermissionsFailCallBack() {
        CKLogMgr.getInstance().log("危险权限全部授权失败回调");
        if (null == _m_ckPermissionsDangerCallBack) {
            CKLogMgr.getInstance().logError("调用授权危险权限失败回调接口失败，_m_ckPermissionsDangerCallBack == null return");
            return;
        }
        // onFail runs before the tip check, so the callback is told of the denial whether or not a
        // dialog follows.
        _m_ckPermissionsDangerCallBack.onFail();

        if (!_m_isShowTip) {
            return;
        }

        if (null == _m_activity) {
            CKLogMgr.getInstance().logError("授权危险权限失败 _m_activity == null");
            return;
        }

        this._m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != _m_dialog) {
                    _m_dialog.dismiss();
                    _m_dialog = null;
                }

                // String resources are looked up by name in the activity's package, so
                // "cklib_permissions_denied_tip" and "cklib_setting" must exist there.
                int _permissions_denied_tip = _m_activity.getResources().getIdentifier("cklib_permissions_denied_tip", "string", _m_activity.getPackageName());
                int _setting = _m_activity.getResources().getIdentifier("cklib_setting", "string", _m_activity.getPackageName());

                String _denyErrorTipStr = _m_activity.getResources().getString(_permissions_denied_tip);
                String _modifyTipStr = _m_activity.getResources().getString(_setting);

                // The dialog cannot be cancelled; its one button is the only way to close it, and
                // it opens settings.
                _m_dialog = new AlertDialog.Builder(_m_activity).setCancelable(false).setMessage(_denyErrorTipStr)
                        .setPositiveButton(_modifyTipStr, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                                // 打开应用详情设置界面 android.settings.APPLICATION_DETAILS_SETTINGS
                                Uri packageURI = Uri.parse("package:" + CKAppInfoMgr.getInstance().getAppPackageName(_m_activity));
                                // The "package:" URI scheme points the details screen at this
                                // app's own package.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                _m_activity.startActivity(intent);
                            }
                        }).show();
            }
        });
    }
}
