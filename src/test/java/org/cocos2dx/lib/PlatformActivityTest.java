/*
 * Drives PlatformActivity's static entry points the way the game's Lua scripts call them, then
 * checks two log streams. Lines tagged Lua are written by the bridge for each message to, or
 * release of, a Lua function handle. Lines tagged UCGameSDK record what the SDK did. Before each
 * test a new UCGameSDK is swapped into the singleton field by reflection, so the init, session and
 * float button flags start false. The launcher activity is then built through its lifecycle.
 * runOnGLThread posts work to the main looper, so lua() idles that looper before reading what
 * reached Lua.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Calls PlatformActivity as the Lua scripts do and reads what each Lua function received. */
@RunWith(RobolectricTestRunner.class)
public class PlatformActivityTest {
    /**
     * Lua function handles passed in by the tests. Any distinct nonzero numbers would do, since
     * the bridge only logs them; zero means no handle.
     */
    private static final int ACCOUNT = 5;
    private static final int PAY = 9;

    /**
     * Kept so a test can drive the launched game through pause, stop and destroy.
     */
    private ActivityController<AppActivity> game;

    @Before
    public void launchGame() throws Exception {
        // Done before the activity is built, so whatever the activity does with the SDK during
        // setup reaches this new instance.
        useSDK(new UCGameSDK() {
        });
        Context context = RuntimeEnvironment.getApplication();
        // Built from the launcher intent the manifest declares, so the game starts as Android
        // would start it; setup runs create, start and resume.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        game = Robolectric.buildActivity(AppActivity.class, launch).setup();
    }

    /**
     * Guards the manifest: the application id must resolve to a launcher intent naming
     * AppActivity, which launchGame relies on.
     */
    @Test
    public void startsFromTheManifestLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("hm.tank.full.cn.all.uc", context.getPackageName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
    }

    /**
     * A nonzero init handle is expected to get one success message and then be released, so it can
     * never be called twice. The float button must be logged as created before it is shown at
     * 100.0, 50.0.
     */
    @Test
    public void initSendsSuccessAndShowsTheFloatButton() {
        PlatformActivity.initPlatform(1, "key", 7);
        assertEquals(List.of("function 7 receives {\"tag\":\"success\"}", "function 7 released"), lua());
        List<String> sdk = sdk();
        assertTrue(sdk.indexOf("float button created") < sdk.indexOf("float button shown at 100.0, 50.0"));
    }

    /**
     * Handle 0 means no Lua function to answer: the SDK is still initialised, but no Lua line is
     * expected, not even a release.
     */
    @Test
    public void initWithNoHandleStillInitialisesAndSendsNothing() {
        PlatformActivity.initPlatform(1, "key", 0);
        assertTrue(sdk().contains("initialised game 1"));
        assertEquals(List.of(), lua());
    }

    /**
     * The login result goes to the account handle and is not released, because the same handle
     * must still receive later logout messages. The expected id is read back from the singleton,
     * since each login makes a random session id. The token is expected to be empty. Init comes
     * first because login before init gives initFail.
     */
    @Test
    public void loginSendsTheSessionAndKeepsTheAccountHandle() {
        PlatformActivity.setPlatformChangeAccountCallback(ACCOUNT);
        PlatformActivity.initPlatform(1, "key", 0);
        PlatformActivity.platformLogin();
        assertEquals(List.of("function 5 receives {\"result\":\"success\",\"id\":\""
                + UCGameSDK.defaultSDK().getSid() + "\",\"token\":\"\"}"), lua());
    }

    /**
     * Two Lua lines are expected on handle 5: the login success, then the logout's fail, which is
     * the one checked in full.
     */
    @Test
    public void logoutAfterLoginSendsFail() {
        PlatformActivity.setPlatformChangeAccountCallback(ACCOUNT);
        PlatformActivity.initPlatform(1, "key", 0);
        PlatformActivity.platformLogin();
        PlatformActivity.platformLogout();
        List<String> lua = lua();
        assertEquals(2, lua.size());
        assertEquals("function 5 receives {\"result\":\"fail\"}", lua.get(1));
    }

