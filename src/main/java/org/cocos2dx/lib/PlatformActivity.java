/*
 * Bridges Lua game code to the game SDK's init, login, logout, role reporting, payment and exit
 * calls, turning each SDK result into a small JSON string that a Lua function receives on the GL
 * thread. The static entry points take Lua function handles as ints, post SDK calls to the UI
 * thread through the stored activity, and send results through setLuaCallback. The init, pay and
 * exit handles are released after use, while the handle set by setPlatformChangeAccountCallback
 * stays alive and receives every login, logout and init-failure result. initPlatform must succeed
 * before the logout listener and float button exist, and setRoleData should run before platformPay
 * so the payment carries role fields.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformActivity extends Activity {
    /**
     * Every static entry point dereferences this, and results reach Lua through its cast to
     * AppActivity, so onCreate must have run on an AppActivity before any of them is called.
     */
    private static PlatformActivity s_instance;
    /**
     * Lua handle kept across many calls for account results; at 0 setLuaCallback drops those
     * results. The doHandle methods never release it; it is freed only when
     * setPlatformChangeAccountCallback replaces it.
     */
    private int changeAccountCallback;
    /**
     * Last role stored by setRoleData, read by platformPay for roleId, roleName and roleLevel;
     * null until setRoleData runs.
     */
    private JSONObject mroleLoginData;
    /**
     * Posts to the UI thread and places the button at 100, 50; any SDK exception is swallowed, so
     * a failure goes unreported.
     */
    private void setFloatButtonVisible(final boolean visible) {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UCGameSDK.defaultSDK().showFloatButton(s_instance, 100.0, 50.0, visible);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Runs on whatever thread calls it. It is reached from the init success callback, before
     * setFloatButtonVisible(true).
     */
    private void createFloatButton() {
        try {
            UCGameSDK.defaultSDK().createFloatButton(s_instance, new UCCallbackListener<String>() {

                @Override
                public void callback(int code, String msg) {
                }
            });
        } catch (UCFloatButtonCreateException e) {
            e.printStackTrace();
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    // Calls the Lua function on the GL thread and releases it afterwards.
    private static void setLuaCallback(final int callback, final String result) {
        // A handle of 0 or below means no Lua listener, so nothing is posted and nothing is
        // released.
        if (callback > 0) {
            ((AppActivity) s_instance).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, result);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
                }
            });
        }
    }

    /**
     * With isrelease false the handle outlives the call, so the same Lua function can be called
     * again; the doHandle methods use this for changeAccountCallback.
     */
    private static void setLuaCallback(final int callback, final String result, final boolean isrelease) {
        if (callback > 0) {
            ((AppActivity) s_instance).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, result);
                    if (isrelease) {
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
                    }
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each newly created activity replaces the shared instance, so later static calls and SDK
        // callbacks act on the most recent one, whose changeAccountCallback starts at 0.
        s_instance = this;
        changeAccountCallback = 0;
    }


    /**
     * Sets the game id and starts the SDK on the UI thread in portrait with the widget login UI;
     * init exceptions are only printed and Lua gets no reply.
     */
    public static void initPlatform(final int appId, final String appKey, final int luacallback) {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameParamInfo gpi = new GameParamInfo();
                gpi.setGameId(appId);
                gpi.setFeatureSwitch(new FeatureSwitch(true, false));
                try {
                    UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
                    UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
                    UCGameSDK.defaultSDK().initSDK(s_instance, UCLogLevel.DEBUG, false, gpi, new UCCallbackListener<String>() {
                        @Override
                        public void callback(int code, String msg) {
                            JSONObject ob = new JSONObject();
                            // Only code 0 is acted on; for any other init result Lua gets no
                            // reply.
                            switch (code) {
                                case 0:
                                    // Order matters: the float button is created and the logout
                                    // listener registered before Lua hears {"tag":"success"}, and
                                    // the button is shown only after it exists.
                                    s_instance.createFloatButton();
                                    s_instance.registerResponseFunc();
                                    try {
                                        ob.put("tag", "success");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    setLuaCallback(luacallback, ob.toString());
                                    s_instance.setFloatButtonVisible(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Login takes no Lua handle; results go to changeAccountCallback, so Lua must register it with
     * setPlatformChangeAccountCallback first or the result is dropped.
     */
    public static void platformLogin() {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UCGameSDK.defaultSDK().login(s_instance, new UCCallbackListener<String>() {
                        @Override
                        public void callback(int code, String msg) {
                            JSONObject ob = new JSONObject();
                            // Code 0 sends {"result":"success","id":<session id>,"token":""} and
                            // code -10 sends {"result":"initFail"}; any other code sends nothing.
                            if (code == 0) {
                                s_instance.doHandleLoginSucc(ob);
                            }

                            if (code == -10) {
                                s_instance.doHandleInitFail(ob);
                            }
                        }
                    });
                } catch (UCCallbackListenerNullException e) {

                }
            }
        });
    }

    /**
     * Logout outcomes arrive through the listener set in registerResponseFunc, not here.
     */
    public static void platformLogout() {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UCGameSDK.defaultSDK().logout();

                } catch (UCCallbackListenerNullException e) {

                }
            }
        });
    }

    /**
     * Runs on the calling thread, not the UI thread; any exception, including a null s_instance or
     * a JSON error, is only printed.
     */
    public static void setRoleData(String id,String name,String level,String zoneId,String zoneName) {
        try{
            JSONObject jsonExData = new JSONObject();
            jsonExData.put("roleId", id); //角色ID
            jsonExData.put("roleName", name); //角色名称
            jsonExData.put("roleLevel", level); //角色等级
            jsonExData.put("zoneId", zoneId); //游戏内的区服ID
            jsonExData.put("zoneName", zoneName); //游戏内的区服名称
            // Stored before submitting, so platformPay uses this role even if the submit throws.
            s_instance.mroleLoginData = jsonExData;
            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds the payment on the UI thread with price as the amount, orderId as the game's
     * transaction number and desc as custom info, plus the last reported role.
     */
    public static void platformPay(final String orderId, final int price, final String name, final int count, final String desc, final int callback) {

        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                PaymentInfo pInfo = new PaymentInfo();
                pInfo.setCustomInfo(desc);
                // These empty defaults stand when no role was reported: getString on a null
                // mroleLoginData throws, the catch swallows it, and all three role fields go out
                // empty. A missing key also throws, keeping earlier reads; with no roleLevel key,
                // roleId and roleName are set and roleLevel stays "".
                String roleId = "";
                String roleName = "";
                String roleLevel = "";
                try {
                    roleId = s_instance.mroleLoginData.getString("roleId"); //角色ID
                    roleName = s_instance.mroleLoginData.getString("roleName"); //角色名称
                    roleLevel = s_instance.mroleLoginData.getString("roleLevel"); //角色等级
                } catch (Exception e) {


                }
                pInfo.setRoleId(roleId);
                pInfo.setRoleName(roleName);
                pInfo.setGrade(roleLevel);
                pInfo.setAmount(price);
                pInfo.setTransactionNumCP(orderId);


                try {
                    UCGameSDK.defaultSDK().pay(s_instance.getApplicationContext(), pInfo, new UCCallbackListener<OrderInfo>() {
                        // Cleared once Lua has been told, as the handle is released then.
                        private int luaCallback = callback;

                        @Override
                        public void callback(int statuscode, OrderInfo orderInfo) {
                            JSONObject ob = new JSONObject();
                            // -10 reaches Lua on the account handle as initFail, not on the pay
                            // handle, which is kept for a later 0 or -500.
                            if (statuscode == -10) {
                                s_instance.doHandleInitFail(ob);
                            }
                            if (statuscode == 0) {
                                try {
                                    // Lua receives the SDK order id under "remain". The pay
                                    // callback is released after its first call, so a -500 that
                                    // follows a 0 for the same payment is not sent.
                                    ob.put("result", "oderno");
                                    ob.put("remain", orderInfo.getOrderId());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                setLuaCallback(luaCallback, ob.toString());
                                luaCallback = 0;
                            }
                            // -500 sends {"result":"fail"} and releases the handle; any status
                            // other than 0, -10 and -500 sends nothing to Lua.
                            if (statuscode == -500) {
                                try {
                                    ob.put("result", "fail");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                setLuaCallback(luaCallback, ob.toString());
                                luaCallback = 0;
                            }
                        }
                    });
                } catch (UCCallbackListenerNullException e) {

                }
            }
        });
    }


    /**
     * Releases the previous handle before storing the new one, so a replaced function is freed
     * once; passing 0 stops account results from reaching Lua.
     */
    public static void setPlatformChangeAccountCallback(int callback) {
        if (s_instance.changeAccountCallback > 0) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(s_instance.changeAccountCallback);
        }
        s_instance.changeAccountCallback = callback;
    }

    /**
     * -703 shows the SDK's message and tells Lua "noExit", -702 shows it and tells Lua "exit";
     * both release the handle, so each exit attempt needs a new one. Other codes send nothing.
     */
    public static void platformExit(final int callback) {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UCGameSDK.defaultSDK().exitSDK(s_instance, new UCCallbackListener<String>() {

                    @Override
                    public void callback(int statuscode, String data) {
                        JSONObject ob = new JSONObject();
                        if (-703 == statuscode) {
                            Toast
                                    .makeText(PlatformActivity.s_instance,
                                            data, Toast.LENGTH_LONG)
                                    .show();
                            try {
                                ob.put("result", "noExit");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            setLuaCallback(callback, ob.toString());
                        } else if (-702 == statuscode) {
                            Toast
                                    .makeText(PlatformActivity.s_instance,
                                            data, Toast.LENGTH_LONG)
                                    .show();
                            try {
                                ob.put("result", "exit");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            setLuaCallback(callback, ob.toString());
                        }
                    }
                });
            }
        });
    }


    /**
     * The SDK session id goes out as "id" and "token" is always the empty string; the account
     * handle is kept for later results.
     */
    private void doHandleLoginSucc(JSONObject ob) {
        try {
            ob.put("result", "success");
            ob.put("id", UCGameSDK.defaultSDK().getSid());
            ob.put("token", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setLuaCallback(changeAccountCallback, ob.toString(), false);
    }

    /**
     * Used by every logout notification the listener handles, so Lua sees a logout as a login
     * result of "fail".
     */
    private void doHandleLoginFail(JSONObject ob) {
        try {
            ob.put("result", "fail");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setLuaCallback(changeAccountCallback, ob.toString(), false);
    }

    /**
     * Reached from login code -10 and pay status -10, both on the account handle.
     */
    private void doHandleInitFail(JSONObject ob) {
        try {
            ob.put("result", "initFail");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setLuaCallback(changeAccountCallback, ob.toString(), false);
    }

    /**
     * Registered once after init succeeds. Statuses -11, 0 and -2 all reach Lua as
     * {"result":"fail"} on the account handle; other statuses are ignored, and a registration
     * failure is swallowed.
     */
    private void registerResponseFunc() {
        try {
            UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
                @Override
                public void callback(int statuscode, String msg) {
                    JSONObject ob = new JSONObject();
                    if (statuscode == -11) {
                        doHandleLoginFail(ob);
                    }
                    if (statuscode == 0) {
                        doHandleLoginFail(ob);
                    }
                    if (statuscode == -2) {
                        // platformLogout only posts the logout to the UI thread, so the fail
                        // message below is sent without waiting for it.
                        platformLogout();
                        doHandleLoginFail(ob);
                    }
                }
            });
        } catch (UCCallbackListenerNullException e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the float button made during init, which was tied to this activity.
        UCGameSDK.defaultSDK().destoryFloatButton(this);
    }
}
