/*
 * Lists the stored user's saved addresses and exposes the chosen one through getAddressText.
 * initData creates the adapter, sets the divider height and starts the address search; initViews
 * hooks the adapter and CommonItemDecoration into the RecyclerView; AddressSearchSubscriber then
 * writes the result into addresses and refreshes the list.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonLocationFragment extends BaseFragment implements AddressProvider {
    private Subscription subscription;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.data_empty)
    TextView data_empty;

    int dividerHeight;
    /**
     * Null until the search returns; the adapter treats null as zero rows.
     */
    List<AddressSearchResultBean> addresses;
    CommonLocationAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_address;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Attaches the adapter built in initData, so initData has to have run first for rows to
        // appear.
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new CommonItemDecoration(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new CommonLocationAdapter(this);
        dividerHeight = DensityUtils.dp2px(1);

        // The request runs on an io thread and the result is delivered on the main thread, where
        // the subscriber can touch views.
        subscription = ApiServiceFactory.getBasicApi().searchAddress(PreferenceHelper.getUserId(), PreferenceHelper.getUserToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressSearchSubscriber(this));
    }

    @Override
    public String getAddressText() {
        return adapter.getSelectedAddress();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing keeps a late response from updating the list after the fragment is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();

        }
        super.onDestroy();
    }
}
