/*
 * ArrayAdapter that renders option strings into the tv_name view of the given row layout,
 * inflating a row only when no recycled one is offered.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;

class OptionAdapter extends ArrayAdapter<String> {
    final OptionDialog dialog;
    private Context context;
    private int layoutId;

    public OptionAdapter(OptionDialog dialog, Context context, int layoutId) {
        super(context, layoutId);
        this.dialog = dialog;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The text comes from the dialog's items array, not this adapter's own list, so both must
        // keep the same order. OptionDialog.init adds each array entry in order, so index n names
        // the same string in both.
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context).inflate(layoutId, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(dialog.items[position]);
        return convertView;
    }
}
