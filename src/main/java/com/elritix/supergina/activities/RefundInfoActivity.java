/*
 * Shows the refund-handling layout for one order and keeps its id from the order_id extra, which
 * is 0 when absent. The id is written to the instance-state bundle and read back in onCreate,
 * where saved state overrides the extra. It is also read back in onRestoreInstanceState, so
 * recreation keeps the same order.
 */
package com.elritix.supergina.activities;

import android.content.Intent;
import android.os.Bundle;

import com.elritix.bumblebeeapp.R;

public class RefundInfoActivity extends com.elritix.supergina.activities.base.BaseActivity {
    private long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_deal);

        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getLongExtra("order_id", 0);
        }
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getLong("order_id");
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        orderId = savedInstanceState.getLong("order_id");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("order_id", orderId);
    }
}
