/*
 * Web list screen whose page bridge lets JavaScript open LoadImageActivity with a given title and
 * url.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.elritix.bumblebeeapp.js.JsBridge;

public class HaiTaoListActivity extends H5BaseActivity {

    @Override
    public JsBridge createJsInterface() {
        return new JsBridge() {
            // Without this annotation the method is not visible to page JavaScript on Android 4.2
            // and later.
            @JavascriptInterface
            @Override
            public void pushNewPage(String title, String url) {
                Intent intent = new Intent(HaiTaoListActivity.this, LoadImageActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        };
    }

}
