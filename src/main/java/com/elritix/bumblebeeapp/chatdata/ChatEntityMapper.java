/*
 * Converts ChatBean records fetched from the server into ChatMessageBean objects. ChatPageHandler
 * applies it to the remote query before ChatMergeAction or ErrorFallbackAction sees the result.
 */
package com.elritix.bumblebeeapp.chatdata;

import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.util.ChatMessageConverter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class ChatEntityMapper implements Func1<List<ChatBean>, List<ChatMessageBean>> {
	final ChatPageHandler handler;

	ChatEntityMapper(ChatPageHandler _handler) {
		handler = _handler;
	}

	public List<ChatMessageBean> toEntities(final List<ChatBean> remoteChats) {
		List<ChatMessageBean> data = new ArrayList<ChatMessageBean>();
		// Null or empty input gives an empty list. Records whose conversion throws or returns null
		// are left out, so the result can be shorter than the input.
		if (remoteChats != null && remoteChats.size() > 0) {
			for (ChatBean chat : remoteChats) {
				try {
					ChatMessageBean bean = ChatMessageConverter.toChatMessage(chat);
					if (bean != null) {
						data.add(bean);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return data;
	}

	@Override
	public List<ChatMessageBean> call(List<ChatBean> chatBeans) {
		return toEntities(chatBeans);
	}
}
