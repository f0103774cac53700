// Stand-in for the channel SDK's billing service (not rebuilt): logs each order and answers it
// unpaid through the pay notifier. Only code among the tests may put a paying instance in its place.
package com.quicksdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

    static Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    /** The stand-in has no billing service, so no order is ever paid. */
    protected String charge(OrderInfo order) {
        return null;
    }

    public void pay(Activity activity, final OrderInfo order, GameRoleInfo roleInfo) {
        Log.i("quicksdk", "pay " + order + " role=" + roleInfo);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (QuickSDK.getInstance().payNotifier == null) {
                    return;
                }
                String sdkOrderID = charge(order);
                if (sdkOrderID == null) {
                    QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "no billing service");
                } else {
                    QuickSDK.getInstance().payNotifier.onSuccess(sdkOrderID, order.getCpOrderID(), order.getExtrasParams());
                }
            }
        });
    }
}
