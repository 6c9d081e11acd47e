/*
 * Feeds the list page's WebView progress and title events into a page script call and the
 * activity's title bar.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 海淘功能chrome客户端
 */
class HaiTaoWebChromeClient extends WebChromeClient {

    final HaiTaoListActivity activity;

    HaiTaoWebChromeClient(HaiTaoListActivity context) {
        activity = context;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            // At 100 progress the page's getDefaultAddress runs with activity.addressJson spliced
            // in as raw script text, so that field must hold valid JavaScript such as a JSON
            // object.
            view.loadUrl("javascript:getDefaultAddress(" + activity.addressJson + ")");
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Log.d(activity.logTag, title);
        try {
            if (!TextUtils.isEmpty(title)) {
                // A title over 12 characters keeps its first 12 plus "...", so a 15-character
                // title shows 12 characters and then the ellipsis. An empty or null title shows
                // 详情.
                activity.customCommonBar.setTitle(title.length() > 12 ? title.substring(0, 12) + "..." : title);
            } else {
                activity.customCommonBar.setTitle("详情");
            }
            super.onReceivedTitle(view, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
