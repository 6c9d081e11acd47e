// Stand-in for the update SDK's util Logger (com.telnenor.mobile.csdk.umupdate.util), outside SDK code that
// no registry serves: written from its caller UpdateResponse; errors go to the Android log.
package com.telnenor.mobile.csdk.umupdate.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "umupdate";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Exception e) {
        Log.e(TAG, message, e);
    }
}
