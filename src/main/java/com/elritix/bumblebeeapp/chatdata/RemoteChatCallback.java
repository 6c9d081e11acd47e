/*
 * Relays the server's chat-record response to the subscriber from RemoteChatQuery. A successful
 * list is emitted, then completed, then saved to the local cache. An ApiException is passed on as
 * onError, which ChatPageHandler routes to ErrorFallbackAction.
 */
package com.elritix.bumblebeeapp.chatdata;

import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

import java.util.List;

import rx.Subscriber;

class RemoteChatCallback
		extends ResultSubscriber<List<ChatBean>> {
	final RemoteChatQuery outer;
	final Subscriber subscriber;

	RemoteChatCallback(RemoteChatQuery _outer, Subscriber subscriber) {
		this.outer = _outer;
		this.subscriber = subscriber;
	}

	@Override
	public void onSuccess(List<ChatBean> chatBeanList) {
		onRecordsReceived(chatBeanList);
	}

	public void onRecordsReceived(final List<ChatBean> chatList) {
		// The subscriber gets the records before the database write, so a failed save does not
		// affect this page.
		subscriber.onNext(chatList);
		subscriber.onCompleted();
		ChatRepository.saveChats(chatList);
	}

	@Override
	public void onCompleted() {
		subscriber.onCompleted();
	}

	@Override
	public void onError(ApiException e) {
		subscriber.onError(e);
	}
}
