/*
 * Callback pair that reports whether user center setup succeeded.
 */
package com.sdk.usercenter;

/**
 * 用户中心初始化回调
 */
public interface _ISDKUserCenterInitCallBack {

    void onSuc();

    void onFail();
}
