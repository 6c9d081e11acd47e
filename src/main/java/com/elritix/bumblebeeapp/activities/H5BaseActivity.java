package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.js.JsBridge;
import com.elritix.bumblebeeapp.utils.ApiConfig;
import com.elritix.bumblebeeapp.utils.LogUtil;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

/**
 * Base screen for pages shown in a WebView. initData reads the url and share flag from the intent
 * and sets up the title bar; initViews configures the WebView and swipe refresh, then loads the
 * url. Subclasses supply the JavaScript bridge through createJsInterface. It is exposed as jsObj
 * only while the page URL starts with one of the two ApiConfig base URLs and is removed for other
 * pages. The bridge is updated before each load started here, in link handling and in back
 * navigation.
 */
public abstract class H5BaseActivity extends BaseActivity {
    /**
     * Uses the runtime class name, so log tags name the concrete subclass.
     */
    public final String className = this.getClass().getName();

    @Bind(R.id.wv_activity_find_content)
    WebView wevFind;

    @Bind(R.id.combar_home_activity)
    CustomCommonBar customCommonBar;

    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;


    public String url;

    public View rightView;

    public boolean share;

    private JsBridge jsInterface;

    /**
     * A null URL counts as not an app page.
     */
    private boolean isAppUrl(String pageUrl) {
        return pageUrl != null && (pageUrl.startsWith(ApiConfig.getBaseUrl()) || pageUrl.startsWith(ApiConfig.getWebBaseUrl()));
    }

    /**
     * A WebView applies an added or removed interface only on the next page load, so callers run
     * this before loading.
     */
    private void updateJsInterface(String pageUrl) {
        if (isAppUrl(pageUrl)) {
            wevFind.addJavascriptInterface(jsInterface, "jsObj");
        } else {
            wevFind.removeJavascriptInterface("jsObj");
        }
    }

    //初始化WebView
    private void initWebView() {
        wevFind.requestFocus();
        wevFind.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the refresh spinner and any lower value shows it, so the
                // spinner follows every page load, not only pull-to-refresh.
                if (newProgress == 100) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        });
        wevFind.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.log(className, "onPageFinished:" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle a null URL itself.
                if (url == null) return false;

                try {
                    // http and https links load in this same WebView after the bridge is set for
                    // the target. Any other scheme falls through to return true below, so the
                    // WebView does not load it and nothing else handles it here.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        updateJsInterface(url);
                        view.loadUrl(url);
                        return true;
                    }

                } catch (Exception e) {
                    return false;
                }

                return true;
            }
        });
        wevFind.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    //goBack()表示返回webView的上一页面
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (wevFind.canGoBack()) {
                            WebBackForwardList history = wevFind.copyBackForwardList();
                            // Reads the entry just before the current one to set the bridge for
                            // the page about to be shown; for history [A, B] at index 1 this picks
                            // A.
                            updateJsInterface(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
                            wevFind.goBack();
                            return true;
                        } else {

                            // With no history left, the back key closes the screen, and the method
                            // still returns false.
                            finish();
                        }
                    }
                }
                return false;
            }
        });

        WebSettings settings = wevFind.getSettings();
        // 有的页面是js编写，如果需要绑定java后台，必须要允许js才能正常调用
        settings.setJavaScriptEnabled(true);

        // 不走缓存
        settings.setCacheMode(settings.LOAD_NO_CACHE);

        //设置wen字符集,确保中文显示正常
        settings.setDefaultTextEncodingName("utf-8");
        // The bridge must exist before updateJsInterface, which attaches it for the first URL.
        jsInterface = createJsInterface();
        updateJsInterface(url);
        wevFind.loadUrl(url);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_find);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        share = intent.getBooleanExtra("share", false);
        LogUtil.log("发",share+"----"+url);
        // customCommonBar must already be bound when this runs.
        View leftView = customCommonBar.getLeftView();
        rightView = customCommonBar.getRightView();
        // The share button is kept only when the intent asked for sharing and the url is an app
        // page. url must be non-null when share is true.
        if(share&&(url.startsWith(ApiConfig.getBaseUrl())||url.startsWith(ApiConfig.getWebBaseUrl()))){
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the page's own share() function.
                    wevFind.loadUrl("javascript:share()");
                }
            });
        }else{
            rightView.setVisibility(View.INVISIBLE);
        }
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        initWebView();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // reload fetches the current page again, and the progress callback clears the
                // spinner when it reaches 100.
                wevFind.reload();
            }
        });
    }

    /**
     * Called once from initWebView; the returned object is what app pages see as jsObj.
     */
    public abstract JsBridge createJsInterface();

}
