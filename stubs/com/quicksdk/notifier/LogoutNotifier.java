// Stand-in for the channel SDK's LogoutNotifier (the SDK is not rebuilt): what the app overrides.
package com.quicksdk.notifier;

public interface LogoutNotifier {

    void onSuccess();
    void onFailed(String message, String trace);
}
