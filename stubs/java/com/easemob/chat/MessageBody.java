// Stand-in for the IM SDK (com.easemob, Easemob 2.x), which is not served: see EMChatManager.java.
package com.easemob.chat;

public abstract class MessageBody {
}
