/*
 * Screen that shows the info collection web page under the API base URL and exposes
 * InfoCollectionJsInterface to its script as jsObj. When offline, it loads a bundled error page
 * instead. In initData it subscribes to sticky UserInfoBean events, and it drops that subscription
 * in onDestroy.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.application.AppManager;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.util.ApiUrls;

import rx.Subscription;

public class InfoCollectionPageActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;

    /**
     * Built once per instance from ApiUrls.getBaseUrl() plus a fixed path.
     */
    public String url = ApiUrls.getBaseUrl() + "/haitao/html/collection.html";

    UserInfoBean userInfo;

    private void initWebView() {

        webView.requestFocus();
        final WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        // Added before any load so the first page load can already see jsObj.
        webView.addJavascriptInterface(new InfoCollectionJsInterface(this), "jsObj");

        // A net state below 0 loads the bundled error page instead of the remote url.
        if (AppManager.getNetState() < 0) {
            webView.loadUrl("file:///android_asset/error/error.html");
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_information_collection_page);
    }

    private Subscription userSubscription;

    @Override
    protected void initData() {
        // Items from the sticky UserInfoBean stream go to InfoCollectionUserInfoAction, and errors
        // go to InfoCollectionErrorAction.
        userSubscription = EventBus.observeSticky(UserInfoBean.class)
                .subscribe(new InfoCollectionUserInfoAction(this), new InfoCollectionErrorAction(this));
    }

    @Override
    protected void initView() {
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes after the base teardown, and only if the subscription exists and is still
        // active.
        super.onDestroy();
        if (userSubscription != null && !userSubscription.isUnsubscribed())
            userSubscription.unsubscribe();
    }
}
