/*
 * Holds the views of one packet row so they can be filled without searching the view tree again.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class PacketVH extends RecyclerView.ViewHolder {
    @Bind(R.id.rh_holder)
    RelativeLayout rhHolder;
    @Bind(R.id.symbol)
    TextView symbol;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.condition)
    TextView condition;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.expire)
    TextView expire;
    @Bind(R.id.explain)
    TextView explain;
    @Bind(R.id.flag)
    ImageView flag;

    public PacketVH(View view) {
        super(view);
        // Runs after super(view), so every @Bind field is set before the holder is used. The row
        // layout must contain all eight ids, or binding fails.
        ButterKnife.bind(this, view);
    }
}
