/*
 * Check-update manager that does no real work: the lifecycle hooks do nothing beyond a log in
 * onCreate, and both init and checkUpdate report success at once.
 */
package com.sdk.checkupdate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;

/**
 * 检查更新管理；渠道没有更新步骤，检查总是成功
 */
public class SDKCheckUpdateMgr {

    private static SDKCheckUpdateMgr _m_instance = new SDKCheckUpdateMgr();

    public static SDKCheckUpdateMgr getInstance() {
        if (_m_instance == null) {
            _m_instance = new SDKCheckUpdateMgr();
        }
        return _m_instance;
    }

    // region 生命周期
    public void onCreate(Activity _activity, Bundle _bundle) {
        CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "onCreate");
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onNewIntent(Intent _intent) {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
    }
    // endregion

    public void init(_ISDKCheckUpdateInitCallBack _callBack) {
        CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "init");
        if (_callBack != null) {
            _callBack.onSuc();
        }
    }

    /**
     * As with init, success is reported immediately, so a caller waiting on the update step
     * continues at once; onFail is never called.
     */
    public void checkUpdate(_ISDKCheckUpdateCallBack _callBack) {
        CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "checkUpdate 渠道没有更新");
        if (_callBack != null) {
            _callBack.onSuc();
        }
    }
}
