/*
 * A WebView with a thin horizontal progress bar overlaid at its top edge. The bar is added as a
 * child with absolute-layout params and is repositioned on every scroll so it stays in view.
 */
package com.elritix.supergina.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
	ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		 progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);  
		 // Full width and 5 px high, placed at x 0, y 0 of the content.
		 AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5, 0, 0);  
		 progressBar.setLayoutParams(layoutParams);  
		 addView(progressBar);  
		setWebChromeClient(new ProgressChromeClient(this));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)progressBar.getLayoutParams();  
		// Moving the bar to the scroll offsets keeps it pinned to the top-left of the visible area
		// instead of scrolling away with the page.
		lp.x = l;  
		lp.y = t;  
		progressBar.setLayoutParams(lp);  
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
