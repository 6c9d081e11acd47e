/*
 * Shows a draggable grid of quick-entry items stored in a local database, plus an assistant head
 * view with an unread count and avatar. initData loads the items by their sort column, indexes
 * each one whose type is not 1 by its type, and prepares the adapter and avatar transform;
 * initViews attaches them. Between onResume and onPause a MsgTypeEvent subscription is held whose
 * actions receive this fragment, and refreshMessageCount copies counts from the msgTypeEvent field
 * onto the items and head view. Tapping a type-0 item posts a message event, then goes through
 * gotoChat.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.ChatActivity;
import com.elritix.bumblebeeapp.activities.fun.AgencyBuyActivity;
import com.elritix.bumblebeeapp.activities.fun.CareSkinActivity;
import com.elritix.bumblebeeapp.adapters.QuickBeanAdapter;
import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.beans.MessageCount;
import com.elritix.bumblebeeapp.beans.QuickBean;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.beans.events.QuickMsgEvent;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.MsgBeanFactory;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.elritix.bumblebeeapp.util.ActivityHelper;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.widegts.AssistantHeadView;
import com.elritix.bumblebeeapp.widegts.DragSortGridView;
import com.elritix.bumblebeeapp.widegts.ReorderListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HomeFragment extends BaseFragment implements AdapterView.OnItemClickListener, ReorderListener {

    @Bind(R.id.gv)
    DragSortGridView gridView;

    private List<QuickBean> quickBeans;
    private QuickBeanAdapter adapter;
    private com.lidroid.xutils.DbUtils dbManager;
    /**
     * Keyed by item type, so when several items share a type only the last one stored is kept and
     * receives message counts.
     */
    private HashMap<Integer, QuickBean> quickBeanMap;
    @Bind(R.id.aid)
    AssistantHeadView aid;
    private BitmapPool bitmapPool;
    private RoundedCornersTransformation roundedTransform;
    private MessageCount messageCount;
    private Subscription subscription;

    @Override
    protected int getLayoutId() {
        return 2130968669;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dbManager = com.lidroid.xutils.DbUtils.create(SGApplication.getAppContext());
        quickBeanMap = new HashMap<>();
        try {
            // Ordering by the stored sort column restores the order last saved by onReordering.
            com.lidroid.xutils.db.sqlite.Selector g = com.lidroid.xutils.db.sqlite.Selector.from(QuickBean.class).orderBy("sort", false);
            quickBeans = dbManager.findAll(g);
            for (QuickBean bean : quickBeans) {
                if (bean.getType() != 1)
                    quickBeanMap.put(bean.getType(), bean);
            }
            LogUtils.logDebug("quick" + quickBeans.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new QuickBeanAdapter(getActivity(), quickBeans, requestManager);
        bitmapPool = Glide.get((Context) getActivity()).getBitmapPool();
        // Rounds the assistant avatar with a 44 dp corner radius converted to pixels for this
        // screen, with zero margin.
        roundedTransform = new RoundedCornersTransformation(bitmapPool, DensityUtils.dpToPx(getActivity(), 44), 0);
    }

    @Override
    protected void initViews() {
        gridView.setAdapter(adapter);
        gridView.setOnReorderingListener(this);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onReordering(int fromPosition, int toPosition) {
        LogUtils.logDebug("------------------onReordering");
        // Moves the dragged item, then renumbers from 1 so sort follows list order: moving index 0
        // to 2 in [A, B, C] gives [B, C, A] with sorts 1, 2, 3.
        QuickBean d = quickBeans.remove(fromPosition);
        quickBeans.add(toPosition, d);

        for (int i = quickBeans.size() - 1; i >= 0; i--) {
            quickBeans.get(i).setSort(i + 1);
        }
        // The grid is refreshed before saving, so the new order shows even if the database write
        // fails.
        adapter.notifyDataSetChanged();
        try {
            // Persisting every item keeps the sort values that initData reads on the next load.
            dbManager.saveOrUpdateAll(quickBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    MsgTypeEvent msgTypeEvent;

    @Override
    public void onResume() {
        super.onResume();
        // Observed on the main thread so the actions can update views; the subscription made here
        // is released in onPause.
        subscription =
                EventBus.observeSticky(MsgTypeEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HomeMsgCountAction(this), new HomeErrorAction(this));
    }

    public void refreshMessageCount() {
        // Does nothing until msgTypeEvent has been set.
        if (msgTypeEvent != null) {
            // Key 1 holds the assistant's own count; each mapped item then takes the count stored
            // under its type, e.g. a type 2 item gets msgTypeEvent.get(2).count.
            messageCount = msgTypeEvent.get(1);
            for (Map.Entry<Integer, QuickBean> entry : quickBeanMap.entrySet()) {
                entry.getValue().setMsgCount(msgTypeEvent.get(entry.getKey()).count);
            }

            aid.setMessageCount(messageCount.count);
            adapter.notifyDataSetChanged();
            // The avatar is reloaded only when a service record is present; a failed load shows
            // the error drawable instead.
            if (messageCount.service != null) {
                requestManager
                        .load(ImageUrlUtils.toAbsoluteImageUrl(messageCount.service.assistantPortrait))
                        .error(2130903055)
                        .bitmapTransform(roundedTransform)
                        .into(aid.getAvatar());
            }
        }
    }

    /**
     * Zeroes the assistant's unread count and puts it back into the event before opening the chat
     * screen with group type 1, so later refreshes also show zero.
     */
    @OnClick(R.id.aid)
    public void gotoChat() {
        if (msgTypeEvent != null) {
            messageCount = msgTypeEvent.get(1);
            messageCount.count = 0;
            aid.setMessageCount(messageCount.count);
            msgTypeEvent.put(messageCount);
        }
        startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("groupType", 1));
        ActivityHelper.trackChat(1);
    }

    @Override
    public void onDestroyView() {
        // Closes the database handle opened in initData along with the view; a failure on close is
        // only printed.
        try {
            dbManager.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QuickBean quickBean = quickBeans.get(position);
        adapter.notifyDataSetChanged();
        // Types 1 and 2 open their own screens; for type 0, ids 3 and 6 post prebuilt chat beans
        // and any other id posts the item's chat content. The item's badge is then zeroed and
        // gotoChat opens the chat.
        if (quickBean.getType() == 1) {
            startActivity(new Intent(getActivity(), AgencyBuyActivity.class));
        } else if (quickBean.getType() == 2) {
            startActivity(new Intent(getActivity(), CareSkinActivity.class));
        } else if (quickBean.getType() == 0) {
            switch (quickBean.getId()) {
                case 3:
                    EventBus.postStickyEvent(MsgBeanFactory.createMsgPhoneBean(), ChatMessageBean.class);
                    break;
                case 6:
                    EventBus.postStickyEvent(MsgBeanFactory.createMsgLifePayBean(), ChatMessageBean.class);
                    break;
                default:
                    EventBus.postStickyEvent(new QuickMsgEvent(quickBeans.get(position).getChat()), QuickMsgEvent.class);
                    break;
            }
            quickBean.setMsgCount(0);
            gotoChat();
        }
        // Every click is tracked by item id, whichever branch ran.
        ActivityHelper.trackQuickItem(quickBean.getId());
    }

    @Override
    public void onPause() {

        // Releases the subscription taken in onResume so events stop arriving while the fragment
        // is paused.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onPause();
    }
}
