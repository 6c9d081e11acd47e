/*
 * Forwards the remote chat query's completion to the subscriber held by ChatPageHandler.
 */
package com.elritix.bumblebeeapp.chatdata;

import rx.functions.Action0;

class CompleteAction implements Action0 {
	final ChatPageHandler handler;

	CompleteAction(ChatPageHandler _handler) {
		handler = _handler;
	}

	@Override
	public void call() {
		handler.subscriber.onCompleted();
	}
}
