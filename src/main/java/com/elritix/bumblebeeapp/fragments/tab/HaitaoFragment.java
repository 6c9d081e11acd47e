/*
 * Shows the haitao home page in a JavaScript-enabled web view and opens a discovery list screen
 * when used as a click listener. initViews configures the web view with a bridge exposed as jsObj
 * and a custom client, each built with this fragment, then loads homeUrl. The swipe layout gets a
 * refresh listener but starts disabled. onClick always launches the list activity with the
 * discovery URL.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.h5.HaiTaoListActivity;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.elritix.bumblebeeapp.util.ApiUrls;
import com.elritix.bumblebeeapp.widegts.NoHeadSwipeRefreshLayout;

import rx.Subscription;

/***
 * 海淘界面
 */
public class HaitaoFragment extends BaseFragment implements View.OnClickListener {

    Activity activity;
    @Bind(R.id.wev_find)
    WebView wevFind;
    @Bind(R.id.swipe_layout)
    NoHeadSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Not final, so it can be reassigned before initWebView runs; whatever value it holds at that
     * point is what gets loaded.
     */
    public String homeUrl = ApiUrls.getHaitaoBaseUrl() + "/haitao/html/index.html";
    public final String discoveryUrl = ApiUrls.getAppBasicBaseUrl() + "/AppBasic/discovery/index.html";
    private Subscription subscription;
    public final String className = getClass().getName();

    @Override
    protected int getLayoutId() {
        return 2130968668;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activity = getActivity();
    }

    @Override
    protected void initViews() {
        initWebView();

        // Pull-to-refresh starts disabled, so the gesture does nothing until the layout is enabled
        // again; the listener is attached ahead of that.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new HaitaoRefreshListener(this));
    }

    private void initWebView() {
        wevFind.requestFocus();
        WebSettings webSettings = wevFind.getSettings();
        // No caching, so each visit loads the home page fresh from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //綁定js和java通信
        wevFind.addJavascriptInterface(new HaitaoJsBridge(this), "jsObj");
        //装载配置
        wevFind.setWebViewClient(new HaitaoWebViewClient(this));
        //装载url
        wevFind.loadUrl(homeUrl);
    }

    @Override
    public void onClick(View v) {
        // The tapped view is not checked, so every view using this fragment as its listener opens
        // the same discovery list.
        startActivity(new Intent(getActivity(), HaiTaoListActivity.class).putExtra("url", discoveryUrl));
    }

    @Override
    public void onDestroy() {
        // Releases a still-active subscription before the fragment is destroyed; null is skipped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
