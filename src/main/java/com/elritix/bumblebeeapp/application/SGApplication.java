/*
 * Keeps the Application as a static context, then calls AppManager.init, which sets up shared
 * services only in the main process.
 */
package com.elritix.bumblebeeapp.application;

import android.app.Application;
import android.content.Context;

public class SGApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        AppManager.init(this);
    }
}
