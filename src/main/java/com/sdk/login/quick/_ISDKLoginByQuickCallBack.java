/*
 * Quick login result: app id and login JSON object on success, and no detail on failure.
 */
package com.sdk.login.quick;

/**
 * QuickSDK登录回调
 */
public interface _ISDKLoginByQuickCallBack {

    void onLoginSuc(String _appId, org.json.JSONObject _loginJson);

    void onLoginFail();
}
