/*
 * Web page screen that keeps all of H5BaseActivity's behaviour and exposes no bridge, returning
 * null from createJsBridge.
 */
package com.elritix.bumblebeeapp.activities.h5;

import com.elritix.bumblebeeapp.js.JsBaseCallJava;

public class OutWebActivity extends H5BaseActivity {

    @Override
    public JsBaseCallJava createJsBridge() {
        return null;
    }


}
