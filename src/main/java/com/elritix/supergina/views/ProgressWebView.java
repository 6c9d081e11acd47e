/*
 * WebView with a thin horizontal progress bar added as a child at the top. The bar is placed with
 * absolute layout params, full width and 5 px tall. A ProgressWebChromeClient created with this
 * view is installed. onScrollChanged moves the bar to the scroll offset.
 */
package com.elritix.supergina.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
    ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView is an AbsoluteLayout, so its children take x/y positions in content coordinates,
        // starting here at 0,0.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5, 0, 0));
        addView(progressBar);
        setWebChromeClient(new ProgressWebChromeClient(this));
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Children scroll with the page. Setting x/y to the new scroll offset keeps the bar pinned
        // to the top-left of the visible area.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
