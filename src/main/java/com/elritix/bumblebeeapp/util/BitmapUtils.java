/*
 * Encodes a bitmap as PNG into a byte array and can recycle the bitmap once it has been encoded.
 */
package com.elritix.bumblebeeapp.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {

	public static byte[] bitmapToPngBytes(final Bitmap bitmap, final boolean recycle) {
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
		if (recycle) {
			bitmap.recycle();
		}

		final byte[] bytes = bos.toByteArray();

		try {
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}

}
