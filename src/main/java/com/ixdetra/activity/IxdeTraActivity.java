/*
 * Entry activity that hosts the Unity player and relays Android lifecycle events to CKMain and a
 * fixed set of SDK managers. onCreate sets up those managers in order and starts the launch flow.
 * It then builds the full-screen UnityPlayer view and records the screen size, which
 * onConfigurationChanged applies again so the view keeps that size. The other callbacks forward to
 * the managers in one order: CKMain, launch, login, pay, ad, user center, exit, update check.
 * Permission results skip two of these and key presses reach only the exit manager. A static
 * reference gives other code the activity, and destroying it ends the whole process.
 */
package com.ixdetra.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ck.lib.main.CKMain;
import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityAccessMgr;
import com.ixdetra.protocol.CKSDKAccessProtocolMgr;
import com.sdk.ad.SDKADMgr;
import com.sdk.checkupdate.SDKCheckUpdateMgr;
import com.sdk.exit.SDKExitMgr;
import com.sdk.launch.SDKLaunchMgr;
import com.sdk.login.SDKLoginMgr;
import com.sdk.pay.SDKPayMgr;
import com.sdk.usercenter.SDKUserCenterMgr;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * 底座默认的入口Activity
 */
public class IxdeTraActivity extends UnityPlayerActivity {

    /**
     * Pixel size of the whole screen measured in onCreate; zero until then.
     */
    private int width = 0;
    private int height = 0;

    /**
     * Set to the activity in onCreate; null before the first onCreate.
     */
    private static IxdeTraActivity instance;

    public static IxdeTraActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A window feature must be requested before any content is added, hence before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        instance = this;

        // CKMain is created before every SDK manager. The launch manager is created before
        // protocol registration and the other managers, and launch(this) runs only after all of
        // them have had onCreate.
        CKMain.getInstance().onCreate(this, savedInstanceState);
        CKLogMgr.getInstance().log("IxdeTraActivity oncreate");
        SDKLaunchMgr.getInstance().onCreate(this, savedInstanceState);
        CKSDKAccessProtocolMgr.getInstance().regProtocol();
        SDKLoginMgr.getInstance().onCreate(this, savedInstanceState);
        SDKPayMgr.getInstance().onCreate(this, savedInstanceState);
        SDKADMgr.getInstance().onCreate(this, savedInstanceState);
        SDKUserCenterMgr.getInstance().onCreate(this, savedInstanceState);
        SDKExitMgr.getInstance().onCreate(this, savedInstanceState);
        SDKCheckUpdateMgr.getInstance().onCreate(this, savedInstanceState);

        SDKLaunchMgr.getInstance().launch(this);

        // These window settings, including the 16-bit RGB_565 pixel format, are applied before the
        // UnityPlayer is built and set as content.
        getWindow().takeSurface(null);
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        getWindow().setFormat(PixelFormat.RGB_565);

        mUnityPlayer = new UnityPlayer(this);
        // If the hide_status_bar setting is missing it counts as true, so the window goes full
        // screen by default.
        if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(mUnityPlayer);
        // Gives the player view input focus so key events go to it.
        mUnityPlayer.requestFocus();

