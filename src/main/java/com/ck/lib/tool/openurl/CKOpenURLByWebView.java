/*
 * Shows the URL passed in the CKOpenURLMgr.EXTRA_LOAD_URL intent extra inside a WebView, with the
 * layout and view found by name at runtime. It sets CKOpenURLMgr's enter-web flag to true once the
 * page starts loading and back to false in onDestroy. If CKMain has no main activity, onCreate
 * stops before any view is set up or the flag is touched.
 */
package com.ck.lib.tool.openurl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ck.lib.main.CKMain;
import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKLogMgr;

// 使用WebView方式打开URL地址接口
public class CKOpenURLByWebView extends Activity {

    private WebView myWebView = null;
    private String loadURL = "";

    // 创建
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == CKMain.getInstance().getMainActivity()) {
            CKLogMgr.getInstance().logError("调用CKOpenURLByWebView onCreate接口失败，null == CKMain.getInstance ().getMainActivity ()");
            return;
        }
        // getStringExtra gives null when the extra is absent.
        loadURL = getIntent().getStringExtra(CKOpenURLMgr.EXTRA_LOAD_URL);
        String _packageName = CKAppInfoMgr.getInstance().getAppPackageName(CKMain.getInstance().getMainActivity());
        // The layout "ck_openurl_webview" and the id "webView" are resolved by name in the app's
        // package, so both resources must exist there or getIdentifier yields 0.
        setContentView(CKMain.getInstance().getMainActivity().getResources().getIdentifier("ck_openurl_webview", "layout", _packageName));

        myWebView = findViewById(CKMain.getInstance().getMainActivity().getResources().getIdentifier("webView", "id", _packageName));
        myWebView.loadUrl(loadURL);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebViewClient(new MyWebViewClient());
        // 设置支持宽视口
        myWebView.getSettings().setUseWideViewPort(true);
        // 设置默认缩放级别
        myWebView.setInitialScale(50);
        CKOpenURLMgr.getInstance().setIsEnterWeb(true);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Followed links load in this same WebView instead of being passed to another app.
            view.loadUrl(url);
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CKOpenURLMgr.getInstance().setIsEnterWeb(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both back-key branches call finish, so back always closes the screen rather than
        // stepping through page history. Other keys get default handling, but false is returned
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack()) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            super.onKeyDown(keyCode, event);
        }

        return false;
    }

}
