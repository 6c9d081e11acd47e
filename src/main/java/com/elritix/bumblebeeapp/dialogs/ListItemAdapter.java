/*
 * Adapter rendering ListDialog items as buttons. The count and text are read live from the
 * dialog's items list, and every button shares the dialog's item click listener.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.elritix.bumblebeeapp.R;

class ListItemAdapter extends BaseAdapter {
    final ListDialog dialog;

    ListItemAdapter(ListDialog listDialog) {
        dialog = listDialog;
    }

    @Override
    public int getCount() {
        return this.dialog.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null here and 0 for ids; the selected row is resolved from the button tag
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = dialog.getLayoutInflater().inflate(2130968658, null);
        }
        Button btn =  convertView.findViewById(R.id.text);
        btn.setText(dialog.items.get(position));
        // The position tag is rewritten on each bind because rows are recycled;
        // ListItemClickListener parses it back to index items.
        btn.setTag(position);
        btn.setOnClickListener(dialog.itemClickListener);
        // 末项和其余项使用不同的背景
        if (getCount() - 1 == position) {
            // With three items only position 2 takes this branch; with one item, position 0 is the
            // last and takes it too. Both branches set a background so a recycled row never keeps
            // another row's look.
            convertView.setBackgroundResource(2130837662);
        } else {
            convertView.setBackgroundResource(2130837663);
        }
        return convertView;
    }
}
