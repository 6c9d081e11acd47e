package com.elritix.bumblebeeapp.fragments.input;

/**
 * RecordFragment implements this and relays each call to its own listener.
 */
public interface VoiceSendListener {
    /**
     * 返回录音路径和录音时常
     * @param arrayList 录音文件路径
     * @param voiceTime 录音时长
     */
    void onVoiceRecorded(String arrayList, float voiceTime);
}