    /**
     * NoticeSDK captures the logout listener registered during init, and the test calls it with
     * code -2 as a forced logout. That notice is expected to make a real logout call, which the
     * SDK logs. The SDK's logout then calls the same listener again with SUCCESS. A logout notice
     * is expected to send fail whatever its code, which is why two identical fail lines are
     * expected.
     */
    @Test
    public void logoutNoticeOfMinusTwoLogsOutAndSendsFail() throws Exception {
        NoticeSDK notices = new NoticeSDK();
        useSDK(notices);
        PlatformActivity.setPlatformChangeAccountCallback(ACCOUNT);
        PlatformActivity.initPlatform(1, "key", 0);
        notices.logoutListener.callback(-2, "session expired");
        assertTrue(sdk().contains("logged out"));
        assertEquals(List.of("function 5 receives {\"result\":\"fail\"}",
                "function 5 receives {\"result\":\"fail\"}"), lua());
    }

    /**
     * Each new account handle releases the previous one, and 0 releases the current one and keeps
     * none; 0 itself is never released. After that the successful login has no handle to message,
     * so the log holds only the two releases, in order.
     */
    @Test
    public void replacingTheAccountHandleReleasesTheOldOneAndZeroClearsIt() {
        PlatformActivity.setPlatformChangeAccountCallback(ACCOUNT);
        PlatformActivity.setPlatformChangeAccountCallback(6);
        PlatformActivity.setPlatformChangeAccountCallback(0);
        PlatformActivity.initPlatform(1, "key", 0);
        PlatformActivity.platformLogin();
        assertEquals(List.of("function 5 released", "function 6 released"), lua());
    }

    /**
     * Without initPlatform the SDK answers NO_INIT to both login and pay. Both are expected to
     * send initFail to the account handle. The pay handle 9 gets nothing and is not released.
     */
    @Test
    public void loginOrPayBeforeInitSendsInitFailToTheAccountHandle() {
        PlatformActivity.setPlatformChangeAccountCallback(ACCOUNT);
        PlatformActivity.platformLogin();
        PlatformActivity.platformPay("o-1", 600, "Crystal", 60, "desc", PAY);
        String initFail = "function 5 receives {\"result\":\"initFail\"}";
        assertEquals(List.of(initFail, initFail), lua());
    }

    /**
     * setRoleData is expected to submit a loginGameRole record. pay is expected to copy the role
     * id, name and level into the payment, with level as grade and the description as customInfo.
     * The amount 600 arrives as the float 600.0. The SDK here always answers PAY_FAIL, so handle 9
     * gets fail and is then released.
     */
    @Test
    public void unpaidPaymentCarriesTheRoleDataAndSendsFail() {
        PlatformActivity.initPlatform(1, "key", 0);
        PlatformActivity.setRoleData("r1", "Tiger", "12", "3", "Zone 3");
        PlatformActivity.platformPay("o-1", 600, "Crystal", 60, "desc", PAY);
        assertTrue(sdk().contains("submitted loginGameRole {\"roleId\":\"r1\",\"roleName\":\"Tiger\","
                + "\"roleLevel\":\"12\",\"zoneId\":\"3\",\"zoneName\":\"Zone 3\"}"));
        assertTrue(sdk().contains("payment asked: amount=600.0 order=o-1 roleId=r1 roleName=Tiger grade=12 customInfo=desc"));
        assertEquals(List.of("function 9 receives {\"result\":\"fail\"}", "function 9 released"), lua());
    }

