package com.elritix.bumblebeeapp.chat.layout;

/**
 * LEFT for messages from the assistant, RIGHT for the user's own, NONE for centred rows.
 */
public enum MsgDirection {
    LEFT, RIGHT, NONE
}
