/*
 * Registers every Unity-to-SDK request handler with CKUnityAccessMgr under its (mainId, subId)
 * pair. regProtocol must run before Unity sends its first request; until then, connectUnityToSDK
 * logs each request as unregistered and sends no reply. It registers 31 handlers across mainIds 1,
 * 2, 3, 4, 5 and 11, each a new instance. Pairs not listed, such as (1, 5), (2, 1) or (5, 4), have
 * no handler and are dropped with a log line.
 */
package com.ixdetra.protocol;

import com.ixdetra.protocol.unitytosdk.mainid_001.UnityToSDK_001_001_ReqPermissions;
import com.ixdetra.protocol.unitytosdk.mainid_001.UnityToSDK_001_002_ReqInitSDK;
import com.ixdetra.protocol.unitytosdk.mainid_001.UnityToSDK_001_003_ReqUpdateSDK;
import com.ixdetra.protocol.unitytosdk.mainid_001.UnityToSDK_001_004_ReqSDKConfig;
import com.ixdetra.protocol.unitytosdk.mainid_001.UnityToSDK_001_007_ReqReadyStreamingAssetFile;
import com.ixdetra.protocol.unitytosdk.mainid_001.UnityToSDK_001_008_ReqDeleteFile;
import com.ixdetra.protocol.unitytosdk.mainid_001.UnityToSDK_001_009_ReqReadyOBBFile;
import com.ixdetra.protocol.unitytosdk.mainid_001.UnityToSDK_001_010_ReqExitGame;
import com.ixdetra.protocol.unitytosdk.mainid_001.UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox;
import com.ixdetra.protocol.unitytosdk.mainid_001.UnityToSDK_001_012_ReqGameGoods;
import com.ixdetra.protocol.unitytosdk.mainid_001.UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame;
import com.ixdetra.protocol.unitytosdk.mainid_002.UnityToSDK_002_006_ReqUserCenterAmount;
import com.ixdetra.protocol.unitytosdk.mainid_002.UnityToSDK_002_007_ReqUserCenterMsgByIndex;
import com.ixdetra.protocol.unitytosdk.mainid_002.UnityToSDK_002_008_ReqProcessUserCenterByIndex;
import com.ixdetra.protocol.unitytosdk.mainid_003.UnityToSDK_003_001_ReqIsUsePlatformPayWnd;
import com.ixdetra.protocol.unitytosdk.mainid_003.UnityToSDK_003_002_ReqBuyGoods;
import com.ixdetra.protocol.unitytosdk.mainid_003.UnityToSDK_003_004_ReqIsHaveSDKShowPrice;
import com.ixdetra.protocol.unitytosdk.mainid_003.UnityToSDK_003_005_ReqSDKShowPrice;
import com.ixdetra.protocol.unitytosdk.mainid_003.UnityToSDK_003_006_ReqSDKCheckPay;
import com.ixdetra.protocol.unitytosdk.mainid_003.UnityToSDK_003_007_ReqIsGetGameOrderId;
import com.ixdetra.protocol.unitytosdk.mainid_003.UnityToSDK_003_008_ReqIsGetSDKRechargeUrl;
import com.ixdetra.protocol.unitytosdk.mainid_004.UnityToSDK_004_005_ReqADGameEvent;
import com.ixdetra.protocol.unitytosdk.mainid_005.UnityToSDK_005_001_ReqOpenUrl;
import com.ixdetra.protocol.unitytosdk.mainid_005.UnityToSDK_005_002_ReqRestartGame;
import com.ixdetra.protocol.unitytosdk.mainid_005.UnityToSDK_005_003_ReqPermissions;
import com.ixdetra.protocol.unitytosdk.mainid_005.UnityToSDK_005_005_ReqShowMsgCallBack;
import com.ixdetra.protocol.unitytosdk.mainid_005.UnityToSDK_005_006_ReqStorageSizeByPath;
import com.ixdetra.protocol.unitytosdk.mainid_005.UnityToSDK_005_007_ReqStorageSize;
import com.ixdetra.protocol.unitytosdk.mainid_005.UnityToSDK_005_009_ReqAppInfo;
import com.ixdetra.protocol.unitytosdk.mainid_011.UnityToSDK_011_001_ReqSDKLogin;
import com.ixdetra.protocol.unitytosdk.mainid_011.UnityToSDK_011_002_ReqQuickChannelId;

import com.ck.lib.unity.access.manager.CKUnityAccessMgr;

/**
 * 注册所有Unity->SDK协议
 */
public class CKSDKAccessProtocolMgr {

    private static CKSDKAccessProtocolMgr _m_instance = new CKSDKAccessProtocolMgr();

    public static CKSDKAccessProtocolMgr getInstance() {
        return _m_instance;
    }

