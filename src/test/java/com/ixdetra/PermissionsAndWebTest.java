/*
 * Covers the permission requests (1/1 and 5/3) and the open-URL command (5/1) through the Unity
 * bridge under Robolectric. When a permission is missing, the app asks at runtime and does not
 * answer straight away. The test then delivers the user's answer by hand and checks the delayed
 * fail reply and the tip dialog. For URLs, the test follows the started intent into the web screen
 * to see which page it loaded.
 */
package com.ixdetra;

import static com.unity3d.player.UnityEngineStandIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.ck.lib.tool.openurl.CKOpenURLByWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class PermissionsAndWebTest extends AppTestBase {

    @Test
    public void configuredPermissionsGrantedAnswerSuccess() throws Exception {
        assertEquals(1, reply(1, 1, "{}").getInt("isSuc"));
    }

    @Test
    public void deniedPermissionShowsTheTipAndAnswersFail() throws Exception {
        // Once READ_PHONE_STATE is revoked, the app has to ask at runtime, so send returns no
        // reply yet.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(send(1, 1, "{}").isEmpty());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        // Robolectric never answers a permission dialog itself, so the denial is fed back with the
        // permissions the app asked for.
        activity.onRequestPermissionsResult(5001, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // settle runs the posted work, so the fail reply and the dialog exist before they are
        // checked.
        settle();
        List<JSONObject> replies = sent();
        assertEquals(0, replies.get(0).getInt("isSuc"));
        AlertDialog tip = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.cklib_permissions_denied_tip), shadowOf(tip).getMessage().toString());
    }

    @Test
    public void onePermissionAnswersWithItsCallbackIdAndAnEmptyOneAtOnce() throws Exception {
        // The callbackId is echoed back in data, so Unity can match each answer to its request.
        JSONObject reply = reply(5, 3, new JSONObject().put("callbackId", 4).put("permession", Manifest.permission.READ_EXTERNAL_STORAGE).toString());
        assertEquals(1, reply.getInt("isSuc"));
        assertEquals(4, data(reply).getInt("callbackId"));
        // An empty permission fails at once, but the reply still carries its own callbackId (5
        // here).
        reply = reply(5, 3, "{\"callbackId\":5,\"permession\":\"\"}");
        assertEquals(0, reply.getInt("isSuc"));
        assertEquals(5, data(reply).getInt("callbackId"));
    }

    @Test
    public void openUrlShowsTheWebScreenLoadingThatUrl() throws Exception {
        // Opening a URL sends no reply; the only effect is the started web activity.
        assertTrue(send(5, 1, "{\"openUrl\":\"https://example.com/a\"}").isEmpty());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CKOpenURLByWebView.class.getName(), started.getComponent().getClassName());
        // Robolectric does not launch started activities, so the web screen is built from the
        // captured intent to check its WebView.
        CKOpenURLByWebView web = Robolectric.buildActivity(CKOpenURLByWebView.class, started).setup().get();
        WebView view = web.findViewById(R.id.webView);
        assertEquals("https://example.com/a", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void emptyUrlIsRefused() throws Exception {
        assertEquals(0, reply(5, 1, "{\"openUrl\":\"\"}").getInt("isSuc"));
    }
}
