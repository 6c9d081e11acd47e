/*
 * Final step after a successful remote fetch: it emits one combined list to the original
 * subscriber and then completes that subscriber.
 */
package com.elritix.bumblebeeapp.chatdata;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;

import java.util.List;

import rx.functions.Action1;

//将缓存数据与远程数据合并
class ChatMergeAction implements Action1<List<ChatMessageBean>> {
	final ChatPageHandler handler;
	final List<ChatMessageBean> cachedChats;

	ChatMergeAction(ChatPageHandler _handler, List<ChatMessageBean> cachedChats) {
		handler = _handler;
		this.cachedChats = cachedChats;
	}

	public void mergeChats(List<ChatMessageBean> list) {
		if (cachedChats != null) {
			// Remote records go in front of the cached ones, and the cached list itself is
			// modified. With 4 cached and 6 remote records, the subscriber gets 10 records with
			// the 6 remote ones first.
			cachedChats.addAll(0, list);
			handler.subscriber.onNext(cachedChats);
		} else {
			handler.subscriber.onNext(list);
		}
		handler.subscriber.onCompleted();
	}

	@Override
	public void call(List<ChatMessageBean> chatList) {
		mergeChats(chatList);
	}
}
