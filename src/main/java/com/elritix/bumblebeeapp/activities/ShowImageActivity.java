/*
 * Shows a full-screen pager of images whose paths come from the "paths" intent extra. onCreate
 * drops the title bar and sets full-screen before setContentView, because window features must be
 * requested before content is set. It then attaches a ShowImagePagerAdapter built from this
 * activity and creates a Glide RequestManager. The onClose callback and the back key both leave
 * through finishWithTransition.
 */
package com.elritix.bumblebeeapp.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.widegts.OnCloseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public class ShowImageActivity extends Activity implements OnCloseListener {

    ArrayList<String> paths;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_picture);
        paths = getIntent().getStringArrayListExtra("paths");
        viewPager = (ViewPager) findViewById(R.id.picturePager);
        viewPager.setAdapter(new ShowImagePagerAdapter(ShowImageActivity.this));
        requestManager = Glide.with(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Glide request manager that was created in onCreate.
        requestManager.onDestroy();
    }

    private ViewPager viewPager;
    RequestManager requestManager;

    @Override
    public void onClose() {
        finishWithTransition();
    }

    private void finishWithTransition() {
        finish();
        // overridePendingTransition is called right after finish, so the closing animation uses
        // the alpha and alpha_hold resources instead of the default one.
        overridePendingTransition(R.anim.alpha, R.anim.alpha_hold);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithTransition();
            // Returning true consumes the back key, so the default back handling does not also run
            // after the custom transition.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
