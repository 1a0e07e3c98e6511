// Stand-in for the cocos2d-x Lua bridge: no Lua runs here, so each call writes one log line
// naming the Lua function's handle and what it receives, or its release.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Lua";

    /**
     * This always returns 0; in the engine it is a native call into Lua.
     */
    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i(TAG, "function " + luaFunctionId + " receives " + value);
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        Log.i(TAG, "function " + luaFunctionId + " released");
        return 0;
    }
}
