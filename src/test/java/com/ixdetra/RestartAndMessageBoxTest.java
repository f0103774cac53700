/*
 * Checks that the restart command (5/2) schedules a relaunch alarm and then ends the process, and
 * that the message-box callback (5/5) is acknowledged. A security manager turns System.exit into a
 * SecurityException, so the test survives the exit and can still inspect the alarm.
 */
package com.ixdetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;

import java.security.Permission;

public class RestartAndMessageBoxTest extends AppTestBase {

    /** Turns the process exit that the restart ends with into an exception the test can catch. */
    private static class ExitTrap extends SecurityManager {
        /**
         * The empty override allows every other check, so only exit is blocked once the manager is
         * installed.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void restartSchedulesTheLaunchAndEndsTheProcess() throws Exception {
        // On recent JDKs this call throws unless the security manager was allowed when the JVM
        // started.
        System.setSecurityManager(new ExitTrap());
        try {
            send(5, 2, "{}");
            // Reaching this line means send returned without calling exit.
            throw new AssertionError("the restart did not end the process");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Cleared in finally, so later tests can exit normally even if an assertion fails.
            System.setSecurityManager(null);
        }
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The alarm checked here was set before the exit, so the relaunch survives the end of the
        // process.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void messageBoxCallbackIsAcknowledged() throws Exception {
        assertEquals(1, reply(5, 5, "{\"eventId\":2}").getInt("isSuc"));
    }
}
