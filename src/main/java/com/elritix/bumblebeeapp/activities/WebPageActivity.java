/*
 * Loads an address taken from the launching intent into a JavaScript-enabled web view and finishes
 * when the title bar's left view is clicked. All wiring happens in onCreate in a fixed order:
 * window feature, layout, address normalisation, view lookup, then handler setup before the load.
 */
package com.elritix.bumblebeeapp.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;
import com.elritix.bumblebeeapp.widegts.ProgressWebView;

/**
 * Shows the page named by the "url" extra in a ProgressWebView.
 */
public class WebPageActivity extends BaseActivity implements View.OnClickListener {

    private ProgressWebView webView;

    private CustomCommonBar commonBar;

    /**
     * The BaseActivity hooks stay empty; all setup happens in onCreate.
     */
    @Override
    protected void initLayout() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_web);
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.startsWith("http")) {
            url = "http://" + url;
        }
        commonBar = (CustomCommonBar) findViewById(R.id.bar);
        commonBar.getLeftView().setOnClickListener(this);
        webView = (ProgressWebView) findViewById(R.id.webview);
        // The page client and download listener are set before loadUrl, so they already apply to
        // the first page.
        webView.setWebViewClient(new WebPageViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setDownloadListener(new WebPageDownloadListener(this));
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only this id finishes the activity; clicks from any other view are ignored.
            case R.id.titlebar_left_id:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops this activity's reference to the web view before the base class teardown runs.
        webView=null;
        super.onDestroy();
    }
}
