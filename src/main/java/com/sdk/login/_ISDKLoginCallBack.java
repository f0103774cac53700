/*
 * Login result with login type, app id, login JSON text and an extra value, or an error text on
 * failure.
 */
package com.sdk.login;

/**
 * 登录结果回调
 */
public interface _ISDKLoginCallBack {

    void onSuc(int _loginType, String _sdkAppId, String _sdkLoginJsonData, String _extValue);

    void onFail(String _error);
}
