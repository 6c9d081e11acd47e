/*
 * Full-screen image viewer without a title bar. It reads a list of paths from the "paths" extra
 * and builds a ShowImagePagerAdapter with this activity. As an OnCloseListener, close() and the
 * back key both end it through closeActivity with a fade.
 */
package com.elritix.supergina.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.views.OnCloseListener;

import java.util.ArrayList;

public class ShowImageActivity extends Activity implements
		OnCloseListener {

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
	private void closeActivity() {

		finish();

		// The fade pair is applied right after finish so it replaces the default exit transition.
		overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}

	@Override
	public void close() {
		closeActivity();
	}

	/**
	 * 初始化
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The title removal and the full-screen flags both precede setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_showimage);

		// Null if the extra was not supplied.
		imagePaths = getIntent().getStringArrayListExtra("paths");

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(new ShowImagePagerAdapter(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			closeActivity();

			// Returning true consumes back, so super does not also handle the key after
			// closeActivity has already finished the activity.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
