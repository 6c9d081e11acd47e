/*
 * Slides a list item's scrollX toward a target in steps: each message moves it part of the
 * remaining way and posts the next message 10 ms later until it arrives.
 */
package com.elritix.bumblebeeapp.widegts;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Slides an item of a SwipeListView from arg1 to arg2 (scrollX), a few steps apart.
 */
class SwipeMessageHandler extends Handler {
    final SwipeListView listView;

    SwipeMessageHandler(SwipeListView listView) {
        this.listView = listView;
    }

    @Override
    public void handleMessage(Message msg) {
        View view = (View) msg.obj;
        int from = msg.arg1;
        int to = msg.arg2;
        // An integer quarter of the distance left, at least one pixel: from 0 to 100 the positions
        // run 25, 43, 57, ...; from 0 to 3 the quarter is 0, so the step becomes 1.
        int step = (to - from) / 4;
        if (step == 0) {
            step = to > from ? 1 : -1;
        }
        int x = from + step;
        // Clamps to the target instead of overshooting; with from equal to to, the step of -1 is
        // dropped here and no further message is posted.
        if ((step > 0 && x >= to) || (step < 0 && x <= to) || from == to) {
            x = to;
        }
        view.scrollTo(x, 0);
        if (x != to) {
            Message next = obtainMessage();
            next.obj = view;
            next.arg1 = x;
            next.arg2 = to;
            sendMessageDelayed(next, 10);
        }
    }
}
