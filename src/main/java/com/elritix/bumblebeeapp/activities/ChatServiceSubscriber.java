/*
 * Handles the result of the chat service-info request. On success it records the group id, passes
 * the service details to notifyService and caches the result in the activity's msgTypeEvent under
 * the current groupType. On error it falls back to that cached entry when one exists and the
 * network state is not negative. Otherwise it shows the error text in the title and calls
 * notifyService with null ids and -100.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.application.AppManager;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.results.ServiceResultBean;

class ChatServiceSubscriber extends ResultSubscriber<ServiceResultBean> {

    final ChatActivity activity;

    ChatServiceSubscriber(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ServiceResultBean service) {
        activity.assistantId = service.groupId;
        activity.notifyService(service.hxgroupId, activity.groupType,
                service.assistantId, service.nickname, service.assistantPortrait);

        // msgTypeEvent may not have arrived yet, so one is created before the service is cached in
        // it.
        if(activity.msgTypeEvent==null){
            activity.msgTypeEvent = new MsgTypeEvent();
        }
        activity.msgTypeEvent.get(activity.groupType).service = service;

    }

    @Override
    public void onError(ApiException e) {
        if (activity.msgTypeEvent!=null && AppManager.getNetState() >= 0) {
            ServiceResultBean serviceInfo = activity.msgTypeEvent.get(activity.groupType).service;
            if (serviceInfo != null) {
                activity.notifyService(serviceInfo.hxgroupId, activity.groupType, serviceInfo.assistantId, serviceInfo.nickname, serviceInfo.assistantPortrait);
            } else {
                activity.name.setText(e.getMessage());
                activity.notifyService(null, activity.groupType, -100L, null, null);
            }
        } else {
            activity.showToast(e.getMessage());
            activity.name.setText(e.getMessage());
            activity.notifyService(null, activity.groupType, -100L, null, null);
        }
    }

    @Override
    public void onCompleted() {

    }
}
