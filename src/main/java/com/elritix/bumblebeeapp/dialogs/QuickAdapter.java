package com.elritix.bumblebeeapp.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Grid of QuickDialog. QuickDialog has no opener in the program (and no usable constructor), so
 * nothing is known about its entries: the grid stays empty.
 */
class QuickAdapter extends BaseAdapter {
    final QuickDialog dialog;

    QuickAdapter(QuickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
