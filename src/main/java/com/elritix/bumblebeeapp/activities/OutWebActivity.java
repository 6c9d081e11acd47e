/*
 * Web screen that supplies no bridge object, returning null from createJsInterface.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.js.JsBridge;

public class OutWebActivity extends H5BaseActivity {
    @Override
    public JsBridge createJsInterface() {
        return null;
    }
}
