/*
 * Plays one voice clip at a time through a shared MediaPlayer, with the static currentCallback
 * naming the caller whose clip is active. The listener classes, the downloader and the error
 * action all report to whatever callback this field holds, so replacing it redirects or silences
 * earlier work. play first stops the current clip. It then plays a local file directly or
 * downloads a remote one before playing it.
 */
package com.elritix.bumblebeeapp.util;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class VoicePlayer {
    private static MediaPlayer mediaPlayer = new MediaPlayer();
    static VoicePlayCallback currentCallback;

    public static VoicePlayCallback getCurrentCallback() {
        return currentCallback;
    }

    public static void play(String path, VoicePlayCallback cb) {
        stop();
        LogUtils.logInfo("-----------play voice:" + path);
        // stop has just cleared currentCallback, so this check passes for any non-null cb. A null
        // cb stops playback and does nothing more.
        if (currentCallback != cb) {
            currentCallback = cb;
            if (TextUtils.isEmpty(path)) {

                cb.onFailure(new Throwable("文件不存在"));
            } else if (!path.startsWith("/")) {
                File voiceFile = StorageUtils.getExternalFile(FileNameUtils.getFileName(path));
                if (voiceFile.exists()) {
                    try {
                        doPlay(voiceFile.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (cb != null) {
                            cb.onFailure(new Throwable("播放失败"));
                        }
                    }
                } else {
                    Observable.create(new VoiceDownloader(path, voiceFile)).
                            subscribeOn(Schedulers.io()).
                            subscribe(new NoopAction(), new PlaybackErrorAction());
                }

            } else {
                try {
                    doPlay(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (cb != null) {
                        cb.onFailure(new Throwable("播放失败"));
                    }
                }
            }
        }
    }

    public static void stop() {
        try {
            if (currentCallback != null) {
                // The previous caller receives onComplete before it is dropped.
                currentCallback.onComplete();
                currentCallback = null;
            }

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void doPlay(String filePath) throws Exception {
        LogUtils.logInfo("-------do play voice:" + filePath);

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        // reset returns the player to idle, which setDataSource requires after any earlier clip.
        mediaPlayer.reset();
        mediaPlayer.setOnPreparedListener(new PreparedListener());
        mediaPlayer.setOnCompletionListener(new CompletionListener());
        mediaPlayer.setOnErrorListener(new PlayErrorListener());
        if (currentCallback != null) {
            currentCallback.onStart();
        }
        mediaPlayer.setDataSource(filePath);
        // Preparation runs in the background, and PreparedListener starts playback when it ends.
        mediaPlayer.prepareAsync();
    }
}
