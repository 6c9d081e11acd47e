/*
 * Starts one chat-history load for each subscription. It runs the local database query, maps the
 * rows with ChatBeanMapper and passes them to ChatPageHandler, which either emits them directly or
 * tops them up from the server first.
 */
package com.elritix.bumblebeeapp.chatdata;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class ChatLoader implements Observable.OnSubscribe<List<ChatMessageBean>> {
	final String uuid;
	final int groupType;
	final long groupId;


	ChatLoader(int gt, long groupId, String uuid) {
		this.groupType = gt;
		this.groupId = groupId;
		this.uuid = uuid;
	}

	@Override
	public void call(Subscriber<? super List<ChatMessageBean>> subscriber) {
		subscribeChats(subscriber);
	}

	public void subscribeChats(Subscriber<? super List<ChatMessageBean>> subscriber) {
		ChatRepository.loadLocalChats(groupType, groupId, uuid)
				.map(new ChatBeanMapper(this))
				.subscribe(new ChatPageHandler(this, subscriber));
	}

}
