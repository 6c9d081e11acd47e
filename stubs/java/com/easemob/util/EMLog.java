// Stand-in for the IM SDK (com.easemob, Easemob 2.x), which is not served: see chat/EMChatManager.java.
package com.easemob.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
