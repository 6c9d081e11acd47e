// Stand-in for Umeng analytics (com.umeng.analytics), which is not served: a plain stand-in that
// lets the app run.
package com.umeng.analytics;

public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
    }
}
