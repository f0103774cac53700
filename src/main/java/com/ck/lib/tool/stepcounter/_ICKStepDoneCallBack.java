/*
 * Called once when a CKStepCounterMgr reaches its needed step count.
 */
package com.ck.lib.tool.stepcounter;

public interface _ICKStepDoneCallBack {
    void onDone();
}
