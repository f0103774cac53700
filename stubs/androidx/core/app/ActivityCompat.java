// Stand-in for androidx.core's ActivityCompat (not on a reachable registry): hands each called
// member to the platform call of the same name.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat extends androidx.core.content.ContextCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
