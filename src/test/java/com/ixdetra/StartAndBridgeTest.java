/*
 * Checks the start-up path and the bridge's general handling. The splash screen must finish and
 * hand over to the game activity, which holds the Unity view as its first content child. The
 * app-info request (5/9) must answer with the values from the manifest. An unknown id pair or a
 * message that is not JSON must produce only a log entry and no reply.
 */
package com.ixdetra;

import static com.unity3d.player.UnityEngineStandIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ck.lib.main.CKMain;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartAndBridgeTest extends AppTestBase {

    @Test
    public void splashStartsTheGameActivityWithTheUnityView() {
        // The splash is already finishing here, so the hand-over happened during setup.
        assertTrue(splash.isFinishing());
        assertSame(activity, CKMain.getInstance().getMainActivity());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void appInfoRequestIsAnsweredWithItsIdsAndTheManifestValues() throws Exception {
        JSONObject reply = reply(5, 9, "{}");
        assertEquals(1, reply.getInt("isSuc"));
        assertEquals("com.ixdetra", data(reply).getString("packageName"));
        assertEquals("1", data(reply).getString("versionCode"));
        assertEquals("1.0", data(reply).getString("showVersion"));
    }

    @Test
    public void unknownIdsAndBrokenMessagesAreLoggedNotAnswered() throws Exception {
        // An unknown pair (9/9) gets no reply at all; it is only logged.
        assertTrue(send(9, 9, "{}").isEmpty());
        // Called directly rather than through send, so the unparsable text reaches the bridge
        // unchanged.
        activity.connectUnityToSDK("not json");
        settle();
        assertTrue(sent().isEmpty());
        // The ids of the unknown message appear in the log under the tag cklog.
        String errors = ShadowLog.getLogsForTag("cklog").toString();
        assertTrue(errors, errors.contains("mainId=9"));
    }
}
