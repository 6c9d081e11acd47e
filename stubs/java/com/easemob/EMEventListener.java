// Stand-in for the IM SDK (com.easemob, Easemob 2.x), which is not served: see chat/EMChatManager.java.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
