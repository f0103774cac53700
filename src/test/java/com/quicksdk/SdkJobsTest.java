package com.quicksdk;

import static com.unity3d.player.UnityEngineStandIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ixdetra.AppTestBase;
import com.ixdetra.R;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The SDK jobs, run against the channel SDK stand-in; lives in its package to set it to paid. */
public class SdkJobsTest extends AppTestBase {

    /** A billing service that charges every order; only tests use it. */
    static class PaidPayment extends Payment {
        @Override
        protected String charge(OrderInfo order) {
            return "sdk-" + order.getCpOrderID();
        }
    }

    private JSONObject login() throws Exception {
        Thread.sleep(600); // the login manager drops a second login within 500 ms
        // A manual login: both loginType and isAutoLogin are 0.
        List<JSONObject> sent = send(11, 1, "{\"loginType\":0,\"isAutoLogin\":0}");
        JSONObject reply = sent.get(sent.size() - 1); // a user still logged in is logged out first (6/2)
        assertEquals(11, reply.getInt("mainId"));
        assertEquals(1, reply.getInt("subId"));
        return reply;
    }

    @Test
    public void initAllAndUpdateCheckAnswerSuccess() throws Exception {
        assertEquals(1, reply(1, 2, "{}").getInt("isSuc"));
        assertEquals(1, reply(1, 3, "{}").getInt("isSuc"));
    }

    @Test
    public void loginAnswersWithTheUserTheChannelMade() throws Exception {
        JSONObject reply = login();
        assertEquals(1, reply.getInt("isSuc"));
        JSONObject user = new JSONObject(data(reply).getString("sdkLoginData"));
        assertEquals("com.ixdetra." + android.os.Process.myUid(), user.getString("uid"));
        assertFalse(user.getString("token").isEmpty());
        assertEquals(1, user.getInt("channel_code"));
    }

