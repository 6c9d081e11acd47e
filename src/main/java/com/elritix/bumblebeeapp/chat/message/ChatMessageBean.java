/*
 * Base for every entry MainAdapter lists. It carries the layout type used as the view type, the
 * display type, direction, timestamp and uuid, and the uuid alone decides equality and hashing.
 * When MessageBean reports a send result, save converts the bean to a ChatBean, adds its status
 * and group type, and writes it through ChatRepository.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.chatdata.ChatRepository;
import com.elritix.bumblebeeapp.util.ChatMessageConverter;
import com.elritix.bumblebeeapp.util.LogUtils;

/**
 * 聊天列表中的消息，发送结果回调时更新状态并保存到本地
 */

public class ChatMessageBean extends MessageBean {
    protected LayoutType layoutType;
    protected DisplayType displayType;
    protected long time;
    protected MsgDirection direction;
    protected String uuid;


    public ChatMessageBean(LayoutType layoutType, DisplayType displayType, MsgDirection direction, String uuid) {
        this.layoutType = layoutType;
        this.displayType = displayType;
        // Defaults to creation time; the factory methods that take a time replace it through
        // setTime.
        time = System.currentTimeMillis();
        this.direction = direction;
        this.uuid = uuid;
    }

    /**
     * Two beans are equal only when they have the same runtime class and equal uuids, so list
     * lookups in MainAdapter match by uuid.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMessageBean that = (ChatMessageBean) o;

        // uuid must be non-null before equals or hashCode is used.
        return uuid.equals(that.uuid);
    }

    public MsgDirection getDirection() {
        return direction;
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public LayoutType getLayoutType() {
        return layoutType;
    }

    public long getTime() {
        return time;
    }


    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    protected void save() {
        ChatBean chatBean = ChatMessageConverter.toChatBean(this);
        // Stored status codes: SEND is 2, FAILURE is 1, anything else is 0.
        chatBean.setStatus(msgStatus == SendStatus.SEND ? 2 : msgStatus == SendStatus.FAILURE?1:0);
        chatBean.setGroupType(getGroupType());
        LogUtils.logInfo("-----saveOrUpdate" + chatBean.toString());
        // Storage errors are only printed, so a failed save never breaks the onSuccess or onError
        // chain.
        try {
            ChatRepository.saveChat(chatBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDirection(MsgDirection direction) {
        this.direction = direction;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "MsgBean{" +
                "layoutType=" + layoutType +
                ", displayType=" + displayType +
                ", direction=" + direction +
                ", time=" + time +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
