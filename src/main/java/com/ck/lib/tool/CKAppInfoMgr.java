/*
 * Reads the running app's package name, version code, version name and signing certificate digest
 * from PackageManager. Each reader goes through _getPackageInfo, which logs and returns null when
 * the package is not found. The public methods turn that null into 0 or an empty string.
 */
package com.ck.lib.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 应用信息，从PackageManager读取
 */
public class CKAppInfoMgr {

    private static CKAppInfoMgr _m_instance = new CKAppInfoMgr();

    public static CKAppInfoMgr getInstance() {
        return _m_instance;
    }

    public String getAppPackageName(Context _context) {
        return _context.getPackageName();
    }

    public long getAppVersionCode(Context _context) {
        PackageInfo _info = _getPackageInfo(_context, 0);
        // The int versionCode widens to long; 0 means the package info could not be read.
        return _info == null ? 0L : _info.versionCode;
    }

    public String getAppVersion(Context _context) {
        PackageInfo _info = _getPackageInfo(_context, 0);
        return _info == null ? "" : _info.versionName;
    }

    /** 第一个签名的MD5，十六进制大写；没有签名时为空串 */
    public String getAppSign(Context _context) {
        PackageInfo _info = _getPackageInfo(_context, PackageManager.GET_SIGNATURES);
        if (_info == null || _info.signatures == null || _info.signatures.length == 0) {
            return "";
        }
        Signature _sign = _info.signatures[0];
        try {
            StringBuilder _sb = new StringBuilder();
            // MD5 of the first certificate's encoded bytes gives 16 bytes, so the result is 32 hex
            // characters.
            for (byte _b : MessageDigest.getInstance("MD5").digest(_sign.toByteArray())) {
                // %02X on a byte prints its unsigned value, e.g. -1 becomes "FF" and 10 becomes
                // "0A".
                _sb.append(String.format("%02X", _b));
            }
            return _sb.toString();
        } catch (Exception _e) {
            CKLogMgr.getInstance().logError("获取签名失败 ", _e.toString());
            return "";
        }
    }

    /**
     * _flags goes to getPackageInfo: 0 for version data, GET_SIGNATURES to fill the signatures
     * array.
     */
    private PackageInfo _getPackageInfo(Context _context, int _flags) {
        try {
            return _context.getPackageManager().getPackageInfo(_context.getPackageName(), _flags);
        } catch (PackageManager.NameNotFoundException _e) {
            CKLogMgr.getInstance().logError("获取应用信息失败 ", _e.toString());
            return null;
        }
    }
}
