/*
 * OptionDialog calls it with the tapped row's index and the string at that index in its array,
 * then dismisses.
 */
package com.elritix.bumblebeeapp.dialogs;

public abstract interface OnOptionSelectedListener {
    public abstract void onOptionSelected(int position, String item);
}
