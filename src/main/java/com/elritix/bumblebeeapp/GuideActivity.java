/*
 * Shows a four-page swipeable intro. initViews inflates the pages and gives them to
 * ViewPagerAdapter, and initIndicators maps each page to a child ImageView of the indicator row.
 * Page changes flow from the pager through onPageSelected into updateIndicator, and the disabled
 * indicator marks the current page. Tapping the start button on the last page copies the stored
 * "vername" value to "GuideVersion" and finishes the activity.
 */
package com.elritix.bumblebeeapp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elritix.cordova.data.DataStore;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener{


    private ViewPager viewPager;

    private ViewPagerAdapter pagerAdapter;

    private List<View> pageViews;

    private ImageView[] indicators;

    private int currentIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, since a window feature can no longer be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		initViews();
		// Runs after initViews because it sizes the indicator array from pageViews.
		initIndicators();
	}

	private void initViews() {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		pageViews = new ArrayList<View>();
		pageViews.add(layoutInflater.inflate(R.layout.guide_one, null));
		pageViews.add(layoutInflater.inflate(R.layout.guide_two, null));
		pageViews.add(layoutInflater.inflate(R.layout.guide_three, null));
		pageViews.add(layoutInflater.inflate(R.layout.guide_four, null));
		pagerAdapter = new ViewPagerAdapter(pageViews, this);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		// Page selections go to onPageSelected, which keeps the indicators in step with the
		// visible page.
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * 初始化指示器
	 */
	private void initIndicators() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll);
		// There is one indicator per page, taken by position from the layout row, so the row needs
		// at least as many ImageView children as there are pages (four).
		indicators = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			indicators[i] = (ImageView) linearLayout.getChildAt(i);
			indicators[i].setEnabled(true);
		}
		currentIndex = 0;
		// The first page starts as current, so only its indicator is disabled.
		indicators[currentIndex].setEnabled(false);
	}

	/**
	 * 更新指示器
	 */
	private void updateIndicator(int position) {
		// Ignores out-of-range positions and reselection of the current page. For example, moving
		// from page 0 to page 2 disables indicator 2, re-enables indicator 0 and sets currentIndex
		// to 2.
		if (position < 0 || position > pageViews.size() - 1
				|| currentIndex == position) {
			return;
		}
		indicators[position].setEnabled(false);
		indicators[currentIndex].setEnabled(true);
		currentIndex = position;
	}


	/**
	 * It is an inner class so saveVersion can call the activity's getApplicationContext. It keeps
	 * the given list itself, not a copy, along with the activity it finishes.
	 */
	public class ViewPagerAdapter extends PagerAdapter {

		private List<View> pageViews;

		private Activity activity;

		public ViewPagerAdapter(List<View> pageViews, Activity activity) {
			this.pageViews = pageViews;
			this.activity = activity;
		}

		/**
		 * 最后一页的开始按钮：保存版本并结束引导
		 */
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position), 0);
			// Only the last page (position 3 of four) gets the click handler, and the button is
			// looked up through the pager, which holds the added page views.
			if (position == pageViews.size() - 1) {
				ImageView imageView = (ImageView) container.findViewById(R.id.iv_start_btn);
				imageView.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(android.view.View v) {
						saveVersion();
						finishGuide();
					}
					
				});
			}
			return pageViews.get(position);
		}

		private void finishGuide() {
			activity.finish();
		}

		/**
		 * 保存版本
		 */
		private void saveVersion() {
			// Reads the stored "vername" value and writes it back under "GuideVersion" in the same
			// store, using the activity's application context.
			DataStore.putValue(getApplicationContext(),DataStore.STORE_NAME, "GuideVersion", DataStore.getValue(getApplicationContext(), DataStore.STORE_NAME, "vername"));
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pageViews.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			// Returns 0 when no page list was given.
			return pageViews != null ? pageViews.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself, so a view matches its key only by
			// identity.
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager keeps no adapter state across recreation.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		updateIndicator(arg0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for the back key without calling super, so the default back handling in
		// super.onKeyDown is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
