/*
 * Home page view that inflates its own layout and fills a drag-sort grid with twenty random
 * colours. It hands the grid a reorder listener, and a test button shows a fixed toast.
 */
package com.elritix.bumblebeeapp.pages;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.widegts.DragSortGridView;
import com.elritix.bumblebeeapp.widegts.ReorderListener;

import java.util.Random;

public class MainHomePage extends FrameLayout implements View.OnClickListener {
    @Bind(R.id.grid_view)
    DragSortGridView gridView;

    private BaseAdapter adapter;
    private ReorderListener reorderListener;


    public MainHomePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before initView because initView passes it to the grid; in the reverse order the
        // grid would receive null.
        reorderListener = new ReorderHandler(this);

        initView();

    }

    private void initView() {
        inflate(getContext(), R.layout.page_home, this);
        // Must follow inflate, since binding looks the grid up among the children just added.
        ButterKnife.bind(this);
        int[] s = new int[20];
        Random random = new Random();
        for (int i = 0; i < s.length; i++) {
            // nextInt(255) yields 0 to 254, so each colour channel tops out at 254.
            s[i] = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
        }
        adapter = new GridAdapter(this, s);
        gridView.setAdapter(adapter);

        gridView.setOnReorderingListener(reorderListener);

        findViewById(R.id.home_btn_test).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(getContext(), "000", Toast.LENGTH_SHORT).show();
    }
}
