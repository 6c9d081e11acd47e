/*
 * Converts dp values to pixels and reads screen metrics, using the application context's resources
 * unless a context is passed in; dp2px and toPx are aliases of dpToPx.
 */
package com.elritix.bumblebeeapp.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.elritix.bumblebeeapp.application.SGApplication;

/**
 * 分辨率转换工具类
 *
 */
public final class DensityUtils {
    /**
     * 获取屏幕宽度：pixel
     *
     * @return the screen width
     */
    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * dp转 px：pixel
     *
     * @param dpValue dp
     */
    public static int dpToPx(int dpValue) {
        final float scale = getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
    public static int dpToPx(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(int dpValue) {
        return dpToPx(dpValue);
    }

    public static int dp2px(Context context, int dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int toPx(int dpValue) {
        return dpToPx(dpValue);
    }

    /**
     * 返回屏幕参数
     *
     * @return the display metrics
     */
    public static DisplayMetrics getDisplayMetrics() {
        return SGApplication.getAppContext().getResources().getDisplayMetrics();
    }
}
