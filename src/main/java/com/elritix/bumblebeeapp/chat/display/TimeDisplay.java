/*
 * Shows a chat timestamp as small centred text in a middle-aligned row. obtain reuses the holder's
 * display when it is already a TimeDisplay and only swaps the message. refresh formats the message
 * time with DateUtils each time it runs. The lifecycle hooks are empty because it holds no
 * subscriptions or players.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.layout.MsgMiddleLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.TimeMessage;
import com.elritix.bumblebeeapp.util.DateUtils;

public class TimeDisplay implements MessageDisplay {


    private MsgMiddleLayout layout;
    private TextView timeView;
    private TimeMessage message;

    /**
     * The TextView is built in code rather than inflated. setTextSize(float) takes scaled pixels,
     * so 10 is 10sp.
     */
    TimeDisplay(View view, ChatMessageBean message) {
        layout = (MsgMiddleLayout) view;
        this.message = (TimeMessage) message;
        timeView = new TextView(view.getContext());
        timeView.setTextSize(10);
        timeView.setGravity(Gravity.CENTER);
        layout.setContentView(timeView);
    }


    public static MessageDisplay obtain(MainViewHolder holder, ChatMessageBean message) {
        MessageDisplay displayer;
        if (holder.displayer != null && holder.displayer instanceof TimeDisplay) {
            holder.displayer.setMessage(message);
            displayer = holder.displayer;
        } else {
            // A new display sets its own TextView as the content of the item layout, replacing
            // what was there.
            displayer = new TimeDisplay(holder.itemView, message);
        }

        return displayer;
    }

    @Override
    public void refresh() {
        timeView.setText(DateUtils.formatTime(message.getTime()));
    }

    @Override
    public void setMessage(ChatMessageBean message) {
        this.message = (TimeMessage) message;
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
