package com.elritix.bumblebeeapp.widegts;

import java.util.List;

/**
 * What the chat input hands on: typed text, a recorded voice file, picked or taken photos.
 */
public interface InputSendListener {
    void onSendText(String content);

    void onSendVoice(String filePath, float durationSeconds);

    void onSendImages(List<String> imagePathList);
}
