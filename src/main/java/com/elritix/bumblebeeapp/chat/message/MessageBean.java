/*
 * Base message holding a send status, a group type and an optional listener. As an EMCallBack it
 * handles a send result by updating msgStatus first, then calling callBack, then calling save.
 * save does nothing here, and ChatMessageBean overrides it.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.util.LogUtils;
import com.easemob.EMCallBack;

public class MessageBean implements EMCallBack {
    private EMCallBack callBack;
    private int groupType;
    /**
     * Defaults to SUCCESS; a message counts as in flight only after it is set to SEND.
     */
    protected SendStatus msgStatus = SendStatus.SUCCESS;

    public EMCallBack getCallBack() {
        return callBack;
    }

    public int getGroupType() {
        return groupType;
    }

    public SendStatus getMsgStatus() {
        return msgStatus;
    }

    @Override
    public void onError(int i, String s) {
        LogUtils.logInfoTagged("EMBaseBean", "onError");
        // The status is set before forwarding, so a row refreshed by the callback already shows
        // the failure. onSuccess follows the same order.
        msgStatus = SendStatus.FAILURE;
        if (callBack != null) {
            callBack.onError(i, s);
        }
        save();
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onSuccess() {
        LogUtils.logInfoTagged("EMBaseBean", "onSuccess");
        msgStatus = SendStatus.SUCCESS;
        if (callBack != null) {
            callBack.onSuccess();
        }
        save();
    }

    protected void save() {

    }

    public void setCallBack(EMCallBack callBack) {
        this.callBack = callBack;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setMsgStatus(SendStatus msgStatus) {
        this.msgStatus = msgStatus;
    }
}
