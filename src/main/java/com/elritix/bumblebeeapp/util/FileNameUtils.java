/*
 * Takes the last segment of a path or URL and drops any query, so "a/b/c.jpg?x=1" gives "c.jpg".
 * Without a slash, the whole string is used.
 */
package com.elritix.bumblebeeapp.util;

/**
 * 由路径或网址取文件名
 */
public final class FileNameUtils {

    /** 最后一个"/"之后、"?"之前的部分 */
    public static String getFileName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }
}
