/*
 * Forwards a click to LifePaySureDisplay.submit through ButterKnife's debouncing base, which drops
 * clicks that arrive too quickly after one another.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SureSubmitClick extends DebouncingOnClickListener {

    SureSubmitClick(LifePaySureDisplay$$ViewBinder binder, LifePaySureDisplay display) {
        this.binder = binder;
        this.display = display;
    }

    @Override
    public void doClick(View view) {
        display.submit();
    }

    final LifePaySureDisplay display;
    final LifePaySureDisplay$$ViewBinder binder;
}
