/*
 * Field-less event whose type alone is the signal to receivers.
 */
package com.elritix.bumblebeeapp.beans.events;

public class FinishActivityEvent extends Event {
    // 需要关闭Activity的事件
}
