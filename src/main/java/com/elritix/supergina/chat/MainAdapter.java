/*
 * RecyclerView adapter for the chat list, backed by a MessageList whose listener is the hosting
 * Context. That Context must implement MessageListener, or the constructor's cast throws
 * ClassCastException. Each message's layout type index serves as the view type, and LayoutFactory
 * builds the row view for it. On bind, a binder from MessageBinderFactory fills the holder, and
 * then Glide loads the avatar into MsgCommonLayout rows.
 */
package com.elritix.supergina.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.chat.binder.MessageBinderFactory;
import com.elritix.supergina.chat.layout.LayoutFactory;
import com.elritix.supergina.chat.layout.MessageDirection;
import com.elritix.supergina.chat.layout.MsgCommonLayout;
import com.elritix.supergina.chat.model.ChatMessage;
import com.elritix.supergina.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class MainAdapter extends RecyclerView.Adapter{
    private Context context;
    private MessageList messages;
    private Drawable defaultAvatar;
    private BitmapPool bitmapPool;

    private String avatarUrl;
    /**
     * Built once in the constructor from the Glide bitmap pool and a 35dp value, and used only for
     * right-side avatars.
     */
    private d.a.a.a.a_2 cornerTransform;
    public MainAdapter(Context context) {
        this.context = context;
        messages=new MessageList();
        defaultAvatar=context.getResources().getDrawable(R.mipmap.login_logo);
        bitmapPool= Glide.a(context).a();
       cornerTransform=new d.a.a.a.a_2(bitmapPool, DisplayUtils.dp(context,35),0);
        messages.setListener((MessageListener)context);
    }

    public MessageList getMessages(){
        return messages;
    }

    public void addMessage(ChatMessage msg){
        messages.addMessage(msg);
    }

    public void setAvatarUrl(String url){
        avatarUrl=url;
    }
    public void updateMessage(String id, long time){
        messages.update(id,time);
    }
    public void clearMessages(){
        // Detaching the listener first keeps the Context from getting callbacks for the clear;
        // afterwards the list has no listener at all.
        messages.setListener(null);
        messages.clear();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder hands this index back to LayoutFactory, so message layout types and
        // factory view types must agree.
        return messages.getMessage(position).getLayoutType().getIndex();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       MainViewHolder mainViewHolder= (MainViewHolder) holder;
        // A new binder is created on every bind and replaces the one an earlier bind left on a
        // recycled holder.
        mainViewHolder.binder= MessageBinderFactory.create(mainViewHolder,messages.getMessage(position));
        mainViewHolder.binder.bind();
        if(mainViewHolder.itemView instanceof MsgCommonLayout){
           MsgCommonLayout msgCommonLayout= (MsgCommonLayout) mainViewHolder.itemView;
            // Only RIGHT rows use avatarUrl, default_user and cornerTransform; every other
            // MsgCommonLayout row uses defaultAvatar.
            if(msgCommonLayout.getDirection()==MessageDirection.RIGHT){
                Glide.b(context).a(avatarUrl).a(R.mipmap.default_user).b(R.mipmap.default_user)
                        .a(new Transformation[]{cornerTransform}).a(msgCommonLayout.getPhotoView());
            }
            else {
                Glide.b(context).a("").a(defaultAvatar).a(msgCommonLayout.getPhotoView());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterViewHolder(this, LayoutFactory.create(context, viewType));
    }

}
