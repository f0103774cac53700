// Stand-in for the channel SDK's entry point (the SDK is not rebuilt): init answers through the
// init notifier, exit through the exit notifier; lifecycle calls have nothing to do.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Sdk {

    private static final Sdk instance = new Sdk();

    Activity activity;

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, final String productCode, final String productKey) {
        this.activity = activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (QuickSDK.getInstance().initNotifier == null) {
                    return;
                }
                if (productCode == null || productCode.isEmpty() || productKey == null || productKey.isEmpty()) {
                    QuickSDK.getInstance().initNotifier.onFailed("product code or key missing", "");
                } else {
                    QuickSDK.getInstance().initNotifier.onSuccess();
                }
            }
        });
    }

    public void exit(Activity activity) {
        if (QuickSDK.getInstance().exitNotifier != null) {
            QuickSDK.getInstance().exitNotifier.onSuccess();
        }
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
