/*
 * Collects a refund reason for an order whose id and total arrive as the order_id and total_amount
 * extras. The amount is shown read-only. Submit rejects an empty trimmed reason with a toast;
 * otherwise it starts a RefundTask built with this activity and shows a progress message. Order
 * id, amount and typed reason are written to the saved-state bundle and read back in both onCreate
 * and onRestoreInstanceState, so they survive the activity being recreated.
 */
package com.elritix.supergina.activities;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.task.BaseTask;
import com.elritix.supergina.widget.CustomCommonBar;

public class RefundActivity extends com.elritix.supergina.activities.base.BaseActivity implements View.OnClickListener {

    /**
     * 0 when the extra is missing, just as totalAmount falls back to 0.0.
     */
    long orderId;
    float totalAmount;
    String reason;
    private EditText amountEdit;
    private EditText reasonEdit;
    private Button submitButton;
    private BaseTask submitTask;

    private void submitRefund() {
        String reason = reasonEdit.getText().toString().trim();
        // Whitespace-only input counts as empty after trim; for example, three spaces shows the
        // toast.
        if (TextUtils.isEmpty(reason)) {
            showToast(R.string.string_refund_order_reason);
        } else {
            submitTask = new RefundTask(this, this);
            submitTask.setShowProgress(true, getString(R.string.string_refund_order_post));
            submitTask.start(new Object[0]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CCB_left:
                finish();
                break;
            case R.id.order_refund_btn:
                submitRefund();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);

        if (getIntent() != null) {
            orderId = getIntent().getLongExtra("order_id", 0);
            totalAmount = getIntent().getFloatExtra("total_amount", 0.0f);
        }
        // When saved state is present it overrides the intent extras, so a recreated screen keeps
        // the values it had.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getLong("order_id");
            totalAmount = savedInstanceState.getFloat("total_amount");
            // Falls back to an empty string when the key is missing.
            reason = savedInstanceState.getString("reason", "");
        }
        CustomCommonBar titleBar = (CustomCommonBar) findViewById(R.id.bar);
        amountEdit = (EditText) findViewById(R.id.refund_amount);
        reasonEdit = (EditText) findViewById(R.id.refund_reason);
        submitButton = (Button) findViewById(R.id.order_refund_btn);
        amountEdit.setOnClickListener(this);
        reasonEdit.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        titleBar.getLeftView().setOnClickListener(this);
        // The amount is shown with String.valueOf, so 12.5f appears as 12.5 and 10f as 10.0; the
        // field cannot be edited.
        amountEdit.setText(String.valueOf(totalAmount));
        amountEdit.setEnabled(false);
        amountEdit.setFocusable(false);
        // reason is non-null only after state was restored, so a fresh start leaves the field
        // empty.
        if (reason != null) {
            reasonEdit.setText(reason);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        orderId = savedInstanceState.getLong("order_id");
        totalAmount = savedInstanceState.getFloat("total_amount");
        reason = savedInstanceState.getString("reason", "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("order_id", orderId);
        // Saves the live text of the field, so typing that was never submitted survives
        // recreation.
        outState.putString("reason", reasonEdit.getText().toString());
        outState.putFloat("total_amount", totalAmount);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putLong("order_id", orderId);
        outState.putString("reason", reason);
        outState.putFloat("total_amount", totalAmount);
    }
}
