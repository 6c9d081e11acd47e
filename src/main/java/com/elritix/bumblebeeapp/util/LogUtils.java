/*
 * Thin wrappers over android.util.Log that write only while debugEnabled is true; otherwise they
 * return 0 and log nothing.
 */
package com.elritix.bumblebeeapp.util;

import android.util.Log;

import com.elritix.bumblebeeapp.application.SGApplication;

public final class LogUtils {
	/**
	 * This is read when the class loads, so the application context must already be available
	 * then.
	 */
	public static String TAG = SGApplication.getAppContext().getPackageName();
	public static boolean debugEnabled = false;

	public static int logDebug(final String message) {
		return (debugEnabled) ? Log.d(TAG, message) : 0;
	}

	public static int logDebugTagged(final String tag, final String message) {
		return (debugEnabled) ? Log.d(tag, message) : 0;
	}

	public static int logInfoWithThrowable(final String tag, final String message,
			final Throwable throwable) {
		return (debugEnabled) ? Log.i(tag, message, throwable) : 0;
	}

	public static int logInfo(final String message) {
		// A null message is replaced with fixed text before logging.
		return (debugEnabled) ? Log.i(TAG, (message == null) ? "info msg is null" : message) : 0;
	}

	public static int logInfoTagged(final String tag, final String message) {
		return (debugEnabled) ? Log.i(tag, message) : 0;
	}

}
