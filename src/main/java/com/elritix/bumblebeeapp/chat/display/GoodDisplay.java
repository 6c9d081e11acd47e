/*
 * Shows a product message as a tappable card with an image, a title and a price. Tapping the card
 * opens HaiTaoListActivity with the product's url. create reuses the holder's GoodDisplay by
 * swapping its message, and refresh redraws the three views from the current message. The image
 * loader comes from the hosting BaseActivity.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.activities.h5.HaiTaoListActivity;
import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.layout.MsgMiddleLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.GoodMessage;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.bumptech.glide.RequestManager;

public class GoodDisplay implements View.OnClickListener, MessageDisplay {

    private GoodMessage good;
    private RequestManager requestManager;

    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.price)
    TextView price;

    GoodDisplay(View itemView, ChatMessageBean message) {

        View content = LayoutInflater.from(itemView.getContext()).inflate(R.layout.content_good, null);
        // The whole card is the click target, not just the logo.
        content.setOnClickListener(this);
        ((MsgMiddleLayout) itemView).setContentView(content, false);
        // Binding searches the inflated content, not the whole row.
        ButterKnife.bind(this, content);

        this.good = (GoodMessage) message;
        // The row's context must be a BaseActivity, or this cast throws ClassCastException.
        requestManager = ((BaseActivity) itemView.getContext()).getRequestManager();
    }

    /**
     * Reuses the display only when the holder already has a GoodDisplay; otherwise it builds a new
     * one on the holder's itemView.
     */
    public static MessageDisplay create(MainViewHolder holder,
                                        ChatMessageBean message) {
        if (holder.displayer != null) {
            if (holder.displayer instanceof GoodDisplay) {
                if (holder.itemView.getParent() != null) {
                }
                holder.displayer.setMessage(message);
                return holder.displayer;
            }
        }
        return new GoodDisplay(holder.itemView, message);
    }

    @Override
    public void refresh() {

        requestManager.load(ImageUrlUtils.toAbsoluteImageUrl(good.getImage()))
                .centerCrop()
                .into(logo);

        title.setText(good.getTitle());
        // The %s placeholder uses the price's string form, prefixed with a yen sign.
        price.setText(String.format("￥%s", good.getNewPrice()));

    }

    @Override
    public void setMessage(ChatMessageBean message) {
        this.good = (GoodMessage) message;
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

    @Override
    public void onClick(View v) {
        // The logo's context is used to start the activity.
        Context context = logo.getContext();
        LogUtils.logInfo("----121------" + good.getUrl() + "   " + good.getOriginJson());
        Intent intent = new Intent(context, HaiTaoListActivity.class);
        // The product url is passed under the key "url".
        intent.putExtra("url", good.getUrl());
        context.startActivity(intent);
    }
}
