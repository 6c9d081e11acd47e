/*
 * RecyclerView row holder that keeps its owning MyPacketActivity and a bound textView.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

class MyPacketActivity$LastVH extends RecyclerView.ViewHolder
{

    final MyPacketActivity activity;
    @Bind(R.id.textView)
    TextView textView;

    public MyPacketActivity$LastVH(MyPacketActivity activity, View view)
    {
        super(view);
        this.activity = activity;
        // Binding runs after super(view) has stored the item view. Until this call, textView is
        // null.
        ButterKnife.bind(this, view);
    }
}
