/*
 * Binds a MessageList of chat messages to a RecyclerView. Each message's layout type index is its
 * view type, and MsgLayoutFactory builds the row view for that type. Each bind creates a
 * DisplayFactory display; for photo layouts it also loads a round-cornered avatar through Glide.
 * The RecyclerView callbacks only delegate to public create, bind, attach, detach and release
 * methods. Attach registers the display and may hook a send callback, while detach releases the
 * display and clears the callback. The list helpers return counts and positions instead of
 * notifying, so notification is left to the caller.
 */
package com.elritix.bumblebeeapp.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.chat.display.DisplayFactory;
import com.elritix.bumblebeeapp.chat.display.MessageDisplay;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.chat.layout.MsgLayoutFactory;
import com.elritix.bumblebeeapp.chat.layout.MsgPhotoLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.SendStatus;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MainAdapter extends RecyclerView.Adapter<MainViewHolder> {
    private String leftAvatarUrl;
    private String rightAvatarUrl;
    String assistantName;
    long assistantId;
    /**
     * Built with this adapter and reads assistantId and assistantName only when clicked, so a
     * later setAssistantInfo still takes effect.
     */
    private View.OnClickListener leftPhotoClickListener = new AssistantClickListener(this);
    private int photoSize = DensityUtils.dpToPx(40);
    private RoundedCornersTransformation cornerTransform;
    /**
     * Because this is a MessageList, any add through this field may also insert a TimeMessage
     * header row.
     */
    public List<ChatMessageBean> messages = new MessageList();
    private Context context;
    private View.OnClickListener rightPhotoClickListener = new RightPhotoClickListener(this);
    private RequestManager requestManager;
    private BitmapPool bitmapPool;

    /**
     * Every message goes in at the same index, so the last element of newMessages ends up first.
     * The result is the list's growth, which counts any headers MessageList adds: two messages
     * plus one new header returns 3. A null list returns 0.
     */
    public int insertMessages(int position, List<ChatMessageBean> newMessages) {
        int oldSize = messages.size();
        if (newMessages != null) {
            for (ChatMessageBean newMessage : newMessages) {
                messages.add(position, newMessage);
            }
        }
        return messages.size() - oldSize;
    }

    public MainViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        View itemView = MsgLayoutFactory.create(parent.getContext(), viewType);
        return new MainViewHolder(itemView);
    }
    public void releaseViewHolder(MainViewHolder holder) {
        holder.displayer.onViewRecycled();
    }

    /**
     * A fresh MessageDisplay is built on every bind and stored on the holder with its message,
     * because attach, detach and recycle can reach them only through the holder.
     */
    public void bindMessageViewHolder(MainViewHolder holder, int position) {
        ChatMessageBean message = messages.get(position);
        MessageDisplay displayer = DisplayFactory.create(holder, message);
        holder.message = message;
        holder.displayer = displayer;
        displayer.refresh();
        if (holder.itemView instanceof MsgPhotoLayout) {
            MsgPhotoLayout photoLayout = (MsgPhotoLayout) holder.itemView;
            // Right-side rows show the user avatar given to the constructor and use
            // RightPhotoClickListener. Every other direction shows the assistant avatar from
            // setAssistantInfo.
            if (photoLayout.getDirection() == MsgDirection.RIGHT) {
                requestManager
                        .load(ImageUrlUtils.toAbsoluteImageUrl(rightAvatarUrl))
                        .placeholder(R.drawable.icon_sick)
                        .error(R.drawable.icon_sick)
                        .bitmapTransform(cornerTransform)
                        .override(photoSize, photoSize)
                        .into(photoLayout.getPhotoView());
                photoLayout.getPhotoView().setOnClickListener(rightPhotoClickListener);
            } else {
                requestManager
                        .load(ImageUrlUtils.toAbsoluteImageUrl(leftAvatarUrl))
                        .placeholder(R.drawable.icon_assistant)
                        .error(R.drawable.icon_assistant)
                        .bitmapTransform(cornerTransform)
                        .override(photoSize, photoSize)
                        .into(photoLayout.getPhotoView());
                photoLayout.getPhotoView().setOnClickListener(leftPhotoClickListener);
            }
        }
    }

    /**
     * The corner transform shares Glide's bitmap pool and uses a 35 dp radius with zero margin.
     * leftAvatarUrl stays null until setAssistantInfo is called.
     */
    public MainAdapter(Context context, String rightAvatarUrl) {
        this.rightAvatarUrl = rightAvatarUrl;
        this.context = context;
        requestManager = Glide.with(context);
        bitmapPool = Glide.get(context).getBitmapPool();
        this.cornerTransform = new RoundedCornersTransformation(bitmapPool, DensityUtils.dpToPx(context, 35), 0);
    }
    /**
     * This can add two rows, a time header and then the message, so the list may grow by more than
     * one.
     */
    public void addMessage(ChatMessageBean message) {
        messages.add(message);
    }

    /**
     * Only stores the values; rows that are already bound keep the old avatar until they are bound
     * again.
     */
    public void setAssistantInfo(String leftAvatarUrl,long assistantId,String assistantName) {
        this.leftAvatarUrl = leftAvatarUrl;
        this.assistantName = assistantName;
        this.assistantId = assistantId;
    }

    /**
     * The index is taken before removal, so it names the row that disappears. Lookup uses uuid
     * equality and gives -1 when the message is absent.
     */
    public int removeMessage(ChatMessageBean message) {
        int position = indexOfMessage(message);
        messages.remove(message);
        return position;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Clearing the callback stops send results from notifying the adapter about a row that is off
     * screen; attachViewHolder sets it again when the row returns.
     */
    public void detachViewHolder(MainViewHolder holder) {
        holder.displayer.release();
        if (holder.message != null) {
            holder.message.setCallBack(null);
        }
    }

    public int indexOfMessage(ChatMessageBean message) {
        return messages.indexOf(message);
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessageBean message = messages.get(position);
        return message.getLayoutType().getIndex();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        bindMessageViewHolder(holder, position);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    @Override
    public void onViewDetachedFromWindow(MainViewHolder holder) {
        detachViewHolder(holder);
    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {
        releaseViewHolder(holder);
    }

    /**
     * Only RIGHT-direction messages in SEND status get a callback. msgStatus starts as SUCCESS in
     * MessageBean, so only beans whose status was changed to SEND qualify.
     */
    public void attachViewHolder(MainViewHolder holder) {
        holder.displayer.register();
        ChatMessageBean message = holder.message;
        if (message != null) {
            if (message.getMsgStatus() == SendStatus.SEND) {
                if (message.getDirection() == MsgDirection.RIGHT) {
                    // 正在发送的消息，发送结束后刷新对应条目
                    message.setCallBack(new MessageSendCallback(this, message));
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(MainViewHolder holder) {
        attachViewHolder(holder);
    }

}
