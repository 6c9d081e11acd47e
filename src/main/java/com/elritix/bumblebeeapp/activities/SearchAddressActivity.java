/*
 * Lets the user look up addresses by keyword within a city passed in the launching intent. Each
 * edit to the text field stores the trimmed keyword. When the keyword is non-empty, the edit also
 * enables the search control and asks the map SDK's SuggestionSearch for suggestions, and the
 * search control sends the same request again. Results arrive in onGetSuggestionResult on this
 * activity, which refills the addresses list in place and notifies AddressListAdapter, which fills
 * the RecyclerView. initData creates the search object, the list and the adapter that initView and
 * the listeners use, so it must run first.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.SearchAddress;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import java.util.ArrayList;

public class SearchAddressActivity extends BaseActivity implements
        OnGetSuggestionResultListener {

    @Bind(R.id.editAddress)
    EditText editAddress;
    /**
     * Read from the "city" intent extra. It may be null, and requests are still sent with that
     * null city.
     */
    private String city;
    @Bind(R.id.recycleSearch)
    RecyclerView recycleSearch;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.searchBack)
    ImageView back;
    @Bind(R.id.tip)
    TextView tip;
    /**
     * Holds the last trimmed text from editAddress and is set only by textChanged. search() sends
     * this value.
     */
    private String keyword;

    private SuggestionSearch suggestionSearch;// 搜索

    /**
     * 请求搜索～～
     */
    @OnClick(R.id.search)
    public void search() {
        // Sends the keyword from the last text change. Results come back asynchronously to
        // onGetSuggestionResult.
        suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .keyword(keyword).city(city));
    }




    /**
     * 文本改变
     */
    @OnTextChanged(R.id.editAddress)
    public void textChanged() {
        // Trimming makes input of only spaces count as empty: for example, "  " trims to length 0
        // and disables the search control.
        keyword = editAddress.getEditableText().toString().trim();
        if (keyword != null && keyword.length() > 0) {
            search.setTextColor(getResources().getColor(R.color.main_color));
            search.setClickable(true);
            // A request goes out on every non-empty edit, so typing "abc" one letter at a time
            // sends three requests, for "a", "ab" and "abc".
            suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                    .keyword(keyword).city(city));
        } else {
            search.setTextColor(getResources().getColor(R.color.txt_tips));
            search.setClickable(false);
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.searchBack)
    public void toback() {
        finish();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search_address);
        // The city is read here, before initData and initView, so the first request already
        // carries it.
        city = getIntent().getStringExtra("city");
        LogUtils.logInfo("city=" + city);
        if (city == null) {
            // A missing city only shows a toast; the screen stays open and searching still works.
            showToast("未定位到您所在城市");
        }
    }

    private ArrayList<SearchAddress> addresses;
    private AddressListAdapter adapter;

    @Override
    protected void initData() {
        suggestionSearch = SuggestionSearch.newInstance();
        // The listener is registered before textChanged or search can send any request.
        suggestionSearch.setOnGetSuggestionResultListener(this);
        addresses = new ArrayList<SearchAddress>();
        // onGetSuggestionResult changes this list in place and then notifies the adapter, so the
        // adapter must read from this same list instance.
        adapter = new AddressListAdapter(this, addresses);
    }

    @Override
    protected void initView() {
        // The search control starts in the tip colour and unclickable until textChanged sees
        // non-empty text.
        search.setTextColor(getResources().getColor(R.color.txt_tips));
        search.setClickable(false);
        recycleSearch.setLayoutManager(new LinearLayoutManager(this));
        recycleSearch.addItemDecoration(new AddressDividerDecoration(this));
        recycleSearch.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the SDK search object created in initData, so this assumes initData has run.
        suggestionSearch.destroy();
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // A null result or a null suggestion list leaves the current rows unchanged.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        // Stops any running fling before the list under it is cleared and refilled.
        recycleSearch.stopScroll();
        addresses.clear();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            SearchAddress address = new SearchAddress();
            // Display text joins city, district and key with no separator: city "A", district "B"
            // and key "C" give "ABC". The key is also kept alone in its own field.
            address.address = info.city + info.district + info.key;
            address.key = info.key;
            addresses.add(address);
        }
        if (addresses == null) {
            recycleSearch.setVisibility(View.GONE);
            tip.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Row holder for one suggestion. It binds its three views in the constructor and keeps a
     * reference to the owning activity.
     */
    static class AddressVH extends RecyclerView.ViewHolder {
        @Bind(R.id.poi)
        TextView poi;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.mark)
        ImageView mark;

        final SearchAddressActivity activity;

        public AddressVH(SearchAddressActivity activity, View view) {
            super(view);
            this.activity = activity;
            ButterKnife.bind(this, view);
        }
    }
}
