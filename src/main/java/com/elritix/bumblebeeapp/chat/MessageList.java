/*
 * Chat message list whose add calls also insert TimeMessage header rows. A message more than five
 * minutes from the header it is compared with gets a new header placed just before it.
 */
package com.elritix.bumblebeeapp.chat;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.MsgBeanFactory;
import com.elritix.bumblebeeapp.chat.message.TimeMessage;

import java.util.LinkedList;

public class MessageList extends LinkedList {
    /**
     * 300000 ms is five minutes. The check is strict, so a gap of exactly five minutes counts as
     * outside and gets a header.
     */
    private final long timeGapMillis = 300000L;

    private boolean isWithinGap(long time1, long time2, long gap) {
        return Math.abs(time2 - time1) < gap;
    }

    /**
     * On an empty list, the message and then a header go to the same index, so the header ends up
     * in front. Otherwise the first header from the top is compared. With that header at 0, a
     * message at 200000 ms adds no header, but one at 400000 ms does.
     */
    public void insertWithTimeBean(int index, ChatMessageBean msgBean) {
        if (msgBean == null) {
            return;
        }
        if (size() == 0) {
            super.add(index, msgBean);
            super.add(index, MsgBeanFactory.createMsgTimeBean(msgBean.getTime()));
            return;
        }
        for (int i = 0; i < size(); i++) {
            ChatMessageBean temp = (ChatMessageBean) get(i);
            if (temp instanceof TimeMessage) {
                super.add(index, msgBean);
                if (!isWithinGap(temp.getTime(), msgBean.getTime(), timeGapMillis)) {
                    super.add(index, MsgBeanFactory.createMsgTimeBean(msgBean.getTime()));
                }
                break;
            }
        }
        return;
    }

    public boolean appendWithTimeBean(ChatMessageBean msgBean) {
        if (size() == 0) {
            super.add(MsgBeanFactory.createMsgTimeBean(msgBean.getTime()));
        } else {
            // Scans backwards, so the newest header is the one compared with the appended message.
            for (int i = size() - 1; i >= 0; i--) {
                ChatMessageBean temp = (ChatMessageBean) super.get(i);
                if (temp instanceof TimeMessage) {
                    if (!isWithinGap(temp.getTime(), msgBean.getTime(), timeGapMillis)) {
                        super.add(MsgBeanFactory.createMsgTimeBean(msgBean.getTime()));
                    }
                    break;
                }
            }
        }
        return super.add(msgBean);
    }

    @Override
    public void add(int i, Object msgBean) {
        insertWithTimeBean(i, (ChatMessageBean) msgBean);
    }

    @Override
    public boolean add(Object msgBean) {
        return appendWithTimeBean((ChatMessageBean) msgBean);
    }
}
