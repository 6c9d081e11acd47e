/*
 * Carries an order id and its new integer state.
 */
package com.elritix.bumblebeeapp.beans.events;

public class OrderStateChangeEvent extends Event {
    // 订单状态改变事件
    public long orderId;
    public int orderState;
}
