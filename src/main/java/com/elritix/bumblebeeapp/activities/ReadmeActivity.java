/*
 * Shows a single web page in the bound WebView, and the back view closes the activity. initLayout
 * sets the layout, and initView uses webView, so initView must run after the views are bound.
 */
package com.elritix.bumblebeeapp.activities;

import android.webkit.WebView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;

public class ReadmeActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_readme);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        // The client is installed before loadUrl, so it receives the callbacks for the first page
        // load as well as for later ones.
        webView.setWebViewClient(new ReadmeWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://www.app.example/readme");
    }

    @OnClick(R.id.back)
    public void back() {

        finish();
    }
}
