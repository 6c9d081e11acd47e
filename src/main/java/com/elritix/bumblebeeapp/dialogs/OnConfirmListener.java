/*
 * Single-method callback that carries no data; implementers react only to the event itself.
 */
package com.elritix.bumblebeeapp.dialogs;

/*
 * 确认接口
 */
public abstract interface OnConfirmListener {
    public abstract void onConfirm();
}
