/*
 * Runnable that opens HaiTaoListActivity for a URL sent by the activity page's JavaScript, passing
 * url and share as extras with the web view's context; ActivityJsBridge posts it to the UI thread.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.content.Intent;
import android.util.Log;

import com.elritix.bumblebeeapp.activities.h5.HaiTaoListActivity;

class ActivityDetailOpener implements Runnable {
    final ActivityJsBridge outer;
    final String url;
    final int share;

    ActivityDetailOpener(ActivityJsBridge rcvr, String str, int val) {
        this.outer = rcvr;
        this.url = str;
        this.share = val;
    }

    @Override
    public void run() {
        // A null url from the page opens nothing and logs nothing.
        if (this.url != null) {
            Log.d(this.outer.fragment.className, "打开活动页：" + this.url + "-----share : " + this.share);
            Intent intent = new Intent(this.outer.fragment.wevFind.getContext(), HaiTaoListActivity.class);
            intent.putExtra("url", this.url);
            intent.putExtra("share", this.share);
            this.outer.fragment.startActivity(intent);
        }
    }
}
