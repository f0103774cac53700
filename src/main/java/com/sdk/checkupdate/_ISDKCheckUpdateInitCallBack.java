/*
 * Callback pair that reports whether check-update setup succeeded.
 */
package com.sdk.checkupdate;

/**
 * 检查更新初始化回调
 */
public interface _ISDKCheckUpdateInitCallBack {

    void onSuc();

    void onFail();
}
