/*
 * Shows a full-screen, swipeable gallery of the images whose paths come in the launching intent's
 * "paths" string-list extra. Each page is a ZoomableImageView built by the inner adapter, which
 * asks ImageLoader2 to load that page's path into it. Both the on-screen back button and the
 * hardware back key go through close(), so leaving always plays the same exit animation.
 */
package com.elritix.cordova.image;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.elritix.bumblebeeapp.R;

import java.util.ArrayList;

public class ViewPagerActivity extends Activity {

    private ViewPager pager;
    private ArrayList<String> paths;

    private ImageLoader2 imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_view_pager);

        ImageUtils.init(this);
        // The extra must be present, because getCount calls paths.size() without a null check.
        paths = getIntent().getStringArrayListExtra("paths");
        pager = (ViewPager)findViewById(R.id.view_pager);
        Button backBtn = (Button)findViewById(R.id.btn_back);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                close();
            }
        });

        System.out.println("paths = " + paths);
        
        pager.setAdapter(new ImagePagerAdapter());
        imageLoader = new ImageLoader2(ImageUtils.getScreenWidth(), ImageUtils.getScreenHeight());
        
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            // Returning true consumes the back key, so the default handling does not also finish
            // the activity without the custom transition.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void close() {
        finish();
        // Called right after finish() so the left/right slide replaces the default exit animation.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return paths.size();
        }

        public View createPage(ViewGroup container, int position) {
            
            ZoomableImageView view = new ZoomableImageView(container.getContext());
            // The path is stored as the view's tag so the view carries the path it was asked to
            // show.
            view.setTag(paths.get(position));
            imageLoader.loadImage(2, paths.get(position), view);
            // The adapter must add the page to the container itself, and it fills the whole pager.
            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            return view;
        }

        /**
         * Remove a page for the given position. The adapter is responsible
         * for removing the view from its container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        /**
         * Called to determine whether the page and the encapsulated
         * view are associated with each other.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object, so identity
            // comparison is enough.
            return view == object;
        }

    }

}
