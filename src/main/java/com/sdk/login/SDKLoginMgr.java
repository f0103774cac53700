/*
 * Fronts the game's login SDK work, with QuickSDK as the only backend switched on here. Lifecycle
 * calls from the Application and the main Activity are logged and forwarded to SDKLoginByQuick
 * while _m_bOpenQuickSDKLogin is true. init sets up only once: it builds a success counter sized
 * to the number of enabled backends and a failure counter that fires on the first failure. It then
 * starts QuickSDK init, whose logout and reset-login notices are relayed to Unity. login stores
 * its type, auto-login flag and callback in fields. _reqSDKLogin then sends the request to
 * QuickSDK and reports the result through the stored callback.
 */
package com.sdk.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKFastDoubleClickMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.stepcounter.CKStepCounterMgr;
import com.ck.lib.tool.stepcounter._ICKStepDoneCallBack;
import com.ixdetra.protocol.sdktounity.mainid_006.SDKToUnity_006_002_ReqLogout;
import com.ixdetra.protocol.sdktounity.mainid_006.SDKToUnity_006_003_ReqResetLogin;
import com.sdk.login.quick.SDKLoginByQuick;
import com.sdk.login.quick._ISDKLoginByQuickCallBack;
import com.sdk.login.quick._ISDKLoginInitByQuickCallBack;

import org.json.JSONObject;

public class SDKLoginMgr {


    /**
     * Cleared by the first init call that has a callback. Later calls skip all setup and report
     * success at once.
     */
    private boolean _m_isFirstInit;

    // 初始化成功计数
    private CKStepCounterMgr _m_dInitSucStepCounter;

    // 初始化失败计数
    private CKStepCounterMgr _m_dInitFailStepCounter;

    /**
     * Shared by login and the asynchronous QuickSDK result. A second login before the first result
     * arrives sends that first result to the newer callback.
     */
    private _ISDKLoginCallBack _m_loginCallBack;
    /**
     * Used only for logging and the failure text; the QuickSDK success path reports type 0
     * instead.
     */
    private int _m_loginType;
    private boolean _m_isAutoLogin;

    private boolean _m_bOpenGuestLogin;

    /**
     * Gates every forward to SDKLoginByQuick, and when true adds one required step to the init
     * success counter.
     */
    private boolean _m_bOpenQuickSDKLogin;

    private boolean _m_bIsInitGoogleSuc;


    // region 单例
    public SDKLoginMgr() {
        _m_isFirstInit = true;
        _m_dInitSucStepCounter = null;
        _m_dInitFailStepCounter = null;

        _m_bOpenGuestLogin = false;
        _m_bOpenQuickSDKLogin = true;

        _m_bIsInitGoogleSuc = false;
    }

    private static SDKLoginMgr _m_instance = new SDKLoginMgr();

    public static SDKLoginMgr getInstance() {
        if (_m_instance == null) {
            _m_instance = new SDKLoginMgr();
        }

        return _m_instance;
    }

    public boolean isOpenGuestLogin() {
        return _m_bOpenGuestLogin;
    }

    public boolean isInitSucByGoogle() {
        return _m_bIsInitGoogleSuc;
    }

    public boolean isOpenQuickSDKLogin() {
        return _m_bOpenQuickSDKLogin;
    }


    // endregion

    // region 生命周期

