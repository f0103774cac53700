// Stand-in for the channel SDK's PayNotifier (the SDK is not rebuilt): what the app overrides.
package com.quicksdk.notifier;

public interface PayNotifier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);
    void onCancel(String cpOrderID);
    void onFailed(String cpOrderID, String errMsg, String errInfo);
}
