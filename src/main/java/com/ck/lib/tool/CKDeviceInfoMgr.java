/*
 * Reads device facts: OS version, model, locale, MAC address, screen size, memory, CPU cores and
 * frequency, and storage sizes. Most values come from Android APIs. Memory and CPU frequency come
 * from the first line of files under /proc and /sys, read through _readFirstLine, which returns
 * null on any read error so callers can fall back to 0 or "N/A". Storage sizes are in KB, computed
 * by integer division of byte counts by 1024.
 */
package com.ck.lib.tool;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * 设备信息，从系统读取
 */
public class CKDeviceInfoMgr {

    private static CKDeviceInfoMgr _m_instance = new CKDeviceInfoMgr();

    public static CKDeviceInfoMgr getInstance() {
        return _m_instance;
    }

    /** Android SDK版本号，如 34 */
    public int getDeviceAndroidSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    /** Android系统版本，如 "14" */
    public String getDeviceAndroidSDKVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /** 语言，如 "zh-CN" */
    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /** 第一块带硬件地址的网卡的MAC地址，没有时返回空串 */
    public String getMacAddress() {
        try {
            // Interfaces are checked in the order the system lists them; those without a hardware
            // address are skipped, so the first one with bytes wins.
            for (NetworkInterface _ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] _mac = _ni.getHardwareAddress();
                if (_mac == null || _mac.length == 0) {
                    continue;
                }
                StringBuilder _sb = new StringBuilder();
                for (byte _b : _mac) {
                    // A colon goes before every byte but the first, giving e.g.
                    // "02:1A:3F:00:4B:C2" for six bytes.
                    _sb.append(_sb.length() > 0 ? ":" : "").append(String.format("%02X", _b));
                }
                return _sb.toString();
            }
        } catch (Exception _e) {
            CKLogMgr.getInstance().logError("获取MAC地址失败 ", _e.toString());
        }
        return "";
    }

    /** 屏幕分辨率，宽*高 */
    public String getScreenResolution(Activity _activity) {
        DisplayMetrics _dm = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas used by system bars, e.g.
        // "1080*2400".
        _activity.getWindowManager().getDefaultDisplay().getRealMetrics(_dm);
        return _dm.widthPixels + "*" + _dm.heightPixels;
    }

    /** 总内存 KB，读 /proc/meminfo */
    public long getTotalMemory() {
        String _line = _readFirstLine("/proc/meminfo");
        if (_line == null) {
            return 0L;
        }
        try {
            // A first line like "MemTotal:  3875716 kB" keeps only its digits, giving 3875716; a
            // line with no digits fails to parse and gives 0.
            return Long.parseLong(_line.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException _e) {
            return 0L;
        }
    }

    /** CPU核数 */
    public int getNumCores() {
        // The regex keeps cpu0, cpu1 and so on and drops entries such as cpufreq or cpuidle; if
        // the folder can't be listed or has no match, the runtime's processor count is used.
        File[] _cpus = new File("/sys/devices/system/cpu/").listFiles((_dir, _name) -> _name.matches("cpu[0-9]+"));
        return _cpus == null || _cpus.length == 0 ? Runtime.getRuntime().availableProcessors() : _cpus.length;
    }

    /** CPU最大频率 KHz，读不到时为 "N/A" */
    public String getCpuFrequence() {
        // Only cpu0 is read, so on chips with clusters of different speeds this is cpu0's value.
        return _readCpuFreq("cpuinfo_max_freq");
    }

    /** CPU最小频率 KHz，读不到时为 "N/A" */
    public String getMinCpuFreq() {
        return _readCpuFreq("cpuinfo_min_freq");
    }

    /** 路径所在存储的剩余空间 KB */
    public long getTargetPathStorageSize(String _path) {
        StatFs _stat = new StatFs(_path);
        // Counts free bytes available to the app, truncated to whole KB, e.g. 5000 bytes gives 4.
        return _stat.getAvailableBytes() / 1024;
    }

    public long getTotalInternalStorageSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes() / 1024;
    }

    public long getAvailableInternalStorageSize() {
        return getTargetPathStorageSize(Environment.getDataDirectory().getPath());
    }

    /** 外置存储没挂载时为0 */
    public long getTotalExternalStorageSize() {
        // External sizes are read only when the state is exactly MEDIA_MOUNTED, so a read-only
        // mount also returns 0.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0L;
        }
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes() / 1024;
    }

    public long getAvailableExternalStorageSize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0L;
        }
        return getTargetPathStorageSize(Environment.getExternalStorageDirectory().getPath());
    }

    private String _readCpuFreq(String _name) {
        String _line = _readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/" + _name);
        // trim removes surrounding whitespace; the value stays a string of KHz digits.
        return _line == null ? "N/A" : _line.trim();
    }

    private String _readFirstLine(String _path) {
        try (BufferedReader _reader = new BufferedReader(new FileReader(_path))) {
            // Only the first line is returned; an empty file also gives null.
            return _reader.readLine();
        } catch (IOException _e) {
            return null;
        }
    }
}
