/*
 * Application class that also serves as a static holder for process-wide state. onCreate stores
 * the application context and creates the activity list, and most static getters need both, so
 * they only work after it runs. It then sets up the image loader and app managers and caches
 * device and version details. The user profile is loaded on demand from preferences, and logout
 * finishes every tracked activity and clears stored user data.
 */
package com.elritix.supergina.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elritix.supergina.bean.UserInfo;
import com.elritix.supergina.manager.AppEventListener;
import com.elritix.supergina.manager.ConfigManager;
import com.elritix.supergina.manager.EventManager;
import com.elritix.supergina.manager.NetworkManager;
import com.elritix.supergina.manager.NetworkManagerHolder;
import com.elritix.supergina.manager.UserStore;
import com.avos.avoscloud.AVOSCloud;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.update.c_2;

import java.util.ArrayList;
import java.util.List;

public class SGApplication extends Application {
    private static UserInfo userBean;
    private static boolean umengInitialized = false;

    /**
     * Activities registered through addActivity, in the order they were added. The list is created
     * in onCreate.
     */
    private static List<Activity> activities;

    private static Context appContext;

    public static NetworkManager getNetworkManager() {
        return NetworkManagerHolder.get();
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void setUserBean(UserInfo userInfo) {
        userBean = userInfo;
    }

    public static void registerListener(AppEventListener listener) {
        EventManager.getInstance().register(listener);
    }

    public static void setUserBeanFromJson(String userBeanJson) {
        setUserBean(JsonUtils.fromJson(userBeanJson, UserInfo.class));
    }

    public static void saveUserBean() {
        if (userBean != null) {
            UserStore.getInstance().saveUser(userBean);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void unregisterListener(AppEventListener listener) {
        EventManager.getInstance().unregister(listener);
    }

    /**
     * Goes from the last-added activity back to the first. This loop does not remove entries from
     * the list.
     */
    public static void finishAllActivities() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    /**
     * Order: close the screens, clear UserStore, then drop the cached user. The next getUserBean
     * call reloads from the "userbean" preference.
     */
    public static void logout() {
        finishAllActivities();
        UserStore.getInstance().clear();
        userBean = null;
    }

    public static UserInfo getUserBean() {
        // Loads the user on first access from the JSON stored under "userbean".
        if (userBean == null) {
            setUserBeanFromJson(PreferenceStore.getString("userbean", null));
        }
        return userBean;
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Also stores the value under "vercode". Returns 0 if the package lookup fails.
     */
    public static int getVersionCode() {
        String key = "vercode";
        int ret = 0;
        try {
            ret = getAppContext().getPackageManager().getPackageInfo(SGApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA).versionCode;
            PreferenceStore.put(key, ret);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Also stores the value under "versionName". Returns an empty string if the package lookup
     * fails.
     */
    public static String getVersionName() {
        String key = "versionName";
        String ret = "";
        try {
            ret = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), PackageManager.GET_META_DATA).versionName;
            PreferenceStore.put(key, ret);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * A value cached under "DeviceID" is used first. Otherwise ANDROID_ID is read, and if it
     * equals the constant below, the telephony device ID replaces it. The result is then stored.
     */
    public static String getDeviceId2() {
        String key = "DeviceID";
        String deviceId = PreferenceStore.getString(key, "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            final String A9_DEFAULT_DEVICE_ID = "9774d56d682e549c";
            if (A9_DEFAULT_DEVICE_ID.equals(deviceId)) {
                TelephonyManager tm = (TelephonyManager) getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            }
            PreferenceStore.put(key, deviceId);
        }
        return deviceId;
    }

    public static String getChannelId() {
        String key = "Channel_id";
        String ret = null;
        try {
            // Reads the "UMENG_CHANNEL" meta-data entry. Only NameNotFoundException is caught, and
            // in that case null is returned.
            ret = getAppContext().getPackageManager().getApplicationInfo(getAppContext().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
            PreferenceStore.put(key, ret);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void initUmeng() {
        // The flag makes later calls do nothing, so initialisation happens at most once per
        // process.
        if (!umengInitialized) {
            c_2.a(SGApplication.getAppContext());
            umengInitialized = true;
        }
    }

    private void initAvos() {
        AVOSCloud.initialize(this,
                "YOUR_AVOS_APP_ID", "YOUR_AVOS_APP_KEY");
    }

    private void initImageLoader() {
        // Uses SGApplication.appContext directly, so onCreate must set it before calling this
        // method.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(SGApplication.appContext);
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(50 * 1024 * 1024); // 50 Mb
        // LIFO means the most recently requested images are loaded first.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.defaultDisplayImageOptions(ImageOptions.defaultOptions());

        ImageLoader.getInstance().init(builder.build());
    }

    /**
     * Called only for its side effects: each getter writes its value to PreferenceStore.
     */
    private static void loadDeviceInfo() {
        getDeviceId2();
        getChannelId();
        getVersionCode();
        getVersionName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because the init steps below and every static getter read the context.
        SGApplication.appContext = this;
        LeakCanary.install(this);
        activities = new ArrayList<>(5);

        initImageLoader();
        initAvos();

        StorageUtils.init();

        UserStore.init(this);
        ConfigManager.init(this);
        EventManager.init();
        // Passes the user loaded through getUserBean, which reads the stored profile if none is
        // cached yet.
        NetworkManagerHolder.init(SGApplication.getUserBean());
        LogUtils.log("app", "onCreate");
        loadDeviceInfo();
    }

    @Override
    public void onLowMemory() {
        LogUtils.log("SGApp", "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        LogUtils.log("SGApp", "onTerminate");
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        LogUtils.log("SGApp", "onTrimMemory--" + level);
        super.onTrimMemory(level);
    }
}
