/*
 * The events that VoicePlayer and its listeners send while one voice is fetched, started and
 * played.
 */
package com.elritix.bumblebeeapp.util;

public interface VoicePlayCallback {
    void onStart();
    void onFailure(Throwable throwable);
    void onProgress(float progress);
    void onPrepared();
    void onComplete();
}
