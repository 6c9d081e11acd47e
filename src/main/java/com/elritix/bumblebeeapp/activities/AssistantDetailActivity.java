/*
 * A web-page screen built on H5BaseActivity that returns null instead of a JavaScript bridge and
 * adds nothing to the base creation steps.
 */
package com.elritix.bumblebeeapp.activities;

import android.os.Bundle;

import com.elritix.bumblebeeapp.js.JsBridge;

public class AssistantDetailActivity extends H5BaseActivity {
    @Override
    public JsBridge createJsInterface() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
