/*
 * Formats millisecond timestamps as date strings in the Chinese locale and names recording files
 * after the current time. Each call builds its own SimpleDateFormat, so no formatter is shared
 * between threads.
 */
package com.elritix.bumblebeeapp.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化、按时间命名文件
 */
public final class DateUtils {

    /** 年-月-日 */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** 年-月-日 时:分 */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** 年-月-日 时:分:秒 */
    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /** 录音文件名 */
    public static String getFileName() {
        // Digits run from year down to milliseconds, so names made later sort after earlier ones.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()) + ".m4a";
    }

    public static String createFileName() {
        return getFileName();
    }

    /** start到end不超过interval毫秒 */
    public static boolean isWithinInterval(long start, long end, long interval) {
        // Example: start 1000, end 1500 and interval 500 give true; an end earlier than start
        // gives a negative difference and also true.
        return end - start <= interval;
    }
}
