/*
 * Supplies a random UUID that is written once to an INSTALLATION file in the app's files directory
 * and reused afterwards, so it lasts until app data is cleared.
 */
package com.elritix.bumblebeeapp.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

class InstallationId {
	private static String cachedId = null;

	/**
	 * Synchronized so that concurrent first calls create the file only once. After the first read
	 * the value comes from cachedId, and any I/O failure is rethrown as an unchecked
	 * RuntimeException.
	 */
	public synchronized static String getInstallationId(Context context) {
		if (cachedId != null) {
			return cachedId;
		}
		File installation = new File(context.getFilesDir(), "INSTALLATION");
		try {
			if (!installation.exists()) {
				writeInstallationFile(installation);
			}
			cachedId = readInstallationFile(installation);
			return cachedId;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static String readInstallationFile(File installation)
			throws IOException {
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		return new String(bytes);
	}

	private static void writeInstallationFile(File installation)
			throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		String id = UUID.randomUUID().toString();
		out.write(id.getBytes());
		out.close();
	}
}
