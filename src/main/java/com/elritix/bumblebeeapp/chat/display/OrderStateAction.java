/*
 * Applies an order-state change event to OrderDisplay. Only an event whose orderId matches the
 * shown order's id updates that order's status.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.beans.events.OrderStateChangeEvent;
import com.elritix.bumblebeeapp.chatdata.ChatRepository;

import rx.functions.Action1;

class OrderStateAction implements Action1{


    @Override
    public void call(Object o) {
        onOrderStateChanged((OrderStateChangeEvent) o);
    }

    public void onOrderStateChanged(OrderStateChangeEvent event){
        if(display.orderData.getId() == event.orderId){
            display.orderData.setStatus(event.orderState);

            // Only status 5 changes the view: the state image level becomes 5, the submit button
            // is disabled with a fixed label, and the model is saved through ChatRepository.
            if(display.orderData.getStatus() == 5){

                display.state.setImageLevel(display.orderData.getStatus());
                display.submit.setEnabled(false);
                display.submit.setText("已支付");

                ChatRepository.saveChat(display.model);
            }
        }
    }

    final OrderDisplay display;

    OrderStateAction(OrderDisplay owner){
        display = owner;
    }
}
