/*
 * Turns each ApiResponse into onSuccess with its data, or onError with an ApiException holding the
 * server's message and code. Other failures become an ApiException with code -999 when
 * AppManager's network state is negative, otherwise -998.
 */
package com.elritix.bumblebeeapp.http;

import com.elritix.bumblebeeapp.application.AppManager;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.Subscriber;

public abstract class ResultSubscriber<T> extends Subscriber<ApiResponse<T>> {

    public ResultSubscriber() {
    }

    public ResultSubscriber(Subscriber subscriber) {
        super(subscriber);
    }

    public ResultSubscriber(Subscriber subscriber, boolean shareSubscriptions) {
        super(subscriber, shareSubscriptions);
    }

    public abstract void onSuccess(T result);

    public abstract void onError(ApiException apiException);

    /**
     * Calls onCompleted itself after reporting, so cleanup placed there runs on failures too.
     */
    @Override
    public void onError(Throwable throwable) {
        LogUtils.logInfo(throwable == null ? "rx throwable is null" : "haha_-" + throwable + "---" + throwable.getMessage());
        if (throwable instanceof ApiException) {
            onError((ApiException) throwable);
        } else {
            LogUtils.logInfo("haha" + throwable.getMessage());
            if (AppManager.getNetState() < 0) {
                onError(new ApiException("网络未连接", "-999"));
            } else {
                onError(new ApiException("请求出错", "-998"));
            }
        }

        onCompleted();
    }

    @Override
    public void onNext(ApiResponse<T> tApiResponse) {
        // A failed server reply is not an Rx error: it goes straight to the ApiException overload,
        // and completion is left to the Observable.
        if (tApiResponse.isSuccess()) {
            onSuccess(tApiResponse.getData());
        } else {
            onError(new ApiException(tApiResponse.getMsg(), tApiResponse.getCode()));
        }
    }
}
