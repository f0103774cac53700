// Stand-in for androidx.core's ContextCompat (not on a reachable registry): hands each called
// member to the platform call of the same name.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
