/*
 * Callback pair that reports the result of a Quick logout.
 */
package com.sdk.login.quick;

/**
 * QuickSDK注销回调
 */
public interface _ISDKLogoutByQuickCallBack {

    void onSuc();

    void onFail();
}
