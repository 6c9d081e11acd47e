/*
 * Shows a voice message as a tap-to-play bubble in a photo-style chat row, working with the shared
 * VoicePlayer. A tap passes the voice URL and this display, as the callback, to VoicePlayer.play.
 * onPrepared starts the view's playing state, and onComplete or onFailure stops it. The layout's
 * resend action posts the message on the bus again. release stops playback only when this display
 * is the player's current callback.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.elritix.bumblebeeapp.beans.events.DeleteMsgEvent;
import com.elritix.bumblebeeapp.beans.events.SendMsgEvent;
import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.chat.layout.MsgLayoutListener;
import com.elritix.bumblebeeapp.chat.layout.MsgPhotoLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.VoiceMessage;
import com.elritix.bumblebeeapp.chat.view.PlayVoiceView;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.util.LayoutDimens;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.VoicePlayCallback;
import com.elritix.bumblebeeapp.util.VoicePlayer;

public class VoiceDisplay implements View.OnClickListener, MessageDisplay
        , MsgLayoutListener, VoicePlayCallback {

    private VoiceMessage message;
    private MsgPhotoLayout layout;
    private PlayVoiceView voiceView;

    /**
     * The direction is set on the layout here and again in setMessage, because a reused row may
     * switch between sent and received messages.
     */
    VoiceDisplay(View itemView, ChatMessageBean msg) {
        layout = (MsgPhotoLayout) itemView;
        voiceView = new PlayVoiceView(itemView.getContext());
        layout.setContentView(voiceView);
        layout.setOnClickReSendListener(this);
        voiceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutDimens.SMALL_SIZE);
        layout.setDirection(msg.getDirection());
        message = (VoiceMessage) msg;

        voiceView.setOnClickListener(this);
    }

    public static MessageDisplay obtain(MainViewHolder holder, ChatMessageBean message) {
        MessageDisplay displayer;
        if (holder.displayer != null && holder.displayer instanceof VoiceDisplay) {
            holder.displayer.setMessage(message);
            displayer = holder.displayer;
        } else {
            displayer = new VoiceDisplay(holder.itemView, message);
        }
        return displayer;
    }

    @Override
    public void refresh() {
        LogUtils.logInfo(message.toString());
        // Messages in the RIGHT direction get one bubble background with white text; all others
        // get another background and a fixed dark text colour.
        if (message.getDirection() == MsgDirection.RIGHT) {
            voiceView.setBackgroundResource(2130903162);
            voiceView.setTextColor(Color.WHITE);
        } else {
            voiceView.setBackgroundResource(2130903155);
            voiceView.setTextColor(0xff6A3F1E);
        }

        layout.setStatus(message.getMsgStatus());
        // The length is printed after two spaces with no decimals, followed by a double-quote
        // mark; a length of 3.6 shows as 4.
        voiceView.setText(String.format("  %.0f\"", message.getLength()));
    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void setMessage(ChatMessageBean message) {
        this.message = (VoiceMessage) message;
        layout.setDirection(message.getDirection());
    }

    @Override
    public void onFailure(Throwable e) {
        voiceView.stopPlaying();
        LogUtils.logInfo(e.getMessage());
    }

    @Override
    public void onViewRecycled() {

    }

    @Override
    public void release() {

        // Checking the current callback means releasing this row does not stop audio that another
        // row started.
        if (VoicePlayer.getCurrentCallback() == this) {
            VoicePlayer.stop();
        }
    }

    @Override
    public void register() {

    }

    @Override
    public void resendMessage() {
        // The same SendMsgEvent is posted on the DeleteMsgEvent channel first and then on the
        // SendMsgEvent channel.
        SendMsgEvent send = new SendMsgEvent(message);
        EventBus.postEvent(send, DeleteMsgEvent.class);
        EventBus.postEvent(send, SendMsgEvent.class);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPrepared() {
        voiceView.startPlaying();
    }

    @Override
    public void onComplete() {
        voiceView.stopPlaying();
    }

    @Override
    public void onClick(View v) {
        // Passing this display as the callback routes onPrepared, onComplete and onFailure back to
        // this bubble.
        VoicePlayer.play(message.getVoiceUrl(), this);
    }

}
