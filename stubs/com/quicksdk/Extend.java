// Stand-in for the channel SDK's channel information (the SDK is not rebuilt): the channel type
// is read from the manifest meta-data "quicksdk_channel_type" of the app the SDK was started in.
package com.quicksdk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Extend {

    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        if (Sdk.getInstance().activity == null) {
            return 0;
        }
        try {
            ApplicationInfo info = Sdk.getInstance().activity.getPackageManager().getApplicationInfo(
                    Sdk.getInstance().activity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("quicksdk_channel_type", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
