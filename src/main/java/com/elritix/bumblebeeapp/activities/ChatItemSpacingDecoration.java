/*
 * Adds a fixed gap under each row of the chat list.
 */
package com.elritix.bumblebeeapp.activities;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ChatItemSpacingDecoration extends RecyclerView.ItemDecoration {

    final ChatActivity activity;

    ChatItemSpacingDecoration(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


        // Only the bottom offset is set, giving 30 pixels below every item and none on the other
        // sides.
        outRect.set(0, 0, 0, 30);


    }
}
