/*
 * Tells whether a call came within a given number of milliseconds of the previous one, using one
 * shared timestamp for all callers.
 */
package com.ck.lib.tool;

/**
 * 防止快速重复点击
 */
public class CKFastDoubleClickMgr {

    private static CKFastDoubleClickMgr _m_instance = new CKFastDoubleClickMgr();

    public static CKFastDoubleClickMgr getInstance() {
        return _m_instance;
    }

    private long _m_lLastClickTime = 0L;

    /**
     * 距上次调用不到_interval毫秒时返回true
     */
    public boolean isFastDoubleClick(long _interval) {
        long _now = System.currentTimeMillis();
        boolean _isFast = _now - _m_lLastClickTime < _interval;
        // Updated even on fast calls: with interval 500, calls at t, t+400 and t+800 make the
        // second and third return true, since each is 400 ms after the last.
        _m_lLastClickTime = _now;
        return _isFast;
    }
}
