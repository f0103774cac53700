/*
 * Receives the payment setup outcome through onSuc or onFail, neither carrying data.
 */
package com.sdk.pay;

/**
 * 支付SDK初始化回调
 */
public interface _ISDKPayInitCallBack {

    void onSuc();

    void onFail();
}
