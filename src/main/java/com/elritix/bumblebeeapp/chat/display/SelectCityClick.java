/*
 * Forwards a click to LifePayDisplay.selectCity through ButterKnife's debouncing base, which drops
 * clicks that arrive too quickly after one another.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectCityClick extends DebouncingOnClickListener {

    SelectCityClick(LifePayDisplay$$ViewBinder binder, LifePayDisplay display) {
        this.binder = binder;
        this.display = display;
    }

    @Override
    public void doClick(View view) {
        display.selectCity();
    }

    final LifePayDisplay display;
    final LifePayDisplay$$ViewBinder binder;
}
