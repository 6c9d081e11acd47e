package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.beans.events.LogoffEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

/**
 * Handles the result of the token check started on a connection conflict. Request errors and
 * completion do nothing, so only a definite false logs the user off.
 */
class LogoffCallback extends ResultSubscriber<Boolean> {

    final ChatEventListener listener;

    LogoffCallback(ChatEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onSuccess(Boolean result) {
        this.handleTokenCheck(result);
    }

    public void handleTokenCheck(Boolean result) {
        // false means the server no longer accepts the token. A LogoffEvent with a message and
        // code 1 is then posted.
        if (!result) {
            EventBus.postEvent(new LogoffEvent("\u60a8\u7684\u5e10\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u9646\uff0c\u5982\u679c\u4e0d\u662f\u672c\u4eba\u64cd\u4f5c\uff0c\u8bf7\u6ce8\u610f\u5e10\u53f7\u5b89\u5168\uff01", 1), LogoffEvent.class);
        }
    }
}
