/*
 * Toggles a picture's selection when its grid cell is tapped, with at most three pictures
 * selected. The done label shows the count. Selections sit in selectedPaths keyed by grid
 * position, the same key the cursor adapter reads to draw marks.
 */
package com.elritix.bumblebeeapp.activities;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.elritix.bumblebeeapp.widegts.SelectPictureItemView;

class SelectPictureItemClickListener implements AdapterView.OnItemClickListener {
    final SelectPictureActivity activity;

    SelectPictureItemClickListener(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        SelectPictureItemView itemView = (SelectPictureItemView) view;

        //select
        if (activity.selectedPaths.get(i) != null) {
            itemView.setSelect(false);
            activity.selectedPaths.remove(i);
        } else {
            // Only adding is capped. With three selected, another tap shows a toast and leaves
            // selection and label unchanged.
            if (activity.selectedPaths.size() >= 3) {
                activity.showToast("你选择的好多了！我都装不下啦！");
                return;
            }
            Cursor cursor = (Cursor) adapterView.getAdapter().getItem(i);
            // A null item stores no path and leaves the cell unmarked.
            if (cursor != null) {
                String path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                activity.selectedPaths.put(i, path);
                itemView.setSelect(true);
            }
        }

        // For example, two picks show 完成(2/3), and none shows plain 完成.
        if (activity.selectedPaths.size() > 0) {
            activity.right.setText(String.format("完成(%d/3)", activity.selectedPaths.size()));
        } else {
            activity.right.setText("完成");
        }

    }
}
