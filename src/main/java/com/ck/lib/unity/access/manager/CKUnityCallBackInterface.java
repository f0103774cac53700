/*
 * Handles one Unity request and replies through the given committer.
 */
package com.ck.lib.unity.access.manager;

/**
 * Unity请求的处理接口，每个(mainId, subId)注册一个
 */
public interface CKUnityCallBackInterface {
    void onCallBack(CKUnityCommitter _committer, String _params);
}
