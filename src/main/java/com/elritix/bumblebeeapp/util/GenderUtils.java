/*
 * Maps a stored gender code to its Chinese display label.
 */
package com.elritix.bumblebeeapp.util;

public final class GenderUtils {

    public static String getGenderText(int gender) {
        // Codes other than 0, 1 and 2 return null.
        String text = null;
        switch (gender) {
            case 0:
                text = "未设置";
                break;
            case 1:
                text = "男";
                break;
            case 2:
                text = "女";
                break;
        }
        return text;
    }
}
