/*
 * Shows the user's addresses in a swipe list with pull-to-refresh and opens the add screen. The
 * adapter and loadAddresses share one addressList: loadAddresses empties it and requests the
 * addresses, and AddressSearchSubscriber receives the response. Item clicks are wired only when
 * the "type" extra is 1 or missing. An add screen that returns result code 1 with "success" set to
 * 1 triggers a reload. The current request is cancelled in onDestroy.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.adapters.address.AddressAdapter;
import com.elritix.bumblebeeapp.dialogs.AddIndentifyDialog;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.util.ActivityHelper;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.widegts.SwipeListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressManagerActivity extends BaseActivity {

    private Subscription subscription;

    @Bind(R.id.list_address)
    SwipeListView list_address;


    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    AddIndentifyDialog identifyDialog;

    AddressAdapter addressAdapter;

    private int addressType;

    List<AddressSearchResultBean> addressList;


    @OnClick(R.id.right)
    public void addNew() {
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        // viewType 1 opens AddNewAddressActivity in new-address mode.
        intent.putExtra("viewType", 1);
        startActivityForResult(intent, 1);
        ActivityHelper.logEvent(9);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_address);
        Intent intent = getIntent();
        // Read here so initData can decide whether item clicks are wired.
        addressType = intent.getIntExtra("type", 1);

    }

    @OnClick(R.id.left_view)
    public void back() {
        finish();
    }

    @Override
    protected void initData() {
        addressList = new ArrayList<>();
        // The adapter holds the same list object that loadAddresses clears, so a reload empties
        // the shown list first.
        addressAdapter = new AddressAdapter(this, addressList, list_address.getRightViewWidth(), new AddressManagerRemoveListener(this));
        if (addressType == 1) {
            addressAdapter.setItemClickListener(new AddressManagerItemClickListener(this));
        }
        loadAddresses();
    }

    @Override
    protected void initView() {
        list_address.setLayoutManager(new LinearLayoutManager(this));
        list_address.setHasFixedSize(true);
        list_address.setAdapter(addressAdapter);
        swipeRefreshLayout.setOnRefreshListener(new AddressRefreshListener(this));
    }


    protected void loadAddresses() {
        if (addressList != null) {
            addressList.clear();
        }
        // Kept so onDestroy can cancel it; each call replaces the stored subscription.
        subscription = ApiServiceFactory.getBasicApi()
                .searchAddress(PreferenceHelper.getUserId(), PreferenceHelper.getUserToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressSearchSubscriber(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 here is a custom value, not RESULT_OK. Because of short-circuiting, data
        // is read only when the code is 1, so a plain back press with code 0 skips the reload.
        if ((resultCode == 1) && (data.getIntExtra("success", 0) == 1)) {
            loadAddresses();
        }
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

}
