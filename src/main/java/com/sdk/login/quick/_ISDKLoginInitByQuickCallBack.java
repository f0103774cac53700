/*
 * Four callbacks: onSuc or onFail for the setup result, plus onRestLogin and onLogout for later
 * session changes.
 */
package com.sdk.login.quick;

/**
 * QuickSDK初始化回调，也接收SDK发起的注销和切换账号
 */
public interface _ISDKLoginInitByQuickCallBack {

    void onSuc();

    void onRestLogin();

    void onLogout();

    void onFail();
}
