/*
 * Web page screen with no JavaScript bridge: createJsBridge returns null, which H5BaseActivity
 * passes to addJavascriptInterface as jsObj. onCreate adds nothing to the base setup.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.os.Bundle;

import com.elritix.bumblebeeapp.js.JsBaseCallJava;

public class AssistantDetailActivity extends H5BaseActivity {


    @Override
    public JsBaseCallJava createJsBridge() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
}
