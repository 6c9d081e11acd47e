/*
 * Middle-layout card with DisplayType.ORDER that wraps an OrderResultBean; its direction is always
 * NONE.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;

public class OrderMessageBean extends ChatMessageBean {
    private OrderResultBean data;

    OrderMessageBean() {
        // Starts with an empty uuid; MsgBeanFactory sets the real one.
        super(LayoutType.MIDDLE, DisplayType.ORDER, MsgDirection.NONE, "");
    }

    public OrderResultBean getData() {
        return data;
    }

    public void setData(OrderResultBean data) {
        this.data = data;
    }

    /**
     * Overridden to ignore the argument, so the direction stays NONE whatever a caller passes.
     */
    @Override
    public void setDirection(MsgDirection direction) {
        //do nothing
    }
}
