// Stand-in for Tencent MTA (com.tencent.stat), which is not served: a plain stand-in that lets the
// app run; events are dropped.
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static void setContext(Context context) {
    }

    public static void trackCustomEvent(Context context, String event, String... args) {
    }
}
