// Stand-in for Umeng update (com.umeng.update), which is discontinued and not served: a plain
// stand-in that lets the app run; the check finds no newer version, so no prompt is shown.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void update(Context context) {
    }
}
