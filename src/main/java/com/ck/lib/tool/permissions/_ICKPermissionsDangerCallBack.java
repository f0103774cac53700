/*
 * Reports the outcome of the danger permission check to CKPermissionsMgr.
 */
package com.ck.lib.tool.permissions;

public interface _ICKPermissionsDangerCallBack {
    void onSuc();

    void onFail();
}
