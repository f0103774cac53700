/*
 * Reports the outcome of the system permission check to CKPermissionsMgr.
 */
package com.ck.lib.tool.permissions;

public interface _ICKPermissionsSystemCallBack {
    void onSuc();

    void onFail();
}
