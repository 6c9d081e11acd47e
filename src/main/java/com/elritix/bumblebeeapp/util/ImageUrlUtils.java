/*
 * Builds a full image URL from a path. Null gives an empty string, values starting with http or
 * file pass through unchanged, and anything else gets the fixed host prepended.
 */
package com.elritix.bumblebeeapp.util;

public class ImageUrlUtils {
    public static String toAbsoluteImageUrl(String path) {
        String absoluteUrl;
        if (path == null) {
            absoluteUrl = "";
        } else if (path.startsWith("http") || path.startsWith("file")) {
            absoluteUrl = path;
        } else {
            absoluteUrl = String.format("%s%s", "http://img1.images.example/", path);
        }

        return absoluteUrl;
    }
}
