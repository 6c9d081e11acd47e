/*
 * Shows a paged, pull-to-refresh list of the signed-in user's events, filtered by the type
 * argument. initData builds the shared state that the helper classes read through package-private
 * fields, and initViews then wires the RecyclerView and requests page 0. EventListSubscriber
 * merges each response and rebuilds items, EventScrollListener asks for further pages, and
 * EventRefreshListener reloads page 0.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventFragment extends BaseFragment {
    /**
     * The filter sent with every request; a missing "type" argument reads as 0.
     */
    private int type;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    int horizontalSpacing;
    int verticalSpacing;

    /**
     * The sorted copy of loadedItems that the adapter reads; it is rebuilt whole on each response.
     */
    LinkedList items;
    /**
     * Holds every item received so far; the set drops entries equal to one it already holds, so
     * overlapping pages don't duplicate rows.
     */
    HashSet loadedItems;
    EventAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Index of the last visible row, refreshed on each scroll; it starts at 0.
     */
    int lastVisiblePosition;

    private List<Subscription> subscriptions;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_checked;
    }

    @Override
    protected void initViews() {

        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new EventItemDecoration(this));

        // adapter must already exist from initData, or the list is left without one.
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new EventScrollListener(this));

        swipeRefreshLayout.setOnRefreshListener(new EventRefreshListener(this));

        loadEvents(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        horizontalSpacing = DensityUtils.dpToPx(11);
        verticalSpacing = DensityUtils.dpToPx(5);
        subscriptions = new ArrayList<>();
        type = getArguments().getInt("type");
        items = new LinkedList();
        loadedItems = new HashSet();
        adapter = new EventAdapter(this);
    }

    void loadEvents(int pageIndex) {
        // Requests 10 items for pageIndex with the stored token and user id; the call runs on the
        // io scheduler and results arrive on the main thread, where the subscriber changes views.
        Subscription subscription = ApiServiceFactory.getOrderApi().getEventList(PreferenceHelper.getUserToken(),
                PreferenceHelper.getUserId(), type, pageIndex, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventListSubscriber(this));
        // Kept so onDestroy can cancel it; entries stay in the list after their request finishes.
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        // Cancels requests still running so that no result touches this fragment's views after it
        // is gone.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        super.onDestroy();
    }

    static class EventVH extends RecyclerView.ViewHolder {

        @Bind(R.id.header)
        RelativeLayout header;

        @Bind(R.id.icon)
        ImageView icon;

        @Bind(R.id.title)
        TextView title;

        @Bind(R.id.symbol)
        TextView symbol;

        @Bind(R.id.createTime)
        TextView createTime;

        @Bind(R.id.price)
        TextView price;

        @Bind(R.id.description)
        TextView description;

        @Bind(R.id.endTime)
        TextView endTime;

        @Bind(R.id.state)
        TextView state;

        final EventFragment eventFragment;

        public EventVH(EventFragment eventFragment, View itemView) {
            super(itemView);
            this.eventFragment = eventFragment;
            ButterKnife.bind(this, itemView);
        }
    }
}
