/*
 * Converts a page of stored ChatBean rows into ChatMessageBean objects. ChatLoader uses it as the
 * map step before ChatPageHandler decides whether a remote fetch is needed.
 */
package com.elritix.bumblebeeapp.chatdata;

import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.util.ChatMessageConverter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class ChatBeanMapper implements Func1<List<ChatBean>, List<ChatMessageBean>> {
	final ChatLoader loader;

	ChatBeanMapper(ChatLoader chatLoader) {
		loader = chatLoader;
	}

	public List<ChatMessageBean> toEntities(final List<ChatBean> localChats) {
		List<ChatMessageBean> data = new ArrayList<ChatMessageBean>();
		// Null or empty input gives an empty list. A record whose conversion throws is logged and
		// skipped, but a null result from the converter is still added.
		if (localChats != null && localChats.size() > 0) {
			for (ChatBean chat : localChats) {
				try {
					data.add(ChatMessageConverter.toChatMessage(chat));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return data;
	}

	@Override
	public List<ChatMessageBean> call(List<ChatBean> chatList) {
		return toEntities(chatList);
	}
}
