/*
 * Shows a three-page welcome pager with a row of gray dots and a red pointer, and opens
 * MainActivity when start is tapped. initData makes one ImageView and one dot for each entry of
 * pageImageIds, so images, pageImageIds and the dots in line share the same indexes. It then hands
 * this activity to the layout listener, the pager adapter and the page-change listener.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.line)
    LinearLayout line;
    @Bind(R.id.red_pointer)
    View redPointer;
    @Bind(R.id.start)
    Button start;

    List<ImageView> images;
    int[] pageImageIds;
    int selectedPage;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void initData() {
        pageImageIds = new int[]{R.mipmap.welcome_1, R.mipmap.welcome_2, R.mipmap.welcome_3};
        images = new ArrayList<>();
        for (int i = 0; i < pageImageIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(pageImageIds[i]);
            images.add(imageView);
            View view = new View(this);
            view.setBackgroundResource(R.drawable.gray_point);
            // Each dot is 8dp square, and every dot after the first gets a 10dp left margin, so
            // three dots span 8*3 + 10*2 = 44dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(8), DensityUtils.dpToPx(8));
            if (i != 0) {
                params.leftMargin = DensityUtils.dpToPx(10);
            }
            view.setLayoutParams(params);
            line.addView(view);
        }

        // The layout listener is registered only after all dots are in line, so the layout pass it
        // observes already includes them.
        redPointer.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));
        viewPager.setAdapter(new GuidePagerAdapter(this));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.start)
    public void start() {
        // Starts MainActivity and then stores the "guide" flag as true; this activity itself is
        // not finished here.
        startActivity(new Intent(this, MainActivity.class));
        PreferenceHelper.putBoolean2("guide", true);
    }
}