    /**
     * Calling this again puts new handler instances in place of the old ones under the same keys,
     * so any state held in a previous instance is no longer reached. The numbers in each class
     * name match the pair it is registered under, e.g. UnityToSDK_003_002 sits at (3, 2). A new
     * request type needs both a handler class and a line here.
     */
    public void regProtocol() {
        CKUnityAccessMgr _mgr = CKUnityAccessMgr.getInstance();
        // mainId 1 holds eleven handlers, at subIds 1 to 4 and 7 to 13; subIds 5 and 6 are not
        // registered.
        _mgr.regUnityCallBack(1, 1, new UnityToSDK_001_001_ReqPermissions());
        _mgr.regUnityCallBack(1, 2, new UnityToSDK_001_002_ReqInitSDK());
        _mgr.regUnityCallBack(1, 3, new UnityToSDK_001_003_ReqUpdateSDK());
        _mgr.regUnityCallBack(1, 4, new UnityToSDK_001_004_ReqSDKConfig());
        _mgr.regUnityCallBack(1, 7, new UnityToSDK_001_007_ReqReadyStreamingAssetFile());
        _mgr.regUnityCallBack(1, 8, new UnityToSDK_001_008_ReqDeleteFile());
        _mgr.regUnityCallBack(1, 9, new UnityToSDK_001_009_ReqReadyOBBFile());
        _mgr.regUnityCallBack(1, 10, new UnityToSDK_001_010_ReqExitGame());
        _mgr.regUnityCallBack(1, 11, new UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox());
        _mgr.regUnityCallBack(1, 12, new UnityToSDK_001_012_ReqGameGoods());
        _mgr.regUnityCallBack(1, 13, new UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame());
        // mainId 2 holds three handlers, at subIds 6, 7 and 8; subIds 1 to 5 are not registered.
        _mgr.regUnityCallBack(2, 6, new UnityToSDK_002_006_ReqUserCenterAmount());
        _mgr.regUnityCallBack(2, 7, new UnityToSDK_002_007_ReqUserCenterMsgByIndex());
        _mgr.regUnityCallBack(2, 8, new UnityToSDK_002_008_ReqProcessUserCenterByIndex());
        // mainId 3 holds seven handlers, at subIds 1, 2 and 4 to 8; subId 3 is not registered.
        _mgr.regUnityCallBack(3, 1, new UnityToSDK_003_001_ReqIsUsePlatformPayWnd());
        _mgr.regUnityCallBack(3, 2, new UnityToSDK_003_002_ReqBuyGoods());
        _mgr.regUnityCallBack(3, 4, new UnityToSDK_003_004_ReqIsHaveSDKShowPrice());
        _mgr.regUnityCallBack(3, 5, new UnityToSDK_003_005_ReqSDKShowPrice());
        _mgr.regUnityCallBack(3, 6, new UnityToSDK_003_006_ReqSDKCheckPay());
        _mgr.regUnityCallBack(3, 7, new UnityToSDK_003_007_ReqIsGetGameOrderId());
        _mgr.regUnityCallBack(3, 8, new UnityToSDK_003_008_ReqIsGetSDKRechargeUrl());
        // mainId 4 has a single handler, at subId 5.
        _mgr.regUnityCallBack(4, 5, new UnityToSDK_004_005_ReqADGameEvent());
        // mainId 5 holds seven handlers, at subIds 1, 2, 3, 5, 6, 7 and 9. (5, 3) and (1, 1) both
        // have permission request handlers, but they are separate classes under separate keys.
        _mgr.regUnityCallBack(5, 1, new UnityToSDK_005_001_ReqOpenUrl());
        _mgr.regUnityCallBack(5, 2, new UnityToSDK_005_002_ReqRestartGame());
        _mgr.regUnityCallBack(5, 3, new UnityToSDK_005_003_ReqPermissions());
        _mgr.regUnityCallBack(5, 5, new UnityToSDK_005_005_ReqShowMsgCallBack());
        _mgr.regUnityCallBack(5, 6, new UnityToSDK_005_006_ReqStorageSizeByPath());
        _mgr.regUnityCallBack(5, 7, new UnityToSDK_005_007_ReqStorageSize());
        _mgr.regUnityCallBack(5, 9, new UnityToSDK_005_009_ReqAppInfo());
        // mainId 11 holds two handlers, at subIds 1 and 2, stored as "11_1" and "11_2". "11_1"
        // stays distinct from the "1_11" key of (1, 11) only because of the underscore in the key.
        _mgr.regUnityCallBack(11, 1, new UnityToSDK_011_001_ReqSDKLogin());
        _mgr.regUnityCallBack(11, 2, new UnityToSDK_011_002_ReqQuickChannelId());
    }
}
