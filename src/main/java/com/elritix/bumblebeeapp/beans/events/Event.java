package com.elritix.bumblebeeapp.beans.events;

/**
 * 事件基类
 */
public class Event {
}
