/*
 * Restarts the app at Unity's request. It schedules the app's own launch intent through
 * AlarmManager for 200 ms ahead and then ends the process with System.exit, so the alarm
 * relaunches it.
 */
package com.ixdetra.protocol.unitytosdk.mainid_005;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;

/**
 * @explain Unity请求重启游戏
 */
public class UnityToSDK_005_002_ReqRestartGame implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data) {
        if( _data == null || _committer == null ) return ;
        CKLogMgr.getInstance().log(" Unity请求重启游戏 ");
        // Success is committed before anything else, because nothing can be sent back once
        // System.exit runs.
        _committer.commitSuc( null);

        // Builds the launch intent for this app's own package from the package manager.
        Intent launchIntent = IxdeTraActivity.getInstance().getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(
                        IxdeTraActivity.getInstance().getBaseContext().getPackageName()
                );
        // FLAG_ONE_SHOT lets the pending intent be used only once, by the single alarm set below;
        // FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                IxdeTraActivity.getInstance().getApplicationContext(), 0, launchIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // relaunch the app shortly after this process exits
        AlarmManager manager = (AlarmManager) IxdeTraActivity.getInstance().getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time: the launch fires 200 ms after the current time.
        manager.set( AlarmManager.RTC , System.currentTimeMillis() + 200 , pendingIntent);
        // Ends the process immediately; no code after this runs, and the scheduled alarm brings
        // the app back.
        System.exit(0);
    }
}
