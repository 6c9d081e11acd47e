package com.elritix.bumblebeeapp.chat.message;

/**
 * Send state of an outgoing message: in progress, succeeded or failed.
 */
public enum SendStatus {
    SEND, //发送中
    SUCCESS,//发送成功
    FAILURE//发送失败
}
