/*
 * Wheel adapter over a list of StringPair that shows each pair's first string; the change
 * listeners read the selected pair's second string as the code.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.content.Context;

import com.elritix.bumblebeeapp.model.area.StringPair;
import com.elritix.bumblebeeapp.widegts.wheel.adapters.AbstractWheelAdapter;

import java.util.List;

class AreaWheelAdapter
        extends AbstractWheelAdapter {
    final AddressDialog dialog;
    private List<StringPair> items;

    public AreaWheelAdapter(AddressDialog dlg, Context context, List list) {
        super(context);
        dialog = dlg;
        items = list;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as zero items, so the wheel shows nothing instead of failing.
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items.get(index).getFirst();
    }
}
