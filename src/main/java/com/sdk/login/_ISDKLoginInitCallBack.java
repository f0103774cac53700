/*
 * Callback pair that reports whether login SDK setup succeeded.
 */
package com.sdk.login;

/**
 * 登录SDK初始化回调
 */
public interface _ISDKLoginInitCallBack {

    void onSuc();

    void onFail();
}
