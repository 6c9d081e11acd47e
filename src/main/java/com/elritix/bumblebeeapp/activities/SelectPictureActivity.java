/*
 * Lists device images newest first in a grid and returns the chosen file paths to the caller.
 * initData creates the selectedPaths map and opens a MediaStore cursor over image ids and file
 * paths. initView hands that cursor to the grid's adapter. ok packs the map's values into the
 * result, and onDestroy closes the cursor.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectPictureActivity extends BaseActivity {

    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.gridView)
    GridView gridView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_picture);
    }

    private Cursor cursor;

    @OnClick(R.id.back)
    public void back() {

        // Back reports the same RESULT_FIRST_USER code as ok, but with no data intent, so this
        // result carries no "paths" extra.
        setResult(RESULT_FIRST_USER);
        finish();
    }

    @Override
    protected void initData() {
        selectedPaths = new HashMap<>();
        // Results are sorted by DATE_ADDED descending, so the newest images come first in the
        // grid.
        cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, "", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    protected void initView() {
        gridView.setAdapter(new SelectPictureCursorAdapter(this, this, cursor, false));
        gridView.setOnItemClickListener(new SelectPictureItemClickListener(this));
    }

    /**
     * Paths are keyed by Integer, so storing the same key twice keeps only one path. ok returns
     * the values in HashMap iteration order, not in the order they were selected.
     */
    Map<Integer, String> selectedPaths;

    @OnClick(R.id.right)
    public void ok() {

        Intent intent = new Intent();
        // Copies the values into a new ArrayList, because putStringArrayListExtra needs an
        // ArrayList.
        intent.putStringArrayListExtra("paths", new ArrayList<>(selectedPaths.values()));
        setResult(RESULT_FIRST_USER, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The grid's adapter reads from this cursor for the whole life of the screen, so it is
        // closed only here.
        if (cursor != null && !cursor.isClosed())
            cursor.close();
    }


}
