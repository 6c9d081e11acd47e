/*
 * Minimal activity that only inflates the blank layout on creation, with no views wired and no
 * data loaded.
 */
package com.elritix.supergina.activities;

import android.os.Bundle;

import com.elritix.bumblebeeapp.R;

public class BlankActivity extends com.elritix.supergina.activities.base.BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_blank);
    }
}
