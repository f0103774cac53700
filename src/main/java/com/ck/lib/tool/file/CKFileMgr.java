/*
 * Copies files out of the APK's assets or out of the main OBB archive to disk, checks whether
 * paths exist, and deletes trees. Both copy routes end in _writeFile, which creates missing parent
 * folders and overwrites the target. Failures go to the error log and are not thrown, so callers
 * get no result and must check the target themselves, for example with isExists.
 */
package com.ck.lib.tool.file;

import android.content.Context;
import android.os.Environment;

import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKLogMgr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 文件工具：从assets或OBB拷贝文件，判断存在，删除
 */
public class CKFileMgr {

    private static CKFileMgr _m_instance = new CKFileMgr();

    public static CKFileMgr getInstance() {
        return _m_instance;
    }

    /**
     * A null path gives false instead of throwing.
     */
    public boolean isExists(String _path) {
        return _path != null && new File(_path).exists();
    }

    /**
     * 把assets中的文件或文件夹拷贝到目标路径
     */
    public void copyFilesForAssets(Context _context, String _srcPath, String _targetPath) {
        try {
            // list returns the names inside an asset folder; a file, or a path that is not found,
            // gives an empty array and falls through to open.
            String[] _children = _context.getAssets().list(_srcPath);
            if (_children != null && _children.length > 0) {
                new File(_targetPath).mkdirs();
                for (String _child : _children) {
                    // Each child runs its own try, so a failed child is logged while its siblings
                    // still copy; e.g. "data" holding a.txt and sub/b.txt copies to target/a.txt
                    // and target/sub/b.txt.
                    copyFilesForAssets(_context, _srcPath + "/" + _child, _targetPath + "/" + _child);
                }
                return;
            }
            // An empty asset folder also reaches this point, so open fails and the failure is only
            // logged.
            try (InputStream _in = _context.getAssets().open(_srcPath)) {
                _writeFile(_in, _targetPath);
            }
        } catch (IOException _e) {
            CKLogMgr.getInstance().logError("拷贝assets文件失败 ", _srcPath, " ", _e.toString());
        }
    }

    /**
     * 把主OBB包(外置存储Android/obb/包名/main.版本号.包名.obb)中的一个条目拷贝到目标路径
     */
    public void copyFilesForOBB(Context _context, String _entryName, String _targetPath) {
        File _obb = _getMainOBBFile(_context);
        if (!_obb.exists()) {
            CKLogMgr.getInstance().logError("OBB文件不存在 ", _obb.getPath());
            return;
        }
        try (ZipFile _zip = new ZipFile(_obb)) {
            // _entryName is the entry's full path inside the zip archive.
            ZipEntry _entry = _zip.getEntry(_entryName);
            if (_entry == null) {
                CKLogMgr.getInstance().logError("OBB中没有 ", _entryName);
                return;
            }
            try (InputStream _in = _zip.getInputStream(_entry)) {
                _writeFile(_in, _targetPath);
            }
        } catch (IOException _e) {
            CKLogMgr.getInstance().logError("拷贝OBB文件失败 ", _entryName, " ", _e.toString());
        }
    }

    /**
     * 删除文件或文件夹(含其中所有内容)
     * @param _isKeepRootDir 为true时只删除文件夹里的内容，保留文件夹本身
     */
    public void deleteFileAndDir(String _path, boolean _isKeepRootDir) {
        _delete(new File(_path), !_isKeepRootDir);
    }

    private void _delete(File _file, boolean _isDeleteSelf) {
        // listFiles returns null for a plain file or a missing path, so those go straight to the
        // delete step.
        File[] _children = _file.listFiles();
        if (_children != null) {
            for (File _child : _children) {
                // Children are always removed, and removed first, because File.delete does not
                // remove a folder that still has content.
                _delete(_child, true);
            }
        }
        if (_isDeleteSelf) {
            // The result of delete is ignored, so a file that can't be removed is left without
            // notice.
            _file.delete();
        }
    }

    private File _getMainOBBFile(Context _context) {
        long _versionCode = CKAppInfoMgr.getInstance().getAppVersionCode(_context);
        String _packageName = CKAppInfoMgr.getInstance().getAppPackageName(_context);
        // e.g. package com.example.game with version code 5 gives
        // <external>/Android/obb/com.example.game/main.5.com.example.game.obb; a failed version
        // lookup gives main.0.
        return new File(Environment.getExternalStorageDirectory(), "Android/obb/" + _packageName + "/main." + _versionCode + "." + _packageName + ".obb");
    }

    private void _writeFile(InputStream _in, String _targetPath) throws IOException {
        File _target = new File(_targetPath);
        if (_target.getParentFile() != null) {
            _target.getParentFile().mkdirs();
        }
        try (OutputStream _out = new FileOutputStream(_target)) {
            byte[] _buffer = new byte[8192];
            int _len;
            // read returns -1 at end of stream, which ends the loop; data is copied 8 KB at a
            // time.
            while ((_len = _in.read(_buffer)) > 0) {
                _out.write(_buffer, 0, _len);
            }
        }
    }
}
