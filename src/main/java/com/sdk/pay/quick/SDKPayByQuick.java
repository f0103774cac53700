/*
 * Connects the game's payment requests to QuickSDK and returns each result to the game. init
 * registers one pay notifier with QuickSDK. pay checks its input, stores the caller's callback,
 * then builds a role object and an order object on the UI thread and hands them to Payment. The
 * notifier reads the stored callback when a result arrives, so init must have run for pay results
 * to reach the game. pay does nothing until the login wrapper reports that initialisation
 * succeeded.
 */
package com.sdk.pay.quick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.log.quick.SDKLogMgrByQuick;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;
import com.sdk.login.quick.SDKLoginByQuick;

public class SDKPayByQuick
{
    /**
     * Created when the class loads, so getInstance normally returns this same object.
     */
    private static SDKPayByQuick _m_cInstance = new SDKPayByQuick();

    /**
     * Callback of the most recent pay call, shared with the notifier set in init; a second pay
     * made before the first result arrives sends the first order's result to the second callback.
     */
    private _ISDKPayByQuickCallBack _m_dSDKPayCallBack;
    public static SDKPayByQuick getInstance()
    {
        if (_m_cInstance == null) {
            _m_cInstance = new SDKPayByQuick();
        }
        return _m_cInstance;
    }

    /**
     * These lifecycle hooks only log and change no payment state.
     */
    public void onCreate(Activity activity, Bundle bundle) {
        SDKLogMgrByQuick.getInstance().log("调用SDKPayByQuick ","onCreate");
    }
    public void onStart() {
        SDKLogMgrByQuick.getInstance().log("调用SDKPayByQuick ","onStart");
    }
    public void onRestart() {
        SDKLogMgrByQuick.getInstance().log("调用SDKPayByQuick ","onRestart");
    }
    public void onResume() {
        SDKLogMgrByQuick.getInstance().log("调用SDKPayByQuick ","onResume");
    }
    public void onPause() {
        SDKLogMgrByQuick.getInstance().log("调用SDKPayByQuick ","onPause");
    }
    public void onStop() {
        SDKLogMgrByQuick.getInstance().log("调用SDKPayByQuick ","onStop");
    }
    public void onNewIntent(Intent intent) {
        SDKLogMgrByQuick.getInstance().log("调用SDKPayByQuick ","onNewIntent");
    }
    public void onDestroy() {

        SDKLogMgrByQuick.getInstance().log("调用SDKPayByQuick ","onDestroy");
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKLogMgrByQuick.getInstance().log("调用SDKPayByQuick ","onActivityResult");
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        SDKLogMgrByQuick.getInstance().log("调用SDKPayByQuick ","onRequestPermissionsResult");
    }

