/*
 * Shows the image at the url extra full screen and closes on any touch. The image is loaded in
 * onResume through ImageLoader with default options. initAnimation sets an exit to the top left,
 * mirroring the enter_from_lefttop transition PersonActivity uses when opening this screen.
 */
package com.elritix.supergina.activities;

import android.view.MotionEvent;
import android.widget.ImageView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.utils.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PrePhotoActivity extends BaseActivity {
    private String url;
    private ImageView photoView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_prephoto);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initViews() {
        photoView = (ImageView) findViewById(R.id.photo);
    }

    @Override
    protected void initAnimation() {
        overridePendingTransition(R.anim.no_change, R.anim.exit_to_lefttop);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImageLoader.getInstance().displayImage(url, photoView, ImageOptions.defaultOptions());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event that reaches the activity closes it; returning true marks the event as
        // consumed.
        finish();
        return true;
    }
}
