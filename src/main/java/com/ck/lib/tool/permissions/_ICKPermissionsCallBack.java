/*
 * Reports the combined outcome of the danger and system permission checks.
 */
package com.ck.lib.tool.permissions;

public interface _ICKPermissionsCallBack {
    void onSuc();

    void onFail();
}
