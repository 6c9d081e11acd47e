/*
 * Decides, once the local page arrives, whether that page is enough or the server must be asked
 * for more. It holds the downstream subscriber that the merge, error and completion actions all
 * write to.
 */
package com.elritix.bumblebeeapp.chatdata;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class ChatPageHandler implements Action1<List<ChatMessageBean>> {
	final ChatLoader loader;
	final Subscriber<? super List<ChatMessageBean>> subscriber;

	ChatPageHandler(ChatLoader _loader,
					Subscriber<? super List<ChatMessageBean>> subscriber) {
		this.loader = _loader;
		this.subscriber = subscriber;
	}

	public void onChatsLoaded(List<ChatMessageBean> cachedChats) {
		// 本地不足一页(10条)时从远程补充
		if (cachedChats == null || cachedChats.size() < 10) {
			// The offset is the number of records already on hand. For example, 4 cached records
			// request from offset 4, and a null list from a failed local query requests from 0.
			int offset = cachedChats == null ? 0 : cachedChats.size();
			// The remote query is subscribed on RxJava's io scheduler rather than on the thread
			// that delivered the local page.
			ChatRepository.loadRemoteChats(loader.groupType, loader.groupId, loader.uuid, offset)
					.subscribeOn(Schedulers.io())
					.map(new ChatEntityMapper(this))
					.subscribe(new ChatMergeAction(this, cachedChats),
							new ErrorFallbackAction(this, cachedChats),
							new CompleteAction(this));
		} else {
			subscriber.onNext(cachedChats);
			subscriber.onCompleted();
		}
	}

	@Override
	public void call(List<ChatMessageBean> chatList) {
		onChatsLoaded(chatList);
	}
}
