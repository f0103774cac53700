/*
 * Base for app tests. Before each test it sends System.out to a buffer, grants the phone-state and
 * external-storage read permissions, starts the splash screen, and then starts the main Activity
 * from the intent the splash launched. Subclasses talk to the app by passing JSON to
 * connectUnityToSDK and read its answers from the captured output, where each outgoing message is
 * a line that starts with SEND_PREFIX followed by JSON. restoreOut puts the original System.out
 * back after each test.
 */
package com.ixdetra;

import static org.junit.Assert.assertEquals;
import static com.unity3d.player.UnityEngineStandIn.settle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.ixdetra.activity.IxdeTraActivity;
import com.ixdetra.activity.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does (splash, then the activity it starts) and talks to it as Unity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Outgoing messages are recognised only by this exact prefix, trailing space included; the
     * rest of the line must be one JSON object.
     */
    private static final String SEND_PREFIX = "UnitySendMessage CKSDKAccess.connectSDKToUnity ";

    protected SplashActivity splash;
    protected ActivityController<IxdeTraActivity> controller;
    protected IxdeTraActivity activity;
    /**
     * Collects everything printed while a test runs; send clears it so each call sees only its own
     * output.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void startApp() throws Exception {
        // The original stream is saved before the redirect so restoreOut can put it back; the new
        // PrintStream flushes on each println, so lines reach the buffer at once.
        stdout = System.out;
        System.setOut(new PrintStream(out, true));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // The main Activity is built from the intent the splash started, so it gets whatever the
        // splash put into that intent.
        controller = Robolectric.buildActivity(IxdeTraActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        activity = controller.get();
        settle();
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    /** Sends one Unity message and returns every message the app sent back meanwhile. */
    protected List<JSONObject> send(int mainId, int subId, String data) throws Exception {
        // Cleared first so that messages from startup or earlier calls are not counted.
        out.reset();
        // The message has the form {mainId, subId, data}, with data passed as a string, not as a
        // nested object.
        activity.connectUnityToSDK(new JSONObject().put("mainId", mainId).put("subId", subId).put("data", data).toString());
        settle();
        return sent();
    }

    /** Sends one Unity message and returns its only reply, checking that it carries the ids. */
    protected JSONObject reply(int mainId, int subId, String data) throws Exception {
        List<JSONObject> replies = send(mainId, subId, data);
        // The message list is the failure text, so a mismatch shows what was actually sent.
        assertEquals(replies.toString(), 1, replies.size());
        assertEquals(mainId, replies.get(0).getInt("mainId"));
        assertEquals(subId, replies.get(0).getInt("subId"));
        return replies.get(0);
    }

    protected List<JSONObject> sent() throws Exception {
        List<JSONObject> messages = new ArrayList<>();
        // Lines without the prefix, such as log output, are skipped; a prefixed line that is not
        // valid JSON throws.
        for (String line : out.toString("UTF-8").split("\n")) {
            if (line.startsWith(SEND_PREFIX)) {
                messages.add(new JSONObject(line.substring(SEND_PREFIX.length())));
            }
        }
        return messages;
    }

    protected static JSONObject data(JSONObject reply) throws Exception {
        // The reply's data field is itself JSON text, so it is parsed a second time.
        return new JSONObject(reply.getString("data"));
    }
}
