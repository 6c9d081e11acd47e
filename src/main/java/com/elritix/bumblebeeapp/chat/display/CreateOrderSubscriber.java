/*
 * Handles the reply to the order request that PhoneDisplay.submit sends. On success it posts a
 * DeleteMsgEvent that carries the phone form's message. It then builds an order chat message with
 * a fresh random id, posts it on the bus and saves it through ChatRepository. On error it writes
 * the error text into the message tip and onto the submit button, so the form stays on screen
 * showing the reason.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.beans.events.DeleteMsgEvent;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.MsgBeanFactory;
import com.elritix.bumblebeeapp.chatdata.ChatRepository;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import java.util.UUID;

class CreateOrderSubscriber extends ResultSubscriber<OrderResultBean> {
    final PhoneDisplay display;

    CreateOrderSubscriber(PhoneDisplay phoneDisplay) {
        display = phoneDisplay;
    }

    public void onOrderCreated(OrderResultBean result) {
        DeleteMsgEvent deleteMsgEvent = new DeleteMsgEvent();
        deleteMsgEvent.event = display.message;
        EventBus.postEvent(deleteMsgEvent, DeleteMsgEvent.class);
        ChatMessageBean message = MsgBeanFactory.createMsgOrderBean(result, UUID.randomUUID().toString());
        EventBus.postEvent(message, ChatMessageBean.class);
        ChatRepository.saveChat(message);
    }

    public void onCompleted() {
    }

    /**
     * The tip is stored on the message as well as on the button, so a later refresh of the row
     * shows the same error text.
     */
    public void onError(ApiException apiExcepion) {
        LogUtils.logInfo("---onError" + apiExcepion.getMessage());
        display.message.setTip(apiExcepion.getMessage());
        display.submit.setText(display.message.getTip());
    }

    public void onSuccess(OrderResultBean t) {
        onOrderCreated(t);
    }
}
