/*
 * Opens a new HaiTaoListActivity for a detail URL, run on the UI thread by
 * HaiTaoJsInterface.openDetail.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

class OpenDetailRunnable implements Runnable {
    final HaiTaoJsInterface host;
    final String url;
    final int share;

    OpenDetailRunnable(HaiTaoJsInterface host, String url, int share) {
        this.host = host;
        this.url = url;
        this.share = share;
    }

    @Override
    public void run() {
        // An empty or null url opens nothing. Otherwise the url and the share flag go as extras,
        // and the Intent's context comes from the activity's WebView.
        if (!TextUtils.isEmpty(url)) {
            Log.d(host.activity.logTag, "打开海淘页：" + url + "-----share : " + share);
            Intent intent = new Intent(host.activity.wevFind.getContext(), HaiTaoListActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("share", share);
            host.activity.startActivity(intent);
        }
    }
}
