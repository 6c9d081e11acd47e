/*
 * A web-page screen built on H5BaseActivity whose JavaScript interface is a JsBridge bound to this
 * activity.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.js.JsBridge;

public class ActivityActivity extends H5BaseActivity {
    @Override
    public JsBridge createJsInterface() {
        JsBridge jsBridge = new JsBridge(this);
        return jsBridge;
    }
}
