// Stand-in for the cocos2d-x engine's activity: no GL surface runs here, so the main looper
// stands for the GL thread.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * The engine's Cocos2dxActivity extends Activity, not PlatformActivity.
 */
public class Cocos2dxActivity extends PlatformActivity {
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
