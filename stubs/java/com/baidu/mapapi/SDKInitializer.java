// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: a plain stand-in that
// lets the app run; there is nothing to initialise.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
