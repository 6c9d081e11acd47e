/*
 * Entry point for chat history and its local cache. loadChatRecords wraps a ChatLoader in an
 * Observable, so nothing is queried until a subscriber attaches, and each subscription repeats the
 * local-then-remote load. The save methods write into the same table that the local query reads.
 */
package com.elritix.bumblebeeapp.chatdata;

import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.util.ChatMessageConverter;
import com.elritix.bumblebeeapp.util.DbProvider;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.List;

import rx.Observable;

public class ChatRepository {
	/**
	 * 获取聊天记录
	 * 会先从数据库中获取 如果达不到每页加载的记录数则去远程加载并缓存
	 */
	public static Observable<List<ChatMessageBean>> loadChatRecords(int gt, long groupId, String uuid) {
		LogUtils.logInfo("uuid" + uuid);
		return Observable.create(new ChatLoader(gt, groupId, uuid));
	}

	static Observable<List<ChatBean>> loadLocalChats(final int groupType, final long groupId, final String uuid) {
		return Observable.create(new LocalChatQuery(groupType, uuid));
	}

	/**
	 * 从远程加载聊天记录
	 */
	static Observable<List<ChatBean>> loadRemoteChats(final int groupType, final long groupId, String uuid, final int offset) {
		return Observable.create(new RemoteChatQuery(groupType, uuid, groupId, offset));
	}


	/**
	 * 缓存聊天记录
	 */
	public static void saveChats(List<ChatBean> chats) {
		// Any failure, including a null list, is printed and swallowed, so callers cannot tell
		// whether the records were cached.
		try {
			LogUtils.logInfo("=========saveOrUpdate" + chats.toString());
			DbProvider.getDb().saveOrUpdateAll(chats);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveChat(ChatBean chat) {
		try {
			// Stamping the current user id is what lets LocalChatQuery, which filters on userId,
			// find this record later.
			chat.setUserId(PreferenceHelper.getUserId());
			DbProvider.getDb().saveOrUpdate(chat);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveChat(ChatMessageBean bean) {
		saveChat(ChatMessageConverter.toChatBean(bean));
	}
}
