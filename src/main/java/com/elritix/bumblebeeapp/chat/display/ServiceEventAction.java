/*
 * Copies the group id, assistant id and assistant name from a ServiceEvent into the message
 * PhoneDisplay currently holds.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.beans.events.ServiceEvent;

import rx.functions.Action1;

class ServiceEventAction implements Action1{


    @Override
    public void call(Object o) {
        onServiceEvent((ServiceEvent) o);
    }

    public void onServiceEvent(ServiceEvent event){
        display.message.setGroupId(event.groupId);
        display.message.setAssistantId(event.assistantId);
        // The assistant name is stored as the operator name; each event overwrites the earlier
        // values.
        display.message.setOperatorName(event.assistantName);
    }

    final PhoneDisplay display;

    ServiceEventAction(PhoneDisplay owner){
        display = owner;
    }
}
