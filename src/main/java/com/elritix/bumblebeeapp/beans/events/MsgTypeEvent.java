/*
 * Keeps a list of MessageCount entries stored as one JSON string through PreferenceHelper.
 * getMsgTypeEvent restores it and returns an instance whose list is never null; get looks up or
 * appends the entry for a type, put replaces an entry and saves, and save writes the whole object
 * back. Changes made through get or by editing entries reach storage only when save or put runs.
 */
package com.elritix.bumblebeeapp.beans.events;

import com.elritix.bumblebeeapp.beans.MessageCount;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.LinkedList;
import java.util.List;

public class MsgTypeEvent extends Event {
    public List<MessageCount> list;

    public MsgTypeEvent(){
        LogUtils.logInfo("-----init msgR");
        if(list == null){
            list = new LinkedList<>();
        }
        LogUtils.logInfo("-----init msgR" + list.toString());
    }

    public static MsgTypeEvent getMsgTypeEvent(){
        MsgTypeEvent msgTypeEvent = null;
        try{
            // Any parse failure is printed and treated like missing data, so callers get an empty
            // list instead of an exception.
            msgTypeEvent = JsonUtils.fromJson(PreferenceHelper.getMessage(), MsgTypeEvent.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(msgTypeEvent == null) {
            msgTypeEvent = new MsgTypeEvent();
            msgTypeEvent.list = new LinkedList<>();
        }else if(msgTypeEvent.list == null){
            msgTypeEvent.list = new LinkedList<>();
        }
        LogUtils.logInfo("-----" +msgTypeEvent.list.toString());
        return msgTypeEvent;
    }

    public MessageCount get(int tye){
        MessageCount messageCount = new MessageCount(tye);
        // indexOf matches through MessageCount.equals; a miss appends a new entry that is not
        // saved until save or put is called.
        int index = list.indexOf(messageCount);
        if(index == -1) {
            list.add(messageCount);
        }
        return index != -1 ? list.get(index) : messageCount;
    }

    public void put(MessageCount messageCount){
        // Removing first keeps one entry per equal MessageCount and moves the updated one to the
        // end of the list.
        if(list.contains(messageCount)){
            list.remove(messageCount);
        }
        list.add(messageCount);
        save();
    }

    public void save(){
        LogUtils.logInfo("---------------"+list.toString());
        PreferenceHelper.setMessage(JsonUtils.toJson(this, MsgTypeEvent.class));
    }

    @Override
    public String toString() {
        return "MsgTypeEvent{" +
                "list=" + list +
                '}';
    }
}
