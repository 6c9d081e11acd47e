/*
 * Shared base for screens that show a web page. It reads the page url and share flag from the
 * launching Intent and wires the title bar buttons. It then sets up a WebView that runs
 * JavaScript, skips the cache and exposes a subclass-supplied bridge as jsObj. initData has to run
 * before initView, because initView loads url and reads isCanRefresh, both set by initData. Both
 * methods use the bound view fields.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.js.JsBaseCallJava;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

public abstract class H5BaseActivity extends BaseActivity {


    @Bind(R.id.wev_find)
    WebView wevFind;
    @Bind(R.id.cus_com_bar)
    CustomCommonBar customCommonBar;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Share flag from the share extra, default 0. A value of 1 wires the right icon to the page's
     * toShare function, 0 hides the icon, and any other value leaves it as laid out.
     */
    public int shareType;
    public String url;
    /**
     * Holds the runtime class name, so log lines from subclasses carry the subclass's name.
     */
    public final String logTag = getClass().getName();

    private void initWebView() {

        wevFind.requestFocus();
        wevFind.setWebChromeClient(new H5WebChromeClient(this));
        wevFind.setWebViewClient(new H5WebViewClient(this));
        // Lets the back key walk web history first.
        wevFind.setOnKeyListener(new BackKeyListener(this));

        final WebSettings settings = wevFind.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");

        // The bridge is added before loadUrl so the first page load can already see jsObj.
        wevFind.addJavascriptInterface(createJsBridge(), "jsObj");
        wevFind.loadUrl(url);
    }


    public abstract JsBaseCallJava createJsBridge();


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_h5_base);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        shareType = intent.getIntExtra("share",0);
        LogUtils.logInfoTagged("H5BaseActivity",shareType + "----" + url);
        View leftView = customCommonBar.getLeftView();

        // Kept in a field because ShareDialogTask anchors its dialog on it.
        rightView = customCommonBar.getRightView();
        if(shareType == 1){
            rightView.setOnClickListener(new ShareClickListener(this));
        }else if(shareType == 0){
            rightView.setVisibility(View.INVISIBLE);
        }

        leftView.setOnClickListener(new BackClickListener(this));


        //设置是否可刷新
        if (!TextUtils.isEmpty(url)) {
            // A null or empty url leaves uri null, so isCanRefresh stays null and pull-to-refresh
            // stays on.
            uri = Uri.parse(url);
        }

        if (uri != null) {
            // Only the exact text 0 turns refresh off. For example, ...?isCanRefresh=0 disables
            // it, while a missing parameter or isCanRefresh=false keeps it on.
            isCanRefresh = uri.getQueryParameter("isCanRefresh");
        }
    }


    public View rightView;
    private Uri uri;
    private String isCanRefresh;

    @Override
    protected void initView() {
        // The WebView is configured and the page loaded before the refresh setting parsed in
        // initData is applied.
        initWebView();
        if ("0".equals(isCanRefresh)){
            swipeRefreshLayout.setEnabled(false);
        }else{
            swipeRefreshLayout.setOnRefreshListener(
                    new RefreshListener(this)
            );
        }
    }





}
