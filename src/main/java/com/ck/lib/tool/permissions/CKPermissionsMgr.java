/*
 * Runs two permission checks in sequence: first the danger-permission checker, then the
 * system-permission checker, but only if the first reports success. Either failure goes straight
 * to the caller's onFail, and onSuc is reached only after both pass. The class also relays the
 * Activity's restart and permission-result events to the two checkers.
 */
package com.ck.lib.tool.permissions;

import android.app.Activity;

import com.ck.lib.tool.CKLogMgr;

/**
 * 权限检查：先检查危险权限，再检查系统权限，结果只回调一次
 */
public class CKPermissionsMgr {

    private static CKPermissionsMgr _m_instance = new CKPermissionsMgr();

    public static CKPermissionsMgr getInstance() {
        return _m_instance;
    }

    public void checkPermission(final Activity _activity, String[] _dangerPermissions, final String[] _systemPermissions, final boolean _isShowTip, final _ICKPermissionsCallBack _callBack) {
        if (null == _callBack) {
            // Without a callback nothing is checked, since there is nowhere to report.
            CKLogMgr.getInstance().logError("调用CKPermissionsMgr checkPermission接口失败，null == _callBack return");
            return;
        }
        CKPermissionsDangerMgr.getInstance().checkPermission(_activity, _dangerPermissions, _isShowTip, new _ICKPermissionsDangerCallBack() {
            @Override
            public void onSuc() {
                // The system check starts from inside the danger success callback, so the two
                // never run at the same time.
                _checkSystemPermission(_activity, _systemPermissions, _isShowTip, _callBack);
            }

            @Override
            public void onFail() {
                _callBack.onFail();
            }
        });
    }

    private void _checkSystemPermission(Activity _activity, String[] _systemPermissions, boolean _isShowTip, final _ICKPermissionsCallBack _callBack) {
        CKPermissionsSystemMgr.getInstance().checkPermission(_activity, _systemPermissions, _isShowTip, new _ICKPermissionsSystemCallBack() {
            @Override
            public void onSuc() {
                _callBack.onSuc();
            }

            @Override
            public void onFail() {
                _callBack.onFail();
            }
        });
    }

    public void onRestart() {
        // Called from CKMain.onRestart so the system checker can look again after the user comes
        // back from a settings screen.
        CKPermissionsSystemMgr.getInstance().onReStart();
    }

    public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
        // Only the danger checker receives these results.
        CKPermissionsDangerMgr.getInstance().onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
    }
}
