/*
 * A fragment that lists cards in a RecyclerView, showing either used cards or usable ones
 * according to the used flag. onCreate restores used from the arguments. onViewCreated finds the
 * views and attaches the adapter, the refresh listeners and the scroll listener. onActivityCreated
 * then starts the first load, so loading begins only after the views exist. Two
 * SwipeRefreshLayouts take turns: showEmptyView shows one for the list and the other for the empty
 * state, and setRefreshing drives both. Loading itself runs in LoadCardsTask, which receives this
 * fragment and the load type.
 */
package com.elritix.supergina.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.api.model.CardListData;
import com.elritix.supergina.utils.SGApplication;

import java.text.SimpleDateFormat;

public class CardListFragment extends Fragment {
    private static final String TAG = CardListFragment.class.getSimpleName();
    /**
     * The adapter reads each bound row from cardData.items.
     */
    CardListData cardData;
    /**
     * Day-precision pattern the adapter uses for each row's expiry line.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private RecyclerView recyclerView;
    CardListFragment$CardListAdapter adapter;
    LinearLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout emptyView;
    private SwipeRefreshLayout secondRefreshLayout;

    TextView leftText;
    LinearLayout titleLayout;

    boolean loaded = false;
    /**
     * When true, rows are greyed and show a used or expired badge.
     */
    boolean used;

    public CardListFragment() {
    }

    public static CardListFragment newInstance(boolean used) {
        CardListFragment fragment = new CardListFragment();
        // used is set on the field and also kept in the arguments Bundle, so a fragment recreated
        // by the system restores it in onCreate.
        fragment.used = used;
        Bundle args = new Bundle();
        args.putBoolean("used", used);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleLayout = (LinearLayout) view.findViewById(R.id.ll_unusecard_title);
        leftText = (TextView) view.findViewById(R.id.tv_card_left);
        emptyView = (LinearLayout) view.findViewById(R.id.empty);
        view.findViewById(R.id.tv_card_right).setOnClickListener(new CardRightClickListener(this));

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        secondRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout1);

        // The adapter starts with no items, so the list stays empty until a load supplies them.
        adapter = new CardListFragment$CardListAdapter(this, null);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // 侦听手指按下刷新事件
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        secondRefreshLayout.setOnRefreshListener(new EmptyRefreshListener(this));
        // 侦听滚动事件
        recyclerView.addOnScrollListener(new CardScrollListener(this));
        super.onViewCreated(view, savedInstanceState);
    }

    private void openActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getActivity(), clazz));
        // Called after startActivity so the custom animation applies to the activity just started.
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * 刷新卡券列表
     *
     * @param type 加载类型
     */
    private void loadCards(LoadType type) {
        // setRefreshing touches both refresh layouts, so this needs onViewCreated to have run
        // first.
        setRefreshing(true);
        new LoadCardsTask(this, getActivity(), type).startTask(new Object[0]);
    }

    final void showEmptyView(boolean isEmpty) {
        System.out.println(isEmpty ? " isEmpty empty" : "isEmpty recyclerView");
        // Exactly one of the two refresh layouts is visible at a time.
        refreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        secondRefreshLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCards(LoadType.REFRESH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the key is missing, the value set by newInstance is kept.
            used = getArguments().getBoolean("used", used);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's top-level layout_ attributes are not turned into
        // LayoutParams. The fragment manager adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_card_list, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showToast(String msg) {
        // Uses the application context, so the toast does not depend on the fragment's activity.
        Toast.makeText(SGApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void setRefreshing(boolean refreshing) {
        // Both layouts are set, so whichever one is visible shows the spinner.
        refreshLayout.setRefreshing(refreshing);
        secondRefreshLayout.setRefreshing(refreshing);
    }
}
