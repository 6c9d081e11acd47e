/*
 * Tab that shows the discovery web page. setupViews configures the WebView, exposes a JsBridge to
 * page scripts as jsObj and loads the page. A pull-to-refresh gesture asks a fresh JsBridge to
 * refresh the data.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.elritix.bumblebeeapp.utils.ApiConfig;

public class FindFragment extends BaseFragment {
    @Bind(R.id.wev_find)
    WebView wevFind;

    /**
     * Built once when the fragment is instantiated, so a base URL changed later is not picked up
     * by this instance.
     */
    public final String discoveryUrl = ApiConfig.getBaseUrl() + "/AppBasic/discovery/index.html";
    Activity activity;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    public final String className = getClass().getName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void prepareData(Bundle savedInstanceState) {
        activity = getActivity();
    }

    @Override
    protected void setupViews() {
        initWebView();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                JsBridge jsBridge = new JsBridge(FindFragment.this);
                jsBridge.refreshData();
                // The refresh indicator is cleared as soon as refreshData returns, without waiting
                // for anything that call may start.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initWebView() {
        wevFind.requestFocus();
        WebSettings webSettings = wevFind.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //将JavaScript对象jsObj注入到当前页面的window对象中，页面脚本可通过对象jsObj来访问
        //Java对象。
        wevFind.addJavascriptInterface(new JsBridge(FindFragment.this), "jsObj");
        // The bridge is registered before loadUrl because a WebView exposes added interfaces only
        // to pages loaded afterwards; page scripts reach it by the name jsObj.
        wevFind.loadUrl(discoveryUrl);
    }
}
