/*
 * UI-thread Runnable that opens a new ActivityActivity for a url supplied by page JavaScript.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.content.Intent;
import android.util.Log;

class ActivityOpenTask implements Runnable {
    final ActivityActivity$JsActivityCallJavaImp imp;
    final String url;
    final int share;

    ActivityOpenTask(ActivityActivity$JsActivityCallJavaImp imp, String url, int share) {
        this.imp = imp;
        this.url = url;
        this.share = share;
    }

    @Override
    public void run() {
        // A null url does nothing. The share value goes into the share extra, which H5BaseActivity
        // reads: 1 shows the share icon and 0 hides it.
        if (url != null) {
            Log.d(imp.activity.logTag, "打开活动页：" + url+"-----share : "+share);
            Intent intent = new Intent(imp.activity, ActivityActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("share",share);
            imp.activity.startActivity(intent);
        }
    }
}
