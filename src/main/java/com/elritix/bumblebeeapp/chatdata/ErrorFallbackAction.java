/*
 * Turns a failed remote fetch into a normal result: the subscriber receives the cached chats and
 * then completes, and never sees the error itself.
 */
package com.elritix.bumblebeeapp.chatdata;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;

import java.util.List;

import rx.functions.Action1;

// 在请求远程数据异常的情况下，使用缓存数据完成回调
class ErrorFallbackAction implements Action1<Throwable> {
	final ChatPageHandler handler;
	final List<ChatMessageBean> cachedChats;

	ErrorFallbackAction(ChatPageHandler _handler, List<ChatMessageBean> cachedChats) {
		handler = _handler;
		this.cachedChats = cachedChats;
	}

	public void onLoadError(Throwable throwable) {
		// cachedChats may be null or hold fewer than 10 records, because this action only runs on
		// that branch of ChatPageHandler.
		handler.subscriber.onNext(cachedChats);
		handler.subscriber.onCompleted();
	}

	@Override
	public void call(Throwable throwable) {
		onLoadError(throwable);
	}
}