    //支付初始化
    public void init(Activity _activity)
    {
        SDKLogMgrByQuick.getInstance().log("调用SDK 支付 初始化接口");

        // The notifier reads _m_dSDKPayCallBack when a result arrives, not when it is registered,
        // so it always reaches whichever callback pay stored last.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier()
        {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams)
            {
                SDKLogMgrByQuick.getInstance().log("SDK充值成功回调 cpOrderID=",cpOrderID, " sdkOrderID=",sdkOrderID," extrasParams=",extrasParams);
                if (_m_dSDKPayCallBack != null) {
                    // Only the game's own order id is passed on; the SDK order id and extras are
                    // just logged.
                    _m_dSDKPayCallBack.onSuc(cpOrderID);
                }
            }

            @Override
            public void onCancel(String cpOrderID)
            {
                SDKLogMgrByQuick.getInstance().log("SDK充值取消回调 cpOrderID=",cpOrderID);
                if (_m_dSDKPayCallBack != null) {
                    // A cancel is reported through onFail, the same as a real failure, so the
                    // caller cannot tell the two apart.
                    _m_dSDKPayCallBack.onFail(cpOrderID);
                }
            }

            @Override
            public void onFailed(String cpOrderID, String errMsg, String errInfo)
            {
                SDKLogMgrByQuick.getInstance().log("SDK充值失败回调 message=", errMsg, " trace=", errInfo," cpOrderID=",cpOrderID);
                if (_m_dSDKPayCallBack != null) {
                    _m_dSDKPayCallBack.onFail(cpOrderID);
                }
            }
        });
    }

    public void pay(
            final Activity _activity,
            final String   _orderId,        //订单号
            final String   _goodsId,        //商品id
            final String   _goodsName,      //商品名称
            final int      _gameMoney,      //钻石数量
            final int      _moneyNum,       //购买总金额
            final String   _serverId,       //角色的服务器id
            final String   _serverName,     //角色的服务器名称
            final String   _roleName,       //角色名称
            final String   _roleId,         //角色id
            final String   _roleLevel,      //角色等级
            _ISDKPayByQuickCallBack  _callback
    )
    {
        SDKLogMgrByQuick.getInstance().log("调用SDK充值接口：_orderId=",   _orderId ,
                " _goodsId=",  _goodsId ,
                " _goodsName=",_goodsName,
                " _gameMoney="+_gameMoney,
                " _moneyNum="+_moneyNum,
                " _serverId=", _serverId,
                " _serverName=",_serverName,
                " _roleName=",_roleName,
                " _roleId=",_roleId,
                " _roleLevel=",_roleLevel
        );
        // Checked first and returns without touching the callback, so the caller gets no result at
        // all in this case.
        if (!SDKLoginByQuick.getInstance().isInitSuc())
        {
            SDKLogMgrByQuick.getInstance().logError(" 调用SDKPayByQuick process接口 , 判断SDK还没有初始化成功 return");
            return;
        }
        // Without a callback there is nowhere to report the rejection, so it is only logged.
        if ( null == _callback )
        {
            SDKLogMgrByQuick.getInstance().logError("调用SDK 支付接口失败  null == _callback");
            return ;
        }
        if(null == _activity || null == _orderId )
        {
            SDKLogMgrByQuick.getInstance().logError( "调用SDK 支付接口失败 null == _activity || null == _orderId  || null == _moneyNum");
            // onFail gets null because the order id may itself be the missing value.
            _callback.onFail(null);
            return ;
        }
        // Stored before the SDK call so the notifier can reach it when the result comes back.
        _m_dSDKPayCallBack = _callback;

        // The SDK objects are built and Payment.pay is called on the UI thread of the given
        // activity.
        _activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                //设置支付参数：钻石数量为0时按单个商品购买
                int num     = _gameMoney == 0 ? 1     : _gameMoney;
                // Together with the line above: when _gameMoney is 0 the order is one unit of
                // _goodsName; when it is 60, the order is 60 units named "钻石".
                String name = _gameMoney == 0 ? _goodsName: "钻石" ;
                GameRoleInfo gameRole = new GameRoleInfo();
                gameRole.setServerID   ( _serverId      ); //#角色所在服务器ID
                gameRole.setServerName ( _serverName    ); //#角色所在服务器名称
                gameRole.setGameRoleName (_roleName     ); //#角色名称
                gameRole.setGameRoleID ( _roleId        );  //#角色ID
                gameRole.setGameUserLevel(_roleLevel    );  //#角色等级
                // VIP level, balance and party are fixed values, not taken from the caller.
                gameRole.setVipLevel ("0"               );  //vip等级
                gameRole.setGameBalance("0"             );  //#用户游戏币余额
                gameRole.setPartyName("无"              );//#用户所在帮派

                OrderInfo order = new OrderInfo();
                order.setCpOrderID    ( _orderId  ); //#订单号

                order.setGoodsName    ( name      );//商品名称
                order.setCount        ( num       );//购买数量
                // Amount is always the total _moneyNum, whatever the count, so 60 diamonds costing
                // 6 gives count 60 and amount 6.
                order.setAmount       ( _moneyNum );//购买总金额

                order.setGoodsID      ( _goodsId  );//#购买商品的商品id

                // 透传字段，传入订单号
                order.setExtrasParams ( _orderId  );

                // The result comes back later through the notifier set in init, and the order id
                // passed as extras returns there as extrasParams.
                Payment.getInstance().pay(_activity, order, gameRole);
            }
        });
    }
}
