/*
 * Ignores every value emitted to it; VoicePlayer uses it as the onNext handler.
 */
package com.elritix.bumblebeeapp.util;

import rx.functions.Action1;

final class NoopAction implements Action1<Object> {
    @Override
    public void call(Object t) {
    }
}
