// Stand-in for the Unity engine that hosts this plug-in (the engine is not rebuilt): runs the app
// under Robolectric, launches SplashActivity, follows it to IxdeTraActivity, then hands each line
// of standard input to connectUnityToSDK as one Unity message. Replies are printed by
// UnityPlayer.UnitySendMessage. It also plays the device and its user: this machine's disk backs
// StatFs, and any permission request that the app makes is declined.
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.ixdetra.activity.IxdeTraActivity;
import com.ixdetra.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityEngineStandIn {

    public static void main(String[] args) throws Exception {
        Result result = new JUnitCore().run(UnityEngineStandIn.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File disk = new File("/");
        ShadowStatFs.registerStats(disk, (int) (disk.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                (int) (disk.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (disk.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("started " + next.getComponent().getClassName());
        IxdeTraActivity main = Robolectric.buildActivity(IxdeTraActivity.class, next).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        System.out.println("content view " + content.getChildAt(0).getClass().getName());
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("unity> " + line);
            main.connectUnityToSDK(line);
            settle();
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (started.getComponent() == null) {
                    ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
                    System.out.println("permissions asked, declined: " + String.join(", ", request.requestedPermissions));
                    int[] denied = new int[request.requestedPermissions.length];
                    Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
                    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
                    settle();
                    continue;
                }
                System.out.println("started " + started.getComponent().getClassName() + " " + started.getExtras());
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            }
            if (main.isFinishing()) {
                System.out.println("IxdeTraActivity finished");
                break;
            }
        }
        while (reader.readLine() != null) {
            // the rest of the input is read to its end
        }
    }

    /** Runs the main looper until the app's background HTTP threads have answered. */
    public static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("CKHttpPost")) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
