/*
 * Checks that asking the danger-permission and system-permission managers about an empty
 * permission array calls the caller's own onSuc exactly once for each manager, by the time both
 * checkPermission calls have returned. Each callback counts into its own slot of a shared array,
 * and one assertion compares both counts.
 */
package com.ck.lib.tool.permissions;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The danger and system managers asked with no permissions answer the caller's own callback. */
@RunWith(RobolectricTestRunner.class)
public class EmptyPermissionListTest {

    @Test
    public void anEmptyListAnswersTheCallersCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A final array lets the anonymous callbacks count their calls; slot 0 counts the danger
        // manager's onSuc and slot 1 the system manager's.
        final int[] answers = new int[2];
        CKPermissionsDangerMgr.getInstance().checkPermission(activity, new String[0], false, new _ICKPermissionsDangerCallBack() {
            @Override
            public void onSuc() {
                answers[0]++;
            }

            @Override
            public void onFail() {
            }
        });
        CKPermissionsSystemMgr.getInstance().checkPermission(activity, new String[0], false, new _ICKPermissionsSystemCallBack() {
            @Override
            public void onSuc() {
                answers[1]++;
            }

            @Override
            public void onFail() {
            }
        });
        // {1, 1} requires exactly one onSuc from each manager; onFail is never counted, so a
        // failure shows up as a 0 in its slot.
        assertArrayEquals(new int[]{1, 1}, answers);
    }
}
