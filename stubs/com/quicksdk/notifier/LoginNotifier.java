// Stand-in for the channel SDK's LoginNotifier (the SDK is not rebuilt): what the app overrides.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {

    void onSuccess(UserInfo userInfo);
    void onFailed(String message, String trace);
    void onCancel();
}
