/*
 * Returns a random UUID kept in the private preferences file ck_openudid, creating and saving it
 * on the first call. The same value then comes back until the app's data is cleared.
 */
package com.ck.lib.tool.openudid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备唯一标识：第一次调用时随机生成，保存在SharedPreferences中，之后一直返回同一个
 */
public class CKOpenUDIDMgr {

    private static final String PREFS_NAME = "ck_openudid";
    private static final String KEY_UDID = "openudid";

    private static CKOpenUDIDMgr _m_instance = new CKOpenUDIDMgr();

    public static CKOpenUDIDMgr getInstance() {
        return _m_instance;
    }

    public String getUDID(Context _context) {
        SharedPreferences _prefs = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String _udid = _prefs.getString(KEY_UDID, null);
        if (_udid == null) {
            _udid = UUID.randomUUID().toString();
            // commit writes synchronously before returning, so the value is stored before it is
            // handed out.
            _prefs.edit().putString(KEY_UDID, _udid).commit();
        }
        return _udid;
    }
}
