package com.elritix.bumblebeeapp.util;

import com.elritix.bumblebeeapp.http.ApiException;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

/**
 * One upload to the storage host: the file's bytes as the body, the upload token in the query.
 * The host answers {"code","msg","data"} with the stored file's key as data. A failure also
 * reaches the progress subject, when there is one.
 */
class UploadOnSubscribe implements Observable.OnSubscribe<String> {
    private static OkHttpClient client;

    final RequestBody body;
    final PublishSubject<Double> progress;

    UploadOnSubscribe(RequestBody body, PublishSubject<Double> progress) {
        this.body = body;
        this.progress = progress;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        if (client == null) {
            client = new OkHttpClient();
        }
        HttpUrl url = HttpUrl.parse(ApiUrls.getTokenUrl() + "/storage/upload").newBuilder()
                .addQueryParameter("token", PreferenceHelper.getQiniuToken())
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        try {
            Response response = client.newCall(request).execute();
            JSONObject answer = new JSONObject(response.body().string());
            if (!"0000".equals(answer.optString("code"))) {
                throw new ApiException(answer.optString("msg"), answer.optString("code"));
            }
            if (progress != null) {
                progress.onNext(1.0);
            }
            subscriber.onNext(answer.getString("data"));
            subscriber.onCompleted();
        } catch (final Exception e) {
            if (progress != null) {
                // The progress subject's error marks the message failed and refreshes its row.
                AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                    @Override
                    public void call() {
                        progress.onError(e);
                    }
                });
            }
            subscriber.onError(e);
        }
    }
}
