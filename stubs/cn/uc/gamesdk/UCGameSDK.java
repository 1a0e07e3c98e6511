// Stand-in for the UC game SDK, a sign-in and billing service that is not rebuilt here: it keeps
// the init, session and float button state, answers the game's listeners and writes a log line
// (tag UCGameSDK) of what it did. As a billing stand-in it never answers paid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

public class UCGameSDK {
    public static final String TAG = "UCGameSDK";
    public static final int SUCCESS = 0;
    public static final int NO_INIT = -10;
    public static final int PAY_FAIL = -500;
    public static final int EXIT = -702;
    public static final int NO_EXIT = -703;

    private static UCGameSDK sdk = new UCGameSDK();

    private boolean initialised;
    private String sid;
    private boolean floatButton;
    private UCCallbackListener<String> logoutListener;

    protected UCGameSDK() {
    }

    public static UCGameSDK defaultSDK() {
        return sdk;
    }

    public void setOrientation(UCOrientation orientation) {
        Log.i(TAG, "orientation " + orientation);
    }

    public void setLoginUISwitch(UCLoginFaceType type) {
        Log.i(TAG, "login UI " + type);
    }

    public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
                        UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        initialised = true;
        Log.i(TAG, "initialised game " + info.getGameId());
        listener.callback(SUCCESS, "init success");
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCFloatButtonCreateException, UCCallbackListenerNullException {
        requireListener(listener);
        if (!initialised) {
            throw new UCFloatButtonCreateException("SDK not initialised");
        }
        // Only sets a flag that showFloatButton and destoryFloatButton check; this stub draws no
        // button on screen, unlike the real SDK, which shows one.
        floatButton = true;
        Log.i(TAG, "float button created");
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible) {
        if (!floatButton) {
            throw new IllegalStateException("no float button");
        }
        Log.i(TAG, "float button " + (visible ? "shown" : "hidden") + " at " + x + ", " + y);
    }

    public void destoryFloatButton(Activity activity) {
        if (floatButton) {
            floatButton = false;
            Log.i(TAG, "float button destroyed");
        }
    }

    public void login(Context context, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        requireListener(listener);
        if (!initialised) {
            listener.callback(NO_INIT, "SDK not initialised");
            return;
        }
        // Makes the session id locally as a random UUID and shows no sign-in screen, where the
        // real SDK has the player sign in to UC first.
        sid = UUID.randomUUID().toString();
        Log.i(TAG, "logged in, session " + sid);
        listener.callback(SUCCESS, "login success");
    }

    public String getSid() {
        return sid;
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        requireListener(listener);
        logoutListener = listener;
    }

    public void logout() throws UCCallbackListenerNullException {
        requireListener(logoutListener);
        sid = null;
        Log.i(TAG, "logged out");
        logoutListener.callback(SUCCESS, "logout success");
    }

    public void submitExtendData(String type, JSONObject data) {
        // Only logs the data; this stub sends nothing to any server, unlike the real SDK.
        Log.i(TAG, "submitted " + type + " " + data);
    }

    public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        requireListener(listener);
        if (!initialised) {
            listener.callback(NO_INIT, null);
            return;
        }
        // Opens no payment screen and contacts no server before answering, unlike the real SDK's
        // pay.
        Log.i(TAG, "payment asked: " + info);
        listener.callback(PAY_FAIL, null);
    }

    public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Leave the game?")
                .setPositiveButton("Leave", (dialog, which) -> listener.callback(EXIT, "See you soon"))
                .setNegativeButton("Stay", (dialog, which) -> listener.callback(NO_EXIT, "Back to the game"))
                .show();
    }

    private static void requireListener(UCCallbackListener<?> listener)
            throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException("listener is null");
        }
    }
}