    /**
     * With no role data, the payment still goes ahead. The expected text shows empty role fields
     * rather than null, which PaymentInfo's toString would print for unset fields, so empty
     * strings are expected to be passed.
     */
    @Test
    public void paymentWithNoRoleDataGoesAheadWithEmptyRoleFields() {
        PlatformActivity.initPlatform(1, "key", 0);
        PlatformActivity.platformPay("o-1", 600, "Crystal", 60, "desc", PAY);
        assertTrue(sdk().contains("payment asked: amount=600.0 order=o-1 roleId= roleName= grade= customInfo=desc"));
    }

    /**
     * This SDK skips the init check and answers code 0 with an order, so no initPlatform is
     * needed. The expected result tag is oderno, and remain carries the SDK's order id UC-42, not
     * the game's o-1.
     */
    @Test
    public void paidPaymentSendsTheOrderId() throws Exception {
        useSDK(new UCGameSDK() {
            @Override
            public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) {
                listener.callback(0, new OrderInfo("UC-42"));
            }
        });
        PlatformActivity.platformPay("o-1", 600, "Crystal", 60, "desc", PAY);
        assertEquals(List.of("function 9 receives {\"result\":\"oderno\",\"remain\":\"UC-42\"}",
                "function 9 released"), lua());
    }

    /**
     * Each platformExit shows a dialog and choose presses one button. Stay answers NO_EXIT, giving
     * noExit to handle 3, and Leave answers EXIT, giving exit to handle 4; each handle is released
     * after its one message. The toast is expected to show the result text the SDK passes with
     * EXIT.
     */
    @Test
    public void exitShowsTheMessageAndSendsTheChoice() {
        PlatformActivity.platformExit(3);
        choose(AlertDialog.BUTTON_NEGATIVE);
        PlatformActivity.platformExit(4);
        choose(AlertDialog.BUTTON_POSITIVE);
        assertEquals("See you soon", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("function 3 receives {\"result\":\"noExit\"}", "function 3 released",
                "function 4 receives {\"result\":\"exit\"}", "function 4 released"), lua());
    }

    /**
     * The SDK logs a destroy only when a button exists, so this line shows that init made the
     * button and that destroying the activity removed it.
     */
    @Test
    public void destroyingTheGameReleasesTheFloatButton() {
        PlatformActivity.initPlatform(1, "key", 0);
        game.pause().stop().destroy();
        assertTrue(sdk().contains("float button destroyed"));
    }

    /** Records the logout listener that PlatformActivity registers, so a test can send it a notice. */
    private static class NoticeSDK extends UCGameSDK {
        /**
         * Stays null until the code under test registers a listener, so read it only after
         * initPlatform.
         */
        UCCallbackListener<String> logoutListener;

        @Override
        public void setLogoutNotifyListener(UCCallbackListener<String> listener)
                throws UCCallbackListenerNullException {
            logoutListener = listener;
            // The listener is still passed on so that the SDK's own logout finds it; otherwise
            // logout would throw UCCallbackListenerNullException.
            super.setLogoutNotifyListener(listener);
        }
    }

    /**
     * Replaces the private static instance that defaultSDK returns, so code that fetches the
     * singleton gets the test's object. setAccessible is needed because the field is private, and
     * the null target is there because the field is static.
     */
    private static void useSDK(UCGameSDK sdk) throws Exception {
        Field shared = UCGameSDK.class.getDeclaredField("sdk");
        shared.setAccessible(true);
        shared.set(null, sdk);
    }

    private static void choose(int button) {
        // Idles first so any dialog work posted to the main thread has run, then again so the Lua
        // call made from the button's callback has run before the test reads the log.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> lua() {
        // Runs everything posted to the main looper, where runOnGLThread sends work, before the
        // Lua lines are read.
        shadowOf(Looper.getMainLooper()).idle();
        return messages(Cocos2dxLuaJavaBridge.TAG);
    }

    private static List<String> sdk() {
        return messages(UCGameSDK.TAG);
    }

    /**
     * Keeps only the message text for one tag, in logged order, so a test can compare whole
     * sequences with List.of.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
