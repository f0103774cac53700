/*
 * Runs the publisher's cold-start step. launch checks for a splash image and, only if one exists,
 * asks for the configured permissions. It then starts login-module init once the permission check
 * reports success. _checkIsHaveSplashImage returns false whatever getIsHaveSplashImage reports, so
 * as written launch stops right after that check. The lifecycle methods only log through CKLogMgr.
 */
package com.sdk.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.permissions.CKPermissionsMgr;
import com.ck.lib.tool.permissions._ICKPermissionsCallBack;
import com.ixdetra.activity.IxdeTraActivity;
import com.ixdetra.config.CKSDKAccessConfig;
import com.sdk.login.SDKLoginMgr;

/**
 * <p>发行商冷启动模块</p>
 *
 */
public class SDKLaunchMgr {

    /**
     * Created eagerly; getInstance rebuilds it only if the static field has been cleared.
     */
    private static SDKLaunchMgr _m_instance = new SDKLaunchMgr();

    public static SDKLaunchMgr getInstance() {
        if (_m_instance == null) {
            _m_instance = new SDKLaunchMgr();
        }

        return _m_instance;
    }

    /**
     * <p>冷启动时有传过来的Activity和bundle</p>
     */
    public void onCreate(final Activity activity, Bundle bundle) {
        CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onCreate");
    }

    public void onStart() {
        CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onStart");
    }

    public void onRestart() {
        CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onRestart");
    }

    public void onResume() {
        CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onResume");
    }

    public void onPause() {
        CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onPause");
    }

    public void onStop() {
        CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onStop");
    }

    public void onDestroy() {
        CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onActivityResult");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onRequestPermissionsResult");
    }

    public void onNewIntent(Intent intent) {
        CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onNewIntent");
    }

    /**
     * <p>启动，有冷启动大图时走冷启动逻辑</p>
     */
    public void launch(Activity _activity) {

        // All of launch's work sits behind this check; when it is false, nothing is requested and
        // the login module is not started from here.
        if (_checkIsHaveSplashImage()) {
            _processLaunchByHaveSplashImage(_activity);
        }
    }

    /**
     * <p>检测是否有冷启动大图，当前固定返回false</p>
     */
    private boolean _checkIsHaveSplashImage() {

        // The value returned by getIsHaveSplashImage is discarded, and the method answers false
        // regardless of it.
        getIsHaveSplashImage();

        return false;
    }

    /**
     * <p>对于有冷启动大图的，检测权限后初始化登录模块</p>
     */
    private void _processLaunchByHaveSplashImage(final Activity _activity) {

        // 检测权限
        CKPermissionsMgr.getInstance().checkPermission(IxdeTraActivity.getInstance(),
                CKSDKAccessConfig.getInstance().getPermissions(),
                CKSDKAccessConfig.getInstance().getSystemPermissions(), true, new _ICKPermissionsCallBack() {
                    @Override
                    public void onSuc() {
                        // Login-module init waits until the permission callback reports success,
                        // so on this path the login SDK is never started without the requested
                        // permissions.
                        CKLogMgr.getInstance().log("危险权限授权成功");
                        SDKLoginMgr.getInstance().init(_activity, null);
                    }

                    @Override
                    public void onFail() {
                        // A denial only logs; nothing here retries the request or continues the
                        // launch.
                        CKLogMgr.getInstance().log("危险权限授权失败");
                    }
                });
    }

    /**
     * <p>return 是否有开屏图片，true 有， false 没有<p/>
     */
    public boolean getIsHaveSplashImage() {
        // Answers true unconditionally, so outside callers of this method see a splash image even
        // though launch never takes the splash path.
        return true;
    }
}
