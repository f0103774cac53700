/*
 * Receives a payment's outcome: onSuc or onFail, each carrying a data string.
 */
package com.sdk.pay;

/**
 * 支付结果回调
 */
public interface _ISDKPayCallBack {

    void onSuc(String _data);

    void onFail(String _data);
}
