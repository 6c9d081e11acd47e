/*
 * Adapter rendering ActionSheetDialog items as buttons with backgrounds chosen by position. Count
 * and text are read live from the dialog's items, and each button carries its position in its tag
 * for the shared item click listener.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.elritix.bumblebeeapp.R;

class SheetAdapter extends BaseAdapter {
    final ActionSheetDialog dialog;

    SheetAdapter(ActionSheetDialog actionSheetDialog) {
        dialog = actionSheetDialog;
    }

    @Override
    public int getCount() {
        return dialog.items.size();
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
        Button btn = (Button) convertView.findViewById(R.id.text);
        btn.setText(dialog.items.get(position));
        // Rewritten on every bind since rows are recycled; SheetItemClickListener turns it back
        // into an index.
        btn.setTag(position);
        btn.setOnClickListener(dialog.itemClickListener);
        // 首项、末项和中间项使用不同的背景
        if (position == 0) {
            // The first-row check wins, so a single item gets this background rather than the
            // last-row one. With four items: position 0 here, position 3 the last-row background,
            // 1 and 2 the middle one.
            convertView.setBackgroundResource(2130837664);
        } else if (getCount() - 1 == position) {
            convertView.setBackgroundResource(2130837662);
        } else {
            convertView.setBackgroundResource(2130837663);
        }
        return convertView;
    }
}
