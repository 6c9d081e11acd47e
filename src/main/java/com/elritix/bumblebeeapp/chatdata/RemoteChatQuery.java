/*
 * Fetches chat records from the server when a subscriber attaches. It copies its fields into a
 * MessageListRequest, sends the request's map form to chatRecordList, and hands the response to
 * RemoteChatCallback.
 */
package com.elritix.bumblebeeapp.chatdata;

import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.MessageListRequest;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class RemoteChatQuery implements Observable.OnSubscribe<List<ChatBean>> {
	final String uuid;
	final int groupType;
	final long groupId;
	final int offset;

	RemoteChatQuery(int groupType, String uuid, long groupId, int offset) {
		this.groupType = groupType;
		this.uuid = uuid;
		this.groupId = groupId;
		this.offset = offset;
	}

	@Override
	public void call(Subscriber<? super List<ChatBean>> subscriber) {
		queryRemote(subscriber);
	}


	public void queryRemote(final Subscriber<? super List<ChatBean>> subscriber) {
		MessageListRequest request = new MessageListRequest();
		request.groupType = String.valueOf(groupType);
		request.uuid = uuid;
		request.groupId = groupId;
		// offset is the number of records already found locally, as supplied by ChatPageHandler.
		request.offset = offset;
		ApiServiceFactory.getHowHowApi()
				.chatRecordList(request.toMap())
				.subscribe(new RemoteChatCallback(this, subscriber));
	}
}
