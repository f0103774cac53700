/*
 * Callback pair that reports the result of an update check.
 */
package com.sdk.checkupdate;

/**
 * 检查更新结果回调
 */
public interface _ISDKCheckUpdateCallBack {

    void onSuc();

    void onFail();
}
