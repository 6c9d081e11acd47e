/*
 * Builds File objects under the app's cache and external directories taken from AppDirs; nothing
 * here creates files or folders.
 */
package com.elritix.bumblebeeapp.util;

import com.elritix.bumblebeeapp.application.SGApplication;

import java.io.File;

public final class StorageUtils {

	/**
	 * Integer division rounds down, so 3,145,727 bytes gives 2.
	 */
	public static int bytesToMb(final int bytes) {
		return (bytes / 1024) / 1024;
	}

	public static File getCacheDir() {
		return AppDirs.getCacheDir(SGApplication.getAppContext());
	}

	public static File getCacheFile(String fileName) {
		return getCacheSubFile(null, fileName);
	}

	public static File getCacheSubFile(String subDir, String fileName) {
		String dir = getCacheDir().getAbsolutePath();
		// A null or empty subDir puts the file directly in the cache directory.
		if (subDir != null && !"".equals(subDir)) {
			dir = dir + File.separator + subDir;
		}

		return new File(dir, fileName);
	}
	public static File getExternalFile(String fileName){
		return new File(AppDirs.getDir(SGApplication.getAppContext(),true),fileName);
	}

}
