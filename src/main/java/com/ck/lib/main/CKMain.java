/*
 * Keeps the main Activity given to onCreate so other tools can reach it through getMainActivity,
 * and receives that Activity's lifecycle events through these methods. Each event writes a debug
 * log line. onRestart and onRequestPermissionsResult also hand off to CKPermissionsMgr. onCreate
 * has to run before anything reads getMainActivity, which returns null until then.
 */
package com.ck.lib.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.permissions.CKPermissionsMgr;

/**
 * 工具库入口，保存主Activity并接收它的生命周期
 */
public class CKMain {

    private static CKMain _m_instance = new CKMain();

    public static CKMain getInstance() {
        if (_m_instance == null) {
            _m_instance = new CKMain();
        }
        return _m_instance;
    }

    private Activity _m_mainActivity = null;

    /**
     * Null until onCreate runs; CKLogMgr.getDebugFileStr returns an empty string in that case.
     */
    public Activity getMainActivity() {
        return _m_mainActivity;
    }

    /**
     * Overwrites the stored Activity on every call, so a second onCreate replaces the first
     * reference.
     */
    public void onCreate(Activity _activity, Bundle _bundle) {
        _m_mainActivity = _activity;
        CKLogMgr.getInstance().log("调用CKMain ", "onCreate");
    }

    public void onStart() {
        CKLogMgr.getInstance().log("调用CKMain ", "onStart");
    }

    public void onRestart() {
        CKLogMgr.getInstance().log("调用CKMain ", "onRestart");
        // 从设置界面回来后重新检查系统权限
        CKPermissionsMgr.getInstance().onRestart();
    }

    public void onResume() {
        CKLogMgr.getInstance().log("调用CKMain ", "onResume");
    }

    public void onPause() {
        CKLogMgr.getInstance().log("调用CKMain ", "onPause");
    }

    public void onStop() {
        CKLogMgr.getInstance().log("调用CKMain ", "onStop");
    }

    public void onDestroy() {
        CKLogMgr.getInstance().log("调用CKMain ", "onDestroy");
    }

    public void onNewIntent(Intent _intent) {
        CKLogMgr.getInstance().log("调用CKMain ", "onNewIntent");
    }

    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        CKLogMgr.getInstance().log("调用CKMain ", "onActivityResult");
    }

    /**
     * Passes the request code and result arrays through unchanged to the permission manager, which
     * gives them to the danger-permission checker.
     */
    public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
        CKLogMgr.getInstance().log("调用CKMain ", "onRequestPermissionsResult");
        CKPermissionsMgr.getInstance().onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
    }
}
