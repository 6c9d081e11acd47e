// Stand-in for the IM SDK (com.easemob, Easemob 2.x), which is not served: see chat/EMChatManager.java.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    /** error -1014: the same account signed in on another device (connection conflict). */
    void onDisconnected(int error);
}
