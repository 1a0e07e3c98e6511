/*
 * Plays one whole session in a single test, in the order the scripts use: account handle, init,
 * login, role data and pay, logout, exit, then teardown. It asserts nothing. Log output is sent to
 * standard output, so the Lua and UCGameSDK lines can be read there. nextFrame idles the main
 * looper after each step, so work posted there has run before the next call.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.cocos2dx.lib.PlatformActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as Android does and then calls PlatformActivity as the game's Lua scripts do.
 * The lines tagged Lua tell what each Lua function received.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaScriptsExample {
    /**
     * One handle per purpose, so each printed Lua line shows which function it went to.
     */
    private static final int ACCOUNT = 1;
    private static final int INIT = 2;
    private static final int PAY = 3;
    private static final int EXIT = 4;

    @Test
    public void playsThroughThePlatform() {
        // Set before the activity is built, so lines logged during startup print too.
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();

        PlatformActivity.setPlatformChangeAccountCallback(ACCOUNT);
        PlatformActivity.initPlatform(550123, "game-key", INIT);
        nextFrame();
        PlatformActivity.platformLogin();
        nextFrame();
        PlatformActivity.setRoleData("10086", "Tiger", "12", "3", "Zone 3");
        PlatformActivity.platformPay("order-0001", 600, "Crystal", 60, "60 crystals", PAY);
        nextFrame();
        PlatformActivity.platformLogout();
        nextFrame();
        PlatformActivity.platformExit(EXIT);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        nextFrame();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

        game.get().finish();
        game.pause().stop().destroy();
    }

    private static void nextFrame() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
