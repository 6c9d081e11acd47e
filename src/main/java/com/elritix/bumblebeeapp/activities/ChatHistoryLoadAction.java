package com.elritix.bumblebeeapp.activities;

import java.util.List;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

/**
 * Inserts a page of loaded messages at the top of the chat list.
 */
class ChatHistoryLoadAction implements Action1<List<ChatMessageBean>> {

    final ChatActivity activity;

    ChatHistoryLoadAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<ChatMessageBean> result) {
        try {
            // A null or empty result changes nothing.
            if(result!=null&&result.size()>0) {
                LogUtils.logInfo("-------record:"+result.toString());

                // Scrolling stops before rows are inserted at position 0, so the list is not
                // moving while positions shift.
                activity.recyclerView.stopScroll();



                // The next page's key is the oldest entry that is not null: a type that is not
                // read, such as a location report, is null in the page.
                for (int i = result.size() - 1; i >= 0; i--) {
                    if (result.get(i) != null) {
                        activity.userKey = result.get(i).getUuid();
                        break;
                    }
                }
                // The returned count sets both the scroll and the range. For example, 20 scrolls
                // to 19 and reports rows 0 to 19 as inserted.
                int size = activity.adapter.insertMessages(0, result);
                //最后一条显示在正下方，不隐藏字就隐藏了最后一条
                activity.layoutManager.scrollToPosition(size-1);
                activity.adapter.notifyItemRangeInserted(0, size);
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, not passed on to the stream.
            e.printStackTrace();
        }


    }
}
