/*
 * Receives one POST result: the response body, or a failure code.
 */
package com.ck.lib.tool.httppost;

/**
 * HTTP POST结果回调，在主线程中调用
 */
public interface _ICKHttpPostCallBack {

    void onSuc(String _data);

    void onFail(int _errorCode);
}
