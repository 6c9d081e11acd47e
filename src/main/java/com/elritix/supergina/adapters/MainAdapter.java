/*
 * Feeds a chat RecyclerView from a MessageList built for one chat target and group id. Each row's
 * view type comes from MessageTypes, and onCreateViewHolder turns that type into one of three
 * message layouts or a blank placeholder. onBindViewHolder then hands the message to the binder
 * that MessageBinders picks for that view, direction and holder type. The creating context serves
 * as the list's MessageListener until removeListener clears it.
 */
package com.elritix.supergina.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.chat.message.Message;
import com.elritix.supergina.chat.message.MessageDirection;
import com.elritix.supergina.chat.message.MessageList;
import com.elritix.supergina.chat.message.MessageListener;
import com.elritix.supergina.chat.message.MessageTypes;
import com.elritix.supergina.adapters.holder.MsgTipViewHolder;
import com.elritix.supergina.adapters.holder.MsgViewHolder;
import com.elritix.supergina.adapters.holder.OrderViewHolder;
import com.elritix.supergina.adapters.holder.binder.MessageBinders;
import com.elritix.supergina.utils.DensityUtils;
import com.elritix.supergina.utils.ImageOptions;
import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.widget.message.MessageItemView;
import com.elritix.supergina.widget.message.MsgLayout;
import com.elritix.supergina.widget.message.MsgOrderLayout;
import com.elritix.supergina.widget.message.MsgTipView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter {
    private List<Message> items;
    private MessageList messages;
    private Context context;

    /**
     * The context must implement MessageListener, or the cast below throws ClassCastException.
     */
    public MainAdapter(Context context, String chatTo, long groupId) {
        this.context = context;
        messages = new MessageList(100, chatTo, groupId);
        items = new LinkedList<>();
        messages.setListener((MessageListener) context);
    }

    public void clearMessages() {
        messages.clearMessages();
    }

    /**
     * Changes go only to the MessageList; this adapter itself issues no notify call.
     */
    public void addMessage(Message message) {
        messages.addMessage(message);
    }

    /**
     * Call this before the listening context goes away so the list stops calling back into it.
     */
    public void removeListener() {
        messages.setListener(null);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.getMessage(position);
        return MessageTypes.getViewType(message);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Message message = messages.getMessage(position);
        // Placeholder rows from the default branch are plain Views and get no binding.
        if( !(holder.itemView instanceof MessageItemView) ) {
            return;
        }
        MessageBinders.getBinder((MessageItemView) holder.itemView,
                message.direction, message.holderType)
                .bind(message);
        if( holder instanceof MsgViewHolder ) {
            MessageItemView view = (MessageItemView) holder.itemView;
            ImageView photo = view.getPhoto();
            // Right-side rows show the signed-in user's avatar, loaded with image options built
            // from 40dp and the default_user drawable; left-side rows show the fixed login_logo
            // picture.
            if( view.getDirection() == MessageDirection.RIGHT ) {
                ImageLoader.getInstance().displayImage(SGApplication.getUserBean().avatar,
                        photo,
                        ImageOptions.getOptions(DensityUtils.dp2px(40), 0, R.mipmap.default_user));
            } else {
                photo.setImageResource(R.mipmap.login_logo);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Types 0, 1 and 2 must match the values MessageTypes.getViewType returns; any other value
        // yields an empty View so the list still has a holder to show.
        switch (viewType) {
            case 0:
                holder = new OrderViewHolder(new MsgOrderLayout(context));
                break;
            case 1:
                holder = new MsgViewHolder(new MsgLayout(context));
                break;
            case 2:
                holder = new MsgTipViewHolder(new MsgTipView(context));
                break;
            default:
                holder = new EmptyViewHolder(this, new View(context));
                break;
        }
        return holder;
    }
}
