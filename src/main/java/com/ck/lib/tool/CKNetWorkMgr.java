/*
 * Sorts the active network connection into a short label from ConnectivityManager's NetworkInfo:
 * none, Wi-Fi, a mobile generation, or other.
 */
package com.ck.lib.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 当前网络类型
 */
public class CKNetWorkMgr {

    private static CKNetWorkMgr _m_instance = new CKNetWorkMgr();

    public static CKNetWorkMgr getInstance() {
        return _m_instance;
    }

    /** "NONE"、"WIFI"、"2G"、"3G"、"4G"、"5G" 或 "OTHER" */
    public String getCurrentNetworkType(Context _context) {
        ConnectivityManager _cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo _info = _cm == null ? null : _cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected counts as NONE.
        if (_info == null || !_info.isConnected()) {
            return "NONE";
        }
        if (_info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any type that is neither Wi-Fi nor mobile, such as Ethernet or Bluetooth, becomes OTHER.
        if (_info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "OTHER";
        }
        switch (_info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Every mobile subtype not listed above, including UMTS, HSPA and unknown ones, is
            // reported as 3G.
            default:
                return "3G";
        }
    }
}
