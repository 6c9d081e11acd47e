/*
 * Error callback for the UserInfoBean subscription. It ignores the throwable, so userInfo keeps
 * its last value and the header keeps showing it.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import rx.functions.Action1;

class PersonUserInfoErrorAction implements Action1<Throwable> {
    final PersonFragment2 fragment;

    PersonUserInfoErrorAction(PersonFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
    }
}
