/*
 * Debounced click handler for the comment screen's submit control that calls the activity's
 * submitComment; the base class drops taps repeated in quick succession.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CusCommentSubmitClickListener extends DebouncingOnClickListener {

    final CusCommentActivity$$ViewBinder binder;
    final CusCommentActivity activity;

    CusCommentSubmitClickListener(CusCommentActivity$$ViewBinder binder, CusCommentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submitComment();
    }
}
