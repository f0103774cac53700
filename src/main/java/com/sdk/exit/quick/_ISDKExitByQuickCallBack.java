/*
 * Channel exit result; each outcome carries a data string.
 */
package com.sdk.exit.quick;

/**
 * QuickSDK退出回调
 */
public interface _ISDKExitByQuickCallBack {

    void onSuc(String _data);

    void onFail(String _data);
}
