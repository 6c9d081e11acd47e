/*
 * Fragment showing a four-column grid of attach actions: camera, album and location. Tapping a
 * cell launches that item's activity, using the item's list position as the request code.
 * onActivityResult turns a camera or album reply into a list of file paths and hands it to the
 * PathsCallback set through setListener. CameraItem writes photoPath before the camera starts, and
 * it is saved in the instance state, so the photo can still be found if the fragment is recreated
 * while the camera is open.
 */
package com.elritix.bumblebeeapp.fragments.input;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.LocationActivity;
import com.elritix.bumblebeeapp.activities.SelectPictureActivity;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.elritix.bumblebeeapp.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlusFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<PlusItem> items;
    private PathsCallback listener;
    String photoPath;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plus;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        // Order matters: each item's index becomes its request code, so the camera must stay at 0
        // and the album at 1 to match the cases in onActivityResult.
        items = new ArrayList<>();
        items.add(new CameraItem(this,R.drawable.ic_take_picture, "拍照", null));
        items.add(new PlusItem(this,R.drawable.ic_album, "相册", new Intent(getActivity(), SelectPictureActivity.class)));
        items.add(new LocationItem(this,R.drawable.ic_location, "发送地址", new Intent(getActivity(), LocationActivity.class)));
    }


    public void setListener(PathsCallback listener){
        this.listener = listener;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(new PlusAdapter(this, items));
        recyclerView.addItemDecoration(new SpacingDecoration(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //返回相机数据
            case 0:
                List<String> paths = new ArrayList<>();
                // Whether the file exists, not resultCode, decides if a photo path is reported.
                File file = StorageUtils.getCacheFile(photoPath);
                if (file.exists()) {
                    paths.add(file.getPath());
                    if (listener != null && paths != null && paths.size() > 0) {
                        listener.onPathsSelected(paths);
                    }
                }
                break;
            //返回相册多选图片数据
            case 1:
                if (data != null) {
                    // The album activity returns its chosen paths under the "paths" extra. A
                    // missing or empty list is not forwarded.
                    List<String> files = data.getStringArrayListExtra("paths");
                    if (listener != null && files != null && files.size() > 0) {
                        listener.onPathsSelected(files);
                    }
                }
                break;
        }
    }

    static class PlusHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.name)
        TextView name;

        public PlusHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
