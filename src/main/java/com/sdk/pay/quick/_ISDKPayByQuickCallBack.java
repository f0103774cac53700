/*
 * Receives a QuickSDK payment outcome; onSuc and onFail both carry the _cpOrderId string.
 */
package com.sdk.pay.quick;

/**
 * QuickSDK支付回调
 */
public interface _ISDKPayByQuickCallBack {

    void onSuc(String _cpOrderId);

    void onFail(String _cpOrderId);
}
