/*
 * Builds Retrofit proxies of AppApiService, one per base URL from ApiUrls, each created on first
 * call to its getter and then kept in a static field. All proxies share one OkHttpClient with an
 * 8-second connect timeout and an ApiErrorHandler, so subscribers get a failure's underlying cause
 * when it has one.
 */
package com.elritix.bumblebeeapp.http;

import com.elritix.bumblebeeapp.util.ApiUrls;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

public final class ApiServiceFactory {

    /**
     * Created once by getOkHttpClient and reused, so every adapter shares its settings.
     */
    private static OkHttpClient client;

    private static AppApiService basicApi;
    private static AppApiService howHowApi;
    private static AppApiService orderApi;
    private static AppApiService StorageApi;
    private static AppApiService HaiTaoApi;

    /**
     * Each proxy exposes the whole interface with logging off; only the endpoint differs, so
     * callers must pick the getter whose base URL serves the path they call.
     */
    private static AppApiService getApi(String url) {
        return new RestAdapter.Builder()
                .setClient(new OkClient(getOkHttpClient()))
                .setErrorHandler(new ApiErrorHandler())
                .setEndpoint(url)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build()
                .create(AppApiService.class);
    }

    public static AppApiService getBasicApi() {
        if (basicApi == null) {
            basicApi = getApi(ApiUrls.getBasicUrl());
        }
        return basicApi;
    }

    public static AppApiService getHowHowApi() {
        if (howHowApi == null) {
            howHowApi = getApi(ApiUrls.getHowhowUrl());
        }
        return howHowApi;
    }

    public static AppApiService getOrderApi() {
        if (orderApi == null) {
            orderApi = getApi(ApiUrls.getOrderUrl());
        }
        return orderApi;
    }

    public static AppApiService getStorageApi() {
        if (StorageApi == null) {
            // The storage proxy is built on the token URL.
            StorageApi = getApi(ApiUrls.getTokenUrl());
        }
        return StorageApi;
    }

    public static AppApiService getHaiTaoApi() {
        if (HaiTaoApi == null) {
            HaiTaoApi = getApi(ApiUrls.getHaitaoUrl());
        }
        return HaiTaoApi;
    }


    private static OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
            client.setConnectTimeout(8, TimeUnit.SECONDS);
        }
        return client;
    }
}
