/*
 * Photo-layout message that carries a voice clip's url and length, plus a play flag that other
 * code can toggle.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;

public class VoiceMessage extends ChatMessageBean {
    //语音
    private String voiceUrl;

    /**
     * The clip length is fixed at construction and has no setter.
     */
    private float length;

    /**
     * The play flag starts false and changes only through setPlay.
     */
    private boolean play;

    VoiceMessage(MsgDirection direction, String voiceUrl, float length, String messageId) {
        super(LayoutType.PHOTO, DisplayType.VOICE, direction, messageId);
        this.voiceUrl = voiceUrl;
        this.length = length;
    }

    public float getLength() {
        return length;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    /**
     * The output omits the play flag.
     */
    @Override
    public String toString() {
        return "MsgVoiceBean{" +
                "voiceUrl='" + voiceUrl + '\'' +
                ", length=" + length +
                '}';
    }
}
