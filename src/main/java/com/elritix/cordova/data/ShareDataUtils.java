/*
 * Static helpers that read and write single values in named SharedPreferences files. Every call
 * opens the file named by node in private mode through getSP. Setters write one key and commit it
 * synchronously, and getters return a fixed default when the key is absent. The tag fields name
 * files that callers pass as node, such as the print plugin's flags and device id.
 */
package com.elritix.cordova.data;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareDataUtils {

    /**
     * These tags are not final, so reassigning one redirects every later caller that uses it.
     */
    public static String PRINT_TAG = "print_pfs";

    public static String SPEECH_TAG = "speech_pfs";

    public static String PAY_TAG = "pay_pfs";

    public static String DB_TAG = "db_pfs";

    /**
     * MODE_PRIVATE limits the file to this app; the same node name always maps to the same file.
     */
    public static SharedPreferences getSP(Context context, String node) {
        SharedPreferences prefs = context.getSharedPreferences(node,
                Context.MODE_PRIVATE);
        return prefs;
    }

    public static void setSharedIntData(Context context, String node,
                                        String itemName, int data) {
        SharedPreferences prefs = getSP(context, node);
        // commit writes to disk before returning; its success flag is dropped.
        prefs.edit().putInt(itemName, data).commit();
    }

    public static int getSharedIntData(Context context, String node,
                                       String itemName) {
        SharedPreferences prefs = getSP(context, node);
        // Defaults are 0 for int, long and float, false for boolean and the empty string for
        // strings, so a stored zero or empty value looks the same as an absent key.
        return prefs.getInt(itemName, 0);
    }

    public static void setSharedlongData(Context context, String node,
                                         String itemName, long data) {
        SharedPreferences prefs = getSP(context, node);
        prefs.edit().putLong(itemName, data).commit();
    }

    public static long getSharedlongData(Context context, String node,
                                         String itemName) {
        SharedPreferences prefs = getSP(context, node);
        return prefs.getLong(itemName, 0);
    }

    public static void setSharedFloatData(Context context, String node,
                                          String itemName, float data) {
        SharedPreferences prefs = getSP(context, node);
        prefs.edit().putFloat(itemName, data).commit();
    }

    public static Float getSharedFloatData(Context context, String node,
                                           String itemName) {
        SharedPreferences prefs = getSP(context, node);
        // The primitive result is boxed into Float here, and into Boolean by the boolean getter.
        return prefs.getFloat(itemName, 0);
    }

    public static void setSharedBooleanData(Context context, String node,
                                            String itemName, boolean data) {
        SharedPreferences prefs = getSP(context, node);
        prefs.edit().putBoolean(itemName, data).commit();
    }

    public static Boolean getSharedBooleanData(Context context, String node,
                                               String itemName) {
        SharedPreferences prefs = getSP(context, node);
        return prefs.getBoolean(itemName, false);
    }

    public static void setSharedStringData(Context context, String node,
                                           String itemName, String data) {
        SharedPreferences prefs = getSP(context, node);
        prefs.edit().putString(itemName, data).commit();
    }

    public static String getSharedStringData(Context context, String node,
                                             String itemName) {
        SharedPreferences prefs = getSP(context, node);
        return prefs.getString(itemName, "");
    }

}
