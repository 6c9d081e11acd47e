// Stand-in for the IM SDK (com.easemob, Easemob 2.x), which is not served: see chat/EMChatManager.java.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
