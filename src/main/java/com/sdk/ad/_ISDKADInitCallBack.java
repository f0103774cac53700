/*
 * Callback pair through which ad SDK setup reports success or failure.
 */
package com.sdk.ad;

/**
 * 广告SDK初始化回调
 */
public interface _ISDKADInitCallBack {

    void onSuc();

    void onFail();
}
