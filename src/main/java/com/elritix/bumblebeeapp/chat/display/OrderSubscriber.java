/*
 * Handles the reply to LifePaySureDisplay's order request. On success it posts a DeleteMsgEvent
 * carrying the display's own model. It then posts a new order message built from the result under
 * a random UUID. On failure the error message becomes both the model's tip and the submit button
 * text.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.beans.events.DeleteMsgEvent;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.MsgBeanFactory;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;

import java.util.UUID;

class OrderSubscriber extends ResultSubscriber{


    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(Object t) {
        onOrderCreated((OrderResultBean) t);
    }

    @Override
    public void onError(ApiException e) {
        display.model.setTip(e.getMessage());
        // The label is read back from the model after setTip, so it matches the stored tip.
        display.submit.setText(display.model.getTip());

    }

    public void onOrderCreated(OrderResultBean orderResult){
        DeleteMsgEvent deleteMsgEvent = new DeleteMsgEvent();
        deleteMsgEvent.event = display.model;
        EventBus.postEvent(deleteMsgEvent, DeleteMsgEvent.class);

        // The new message is posted after the delete event, and each one gets a fresh random id.
        EventBus.postEvent(MsgBeanFactory.createMsgOrderBean(orderResult,
                UUID.randomUUID().toString()), ChatMessageBean.class);
    }

    final LifePaySureDisplay display;

    OrderSubscriber(LifePaySureDisplay display){
        this.display = display;
    }
}
