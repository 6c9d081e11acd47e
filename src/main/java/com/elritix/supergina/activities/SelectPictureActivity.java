/*
 * Multi-image picker. During onCreate it queries the media store for every image path, newest
 * first, and groups the paths into two kinds of folder. A "recent" folder holds all images, and
 * one FolderItem is made per parent directory. The grid and folder list adapters and the click
 * listeners are built with this activity passed in, and currentFolder starts as the recent folder.
 * The folder list slides in and out over the grid, and ok returns selectedPaths as the "paths"
 * string-list extra with RESULT_OK. onCreate has to set contentResolver and the loader options
 * before initViews, because initViews ends by starting the scan.
 */
package com.elritix.supergina.activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.elritix.bumblebeeapp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SelectPictureActivity extends Activity {

    /**
     * 最多选择的图片个数
     */
    static int maxCount = 9;
    /**
     * 图片选择Grid
     */
    private GridView gridView;
    /**
     * 文件夹选择List
     */
    ListView folderListView;
    /**
     * 选择按钮
     */
    Button selectButton;
    /**
     * 确定按钮
     */
    Button okButton;
    /**
     * 上下文
     */
    Context context;
    /**
     * 最近图片class引用
     */
    private FolderItem recentFolder;
    /**
     * 当前文件夹
     */
    FolderItem currentFolder;
    /**
     * 文件夹class List
     */
    ArrayList<FolderItem> folders;
    /**
     * Maps a parent directory path to its position in folders, so each directory gets exactly one
     * FolderItem during the scan; loadImages drops it when done.
     */
    private HashMap<String, Integer> folderIndex;
    private ContentResolver contentResolver;
    GridAdapter gridAdapter;
    private FolderListAdapter folderAdapter;
    /**
     * 已选图片path
     */
    ArrayList<String> selectedPaths;
    private String tempPath;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    /**
     * The collections are created here so they already exist when initViews adds the recent folder
     * and the scan fills them.
     */
    public SelectPictureActivity() {
        folderIndex = new HashMap<String, Integer>();
        folders = new ArrayList<FolderItem>();
        selectedPaths = new ArrayList<String>();
        tempPath = null;
    }

    private void initViews() {
        // The recent folder is added first at index 0, so directory folders found by the scan
        // start at index 1.
        recentFolder = new FolderItem(this);
        recentFolder.setName("最近图片");
        currentFolder = recentFolder;
        folders.add(recentFolder);
        okButton = (Button) findViewById(R.id.btn_ok);
        selectButton = (Button) findViewById(R.id.btn_select);
        // The label starts at zero selected out of maxCount, for example "完成0/9".
        okButton.setText("完成0/" + maxCount);
        gridView = (GridView) findViewById(R.id.gridview);
        gridAdapter = new GridAdapter(this);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        folderListView = (ListView) findViewById(R.id.listview);
        folderAdapter = new FolderListAdapter(this);
        folderListView.setAdapter(folderAdapter);
        folderListView.setOnItemClickListener(new FolderItemClickListener(this));
        findViewById(R.id.btn_preview).setOnClickListener(new PreviewClickListener(this));
        // The scan runs last because it fills recentFolder and folders, both of which are set up
        // above.
        loadImages();
    }


    private void goBack() {
        // The normal back handling runs first, and then the exit animation is set: fade in
        // underneath while this screen slides down.
        onBackPressed();
        overridePendingTransition(R.anim.alpha_in, R.anim.exit_to_buttom);
    }

    /**
     * 扫描全部图片
     */
    private void loadImages() {
        FolderItem f;
        // Only the DATA column (the file path) is requested, with an empty filter and DATE_ADDED
        // descending, so recentFolder lists the newest image first.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, "", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor.moveToFirst()) {
            int path = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            do {
                String fullPath = cursor.getString(path);
                recentFolder.images.add(new ImageItem(this, fullPath));
                File file = new File(fullPath);
                // A path without a directory part gives a null parent; such an image lands only in
                // the recent folder.
                String pp = file.getParentFile() == null ? null : file
                        .getParentFile().getAbsolutePath();
                if (pp != null) {
                    // The first image seen in a directory creates its FolderItem and becomes its
                    // cover. Because rows come newest first, that cover is the directory's newest
                    // image: /a/x.jpg then /a/y.jpg gives one folder "/a" with cover x.jpg and two
                    // images.
                    if (!folderIndex.containsKey(pp)) {
                        f = new FolderItem(this);
                        f.setName(pp);
                        f.setFirstImagePath(fullPath);
                        folders.add(f);
                        // f was just appended, so its recorded position is the last index of
                        // folders.
                        folderIndex.put(pp, folders.indexOf(f));
                    } else {
                        f = folders.get(folderIndex.get(pp));
                    }
                    f.images.add(new ImageItem(this, fullPath));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The index is only needed during the scan; once it is null, loadImages cannot run a
        // second time on this instance.
        folderIndex = null;
    }

    /**
     * 显示文件夹选择列表
     */
    public void showFolderList() {
        // Slides the list up from one full height of itself below its place to its place, in 200
        // ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        folderListView.startAnimation(translateAnimation);
    }

    /**
     * 隐藏文件夹选择列表
     */
    public void hideFolderList() {
        // The reverse slide, down by its own height. Unlike showFolderList, this does not change
        // visibility itself; the end of the slide goes to the listener attached below.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(200);
        folderListView.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new SlideOutEndListener(this));
    }

    public void preview(View view) {

    }

    public void back(View view) {
        goBack();
    }

    public void select(View view) {
        // Acts as a toggle keyed on visibility. A visible list slides out; a hidden one is made
        // visible before sliding in, and its adapter is refreshed.
        if (folderListView.getVisibility() == View.VISIBLE) {
            hideFolderList();
        } else {
            folderListView.setVisibility(View.VISIBLE);
            showFolderList();
            folderAdapter.notifyDataSetChanged();
        }
    }

    public void ok(View view) {
        Intent intent = new Intent();
        // Hands back selectedPaths as collected, which is an empty list if nothing was picked.
        intent.putStringArrayListExtra("paths", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_picture);
        context = this;
        contentResolver = getContentResolver();
        imageLoader = ImageLoader.getInstance();
        // Shows the empty_photo placeholder while loading, for an empty uri and on failure. It
        // caches in memory and on disk, honours EXIF orientation and scales exactly. RGB_565 uses
        // 2 bytes per pixel instead of 4 for ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.empty_photo)
                .showImageForEmptyUri(R.mipmap.empty_photo)
                .showImageOnFail(R.mipmap.empty_photo).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs goBack and then still passes the key on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }
}
