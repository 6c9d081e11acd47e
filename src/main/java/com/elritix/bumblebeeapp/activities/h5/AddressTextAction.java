/*
 * Success callback for the address-text Observable; call casts each emitted item to String and
 * passes it to handleText.
 */
package com.elritix.bumblebeeapp.activities.h5;

import rx.functions.Action1;

class AddressTextAction implements Action1 {
    final HaiTaoListActivity activity;

    AddressTextAction(HaiTaoListActivity activity) {
        this.activity = activity;
    }

    public void handleText(String s) {
    }


    @Override
    public void call(Object object) {
        handleText((String) object);
    }
}
