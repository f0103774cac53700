package com.ck.lib.tool;

/**
 * CKLogMgr的另一个名字，权限与网页模块使用
 */
public final class ChuckLogMgr {
    public static CKLogMgr getInstance() {
        return CKLogMgr.getInstance();
    }
}
