/*
 * Receives the price display outcome: onSuc carries a data string, onFail carries nothing.
 */
package com.sdk.pay;

/**
 * SDK显示价格回调
 */
public interface _ISDKPayShowPriceCallBack {

    void onSuc(String _data);

    void onFail();
}
