/*
 * Callback pair that reports whether exit setup succeeded.
 */
package com.sdk.exit;

/**
 * 退出初始化回调
 */
public interface _ISDKExitInitCallBack {

    void onSuc();

    void onFail();
}
