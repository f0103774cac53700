/*
 * Reads the operator code of the current network from TelephonyManager, and turns a missing
 * service or a missing value into an empty string.
 */
package com.ck.lib.tool;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 运营商网络编码(MCC+MNC)
 */
public class CKAPNMgr {

    private static CKAPNMgr _m_instance = new CKAPNMgr();

    public static CKAPNMgr getInstance() {
        return _m_instance;
    }

    /** 没有SIM卡或读不到时为空串 */
    public String getNetWorkCode(Context _context) {
        TelephonyManager _tm = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
        // The code is the MCC followed by the MNC as one digit string; a null manager skips the
        // call.
        String _code = _tm == null ? null : _tm.getNetworkOperator();
        return _code == null ? "" : _code;
    }
}
