/*
 * Two-tab card screen: a ViewPager holds the unused and used card lists, with a cursor image under
 * the two tab labels. Tapping a label jumps the pager to page 0 or 1. Page changes go to a
 * PageChangeListener that is given this activity. onCreate builds both list fragments before
 * initViews creates the pager adapter, and initCursor must follow initViews because it needs both
 * the cursor view and the pager.
 */
package com.elritix.supergina.activities;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.fragments.CardListFragment;
import com.elritix.supergina.utils.DisplayUtils;
import com.elritix.supergina.widget.CustomCommonBar;

public class CardActivity extends com.elritix.supergina.activities.base.BaseActivity implements View.OnClickListener {

    private CustomCommonBar titleBar;
    private ViewPager pager;
    private TextView unusedTab, usedTab;
    private CardPagerAdapter pagerAdapter;
    CardListFragment unusedFragment, usedFragment;
    ImageView cursor;
    int cursorWidth, currentPage;
    Animation animation;
    private int cursorOffset;
    private Matrix cursorMatrix = new Matrix();

    private void initViews() {
        titleBar = (CustomCommonBar) findViewById(R.id.bar);
        titleBar.getLeftView().setOnClickListener(this);
        titleBar.getRightView().setOnClickListener(this);
        pager = (ViewPager) findViewById(R.id.container_pager);
        cursor = (ImageView) findViewById(R.id.cursor);
        pagerAdapter = new CardPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        unusedTab = (TextView) findViewById(R.id.tv_card_unused);
        unusedTab.setOnClickListener(this);
        usedTab = (TextView) findViewById(R.id.tv_card_used);
        usedTab.setOnClickListener(this);
    }

    private void initCursor() {
        // The cursor spans one tab, half the screen width. On a 1080 px wide screen it is 540 px
        // wide.
        cursorWidth = DisplayUtils.getScreenWidth() / 2;
        cursorOffset = 0;
        // An offset of 0 places the cursor under the first tab, which matches currentPage 0 below.
        cursorMatrix.setTranslate(cursorOffset, 0f);
        int cursorHeight = DisplayUtils.dp2px(5);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cursorWidth, cursorHeight);
        // The negative top margin equals the cursor height, so the cursor is drawn over the bottom
        // edge of the view above it rather than below it.
        lp.setMargins(0, 0 - cursorHeight, 0, 0);
        cursor.setLayoutParams(lp);
        cursor.setImageMatrix(cursorMatrix);
        currentPage = 0;
        pager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out-to-the-right pair when the screen closes, the reverse of the
        // slide-in used when screens open.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CCB_left:
                finish();
                break;

            case R.id.tv_card_unused:
                pager.setCurrentItem(0);
                break;

            case R.id.tv_card_used:
                pager.setCurrentItem(1);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);

        // false builds the unused-cards list and true builds the used-cards list.
        unusedFragment = CardListFragment.newInstance(false);
        usedFragment = CardListFragment.newInstance(true);

        initViews();
        initCursor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
