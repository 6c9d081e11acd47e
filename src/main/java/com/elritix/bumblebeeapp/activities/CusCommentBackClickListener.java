/*
 * Click handler bound to the comment screen's back control; the debouncing base class drops rapid
 * repeat taps before doClick calls the activity's back.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CusCommentBackClickListener extends DebouncingOnClickListener {

    final CusCommentActivity$$ViewBinder binder;
    final CusCommentActivity activity;

    CusCommentBackClickListener(CusCommentActivity$$ViewBinder binder, CusCommentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
