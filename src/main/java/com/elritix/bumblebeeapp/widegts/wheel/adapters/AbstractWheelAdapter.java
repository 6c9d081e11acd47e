/*
 * Base for wheel item sources: subclasses give the count and each index's text, and WheelView
 * reads them through getItemsCount and getItem, which returns getItemText.
 */
package com.elritix.bumblebeeapp.widegts.wheel.adapters;

import android.content.Context;

/**
 * Items of a WheelView, shown as text.
 */
public abstract class AbstractWheelAdapter {
    protected Context context;

    protected AbstractWheelAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public CharSequence getItem(int index) {
        return getItemText(index);
    }
}
