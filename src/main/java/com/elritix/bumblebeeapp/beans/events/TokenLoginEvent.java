package com.elritix.bumblebeeapp.beans.events;

/**
 * 用Token直接登录
 */
public class TokenLoginEvent extends Event {
}
