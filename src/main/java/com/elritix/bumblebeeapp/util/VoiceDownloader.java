/*
 * Downloads a voice file over HTTP into a local file on the subscribing thread, then starts
 * playback through VoicePlayer. It reports progress to the callback captured at construction.
 * Before reporting progress or playing, it checks that VoicePlayer still holds that same callback,
 * so a voice replaced in the meantime stays silent. Failures delete the partial file and go to the
 * subscriber's onError.
 */
package com.elritix.bumblebeeapp.util;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import rx.Observable;
import rx.Subscriber;

final class VoiceDownloader implements Observable.OnSubscribe {
    final String url;
    final File file;
    /**
     * The callback that asked for this voice. Once another voice has been played, this download
     * no longer reports to the player.
     */
    final VoicePlayCallback callback = VoicePlayer.currentCallback;

    VoiceDownloader(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public void download(Subscriber<? super Object> subscriber) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The URL goes through ImageUrlUtils, so a relative path gets the image host prefix.
        Request request = new Request.Builder()
                .url(ImageUrlUtils.toAbsoluteImageUrl(url)).
                        build();
        try {
            Response response = mOkHttpClient.newCall(request).execute();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The output file was already created, so the else branch closes it and deletes it
            // when the HTTP status is not a success.
            if (response.isSuccessful()) {
                int total = 0;
                long fileSize;
                byte[] buf = new byte[2048];
                int len = 0;
                InputStream is = response.body().byteStream();
                fileSize = response.body().contentLength();
                while ((len = is.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, len);
                    total += len;
                    // Progress is the bytes so far divided by the reported content length; 1024 of
                    // 4096 bytes gives 0.25.
                    float progress = (total * 1.0f) / fileSize;
                    if (callback != null && VoicePlayer.currentCallback == callback) {
                        callback.onProgress(progress);
                    }
                }
                is.close();
                fileOutputStream.flush();
                fileOutputStream.close();
                LogUtils.logInfo("voice file save success");
                // Runs on the subscribing thread, which is the IO scheduler chosen in VoicePlayer. A
                // voice replaced meanwhile stays in the cache but is not played.
                if (VoicePlayer.currentCallback == callback) {
                    VoicePlayer.doPlay(file.getPath());
                }
            } else {
                fileOutputStream.close();
                file.delete();
                subscriber.onError(new Throwable("下载失败"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            subscriber.onError(e);
        }
    }

    @Override
    public void call(Object o) {
        // RxJava passes the subscriber in as a raw Object, so it is cast before downloading.
        download((Subscriber) o);
    }
}
