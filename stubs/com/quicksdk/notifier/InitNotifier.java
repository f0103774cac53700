// Stand-in for the channel SDK's InitNotifier (the SDK is not rebuilt): what the app overrides.
package com.quicksdk.notifier;

public interface InitNotifier {

    void onSuccess();
    void onFailed(String message, String trace);
}
