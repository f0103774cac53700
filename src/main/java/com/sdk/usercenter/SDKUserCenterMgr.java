/*
 * User center with at most one entry, logout, offered only for login type 0 while Quick login is
 * open. The Activity from onCreate supplies the entry's label and is handed to the Quick logout; a
 * successful logout is relayed to Unity as the logout request with value 0. init reports success
 * at once and the lifecycle hooks do nothing.
 */
package com.sdk.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;
import com.ixdetra.R;
import com.ixdetra.protocol.sdktounity.mainid_006.SDKToUnity_006_002_ReqLogout;
import com.sdk.login.SDKLoginMgr;
import com.sdk.login.quick.SDKLoginByQuick;
import com.sdk.login.quick._ISDKLogoutByQuickCallBack;

/**
 * 用户中心：QuickSDK登录(登录类型0)时有一项“注销”，点击后注销并通知Unity
 */
public class SDKUserCenterMgr {

    // QuickSDK登录成功时上报的登录类型
    private static final int LOGIN_TYPE_QUICK = 0;

    private static SDKUserCenterMgr _m_instance = new SDKUserCenterMgr();

    public static SDKUserCenterMgr getInstance() {
        if (_m_instance == null) {
            _m_instance = new SDKUserCenterMgr();
        }
        return _m_instance;
    }

    /**
     * Set by onCreate; the label lookup and the logout both use it.
     */
    private Activity _m_dActivity = null;

    // region 生命周期
    public void onCreate(Activity _activity, Bundle _bundle) {
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onCreate");
        _m_dActivity = _activity;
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

    public void init(Activity _activity, _ISDKUserCenterInitCallBack _callBack) {
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "init");
        if (_callBack != null) {
            _callBack.onSuc();
        }
    }

    public int getSDKUserCenterAmount(int _loginType) {
        // Returns 1 or 0: login type 0 with Quick login open gives 1, and because &&
        // short-circuits, any other type gives 0 without asking SDKLoginMgr.
        return _loginType == LOGIN_TYPE_QUICK && SDKLoginMgr.getInstance().isOpenQuickSDKLogin() ? 1 : 0;
    }

    public String getSDKUserCenterMsgByIndex(int _index, int _loginType) {
        // Ignores both arguments and always returns the logout label, the only entry there is.
        return _m_dActivity.getString(R.string.sdk_usercenter_logout);
    }

    public void clickSDKUserCenterForIndex(int _index, int _loginType) {
        // The count is recomputed on each click, so with amount 1 only index 0 passes; with amount
        // 0 every index is rejected and logged.
        if (_index < 0 || _index >= getSDKUserCenterAmount(_loginType)) {
            CKLogMgr.getInstance().log("用户中心没有这一项 index=" + _index);
            return;
        }
        // On failure only a log is written and Unity is not told.
        SDKLoginByQuick.getInstance().logout(_m_dActivity, new _ISDKLogoutByQuickCallBack() {
            @Override
            public void onSuc() {
                CKLogMgr.getInstance().log("用户中心注销成功，通知Unity注销");
                SDKToUnity_006_002_ReqLogout.getInstance().send(0);
            }

            @Override
            public void onFail() {
                CKLogMgr.getInstance().log("用户中心注销失败");
            }
        });
    }
}