    @Test
    public void channelLogoutAndSwitchArePushedToUnity() throws Exception {
        reply(1, 2, "{}");
        // The notifier field is package-private, so this call simulates the channel itself
        // switching to user u2.
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo("u2", "t2"));
        // Index 0 is the init reply, so the first push is at index 1 and is sent as 3.
        assertEquals(3, sent().get(1).getInt("subId"));
        // A switch with no user is pushed as a logout (6/2) instead.
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(null);
        assertEquals(2, sent().get(2).getInt("subId"));
        assertEquals(6, sent().get(2).getInt("mainId"));
    }

    @Test
    public void userCenterOffersLogoutWhichIsPushedToUnity() throws Exception {
        login();
        // The user centre lists one entry for loginType 0 and none for loginType 1.
        assertEquals(1, data(reply(2, 6, "{\"loginType\":0}")).getInt("amount"));
        assertEquals(0, data(reply(2, 6, "{\"loginType\":1}")).getInt("amount"));
        assertEquals(activity.getString(R.string.sdk_usercenter_logout), data(reply(2, 7, "{\"index\":0,\"loginType\":0}")).getString("msg"));
        // Index 1 is past the single entry, so the request fails.
        assertEquals(0, reply(2, 7, "{\"index\":1,\"loginType\":0}").getInt("isSuc"));
        // Choosing logout pushes the logout (6/2) before the answer to 2/8.
        List<JSONObject> sent = send(2, 8, "{\"index\":0,\"loginType\":0}");
        assertEquals(6, sent.get(0).getInt("mainId"));
        assertEquals(2, sent.get(0).getInt("subId"));
        assertEquals(8, sent.get(1).getInt("subId"));
        assertEquals(1, send(2, 8, "{\"index\":0,\"loginType\":0}").size()); // no one logged in: no push
    }

    @Test
    public void buyingAnswersFailUnpaidAndSuccessPaid() throws Exception {
        reply(1, 2, "{}");
        String order = "{\"gameOrderId\":\"o1\",\"rmbMoney\":\"6\",\"gameGemNum\":\"60\",\"gameProductName\":\"gems\"}";
        assertEquals(0, reply(3, 2, order).getInt("isSuc"));
        // Payment.instance is package-private; the finally block restores the unpaid default for
        // later tests.
        Payment.instance = new PaidPayment();
        try {
            assertEquals(1, reply(3, 2, order).getInt("isSuc"));
            // An order with no money fields and gameID "abc" fails even with paying billing.
            assertEquals(0, reply(3, 2, "{\"gameOrderId\":\"o2\",\"gameID\":\"abc\"}").getInt("isSuc"));
        } finally {
            Payment.instance = new Payment();
        }
    }

    @Test
    public void payFlagsPriceAndCheck() throws Exception {
        assertEquals(1, data(reply(3, 1, "{}")).getInt("isUsePlatformPayWnd"));
        assertEquals(0, data(reply(3, 4, "{}")).getInt("isHaveSDKShowPrice"));
        assertEquals(1, data(reply(3, 7, "{}")).getInt("IsGetGameOrderId"));
        assertEquals(0, data(reply(3, 8, "{}")).getInt("IsGetSDKRechargeUrl"));
        assertEquals(0, reply(3, 5, "{\"sdkGoodsId\":\"g1\"}").getInt("isSuc"));
        // Check 3/6 accepts o1 here, while the o4 order with gameID "abc" fails.
        assertEquals(1, reply(3, 6, "{\"gameOrderId\":\"o1\"}").getInt("isSuc"));
        assertEquals(0, reply(3, 6, "{\"gameOrderId\":\"o4\",\"gameID\":\"abc\"}").getInt("isSuc"));
    }

    @Test
    public void gameEventsReportTheRoleByKind() throws Exception {
        // Index 0 reports with isCreate=false, index 1 with isCreate=true, index 3 succeeds
        // without a report, and index 5 fails.
        assertEquals(1, reply(4, 5, "{\"eventIndex\":0,\"serverId\":\"s1\",\"playerName\":\"hero\",\"playerLevel\":\"3\"}").getInt("isSuc"));
        assertEquals(1, reply(4, 5, "{\"eventIndex\":1,\"serverId\":\"s2\"}").getInt("isSuc"));
        assertEquals(1, reply(4, 5, "{\"eventIndex\":3,\"serverId\":\"s3\"}").getInt("isSuc"));
        assertEquals(0, reply(4, 5, "{\"eventIndex\":5}").getInt("isSuc"));
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("quicksdk");
        // Only two log entries means index 3 wrote no role report.
        assertEquals(2, reports.size());
        // The match relies on GameRoleInfo printing fields in the order they were set; .* skips
        // the fields in between.
        assertTrue(reports.get(0).msg, reports.get(0).msg.matches("setGameRoleInfo isCreate=false \\{serverID=s1, .*gameRoleName=hero, .*gameUserLevel=3, .*"));
        assertTrue(reports.get(1).msg, reports.get(1).msg.startsWith("setGameRoleInfo isCreate=true {serverID=s2,"));
    }

    @Test
    public void channelIdComesFromTheChannel() throws Exception {
        assertEquals(1, data(reply(11, 2, "{}")).getInt("QuickChannelId"));
    }

    @Test
    public void exitGameAndBackKeyEndTheActivity() throws Exception {
        reply(1, 2, "{}");
        assertEquals(0, data(reply(1, 11, "{}")).getInt("isHave"));
        assertEquals(0, data(reply(1, 13, "{}")).getInt("isShow"));
        // Exit answers success and finishes the activity.
        assertEquals(1, reply(1, 10, "{}").getInt("isSuc"));
        assertTrue(activity.isFinishing());
        // A fresh app is started, because the previous activity is already finishing.
        startApp();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // settle lets the work posted by the key press run before the check.
        settle();
        assertTrue(activity.isFinishing());
    }
}
