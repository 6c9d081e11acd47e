/*
 * Resolves a directory for the app's files or cache. It prefers external storage and falls back to
 * internal storage when the external directory is unavailable. It creates the directory if needed
 * before returning it.
 */
package com.elritix.bumblebeeapp.util;

import android.content.Context;

import java.io.File;

/**
 * 应用的缓存目录和文件目录
 */
public final class AppDirs {

    /** 优先用外部缓存目录，不可用时用内部缓存目录 */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The result of mkdirs is not checked; it is also false when the directory already exists.
        dir.mkdirs();
        return dir;
    }

    /** external为true时用外部的应用目录(不可用时退回内部目录) */
    public static File getDir(Context context, boolean external) {
        // With external false, the internal files directory is chosen directly.
        File dir = external ? context.getExternalFilesDir(null) : null;
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }
}
