/*
 * Opens a URL by starting the CKOpenURLByWebView activity with the URL in the intent extras, and
 * keeps a flag for whether a web page screen is open.
 */
package com.ck.lib.tool.openurl;

import android.app.Activity;
import android.content.Intent;

import com.ck.lib.tool.CKLogMgr;

/**
 * 打开URL
 */
public class CKOpenURLMgr {

    /** 启动CKOpenURLByWebView时传URL用的Intent参数名 */
    public static final String EXTRA_LOAD_URL = "loadURL";

    private static CKOpenURLMgr _m_instance = new CKOpenURLMgr();

    public static CKOpenURLMgr getInstance() {
        return _m_instance;
    }

    // 是否在网页界面中
    private boolean _m_bIsEnterWeb = false;

    public void setIsEnterWeb(boolean _isEnterWeb) {
        _m_bIsEnterWeb = _isEnterWeb;
    }

    /** 用CKOpenURLByWebView打开URL */
    public void openURLByDefault(Activity _activity, String _url) {
        CKLogMgr.getInstance().log("打开URL ", _url);
        Intent _intent = new Intent(_activity, CKOpenURLByWebView.class);
        // The URL travels under EXTRA_LOAD_URL and is not checked for null or format before
        // launch.
        _intent.putExtra(EXTRA_LOAD_URL, _url);
        _activity.startActivity(_intent);
    }
}
