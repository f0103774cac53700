/*
 * Exit manager that passes every lifecycle hook on to SDKExitByQuick and keeps the Activity given
 * to onCreate. The back key and direct calls both lead to exit(), which asks the channel to exit
 * and finishes that Activity only when the channel reports success. exit() relies on onCreate
 * having stored the Activity first.
 */
package com.sdk.exit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ck.lib.tool.CKLogMgr;
import com.sdk.exit.quick.SDKExitByQuick;
import com.sdk.exit.quick._ISDKExitByQuickCallBack;

/**
 * 退出管理，转给SDKExitByQuick；渠道退出成功后结束主Activity
 */
public class SDKExitMgr {

    private static SDKExitMgr _m_instance = new SDKExitMgr();

    public static SDKExitMgr getInstance() {
        if (_m_instance == null) {
            _m_instance = new SDKExitMgr();
        }
        return _m_instance;
    }

    /**
     * Set only by onCreate; exit() passes it to the channel and finishes it on success.
     */
    private Activity _m_dActivity = null;

    // region 生命周期
    public void onCreate(Activity _activity, Bundle _bundle) {
        CKLogMgr.getInstance().log("调用SDKExitMgr ", "onCreate");
        _m_dActivity = _activity;
        SDKExitByQuick.getInstance().onCreate(_bundle);
    }

    public void onStart() {
        SDKExitByQuick.getInstance().onStart();
    }

    public void onRestart() {
        SDKExitByQuick.getInstance().onRestart();
    }

    public void onResume() {
        SDKExitByQuick.getInstance().onResume();
    }

    public void onPause() {
        SDKExitByQuick.getInstance().onPause();
    }

    public void onStop() {
        SDKExitByQuick.getInstance().onStop();
    }

    public void onNewIntent(Intent _intent) {
        SDKExitByQuick.getInstance().onNewIntent(_intent);
    }

    public void onDestroy() {
        SDKExitByQuick.getInstance().onDestroy();
    }

    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        SDKExitByQuick.getInstance().onActivityResult(_requestCode, _resultCode, _data);
    }

    public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
        SDKExitByQuick.getInstance().onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
    }
    // endregion

    public void init(_ISDKExitInitCallBack _callBack) {
        // SDKExitByQuick.init() runs first and onSuc follows right after it; onFail is never
        // called here, and a null callback is skipped.
        CKLogMgr.getInstance().log("调用SDKExitMgr ", "init");
        SDKExitByQuick.getInstance().init();
        if (_callBack != null) {
            _callBack.onSuc();
        }
    }

    /** 返回键退出游戏 */
    public void onKeyDown(int _keyCode, KeyEvent _event) {
        // Only KEYCODE_BACK is handled; the event object and every other key are ignored, and
        // nothing reports whether the key was consumed.
        if (_keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
    }

    /** 调用渠道退出，成功后结束主Activity */
    public void exit() {
        CKLogMgr.getInstance().log("调用SDKExitMgr ", "exit");
        // The data strings from the channel are ignored in both branches; on failure the Activity
        // stays open, so play goes on.
        SDKExitByQuick.getInstance().exitGame(_m_dActivity, new _ISDKExitByQuickCallBack() {
            @Override
            public void onSuc(String _data) {
                CKLogMgr.getInstance().log("渠道退出成功，结束游戏");
                _m_dActivity.finish();
            }

            @Override
            public void onFail(String _data) {
                CKLogMgr.getInstance().log("渠道退出失败，继续游戏");
            }
        });
    }

    /** 渠道是否有自己的退出框 */
    public boolean isHaveExitTipBox() {
        // Whether a box is shown is decided by the channel, not by this class.
        return SDKExitByQuick.getInstance().isHaveExitGameTipBox();
    }

    /** 渠道有退出框时，游戏中也用它 */
    public boolean isShowExitTipBoxForInGame() {
        // Fixed at true and independent of what isHaveExitTipBox returns.
        return true;
    }
}
