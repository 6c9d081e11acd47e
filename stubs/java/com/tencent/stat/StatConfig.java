// Stand-in for Tencent MTA (com.tencent.stat), which is not served: a plain stand-in that lets the
// app run; nothing is sent.
package com.tencent.stat;

public class StatConfig {
    public static void setDebugEnable(boolean enable) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }
}
