/*
 * Shows a splash screen and then opens either the guide screen or the main screen. initData starts
 * the analytics and push SDKs and posts a TokenLoginEvent. It then either uploads device info,
 * when the installed version code differs from the stored one, or fetches remote config, and
 * finally starts a timer whose callbacks are the three Splash actions. handleConfig takes an
 * AppConfigBean, loads the splash image and merges the category list into the local QuickBean
 * table. The skip button cancels the timer and calls navigateNext, and onDestroy also cancels the
 * timer.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.QuickBean;
import com.elritix.bumblebeeapp.beans.events.TokenLoginEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.DeviceInfoRequest;
import com.elritix.bumblebeeapp.http.results.AppConfigBean;
import com.elritix.bumblebeeapp.util.DeviceInfo;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.igexin.sdk.PushManager;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("deprecation")
public class SplashActivity extends BaseActivity {

    @Bind(R.id.splash)
    ImageView splash;

    /**
     * Length of the timer in seconds: with 4, the timer fires 4 s after initData subscribes.
     */
    private long delaySeconds = 4;

    private Subscription timerSubscription;

    @Bind(R.id.skip)
    Button skip;

    private boolean firstLaunch = true;

    @OnClick(R.id.skip)
    public void skip() {
        // The timer may already have finished. Unsubscribing stops its callbacks from running
        // after the user skips. This assumes initData has already created timerSubscription.
        if (!timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }

        navigateNext();
    }

    void handleConfig(AppConfigBean config) {
        List<QuickBean> categoryList = null;
        // If there is no config, or the splash view is already unbound, the image and version are
        // skipped and categoryList stays null. In that case the default list below is written only
        // if the table is empty.
        if (config != null && splash != null) {
            String activePageLink = config.getActivePageLink();
            String url = config.getActivePage();
            // The placeholder and the error image are both R.drawable.banner, so a failed load
            // keeps the banner showing. SplashImageLoadListener is given activePageLink.
            requestManager.load(ImageUrlUtils.toAbsoluteImageUrl(url)).placeholder(R.drawable.banner).error(R.drawable.banner).crossFade().listener(new SplashImageLoadListener(this, activePageLink)).into(splash);
            categoryList = config.getCategoryList();
            // Stores the config version that fetchConfig sends on a later launch.
            PreferenceHelper.setConfigVersion(config.getConfigVersion());
        }
        try {
            // All database work is inside the try, so any failure is only printed and the splash
            // carries on.
            com.lidroid.xutils.DbUtils db = com.lidroid.xutils.DbUtils.create(getApplication());
            List<QuickBean> oldList = db.findAll(QuickBean.class);
            if (categoryList != null) {
                if (oldList != null && oldList.size() > 0) {
                    // Categories found in the old table keep their sort, matched by
                    // QuickBean.equals, and new ones are numbered after the old rows. For example,
                    // with 3 old rows and a server list of X (old sort 1), Y (new) and Z (new), X
                    // keeps 1, Y gets 3 and Z gets 4.
                    int newStart = oldList.size();
                    for (QuickBean bean : categoryList) {
                        int idx = oldList.indexOf(bean);
                        if (idx == -1) {
                            bean.setSort(newStart++);
                        } else {
                            QuickBean old = oldList.get(idx);
                            bean.setSort(old.getSort());
                        }
                    }
                }
                // The table is replaced by the server list, so categories missing from that list
                // are dropped.
                db.deleteAll(QuickBean.class);
                db.saveAll(categoryList);
                db.close();
            } else if (oldList == null || oldList.size() == 0) {

                // With no server list and an empty table, a built-in set of nine categories is
                // written. If the table already has rows and no list arrived, nothing is changed.
                List<QuickBean> quickBeans = new ArrayList<QuickBean>();

                quickBeans.add(new QuickBean(1, "海淘代买", "生活用品", R.drawable.ic_category_haitao, 1, "", 1));
                quickBeans.add(new QuickBean(2, "护肤咨询", "", R.drawable.ic_category_care, 2, "", 2));
                quickBeans.add(new QuickBean(3, "手机充值", "", R.drawable.ic_category_phone, 0, "", 3));
                quickBeans.add(new QuickBean(4, "预约快递", "", R.drawable.ic_category_express, 0, "帮我预订快递", 4));
                quickBeans.add(new QuickBean(5, "餐厅预约", "", R.drawable.ic_category_restaurant, 0, "帮我预订餐厅", 5));
                quickBeans.add(new QuickBean(7, "提醒", "", R.drawable.ic_category_remind, 0, "提醒我", 7));
                quickBeans.add(new QuickBean(8, "星巴克", "", R.drawable.ic_category_coffee, 0, "帮我来杯星巴克", 8));
                quickBeans.add(new QuickBean(9, "酒店预定", "", R.drawable.ic_category_hotel, 0, "帮我预订酒店", 9));
                quickBeans.add(new QuickBean(10, "电影票", "", R.drawable.ic_category_film, 0, "帮我定电影票", 10));
                db.deleteAll(QuickBean.class);
                db.saveAll(quickBeans);
                db.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final void navigateNext() {
        // Opens GuideActivity until the "guide" preference is true, and MainActivity after that.
        // finish removes the splash from the back stack.
        boolean guide = PreferenceHelper.getBoolean2("guide");
        if (!guide) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    private void fetchConfig() {
        // Sends the app version name and the stored config version. The request runs on the io
        // scheduler, and SplashInfoSubscriber receives the result on the main thread.
        ApiServiceFactory.getBasicApi().config(DeviceInfo.getVersionName(), PreferenceHelper.getConfigVersion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashInfoSubscriber(this));
    }

    private void uploadDeviceInfo2() {
        DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest();
        // Runs only when the version code has changed, and on that launch fetchConfig is not
        // called.
        ApiServiceFactory.getBasicApi().uploadDeviceInfo(deviceInfoRequest.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashInfoErrorSubscriber(this));
    }

    private void initStatistics() {
        // Sets up umeng analytics with encryption and crash capture, tencent stat with instant
        // reporting and a custom "onCreate" event, and the igexin push manager, all using the
        // application context.
        com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
        com.umeng.analytics.AnalyticsConfig.enableEncrypt(true);
        com.umeng.analytics.MobclickAgent.setDebugMode(false);
        com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(true);

        StatConfig.setDebugEnable(false);
        StatService.setContext(getApplicationContext());
        StatConfig.setStatSendStrategy(StatReportStrategy.INSTANT);
        StatService.trackCustomEvent(this, "onCreate");
        PushManager.getInstance().initialize(getApplicationContext());
    }

    private Uri launchUri;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_splash);
        final Intent launchIntent = getIntent();
        // Only VIEW intents set launchUri. For any other launch it stays null.
        if (Intent.ACTION_VIEW.equals(launchIntent.getAction())) {
            launchUri = launchIntent.getData();
        }
    }

    @Override
    protected void initData() {

        initStatistics();

        EventBus.postEvent(new TokenLoginEvent(), TokenLoginEvent.class);

        // A changed version code triggers the device upload and stores the new code, so later
        // launches with the same code fetch config instead.
        if (DeviceInfo.getVersionCode() != PreferenceHelper.getVersionCode()) {
            uploadDeviceInfo2();
            PreferenceHelper.setVersionCode(DeviceInfo.getVersionCode());
        } else {
            firstLaunch = false;
            fetchConfig();
        }

        // leave the splash screen after the delay
        timerSubscription = Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashDelayAction(this), new SplashErrorAction(this), new SplashEmptyAction(this));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData created the subscription.
        // Unsubscribing stops the timer's callbacks from running on a destroyed activity.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
