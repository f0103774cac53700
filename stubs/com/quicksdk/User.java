// Stand-in for the channel SDK's sign-in service (not rebuilt): login makes a user for this
// install and answers through the login notifier, logout through the logout notifier, and role
// reports are written to the log.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LogoutNotifier;

import java.util.UUID;

public class User {

    private static final User instance = new User();

    private UserInfo user;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        user = new UserInfo(activity.getPackageName() + "." + android.os.Process.myUid(), UUID.randomUUID().toString());
        if (QuickSDK.getInstance().loginNotifier != null) {
            QuickSDK.getInstance().loginNotifier.onSuccess(user);
        }
    }

    public void logout(Activity activity) {
        LogoutNotifier notifier = QuickSDK.getInstance().logoutNotifier;
        if (user == null) {
            if (notifier != null) {
                notifier.onFailed("not logged in", "");
            }
            return;
        }
        user = null;
        if (notifier != null) {
            notifier.onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i("quicksdk", "setGameRoleInfo isCreate=" + isCreate + " " + roleInfo);
    }
}
