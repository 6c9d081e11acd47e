// Stand-in for Umeng analytics (com.umeng.analytics), which is not served: a plain stand-in that
// lets the app run; it records nothing and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
