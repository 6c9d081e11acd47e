/*
 * Builds paths for the app's working folders on external storage and creates those folders. Path
 * getters join the storage root with fixed subpaths under pig, while createAppFolder makes pig and
 * its db, audio, temp and msgimage subfolders through createFolder.
 */
package com.elritix.cordova.print;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    public static String appFolderName = "pig";

    public static String getPcmFilePath() {
        // The fixed /pig prefix matches appFolderName's initial value, so these files sit inside
        // the folders createAppFolder makes.
        return Environment.getExternalStorageDirectory()
                + "/pig/temp/record.pcm";
    }

    public static String getWavFilePath() {
        return Environment.getExternalStorageDirectory()
                + "/pig/temp/record.wav";
    }

    public static String getAudioDirectory() {
        return Environment.getExternalStorageDirectory()
                + "/pig/audio/";
    }

    public static String getmsgImageDirectory() {
        return Environment.getExternalStorageDirectory()
                + "/pig/msgimage";
    }

    public static String getTempImagePath() {
        return Environment.getExternalStorageDirectory()
                + "/pig/temp/temp.jpg";
    }

    public static String getTempDirectory() {
        return Environment.getExternalStorageDirectory()
                + "/pig/temp";
    }

    /**
     * Returns the storage root only when its state is MEDIA_MOUNTED, otherwise null.
     */
    public static String getSDDirectory() {
        String sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory().toString();
        }
        return sdDir;
    }

    public static String createFolder(String name) {
        // For name pig/db this gives <root>/pig/db; a null root is concatenated as the text null.
        String fullpath = getSDDirectory() + File.separator + name;

        File folder = new File(fullpath);

        if (!folder.exists()) {
            // mkdirs also creates missing parents; its result is not checked.
            folder.mkdirs();
        }
        return fullpath;
    }

    public static void createAppFolder() {
        createFolder(appFolderName);
        createFolder(appFolderName + "/db");
        createFolder(appFolderName + "/audio");
        createFolder(appFolderName + "/temp");
        createFolder(appFolderName + "/msgimage");
    }
}
