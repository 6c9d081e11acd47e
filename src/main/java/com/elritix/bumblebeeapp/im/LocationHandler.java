package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.beans.Location;
import com.elritix.bumblebeeapp.chat.message.LocationBean;
import com.elritix.bumblebeeapp.chat.message.MsgBeanFactory;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.chat.message.MessageBean;
import com.elritix.bumblebeeapp.util.LocationCallback;

/**
 * Stores each location fix on ChatManager, then posts it as a message.
 */
class LocationHandler extends LocationCallback {
    final ServiceEventSubscriber subscriber;

    LocationHandler(ServiceEventSubscriber subscriber) {
        super();
        this.subscriber = subscriber;
    }

    @Override
    public void onLocation(Location location) {
        // Time and bean are stored before posting, so a ServiceEvent within the next five minutes
        // resends this same bean.
        subscriber.chatManager.lastLocationTime = System.currentTimeMillis();
        subscriber.chatManager.pendingLocation = (LocationBean) MsgBeanFactory.createEMLocationBean(
                location.address,
                location.lat,
                location.lnt
        );
        EventBus.postEvent(subscriber.chatManager.pendingLocation, MessageBean.class);
    }
}
