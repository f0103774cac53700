/*
 * Lists the permissions to request: two danger permissions, and WRITE_SETTINGS as the system
 * permission.
 */
package com.ixdetra.config;

import android.Manifest;

/**
 * 需要申请的权限配置，与AndroidManifest.xml中的权限一致
 */
public class CKSDKAccessConfig {

    private static CKSDKAccessConfig _m_instance = new CKSDKAccessConfig();

    public static CKSDKAccessConfig getInstance() {
        return _m_instance;
    }

    // 危险权限
    public String[] getPermissions() {
        // A new array is built on each call, so callers may change it without affecting later
        // calls.
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    // 系统权限
    public String[] getSystemPermissions() {
        return new String[]{Manifest.permission.WRITE_SETTINGS};
    }
}
