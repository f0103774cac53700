/*
 * Bridges the game's exit request to QuickSDK. init registers an exit notifier, and exitGame
 * stores the caller's callback and asks the SDK to run its exit flow on the UI thread. The
 * notifier reports the result through whichever callback the latest accepted exitGame call stored,
 * and passes an empty string in both cases. exitGame refuses to run until SDKLoginByQuick reports
 * that its init succeeded. init must also have run here first, or the callback is never reached.
 * The lifecycle methods only log.
 */
package com.sdk.exit.quick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.log.quick.SDKLogMgrByQuick;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.notifier.ExitNotifier;
import com.sdk.login.quick.SDKLoginByQuick;

public class SDKExitByQuick {

    /**
     * Written by each accepted exitGame call and read later by the notifier set in init, so only
     * the most recent caller hears the result.
     */
    private _ISDKExitByQuickCallBack _m_dSDKExitCallBack;

    private static SDKExitByQuick _m_cInstance = new SDKExitByQuick();
    /**
     * Returns the eagerly created shared instance; the null check only rebuilds it if the static
     * field has been cleared.
     */
    public static SDKExitByQuick getInstance(){

        if( _m_cInstance == null )
            _m_cInstance = new SDKExitByQuick();

        return _m_cInstance;
    }

    // region 生命周期回调及初始化
    public void onCreate(Bundle savedInstanceState){
        SDKLogMgrByQuick.getInstance().log( "调用SDKExitByQuick ","onCreate" );
    }

    public void onStart(){
        SDKLogMgrByQuick.getInstance().log( "调用SDKExitByQuick ","onStart" );

    }

    public void onRestart(){
        SDKLogMgrByQuick.getInstance().log( "调用SDKExitByQuick ","onRestart" );

    }

    public void onResume(){
        SDKLogMgrByQuick.getInstance().log( "调用SDKExitByQuick ","onResume" );

    }

    public void onPause(){
        SDKLogMgrByQuick.getInstance().log( "调用SDKExitByQuick ","onPause" );

    }

    public void onStop(){
        SDKLogMgrByQuick.getInstance().log( "调用SDKExitByQuick ","onStop" );


    }

    public void onNewIntent( Intent intent ){
        SDKLogMgrByQuick.getInstance().log( "调用SDKExitByQuick ","onNewIntent" );

    }

    public void onDestroy(){
        SDKLogMgrByQuick.getInstance().log( "调用SDKExitByQuick ","onDestroy" );
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKLogMgrByQuick.getInstance().log( "调用SDKExitByQuick ","onActivityResult" );
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        SDKLogMgrByQuick.getInstance().log( "调用SDKExitByQuick ","onRequestPermissionsResult" );
    }

    public void init(){
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // The notifier can fire before any exitGame call has stored a callback, so a
                // missing callback is skipped rather than dereferenced.
                if( _m_dSDKExitCallBack != null ){
                    _m_dSDKExitCallBack.onSuc("");
                }
            }
            @Override
            public void onFailed(String code, String message) {
                if( _m_dSDKExitCallBack != null ){
                    // QuickSDK's failure code and message are dropped here; the caller only learns
                    // that the exit failed.
                    _m_dSDKExitCallBack.onFail("");
                }
            }
        });
    }
    // endregion

    // region sdk接口


    /**
     * 退出游戏
     * @param _activity 当前Activity
     * @param _callBack 回调
     */
    public void exitGame( Activity _activity, _ISDKExitByQuickCallBack _callBack ){

        // Each guard below logs and returns without touching the callback, so on these paths the
        // caller never gets onSuc or onFail.
        if( null == _callBack ){
            SDKLogMgrByQuick.getInstance().logError( " 调用SDKExitByQuick exitGame接口 , 判断null == _callBack return" );
            return;
        }

        // 判断是否初始化成功
        if( !SDKLoginByQuick.getInstance().isInitSuc() ){
            SDKLogMgrByQuick.getInstance().logError( " 调用SDKExitByQuick exitGame接口 , 判断SDK还没有初始化成功 return" );
            return;
        }

        if( null == _activity ){
            SDKLogMgrByQuick.getInstance().logError( " 调用SDKExitByQuick exitGame接口 ,判断  null == _activity " );
            return;
        }

        // Stored only after every check passes, so a rejected call leaves the previous callback in
        // place for the notifier.
        _m_dSDKExitCallBack = _callBack;

        // 保证调起UI界面是在主线程
        _activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().exit(_activity);
            }
        } );
    }

    public boolean isHaveExitGameTipBox(){
        return QuickSDK.getInstance().isShowExitDialog();
    }
    // endregion
}
