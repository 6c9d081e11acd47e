/*
 * Shows one category of orders in a pull-to-refresh list backed by a local OrderCache. newInstance
 * stores the category in the arguments, onCreate reads it back, and onViewCreated starts a refresh
 * load through OrderLoadTask while loadState is 0. showOrders builds the adapter and listeners on
 * first use and replaces the rows, while appendOrders adds to them. Tapping a row opens its
 * details, and a long press opens an operations dialog.
 */
package com.elritix.supergina.fragments;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.activities.OrderInfoActivity;
import com.elritix.supergina.adapters.OrderListAdapter;
import com.elritix.supergina.db.OrderCache;
import com.elritix.supergina.http.response.OrderResponse;
import com.elritix.supergina.widget.OperateDialog;

/**
 * 订单列表的fragment
 */
public class OrderListFragment extends SwipeRefreshListFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private static final String TAG = OrderListFragment.class.getSimpleName();

    int loadState = 0;
    /**
     * 订单的类别
     */
    int orderType = 0;

    boolean pendingLoad = false;
    boolean localOnly = false;

    OrderCache orderCache;

    /**
     * 订单的长按操作
     */
    private OperateDialog operateDialog;

    /**
     * 创建一个订单列表的fragment
     *
     * @param order_type 订单的类别
     * @return 订单列表的fragment对象
     */
    public static OrderListFragment newInstance(int order_type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("order_type", order_type);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Items read from the cache are wrapped in a response whose result is "error". showOrders
     * rewrites the cache only when isSuccess() returns true, and localOnly is set to record that
     * these rows came from disk.
     */
    public void loadLocalOrders() {
        OrderCache cache = new OrderCache(getActivity());
        OrderResponse orderResponse = new OrderResponse();
        orderResponse.items = cache.getOrders(orderType);
        orderResponse.result = "error";
        localOnly = true;
        showOrders(orderResponse);
    }

    private void loadOrders(OrderLoadType loadType) {
        new OrderLoadTask(this, getActivity(), loadType).start();
    }


    public void onLoadComplete() {
    }


    /**
     * 将订单列表显示.
     *
     * @param orderResponse 订单列表的数据结构
     */
    public void showOrders(OrderResponse orderResponse) {
        // A null adapter means this is the first response, so the listeners and adapter are
        // created once here. setRefreshListener needs the swipe layout that onCreateView built.
        OrderListAdapter adapter = (OrderListAdapter) getListAdapter();
        if (adapter == null) {
            getListView().setOnScrollListener(new ScrollListener(this));
            setRefreshListener(new RefreshListener(this));

            adapter = new OrderListAdapter(getActivity());
            setListAdapter(adapter);
        }

        // A null item list leaves the rows as they were. On success, the cached orders of this
        // category are deleted before the new ones are saved, so the cache holds only the latest
        // full list.
        if (orderResponse.items != null) {
            adapter.clearItems();
            adapter.addItems(orderResponse.items);
            if (orderResponse.isSuccess()) {
                orderCache.deleteOrders(orderType);
                orderCache.saveOrders(orderResponse.items);
            }
        }
    }

    /**
     * Needs showOrders to have run first, since the adapter is not created here. Appended pages
     * are added to the cache without clearing it.
     */
    public void appendOrders(OrderResponse orderResponse) {
        if (orderResponse.items != null) {
            OrderListAdapter adapter = (OrderListAdapter) getListAdapter();
            adapter.addItems(orderResponse.items);
            orderCache.saveOrders(orderResponse.items);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come only from newInstance; for a fragment built any other way getArguments()
        // returns null and this line throws.
        orderType = getArguments().getInt("order_type");
        orderCache = new OrderCache(getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderListAdapter adapter = ((OrderListAdapter) getListAdapter());

        Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
        intent.putExtra("order_detail", adapter.getOrder(position).detail);
        intent.putExtra("order_status", adapter.getOrder(position).order_list_item.status);
        getActivity().startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        OrderListAdapter adapter = (OrderListAdapter) getListAdapter();

        // The dialog and its listener are built once, bound to the adapter at that moment, and
        // reused for later long presses.
        if (operateDialog == null) {
            operateDialog = new OperateDialog(getActivity(), R.array.order_operate);
            operateDialog.setOnOperateListener(new OperateListener(this, adapter));
        }
        operateDialog.show();

        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty view is inserted at child index 2 of the list's parent, which needs at least
        // two children already. The empty StateListDrawable removes the pressed-row highlight.
        final View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view, null);
        getListView().setDividerHeight(0);
        getListView().setSelector(new StateListDrawable());
        ((ViewGroup) getListView().getParent()).addView(emptyView, 2);
        getListView().setEmptyView(emptyView);
        getListView().setOnItemClickListener(this);
        getListView().setOnItemLongClickListener(this);
        if (loadState == 0) {
            loadOrders(OrderLoadType.REFRESH);
        }
    }

}
