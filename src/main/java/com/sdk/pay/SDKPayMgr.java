/*
 * Pay manager that passes lifecycle hooks, init and pay on to SDKPayByQuick and answers the game's
 * capability questions with fixed values. pay unpacks an SDKPayGameData into the channel's
 * argument list, turning the gem-count and money text into ints, and relays the channel's result
 * to the game callback. Price lookup and order re-checks are not offered by this channel, so those
 * calls only log or fail.
 */
package com.sdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;
import com.sdk.pay.quick.SDKPayByQuick;
import com.sdk.pay.quick._ISDKPayByQuickCallBack;

/**
 * 支付管理，转给SDKPayByQuick
 */
public class SDKPayMgr {

    private static SDKPayMgr _m_instance = new SDKPayMgr();

    public static SDKPayMgr getInstance() {
        if (_m_instance == null) {
            _m_instance = new SDKPayMgr();
        }
        return _m_instance;
    }

    // region 生命周期
    public void onCreate(Activity _activity, Bundle _bundle) {
        CKLogMgr.getInstance().log("调用SDKPayMgr ", "onCreate");
        SDKPayByQuick.getInstance().onCreate(_activity, _bundle);
    }

    public void onStart() {
        SDKPayByQuick.getInstance().onStart();
    }

    public void onRestart() {
        SDKPayByQuick.getInstance().onRestart();
    }

    public void onResume() {
        SDKPayByQuick.getInstance().onResume();
    }

    public void onPause() {
        SDKPayByQuick.getInstance().onPause();
    }

    public void onStop() {
        SDKPayByQuick.getInstance().onStop();
    }

    public void onNewIntent(Intent _intent) {
        SDKPayByQuick.getInstance().onNewIntent(_intent);
    }

    public void onDestroy() {
        SDKPayByQuick.getInstance().onDestroy();
    }

    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        SDKPayByQuick.getInstance().onActivityResult(_requestCode, _resultCode, _data);
    }

    public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
        SDKPayByQuick.getInstance().onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
    }
    // endregion

    public void init(Activity _activity, _ISDKPayInitCallBack _callBack) {
        CKLogMgr.getInstance().log("调用SDKPayMgr ", "init");
        // SDKPayByQuick.init gets the Activity, then onSuc follows at once; onFail is never
        // called, and a null callback is skipped.
        SDKPayByQuick.getInstance().init(_activity);
        if (_callBack != null) {
            _callBack.onSuc();
        }
    }

    /**
     * 发起支付：钻石数为gameGemNum，总金额为rmbMoney(元，取整)
     */
    public void pay(Activity _activity, SDKPayGameData _data, final _ISDKPayCallBack _callBack) {
        CKLogMgr.getInstance().log("调用SDKPayMgr pay 订单号=", _data.getGameOrderId());
        // The channel gets, in this order, order id, SDK product id, product name, gem count,
        // money, server id and name, and player name, id and level; on either outcome the
        // cpOrderId from the channel reaches the game callback unchanged.
        SDKPayByQuick.getInstance().pay(_activity
                , _data.getGameOrderId()
                , _data.getSdkProductId()
                , _data.getGameProductName()
                , _toInt(_data.getGameGemNum())
                , _toInt(_data.getRMBMoney())
                , _data.getGameServerId()
                , _data.getGameServerName()
                , _data.getGamePlayerName()
                , _data.getGamePlayerId()
                , _data.getGamePlayerLevel()
                , new _ISDKPayByQuickCallBack() {
                    @Override
                    public void onSuc(String _cpOrderId) {
                        _callBack.onSuc(_cpOrderId);
                    }

                    @Override
                    public void onFail(String _cpOrderId) {
                        _callBack.onFail(_cpOrderId);
                    }
                });
    }

    /** 渠道没有补单查询，只记录 */
    public void checkPay(Activity _activity, SDKPayGameData _data) {
        // Only writes a log; no query is made and there is no callback to answer.
        CKLogMgr.getInstance().log("调用SDKPayMgr checkPay 订单号=", _data.getGameOrderId(), " 渠道无需补单");
    }

    /** 渠道使用自己的支付界面 */
    public boolean isUsePlatformPayWnd() {
        return true;
    }

    /** 渠道不提供商品的显示价格 */
    public boolean isHaveSDKShowPrice() {
        // Matches getSDKShowPrice, which always fails.
        return false;
    }

    public void getSDKShowPrice(String _sdkGoodsId, _ISDKPayShowPriceCallBack _callBack) {
        CKLogMgr.getInstance().log("调用SDKPayMgr getSDKShowPrice 渠道没有显示价格 ", _sdkGoodsId);
        // Fails on the caller's thread without asking the channel; _sdkGoodsId is only logged.
        _callBack.onFail();
    }

    /** 支付前需要游戏服务器的订单号，它作为cpOrderID传给渠道 */
    public boolean IsGetGameOrderId() {
        return true;
    }

    /** 渠道不需要充值回调地址 */
    public boolean IsGetSDKRechargeUrl() {
        return false;
    }

    /**
     * Parses as a double and then casts, which truncates toward zero: "12.99" gives 12 and "-1.5"
     * gives -1. Null (parseDouble throws NullPointerException) or unparsable text gives 0, and
     * values outside the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    private int _toInt(String _value) {
        try {
            return (int) Double.parseDouble(_value);
        } catch (NullPointerException | NumberFormatException _e) {
            return 0;
        }
    }
}
