/*
 * Lets the user pick one coupon card and returns it to the caller. Cards load through
 * LoadCardsTask into a swipe-to-refresh RecyclerView. The adapter, the tasks and the listeners
 * share package-visible state: cardList, selectedPosition, needSelect, refreshLayout and
 * dateFormat. Leaving by the title bar's back view or the back key goes through confirmSelection.
 * When a row is selected, it sets RESULT_OK with card_id and amount before finishing.
 */
package com.elritix.supergina.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.net.model.CardListData;
import com.elritix.supergina.widget.CustomCommonBar;

import java.text.SimpleDateFormat;

public class CardSelectActivity extends com.elritix.supergina.activities.base.BaseActivity implements View.OnClickListener {

    private CustomCommonBar titleBar;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private ImageView selectedIcon;
    /**
     * Both ids come from the launching intent and are 0 when that extra is absent. A matching
     * cardId preselects its row.
     */
    long orderId, cardId;
    SwipeRefreshLayout refreshLayout;
    CardListData cardList;
    CardSelectActivity$CardListAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * -1 means no row is selected, so confirmSelection returns no result.
     */
    int selectedPosition = -1;
    boolean loading = false, needSelect = true;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The icon is set INVISIBLE rather than GONE, so the row keeps its layout when it is
     * deselected.
     */
    final void setItemSelected(View v, boolean selected) {
        v.setSelected(selected);
        View selectedIcon = v.findViewById(R.id.iv_selected);
        selectedIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    private void loadData(LoadMode mode) {
        new LoadCardsTask(this, this, mode).executeP();
    }

    private void openActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Shows exactly one of the list and the empty view.
     */
    private void showEmpty(boolean empty) {
        refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void initViews() {
        titleBar = (CustomCommonBar) findViewById(R.id.bar);
        titleBar.getLeftView().setOnClickListener(this);
        selectedIcon = (ImageView) findViewById(R.id.iv_selected);
        emptyView = (LinearLayout) findViewById(R.id.empty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        adapter = new CardSelectActivity$CardListAdapter(this, null);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new CardItemTouchListener(this));
        recyclerView.addOnScrollListener(new CardScrollListener(this));
        refreshLayout.setOnRefreshListener(new CardRefreshListener(this));
    }

    public void confirmSelection() {
        // With no selection, setResult is never called, so the caller gets the default result.
        if (selectedPosition >= 0) {
            // The index comes from the adapter's rows but is read from cardList.items, so cardList
            // must hold the same list the adapter shows.
            setResult(RESULT_OK, new Intent().putExtra("card_id",
                    cardList.items.get(selectedPosition).id)
                    .putExtra("amount", cardList.items.get(selectedPosition).amount));
        }
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CCB_left:
                confirmSelection();
                break;

            case R.id.tv_card_right:
                openActivity(CardRulesActivity.class);
                break;

            case R.id.card_selected_item:
                // The position comes from the tag that bindHolder set.
                int position = (int) v.getTag();
                // Tapping the row that is already selected does nothing. Example: with row 1
                // selected, tapping row 4 marks row 4 at once and queues a rebind of row 1.
                // selectedPosition becomes 4 before that rebind runs, so row 1 binds as
                // unselected.
                if (position != selectedPosition) {
                    setItemSelected(v, true);
                    if (selectedPosition >= 0)
                        adapter.notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_select);

        orderId = getIntent().getLongExtra("order_id", 0);
        cardId = getIntent().getLongExtra("card_id", 0);

        initViews();
        // The first load uses REFRESH mode.
        loadData(LoadMode.REFRESH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also goes through confirmSelection, so the chosen card is returned however
        // the screen is left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmSelection();
        }
        return super.onKeyDown(keyCode, event);
    }
}
