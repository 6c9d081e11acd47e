package com.elritix.bumblebeeapp.im;

import android.text.TextUtils;

import com.elritix.bumblebeeapp.beans.events.ServiceEvent;
import com.elritix.bumblebeeapp.chat.message.MessageBean;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.util.DateUtils;
import com.elritix.bumblebeeapp.util.LocationHelper;

import rx.functions.Action1;

/**
 * Tracks the group currently being served. A null event clears the group and sets sentinel types,
 * so no group counts as current.
 */
class ServiceEventSubscriber implements Action1<ServiceEvent> {
    final ChatManager chatManager;

    ServiceEventSubscriber(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void call(ServiceEvent serviceEvent) {
        if (serviceEvent == null) {
            chatManager.userInfoStore.setGroup(null, -9999);
            // With -99, handleMessage treats every incoming message as belonging to another group
            // and only counts it as unread.
            chatManager.eventListener.setGroupType(-99);
        } else {
            // save group id and group type
            chatManager.userInfoStore.setGroup(serviceEvent.groupId, serviceEvent.groupType);
            chatManager.eventListener.setGroupType(serviceEvent.groupType);
            // locate again after 5 minutes, otherwise resend the last location
            if (!TextUtils.isEmpty(serviceEvent.groupId)) {
                // 300000 ms is 5 minutes. The time is set by LocationHandler when a location fix
                // arrives.
                boolean locationNeeded = !DateUtils.isWithinInterval(chatManager.lastLocationTime,
                        System.currentTimeMillis(), 300000L
                );
                if (locationNeeded) {
                    LocationHelper.getInstance().startLocating(new LocationHandler(this));
                } else {
                    // Within the window, the cached bean is posted again without starting a new
                    // location request.
                    EventBus.postEvent(chatManager.pendingLocation, MessageBean.class);
                }
            }
        }
    }
}
