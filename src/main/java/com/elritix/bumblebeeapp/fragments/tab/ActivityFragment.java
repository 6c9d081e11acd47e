/*
 * Shows a remote sale page in a JavaScript-enabled web view inside a pull-to-refresh layout.
 * initViews needs the bound wevFind and swipeRefreshLayout fields to already be set. It configures
 * the web view, attaches a bridge exposed to page scripts as jsObj and a custom web client, then
 * loads saleUrl. The bridge, web client and refresh listener are each constructed with this
 * fragment.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.elritix.bumblebeeapp.util.ApiUrls;
import com.elritix.bumblebeeapp.widegts.NoHeadSwipeRefreshLayout;

import rx.Subscription;

public class ActivityFragment extends BaseFragment {

    @Bind(R.id.wev_find)
    WebView wevFind;
    @Bind(R.id.swipe_layout)
    NoHeadSwipeRefreshLayout swipeRefreshLayout;
    private Subscription subscription;
    /**
     * Built once when the fragment instance is created, from whatever haitao base URL is current
     * at that moment.
     */
    public final String saleUrl = ApiUrls.getHaitaoBaseUrl() + "/haitao/html/sale.html";
    public final String className = getClass().getName();
    Activity activity;

    @Override
    protected int getLayoutId() {
        return 2130968663;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activity = getActivity();
    }

    @Override
    protected void initViews() {
        initWebView();
        swipeRefreshLayout.setOnRefreshListener(new ActivityRefreshListener(this));
    }

    private void initWebView() {
        wevFind.requestFocus();
        WebSettings webSettings = wevFind.getSettings();
        // LOAD_NO_CACHE makes every load fetch the page from the network instead of any cached
        // copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //綁定js和java通信
        wevFind.addJavascriptInterface(new ActivityJsBridge(this), "jsObj");
        //装载配置
        wevFind.setWebViewClient(new ActivityWebViewClient(this));
        //装载url
        wevFind.loadUrl(saleUrl);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy stops any pending emission from reaching a
        // destroyed fragment; a null or finished subscription is skipped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
