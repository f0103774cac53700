// Stand-in for the channel SDK's SwitchAccountNotifier (the SDK is not rebuilt): what the app overrides.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {

    void onSuccess(UserInfo userInfo);
    void onFailed(String message, String trace);
    void onCancel();
}
