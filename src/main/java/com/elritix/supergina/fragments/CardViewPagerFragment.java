/*
 * Shows a ViewPager of card images with a row of dots that marks the current page. onViewCreated
 * sets up the pager and listens for page changes, and onActivityCreated starts LoadPagerDataTask.
 * Once cardData is set, initPages rebuilds one Glide-loaded ImageView and one dot per item. The
 * selected dot is marked by setting it disabled, so the dot drawable is expected to look different
 * when disabled. selectDot moves that state and currentPage together.
 */
package com.elritix.supergina.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.api.model.ActivityInfo;
import com.elritix.supergina.utils.DisplayUtils;
import com.elritix.supergina.utils.SGApplication;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CardViewPagerFragment extends Fragment implements ViewPager.OnPageChangeListener {
    private static final String TAG = CardViewPagerFragment.class.getSimpleName();
    ActivityInfo cardData;
    ViewPager pager;
    LinearLayout dotLayout;
    private int currentPage;
    private ArrayList<ImageView> dotViews = new ArrayList<>();
    ArrayList<ImageView> imageViews = new ArrayList<>();
    ImageView defaultImage;

    public CardViewPagerFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = (ViewPager) view.findViewById(R.id.title_pager);
        dotLayout = (LinearLayout) view.findViewById(R.id.ll_pager);
        // Keeps one page on each side of the current page alive.
        pager.setOffscreenPageLimit(1);
        // An adapter is already set here, before any data exists; initPages replaces it.
        pager.setAdapter(new CardPagerAdapter(this));
        pager.addOnPageChangeListener(this);
        defaultImage = (ImageView) view.findViewById(R.id.iv_defauit);
    }

    /**
     * Needs cardData with at least one item, or dotViews.get(0) throws. The lists are cleared
     * first, so each call rebuilds the pages and dots.
     */
    final void initPages() {
        ImageView imageView, dotView;
        imageViews.clear();
        dotViews.clear();
        dotLayout.removeAllViews();

        for (int i = 0; i < cardData.items.size(); i++) {
            // 初始化图片
            imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPixels(100)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide shows the placeholder while loading and the same image if the load fails.
            Glide.with(this)
                    .load(cardData.items.get(i).getSmallImageUrl())
                    .placeholder(R.mipmap.empty_photo)
                    .error(R.mipmap.empty_photo)
                    .into(imageView);
            imageViews.add(imageView);

            // 初始化小点
            dotView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPixels(9), DisplayUtils.dpToPixels(9));
            layoutParams.setMargins(DisplayUtils.dpToPixels(5), 0, DisplayUtils.dpToPixels(5), 0);
            dotView.setLayoutParams(layoutParams);
            dotView.setImageResource(R.drawable.dot);
            // Every dot starts enabled, which marks it as not selected.
            dotView.setEnabled(true);
            dotViews.add(dotView);
            dotLayout.addView(dotView);
        }
        // 第0个小点选中
        currentPage = 0;
        dotViews.get(currentPage).setEnabled(false);

        // A new adapter instance makes the pager drop its old pages and read the rebuilt image
        // list. Page 0 is then shown to match the dot selected above.
        pager.setAdapter(new CardPagerAdapter(this));
        pager.setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page index and dot index match because both lists are built from the same items in the
        // same order.
        selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 选择点
     */
    private void selectDot(int position) {
        // Out-of-range positions and the page already marked are ignored. Going from page 0 to
        // page 2 disables dot 2, enables dot 0 and sets currentPage to 2.
        if (position < 0 || position > dotViews.size() - 1 || currentPage == position) {
            return;
        }
        dotViews.get(position).setEnabled(false);
        dotViews.get(currentPage).setEnabled(true);
        currentPage = position;
    }

    private void loadData() {
        LoadPagerDataTask task;
        task = new LoadPagerDataTask(this, getActivity());
        task.startTask(new Object[0]);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_viewpager, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showToast(String msg) {
        // Uses the application context, so the toast does not depend on the fragment's activity.
        Toast.makeText(SGApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
