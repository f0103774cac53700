/*
 * Handles Unity's exit request by replying success with no payload, then calling SDKExitMgr.exit.
 * _params is never read.
 */
package com.ixdetra.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.exit.SDKExitMgr;

/**
 * Unity->SDK 退出游戏 无返回值接口 mainid=1 subid=10
 */
public class UnityToSDK_001_010_ReqExitGame implements CKUnityCallBackInterface
{
    @Override
    public void onCallBack(final CKUnityCommitter _committer, String _params)
    {
        CKLogMgr.getInstance().log("UnityToSDK_001_010_ReqExitGame Unity调用SDK 退出游戏");
        // The reply is committed before exit is called.
        _committer.commitSuc(null);
        SDKExitMgr.getInstance().exit();
    }
}
