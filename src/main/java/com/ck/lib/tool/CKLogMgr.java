/*
 * Writes log lines under one tag to the Android log, and reads an optional debug text file from
 * the main Activity's external files folder. log prints only while the debug flag is set, and
 * nothing here changes that flag; logError always prints.
 */
package com.ck.lib.tool;

import android.util.Log;

import com.ck.lib.main.CKMain;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * 日志
 */
public final class CKLogMgr {

    private static final String DEBUG_FILE_NAME = "ckdebug.txt";

    /**
     * Tag shown in logcat for every line from this class.
     */
    private String _m_sLogTag = "cklog";

    private boolean _m_bIsDebug = true;

    private static CKLogMgr _m_instance = new CKLogMgr();

    public static CKLogMgr getInstance() {
        if (_m_instance == null) {
            _m_instance = new CKLogMgr();
        }
        return _m_instance;
    }

    public boolean getIsDebug() {
        return _m_bIsDebug;
    }

    /**
     * 调试文件（主Activity外部文件目录下的ckdebug.txt）的内容，没有时为空串
     */
    public String getDebugFileStr() {
        if (null == CKMain.getInstance().getMainActivity()) {
            return "";
        }
        // getExternalFilesDir(null) is the app's own external files folder.
        File _file = new File(CKMain.getInstance().getMainActivity().getExternalFilesDir(null), DEBUG_FILE_NAME);
        if (!_file.exists()) {
            return "";
        }
        try (DataInputStream _in = new DataInputStream(new FileInputStream(_file))) {
            // The whole file is read into memory at once, and its length is cast to int.
            byte[] _bytes = new byte[(int) _file.length()];
            _in.readFully(_bytes);
            return new String(_bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            logError("读取调试文件失败 e：", e.toString());
            return "";
        }
    }

    public void logError(String... _infoPool) {
        Log.e(_m_sLogTag, _join(_infoPool));
    }

    public void log(String... _infoPool) {
        if (_m_bIsDebug) {
            Log.v(_m_sLogTag, _join(_infoPool));
        }
    }

    /**
     * Parts are joined with no separator, so log("a", "b") prints "ab". A null part prints as
     * "null", and a null array gives an empty line.
     */
    private String _join(String... _infoPool) {
        StringBuilder _content = new StringBuilder();
        if (null != _infoPool) {
            for (String _info : _infoPool) {
                _content.append(_info);
            }
        }
        return _content.toString();
    }
}
