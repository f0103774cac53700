// Stand-in for the channel SDK's ExitNotifier (the SDK is not rebuilt): what the app overrides.
package com.quicksdk.notifier;

public interface ExitNotifier {

    void onSuccess();
    void onFailed(String code, String message);
}
