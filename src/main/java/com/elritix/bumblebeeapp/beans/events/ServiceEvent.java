/*
 * Carries a group id and type plus an assistant id and name.
 */
package com.elritix.bumblebeeapp.beans.events;

/**
 * 客服服务
 */
public class ServiceEvent extends Event {
    public String groupId;
    public long assistantId;
    public String assistantName;
    public int groupType;
}
