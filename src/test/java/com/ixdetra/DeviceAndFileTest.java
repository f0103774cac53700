/*
 * End-to-end tests of device-info and file requests sent as Unity messages through AppTestBase:
 * main id 1 with sub ids 4, 7, 8 and 9, and main id 5 with sub ids 6 and 7. Each test takes the
 * single reply and checks either its isSuc flag or its nested data JSON against what Android, the
 * assets or the file system report.
 */
package com.ixdetra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Environment;

import com.ixdetra.activity.IxdeTraActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DeviceAndFileTest extends AppTestBase {

    @Test
    public void deviceConfigReadsThePlatformAndKeepsItsIdAcrossStarts() throws Exception {
        // Sub id 4 returns the device config; model and OS version must equal the Build values,
        // and the resolution must be two numbers joined by *.
        JSONObject config = data(reply(1, 4, "{}"));
        assertEquals(Build.MODEL, config.getString("deviceModel"));
        assertEquals(Build.VERSION.RELEASE, config.getString("osVersion"));
        assertTrue(config.getString("deviceResolution").matches("\\d+\\*\\d+"));
        assertTrue(config.getLong("totalMemory") > 0);
        assertTrue(config.getInt("numCores") > 0);
        assertTrue(config.has("language") && config.has("networkType"));

        // A fresh Activity replaces the field, so the next request goes to it; an equal udid shows
        // the id survives a new start.
        activity = Robolectric.buildActivity(IxdeTraActivity.class).setup().get();
        assertEquals(config.getString("udid"), data(reply(1, 4, "{}")).getString("udid"));
    }

    @Test
    public void streamingAssetIsCopiedWithItsBytes() throws Exception {
        File target = new File(activity.getFilesDir(), "copy/example.txt");
        // The source is a path inside the assets and the target an absolute file; callbackId 7
        // must come back inside the reply's data.
        String request = new JSONObject().put("srcFilePath", "example.txt").put("targetFilePath", target.getPath()).put("callbackId", 7).toString();
        JSONObject reply = reply(1, 7, request);
        assertEquals(1, reply.getInt("isSuc"));
        assertEquals(7, data(reply).getInt("callbackId"));
        try (InputStream asset = activity.getAssets().open("example.txt")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(target.toPath()));
        }
    }

    @Test
    public void copyFailsForAMissingAssetAnEmptyPathOrBrokenJson() throws Exception {
        File target = new File(activity.getFilesDir(), "none.txt");
        // A missing asset fails and must leave no target file behind; a request without
        // targetFilePath also fails, and text that is not JSON fails on sub id 9.
        assertEquals(0, reply(1, 7, new JSONObject().put("srcFilePath", "none.txt").put("targetFilePath", target.getPath()).toString()).getInt("isSuc"));
        assertFalse(target.exists());
        assertEquals(0, reply(1, 7, "{\"srcFilePath\":\"example.txt\"}").getInt("isSuc"));
        assertEquals(0, reply(1, 9, "{broken").getInt("isSuc"));
    }

    @Test
    public void obbEntryUnderAssetsIsCopiedWithItsBytes() throws Exception {
        byte[] bytes = {1, 2, 3, 4};
        // The OBB is placed under external storage in Android/obb/com.ixdetra, named
        // main.1.com.ixdetra.obb.
        File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.ixdetra");
        obbDir.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(obbDir, "main.1.com.ixdetra.obb")))) {
            // The entry sits under assets/ while the request names it as data/a.bin, so the lookup
            // must add that prefix itself.
            zip.putNextEntry(new ZipEntry("assets/data/a.bin"));
            zip.write(bytes);
        }
        File target = new File(activity.getFilesDir(), "a.bin");
        JSONObject reply = reply(1, 9, new JSONObject().put("srcFilePath", "data/a.bin").put("targetFilePath", target.getPath()).toString());
        assertEquals(1, reply.getInt("isSuc"));
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void deleteRemovesAFolderAndFailsForAMissingPath() throws Exception {
        File dir = new File(activity.getFilesDir(), "old");
        new File(dir, "sub").mkdirs();
        Files.write(new File(dir, "sub/f.txt").toPath(), new byte[]{1});
        // Deletion must work on a non-empty folder with a subfolder; deleting the same, now
        // missing, path again reports 0.
        assertEquals(1, reply(1, 8, new JSONObject().put("filePath", dir.getPath()).toString()).getInt("isSuc"));
        assertFalse(dir.exists());
        assertEquals(0, reply(1, 8, new JSONObject().put("filePath", dir.getPath()).toString()).getInt("isSuc"));
    }

    @Test
    public void storageSizesComeFromStatFsInKilobytes() throws Exception {
        String data = Environment.getDataDirectory().getPath();
        // Registers 100 total blocks, 50 free and 40 available; with the shadow's 4096-byte
        // blocks, 40 blocks give 40*4096/1024 = 160 KB and 100 blocks give 400 KB.
        ShadowStatFs.registerStats(data, 100, 50, 40);
        // Sub id 6 measures the given path and reports its available space, 160.
        assertEquals(String.valueOf(40 * 4096 / 1024), data(reply(5, 6, new JSONObject().put("path", data).toString())).getString("size"));
        // typeId 1 reports the total (400), typeId 2 the available size (160), and an unknown
        // typeId yields "0" rather than a failure.
        assertEquals(String.valueOf(100 * 4096 / 1024), data(reply(5, 7, "{\"typeId\":1}")).getString("size"));
        assertEquals(String.valueOf(40 * 4096 / 1024), data(reply(5, 7, "{\"typeId\":2}")).getString("size"));
        assertEquals("0", data(reply(5, 7, "{\"typeId\":9}")).getString("size"));
    }
}