        // Display.getRealMetrics exists from API 17 (JELLY_BEAN_MR1) and reports the full display
        // including system bars. Older devices fall back to the resource metrics, which may leave
        // those bars out.
        if (CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode() < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            width = dm.widthPixels;
            height = dm.heightPixels;
        }
    }

    /**
     * Asks for a single runtime permission, with request code 1, on API 23 or later and only when
     * it is not already granted. The answer arrives in onRequestPermissionsResult.
     */
    private void applyPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat
                        .requestPermissions(this, new String[] { permission },
                                1);
            }
        }
    }

    @Override
    protected void onStart() {
        // The framework method runs first, then CKMain and each manager in the fixed order; the
        // other lifecycle methods below follow the same pattern.
        super.onStart();
        CKLogMgr.getInstance().log("IxdeTraActivity onstart");
        CKMain.getInstance().onStart();
        SDKLaunchMgr.getInstance().onStart();
        SDKLoginMgr.getInstance().onStart();
        SDKPayMgr.getInstance().onStart();
        SDKADMgr.getInstance().onStart();
        SDKUserCenterMgr.getInstance().onStart();
        SDKExitMgr.getInstance().onStart();
        SDKCheckUpdateMgr.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CKLogMgr.getInstance().log("IxdeTraActivity onrestart");
        CKMain.getInstance().onRestart();
        SDKLaunchMgr.getInstance().onRestart();
        SDKLoginMgr.getInstance().onRestart();
        SDKPayMgr.getInstance().onRestart();
        SDKADMgr.getInstance().onRestart();
        SDKUserCenterMgr.getInstance().onRestart();
        SDKExitMgr.getInstance().onRestart();
        SDKCheckUpdateMgr.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CKLogMgr.getInstance().log("IxdeTraActivity onresume");
        CKMain.getInstance().onResume();
        SDKLaunchMgr.getInstance().onResume();
        SDKLoginMgr.getInstance().onResume();
        SDKPayMgr.getInstance().onResume();
        SDKADMgr.getInstance().onResume();
        SDKUserCenterMgr.getInstance().onResume();
        SDKExitMgr.getInstance().onResume();
        SDKCheckUpdateMgr.getInstance().onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        CKLogMgr.getInstance().log("IxdeTraActivity onpause");
        CKMain.getInstance().onPause();
        SDKLaunchMgr.getInstance().onPause();
        SDKLoginMgr.getInstance().onPause();
        SDKPayMgr.getInstance().onPause();
        SDKADMgr.getInstance().onPause();
        SDKUserCenterMgr.getInstance().onPause();
        SDKExitMgr.getInstance().onPause();
        SDKCheckUpdateMgr.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CKLogMgr.getInstance().log("IxdeTraActivity onstop");
        CKMain.getInstance().onStop();
        SDKLaunchMgr.getInstance().onStop();
        SDKLoginMgr.getInstance().onStop();
        SDKPayMgr.getInstance().onStop();
        SDKADMgr.getInstance().onStop();
        SDKUserCenterMgr.getInstance().onStop();
        SDKExitMgr.getInstance().onStop();
        SDKCheckUpdateMgr.getInstance().onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The same intent object goes unchanged to every manager in turn.
        super.onNewIntent(intent);
        CKLogMgr.getInstance().log("IxdeTraActivity onNewIntent");
        CKMain.getInstance().onNewIntent(intent);
        SDKLaunchMgr.getInstance().onNewIntent(intent);
        SDKLoginMgr.getInstance().onNewIntent(intent);
        SDKPayMgr.getInstance().onNewIntent(intent);
        SDKADMgr.getInstance().onNewIntent(intent);
        SDKUserCenterMgr.getInstance().onNewIntent(intent);
        SDKExitMgr.getInstance().onNewIntent(intent);
        SDKCheckUpdateMgr.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Managers are notified first because the process is killed right after, so any shutdown
        // work they need has to finish inside their onDestroy.
        CKLogMgr.getInstance().log("IxdeTraActivity ondestroy");
        CKMain.getInstance().onDestroy();
        SDKLaunchMgr.getInstance().onDestroy();
        SDKLoginMgr.getInstance().onDestroy();
        SDKPayMgr.getInstance().onDestroy();
        SDKADMgr.getInstance().onDestroy();
        SDKUserCenterMgr.getInstance().onDestroy();
        SDKExitMgr.getInstance().onDestroy();
        SDKCheckUpdateMgr.getInstance().onDestroy();
        // Only a request to collect garbage before the process is ended.
        System.gc();
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy(); // should always be called
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to every manager unfiltered, whatever its requestCode.
        super.onActivityResult(requestCode, resultCode, data);
        CKLogMgr.getInstance().log("IxdeTraActivity onactivityresult");
        CKMain.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKLaunchMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKLoginMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKPayMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKADMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKUserCenterMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKExitMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKCheckUpdateMgr.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the size from onCreate again before UnityPlayer handles the new configuration.
        // Width and height are never measured again, so a 1080 by 2340 portrait measurement stays
        // 1080 wide and 2340 high after a turn to landscape.
        mUnityPlayer.getView().getLayoutParams().width = width;
        mUnityPlayer.getView().getLayoutParams().height = height;
        CKLogMgr.getInstance().log("在这里强制设置一下屏幕的宽和高 width:" + width + " height:" + height);
        mUnityPlayer.configurationChanged(newConfig);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to six receivers; SDKUserCenterMgr and SDKCheckUpdateMgr get none.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CKMain.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKLaunchMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKLoginMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKPayMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKADMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKExitMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result of super is discarded and false is always returned, so the key is reported as
        // not consumed after SDKExitMgr has seen it.
        super.onKeyDown(keyCode, event);
        SDKExitMgr.getInstance().onKeyDown(keyCode, event);
        return false;
    }

    /**
     * Public hook that hands the string straight to CKUnityAccessMgr without changing it.
     */
    public void connectUnityToSDK(String obj)
    {
        CKUnityAccessMgr.getInstance().connectUnityToSDK(obj);
    }
}
