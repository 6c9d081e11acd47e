package com.elritix.bumblebeeapp.activities.fun;

import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;

import rx.functions.Action1;

class CareSkinMsgSubscriber implements Action1 {

  final CareSkinActivity activity;

  CareSkinMsgSubscriber(CareSkinActivity careskinactivity) {
    activity = careskinactivity;
  }

  public void onMsgTypeEvent(MsgTypeEvent msgtypeevent) {
    activity.msgTypeEvent = msgtypeevent;
    activity.messageCount = activity.msgTypeEvent.get(2);
    activity.assistant.setMessageCount(activity.messageCount.count);
    if (activity.messageCount.service != null)
    {
      activity.requestManager.load(ImageUrlUtils.toAbsoluteImageUrl(activity.messageCount.service.assistantPortrait)).bitmapTransform(new com.bumptech.glide.load.Transformation[] {
      activity.transformation
      }).error(2130903055).into(activity.assistant.getAvatar());
    }
  }

  @Override
  public void call(Object obj) {
    onMsgTypeEvent((MsgTypeEvent)obj);
  }
}
