/*
 * Pages through the activity's image paths, building one zoomable image view per page on demand
 * and removing it when the pager discards the page. The view itself is the page key, which is why
 * isViewFromObject compares by identity. Images load through the activity's Glide request manager,
 * and each page forwards its clicks to the activity.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.widegts.ZoomableImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

class ShowImagePagerAdapter extends PagerAdapter {
    
    final ShowImageActivity activity;
    
    ShowImagePagerAdapter(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageView = createPageView(container, position);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    
    /**
     * Creates a zoomable page showing the image at the given position.
     */
    public View createPageView(ViewGroup container, int position) {

        ZoomableImageView imageView = new ZoomableImageView(container.getContext());

        String src = activity.paths.get(position);
        // A path that contains file, or starts with / or http, is used as-is; for example
        // 'img/a.jpg' fails all three checks and goes through toAbsoluteImageUrl.
        if(!src.contains("file") && !src.startsWith("/") && !src.startsWith("http")) {
            src = ImageUrlUtils.toAbsoluteImageUrl(src);
        }
        // thumbnail(0.6f) shows a 60% size version first; the same resource id serves as both
        // placeholder and error image.
        activity.requestManager.load(src).thumbnail(0.6f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(2130903054)
                                               .error(2130903054)
                                               .into(imageView);

        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setOnclickListener(activity);

        return imageView;
    }
}
