/*
 * Paged image viewer. Like ShowImageActivity, it reads the "paths" extra and builds a
 * ViewPagerAdapter with this activity, but it keeps the status bar and uses no fade. A back button
 * is shown, and its click listener and the back key both end the screen through closeActivity.
 */
package com.elritix.supergina.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.elritix.bumblebeeapp.R;

import java.util.ArrayList;

public class ViewPagerActivity extends Activity {

	/**
	 * 图片显示控件
	 */
	private ViewPager viewPager;

	/**
	 * viewpager显示的图片的url list
	 */
	ArrayList<String> imagePaths;

	/**
	 * 退出Activity
	 */
	final void closeActivity() {
		finish();
	}

	/**
	 * 初始化
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_view_pager);
		
		// Null if the extra was not supplied.
		imagePaths = getIntent().getStringArrayListExtra("paths");

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		Button backButton = (Button) findViewById(R.id.btn_back);
		// The button is forced to VISIBLE before its click listener, built with this activity, is
		// attached.
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new BackClickListener(this));
		viewPager.setAdapter(new ViewPagerAdapter(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			closeActivity();

			// Consuming back stops super from handling the key again after finish.
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
