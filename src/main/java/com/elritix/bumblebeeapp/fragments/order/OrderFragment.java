/*
 * Shows a paged, pull-to-refresh list of the signed-in user's orders, filtered by the type
 * argument. initData creates the shared state, the layout manager and three rounded backgrounds,
 * and initViews then wires the list and calls reload. OrderSubscriber merges each response into
 * loadedItems and rebuilds items, OrderScrollListener calls loadMore near the end of the list, and
 * OrderRefreshListener calls reload. Each request's Subscription is kept so onDestroy can cancel
 * unfinished ones.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

public class OrderFragment extends BaseFragment {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders;
    }

    /**
     * The filter sent with every request; it defaults to 0 when the argument is missing.
     */
    private int type;
    LinearLayoutManager layoutManager;
    /**
     * Index of the last visible row, written by OrderScrollListener on each scroll.
     */
    int lastVisiblePosition;
    int horizontalSpacing;
    int verticalSpacing;
    private List<Subscription> subscriptions;
    /**
     * Three rounded backgrounds shared by every row instead of being built per row; they are
     * configured in initData.
     */
    GradientDrawable outlinedBackground = new GradientDrawable();
    GradientDrawable grayBackground = new GradientDrawable();
    GradientDrawable greenOutlineBackground = new GradientDrawable();

    /**
     * The sorted copy of loadedItems that the adapter reads; it is rebuilt whole on each response.
     */
    LinkedList items;
    /**
     * Every order received so far; the set drops entries equal to one already held, so reloads and
     * overlapping pages don't duplicate rows.
     */
    HashSet loadedItems;
    private int pageSize = 10;
    OrderAdapter adapter;

    private void loadOrders(int page, int pageSize) {
        // Sends the token, user id, type, page and size; OrderSubscriber then receives the result
        // on the main thread, where it changes the list and views.
        Subscription subscription = ApiServiceFactory.getOrderApi().getOrderList(
                PreferenceHelper.getUserToken(),
                PreferenceHelper.getUserId(), type, page, pageSize).
                observeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new OrderSubscriber(this));
        // Kept for onDestroy; entries stay in the list after their request finishes.
        subscriptions.add(subscription);
    }

    final void reload() {
        // Requests page 0 again; because loadedItems is kept, existing rows remain and new ones
        // are merged in.
        loadOrders(0, pageSize);
    }

    final void loadMore() {
        // Asks for the page after the ones already counted: 10 items request page 2, and 15 items
        // request page 2 as well.
        loadOrders(items.size() / pageSize + 1, pageSize);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        subscriptions = new ArrayList<>();
        horizontalSpacing = DensityUtils.dpToPx(11);
        verticalSpacing = DensityUtils.dpToPx(5);
        // getArguments must return a bundle here.
        type = getArguments().getInt("type", 0);

        loadedItems = new HashSet();
        items = new LinkedList();
        adapter = new OrderAdapter(this);

        // Created here rather than in initViews because OrderScrollListener reads it, and
        // initViews expects it to exist.
        layoutManager = new LinearLayoutManager(getActivity());

        // Converts 3 dp to pixels for the corner radius used by all three backgrounds.
        int px = DensityUtils.dpToPx(3);
        // Stroke width is 1 pixel; this background and the green one fill white inside the
        // outline, while grayBackground is a solid fill.
        outlinedBackground.setStroke(1, 0xFFFF4C42);
        outlinedBackground.setCornerRadius(px);
        outlinedBackground.setColor(Color.WHITE);

        greenOutlineBackground.setCornerRadius(px);
        greenOutlineBackground.setStroke(1, 0xFF11C600);
        greenOutlineBackground.setColor(Color.WHITE);

        grayBackground.setCornerRadius(px);
        grayBackground.setColor(0xFFADADAD);
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new OrderItemDecoration(this));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new OrderRefreshListener(this));

        recyclerView.addOnScrollListener(new OrderScrollListener(this));

        // Requests the first page only after the adapter and listeners are attached, so the
        // response has a list to update.
        reload();
    }

    @Override
    public void onDestroy() {
        // The null check covers teardown when initData never created the list.
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                // Skips subscriptions that already ended; the others are cancelled so no response
                // reaches this fragment afterwards.
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
        super.onDestroy();
    }

    static class OrderVH extends RecyclerView.ViewHolder {

        @Bind(R.id.header)
        RelativeLayout header;

        @Bind(R.id.icon)
        ImageView icon;

        @Bind(R.id.title)
        TextView title;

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

        final OrderFragment orderFragment;

        public OrderVH(OrderFragment orderFragment, View itemView) {
            super(itemView);
            this.orderFragment = orderFragment;
            ButterKnife.bind(this, itemView);
        }
    }
}
