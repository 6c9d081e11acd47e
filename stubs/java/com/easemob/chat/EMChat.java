// Stand-in for the IM SDK (com.easemob, Easemob 2.x), which is not served: see EMChatManager.java.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void setInitSingleProcess(boolean singleProcess) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void setAutoLogin(boolean autoLogin) {
    }

    /** The app's session (EMChatManager.getInstance()) is signed in. */
    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }

    public void setAppInited() {
    }
}