    /**
     * 在Application中的oncreate中调用
     *
     * @param application
     */
    public void applicationOnCreate(Application application) {
        CKLogMgr.getInstance().log("调用SDKLoginMgr ", "ApplicationOnCreate");

        // Every lifecycle method follows this pattern: it always logs, and forwards to
        // SDKLoginByQuick only while QuickSDK login is switched on.
        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().applicationOnCreate(application);
        }
    }

    /**
     * 在主Activity中oncreate函数中调用
     *
     * @param activity
     * @param bundle
     */
    public void onCreate(final Activity activity, Bundle bundle) {
        CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onCreate");

        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().onCreate(activity, bundle);
        }
    }

    /**
     * 在主Activity中onstart函数中调用
     */
    public void onStart() {
        CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onStart");

        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().onStart();
        }
    }

    /**
     * 在主Activity中onRestart函数中调用
     */
    public void onRestart() {
        CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onRestart");

        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().onRestart();
        }
    }

    /**
     * 在主Activity中onresume函数中调用
     */
    public void onResume() {
        CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onResume");

        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().onResume();
        }
    }

    /**
     * 在主Activity中onpause函数中调用
     */
    public void onPause() {
        CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onPause");

        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().onPause();
        }
    }

    /**
     * 在主Activity中onstop函数中调用
     */
    public void onStop() {
        CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onStop");

        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().onStop();
        }
    }

    /**
     * 在主Activity中ondestroy函数中调用
     */
    public void onDestroy() {
        CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onDestroy");

        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().onDestroy();
        }
    }

    /**
     * 在主Activity中onActivityResult函数中调用
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onActivityResult");

        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 在主Activity中的onRequestPermissionsResult函数中调用
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onRequestPermissionsResult");

        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onNewIntent(Intent intent) {
        CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onNewIntent");

        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().onNewIntent(intent);
        }
    }

    // endregion

    // region  SDK接口

    /**
     * sdk的初始化
     *
     * @param _activity 当前的Activity
     * @param _callback 回调
     */
    public void init(Activity _activity, final _ISDKLoginInitCallBack _callback) {

        // A null callback returns before _m_isFirstInit is cleared, so a later call with a real
        // callback still runs the full setup.
        if (_callback == null) {
            CKLogMgr.getInstance().log("调用SDKLoginMgr init失败，_callback == null");
            return;
        }

        // 只初始化一次，重复调用直接回调成功
        if (!_m_isFirstInit) {
            // Success is reported without checking the first init's outcome. A caller arriving
            // while that init is pending, or after it failed, still gets onSuc.
            _callback.onSuc();
            return;
        }

        _m_isFirstInit = false;

        // One required step per enabled backend. With QuickSDK on, the count is 1, so the first
        // QuickSDK success fires _callback.onSuc.
        int iNeedLoginSucStepCount = 0;
        if (_m_bOpenQuickSDKLogin) {
            ++iNeedLoginSucStepCount;
        }

        _m_dInitSucStepCounter = new CKStepCounterMgr(iNeedLoginSucStepCount, new _ICKStepDoneCallBack() {
            @Override
            public void onDone() {
                _callback.onSuc();
            }
        });

        // A single failure step is enough to report onFail, whatever the success counter has
        // reached.
        _m_dInitFailStepCounter = new CKStepCounterMgr(1, new _ICKStepDoneCallBack() {
            @Override
            public void onDone() {
                _callback.onFail();
            }
        });


        // QuickSDK 初始化
        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().init(_activity, new _ISDKLoginInitByQuickCallBack() {
                @Override
                public void onSuc() {
                    _m_dInitSucStepCounter.addDoneStepCount();
                }

                @Override
                public void onRestLogin() {

                    CKLogMgr.getInstance().log("收到SDK重置登录回调，则调用Unity重置登录接口");
                    // Reset-login and logout notices do not go to the init callback. Each is
                    // forwarded to Unity as a protocol message sent with 0.
                    SDKToUnity_006_003_ReqResetLogin.getInstance().send(0);
                }

                @Override
                public void onLogout() {

                    CKLogMgr.getInstance().log("收到SDK注销回调，则调用Unity注销接口");
                    SDKToUnity_006_002_ReqLogout.getInstance().send(0);
                }

                @Override
                public void onFail() {
                    _m_dInitFailStepCounter.addDoneStepCount();
                }
            }, CKLogMgr.getInstance().getIsDebug());
        }
    }

    /**
     * 发起登录接口
     *
     * @param _activity        当前的Activity
     * @param _loginType       登录类型
     * @param _isAutoLogin     是否自动登录
     * @param _sdkLoginCallBack 登录回调
     */
    public void login(Activity _activity, int _loginType, boolean _isAutoLogin, _ISDKLoginCallBack _sdkLoginCallBack) {
        // Kept in fields because _reqSDKLogin and its asynchronous callback read them later
        // instead of taking them as arguments.
        _m_loginType = _loginType;
        _m_loginCallBack = _sdkLoginCallBack;
        _m_isAutoLogin = _isAutoLogin;
        _reqSDKLogin(_activity);
    }


    /**
     * @param _activity 发起SDK登录请求的Activity
     */
    private void _reqSDKLogin(Activity _activity) {
        //防止快速点击
        if (CKFastDoubleClickMgr.getInstance().isFastDoubleClick(500L)) {
            // A request within 500 ms of the previous one returns here without calling either
            // callback. login has already replaced the stored callback by this point.
            CKLogMgr.getInstance().log("_reqSDKLogin 快速点击");
            return;
        }

        CKLogMgr.getInstance().log("调用SDKLoginMgr _reqSDKLogin接口 _m_loginType=" + _m_loginType, " _m_isAutoLogin" + _m_isAutoLogin);

        // 判空
        if (_activity == null) {
            // A null Activity reports failure through the stored callback, with the stored login
            // type as the failure text.
            CKLogMgr.getInstance().logError("调用SDKLoginMgr _reqSDKLogin接口失败，_m_loginPostData == null || _activity == null");
            _onSDKLoginFailCallBack(_m_loginType);
            return;
        }

        // QuickSDK
        if (_m_bOpenQuickSDKLogin) {
            SDKLoginByQuick.getInstance().login(_activity, _m_isAutoLogin, new _ISDKLoginByQuickCallBack() {
                @Override
                public void onLoginSuc(String _appId, JSONObject _loginJson) {
                    // _loginJson is converted to text before any null check, so QuickSDK must
                    // deliver a non-null JSON object here.
                    CKLogMgr.getInstance().log("收到SDK登录成功回调 _appId=", _appId, " _loginJson=", _loginJson.toString());
                    //回调游戏
                    if (_m_loginCallBack != null) {
                        // Success always reports type 0, the JSON as text and an empty extra
                        // field, whatever _m_loginType was.
                        _m_loginCallBack.onSuc(0, _appId, _loginJson.toString(), "");
                    }
                }

                @Override
                public void onLoginFail() {
                    CKLogMgr.getInstance().log("收到SDK登录失败回调 ");
                    // 回调游戏
                    if (_m_loginCallBack != null) {
                        // Failure from QuickSDK passes an empty string, unlike the null-Activity
                        // path, which passes the login type.
                        _m_loginCallBack.onFail("");
                    }
                }
            });
        }
    }


    /**
     * @param _loginType 登录类型
     */
    private void _onSDKLoginSucCallBack(int _loginType, String _appId, String _loginResultData, String _extraData) {

        CKLogMgr.getInstance().log("调用SDKLoginMgr _onSDKLoginSucCallBack接口，SDK登录成功回调 _loginType=" + _loginType);

        // 判空
        if (null == _m_loginCallBack) {
            CKLogMgr.getInstance().logError("调用SDKLoginMgr _onSDKLoginSucCallBack接口失败，null == _m_loginCallBack return");
            return;
        }

        _m_loginCallBack.onSuc(_loginType, _appId, _loginResultData, _extraData);
    }

    private void _onSDKLoginFailCallBack(int _loginType) {

        CKLogMgr.getInstance().log("调用SDKLoginMgr _onSDKLoginFailCallBack接口，SDK登录失败回调 _loginType=" + _loginType);

        // 判空
        if (null == _m_loginCallBack) {
            CKLogMgr.getInstance().logError("调用SDKLoginMgr _onSDKLoginFailCallBack接口失败，null == _m_loginCallBack return");
            return;
        }

        // The type becomes the failure text by string concatenation; for example, a login type of
        // 3 is reported as "3".
        _m_loginCallBack.onFail(_loginType + "");
    }

    public String getSDKAdfrom() {

        return "android-quick";
    }

    public boolean isShowGameLoginBtn() {
        return true;
    }

    // endregion
}
