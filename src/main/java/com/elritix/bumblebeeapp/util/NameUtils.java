/*
 * Strips every character other than ASCII letters, digits and underscore, so "ab-12" becomes
 * "ab12".
 */
package com.elritix.bumblebeeapp.util;

/**
 * 文件名处理
 */
public final class NameUtils {

    /** 去掉名字里不能做文件名的字符(uuid的"-") */
    public static String formatName(String name) {
        return name.replaceAll("[^0-9a-zA-Z_]", "");
    }
}
