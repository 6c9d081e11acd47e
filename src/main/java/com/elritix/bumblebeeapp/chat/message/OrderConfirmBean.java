/*
 * Order confirmation payload made of a user id, an order id and a status, fixed at construction.
 * It extends MessageBean, not ChatMessageBean, so it is not a list entry.
 */
package com.elritix.bumblebeeapp.chat.message;

public class OrderConfirmBean extends MessageBean {
    private long order_id;
    private int status;
    private long user_id;

    public OrderConfirmBean(long userId, long orderId, int status) {
        this.user_id = userId;
        this.order_id = orderId;
        this.status = status;
    }

    public long getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }

    public long getUser_id() {
        return user_id;
    }
}
