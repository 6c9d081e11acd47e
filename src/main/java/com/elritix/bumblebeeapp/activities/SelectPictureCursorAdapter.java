/*
 * Shows images from a MediaStore cursor as a grid of SelectPictureItemView cells. Each bind reads
 * the file path from the DATA column and loads it through the activity's requestManager,
 * center-cropped with a cross-fade. It marks the cell when selectedPaths has an entry for the
 * cursor's current row.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.elritix.bumblebeeapp.widegts.SelectPictureItemView;

class SelectPictureCursorAdapter extends CursorAdapter {

    final SelectPictureActivity activity;

    public SelectPictureCursorAdapter(SelectPictureActivity activity, Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        this.activity = activity;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return new SelectPictureItemView(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter has already moved the cursor to this cell's row before bindView runs.
        String path = cursor.getString(cursor
                .getColumnIndex(MediaStore.Images.Media.DATA));
        activity.requestManager.load(path)
                .centerCrop()
                .crossFade().into(((SelectPictureItemView) view).getImageView());
        // A recycled cell shows the mark of the picture it now holds, as keyed by grid position.
        ((SelectPictureItemView) view).setSelect(activity.selectedPaths.get(cursor.getPosition()) != null);
    }
}
