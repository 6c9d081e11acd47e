// Stand-in for the GeTui push SDK (com.igexin.sdk), which is not served: a plain stand-in that lets
// the app run. No push service runs; payloads and client ids reach the app only as broadcasts that
// somebody sends to its receiver.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();

    private boolean initialized;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    /** The receipt is accepted once the SDK has been initialised. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return initialized;
    }
}
