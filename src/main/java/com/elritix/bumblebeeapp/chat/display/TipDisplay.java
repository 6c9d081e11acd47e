/*
 * Shows a tip line centred in a middle-aligned chat row, parsing the tip text as HTML so any
 * markup in it is rendered. It reuses the holder's display when that is already a TipDisplay.
 * Otherwise it builds a new TextView and makes it the layout's content. No subscriptions are held,
 * so release and register do nothing.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.layout.MsgMiddleLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.TipMessage;

public class TipDisplay implements MessageDisplay {

    private TextView tipView;
    private TipMessage message;

    private MsgMiddleLayout layout;

    public TipDisplay(View itemView, ChatMessageBean msgData) {
        layout = (MsgMiddleLayout) itemView;
        message = (TipMessage) msgData;
        tipView = new TextView(itemView.getContext());
        tipView.setGravity(Gravity.CENTER);

        layout.setContentView(tipView);
    }

    public static MessageDisplay obtain(MainViewHolder holder, ChatMessageBean msgData) {
        MessageDisplay displayer;
        if (holder.displayer != null && holder.displayer instanceof TipDisplay) {
            holder.displayer.setMessage(msgData);
            displayer = holder.displayer;
        } else {
            displayer = new TipDisplay(holder.itemView, msgData);
        }

        return displayer;
    }

    @Override
    public void refresh() {
        // Html.fromHtml turns tags such as bold or line breaks into styled text, and plain text
        // passes through unchanged.
        tipView.setText(Html.fromHtml(message.getTip()));
    }

    @Override
    public void setMessage(ChatMessageBean message) {
        this.message = (TipMessage) message;
    }

    @Override
    public void onViewRecycled() {

    }

    @Override
    public void release() {

    }

    @Override
    public void register() {

    }

}
