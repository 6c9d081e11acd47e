/*
 * Reads one page of at most 10 chat records for the current user and group type from the local
 * database, emits it once and completes.
 */
package com.elritix.bumblebeeapp.chatdata;

import android.text.TextUtils;

import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.util.DbProvider;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class LocalChatQuery implements Observable.OnSubscribe<List<ChatBean>> {
	final String uuid;
	final int groupType;

	LocalChatQuery(int groupType, String uuid) {
		this.groupType = groupType;
		this.uuid = uuid;
	}

	@Override
	public void call(Subscriber<? super List<ChatBean>> subscriber) {
		queryLocal(subscriber);
	}

	public void queryLocal(Subscriber<? super List<ChatBean>> subscriber) {
		Selector selector = Selector.from(ChatBean.class)
				.where("groupType", "=", groupType).and("userId", "=", PreferenceHelper.getUserId())
				.orderBy("createTime", true);
		if (!TextUtils.isEmpty(uuid)) {
			// With a uuid, the page continues backwards from that record and takes only older
			// ones. Single quotes are doubled so the value stays one SQL string literal.
			selector.expr("AND createTime < (select createTime from chatBean where uuid = '" + uuid.replace("'", "''") + "')");
		}
		selector.limit(10);
		List<ChatBean> localChats = null;
		try {
			localChats = DbProvider.getDb().findAll(selector);
			LogUtils.logInfo("sql" + selector.toString() + "   " + localChats.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the query throws, null is emitted here, and ChatPageHandler treats null as zero
		// cached records.
		subscriber.onNext(localChats);
		subscriber.onCompleted();
	}


}
