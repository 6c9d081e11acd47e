/*
 * Lists the user's saved addresses in a swipeable list. initData builds an adapter over a shared
 * list and starts loadAddresses, and initView attaches that adapter. Each load clears the list and
 * fetches the current user's addresses on the io scheduler, handing results to
 * SearchResultCallback on the main thread. A successful activity result triggers a reload, and
 * onDestroy cancels the last fetch.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.adapters.address.AddressAdapter;
import com.elritix.bumblebeeapp.http.ApiClient;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.utils.UserUtil;
import com.elritix.bumblebeeapp.widegts.SwipeListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 地址管理
 */
public class AddressManagerActivity extends BaseActivity {
    @Bind(R.id.list_address)
    SwipeListView list_address;

    /**
     * 获取
     */
    List<AddressSearchResultBean> addresses;
    /**
     * 显示
     */
    AddressAdapter adapter;

    private Subscription subscription;

    @Override
    protected void initLayout() {
        this.setContentView(R.layout.address_manager);
    }


    @Override
    protected void initData() {
        addresses = new ArrayList<>();
        // The adapter receives the same list object that loadAddresses clears, along with the
        // list's right-hand swipe width.
        adapter = new AddressAdapter(this, addresses, list_address.getRightViewWidth(), new AddressAdapterCallback(this));
        loadAddresses();
    }

    @OnClick(R.id.abm_backBtn)
    public void back() {
        AddressManagerActivity.this.finish();
    }

    @Override
    protected void initView() {

        list_address.setLayoutManager(new LinearLayoutManager(this));
        list_address.setHasFixedSize(true);
        list_address.setAdapter(adapter);
    }

    /**
     * Only the latest subscription is kept; a second call replaces the reference without
     * cancelling the first.
     */
    protected void loadAddresses() {
        if (addresses != null) {
            addresses.clear();
        }
        subscription = ApiClient.getBasicApi().searchAddress(UserUtil.getUserId(), UserUtil.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchResultCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when resultCode is 1 and the "success" extra is 1. With resultCode 1 the
        // data intent must be non-null, while other codes never read it.
        if (resultCode == 1 && data.getIntExtra("success", 0) == 1) {
            loadAddresses();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels an unfinished fetch so its callback does not run after the screen is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
