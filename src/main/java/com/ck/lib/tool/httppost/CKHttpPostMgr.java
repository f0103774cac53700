/*
 * Sends a form-encoded POST on a new background thread and delivers the outcome on the main thread
 * through _ICKHttpPostCallBack. postDataByData returns at once. _post builds the body, sends it,
 * reads the reply only on HTTP 200, and then posts exactly one callback. That callback is onSuc
 * with the body when one was read, otherwise onFail with the HTTP status or ERROR_CODE_IO.
 */
package com.ck.lib.tool.httppost;

import android.os.Handler;
import android.os.Looper;

import com.ck.lib.tool.CKLogMgr;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP POST：在后台线程中以表单方式提交，结果回到主线程
 */
public class CKHttpPostMgr {

    /** 连接或读取失败时回调的错误码 */
    public static final int ERROR_CODE_IO = -1;

    private static CKHttpPostMgr _m_instance = new CKHttpPostMgr();

    public static CKHttpPostMgr getInstance() {
        return _m_instance;
    }

    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread started the
     * request.
     */
    private final Handler _m_mainHandler = new Handler(Looper.getMainLooper());

    public void postDataByData(final String _url, final Map<String, String> _params, final _ICKHttpPostCallBack _callBack) {
        // A new thread for each request, with no queue or limit, so parallel calls run at the same
        // time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                _post(_url, _params, _callBack);
            }
        }, "CKHttpPost").start();
    }

    private void _post(String _url, Map<String, String> _params, final _ICKHttpPostCallBack _callBack) {
        int _code = ERROR_CODE_IO;
        String _body = null;
        HttpURLConnection _conn = null;
        try {
            StringBuilder _form = new StringBuilder();
            // e.g. {"name": "a b", "id": null} becomes name=a+b&id= ; entries follow the map's
            // iteration order, and a null map throws and ends as ERROR_CODE_IO.
            for (Map.Entry<String, String> _entry : _params.entrySet()) {
                _form.append(_form.length() > 0 ? "&" : "")
                        .append(URLEncoder.encode(_entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(_entry.getValue() == null ? "" : _entry.getValue(), "UTF-8"));
            }
            _conn = (HttpURLConnection) new URL(_url).openConnection();
            _conn.setRequestMethod("POST");
            // Connect and read each time out after 10 seconds, which is reported as ERROR_CODE_IO.
            _conn.setConnectTimeout(10000);
            _conn.setReadTimeout(10000);
            _conn.setDoOutput(true);
            _conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream _out = _conn.getOutputStream()) {
                _out.write(_form.toString().getBytes("UTF-8"));
            }
            _code = _conn.getResponseCode();
            // Any other status, such as 404 or 204, leaves the body null, so the callback gets
            // onFail with that status.
            if (_code == HttpURLConnection.HTTP_OK) {
                try (InputStream _in = _conn.getInputStream()) {
                    ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
                    byte[] _buffer = new byte[4096];
                    int _len;
                    while ((_len = _in.read(_buffer)) > 0) {
                        _bytes.write(_buffer, 0, _len);
                    }
                    _body = _bytes.toString("UTF-8");
                }
            }
        } catch (Exception _e) {
            CKLogMgr.getInstance().logError("HTTP POST失败 ", _url, " ", _e.toString());
            // Resets the code even if a status was already read, e.g. a 200 whose body read fails
            // reports -1.
            _code = ERROR_CODE_IO;
        } finally {
            if (_conn != null) {
                _conn.disconnect();
            }
        }
        final int _resultCode = _code;
        final String _resultBody = _body;
        _m_mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A 200 with an empty body gives onSuc with an empty string, since the body is
                // non-null.
                if (_resultBody != null) {
                    _callBack.onSuc(_resultBody);
                } else {
                    _callBack.onFail(_resultCode);
                }
            }
        });
    }
}
