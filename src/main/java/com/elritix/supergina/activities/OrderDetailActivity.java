/*
 * Shows one order, identified by order_id taken from the intent or the saved state, and offers the
 * actions its status allows. onCreate wires the views and then loads the order with a progress
 * dialog. showOrder fills the views from an Order and uses its numeric status to label or disable
 * the buttons. onClick uses the same status to choose between paying, confirming, cancelling and
 * starting a refund. Payment goes through PayManager with this activity as its listener. A refund
 * opens RefundActivity with request code 10, and a result of 1 disables cancel and delete.
 */
package com.elritix.supergina.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.entity.ResultModel;
import com.elritix.supergina.net.AsyncRequest;
import com.elritix.supergina.net.model.ApiResponse;
import com.elritix.supergina.net.model.Order;
import com.elritix.supergina.net.model.OrderInfoItem;
import com.elritix.supergina.net.model.OrderUser;
import com.elritix.supergina.utils.OrderActionListener;
import com.elritix.supergina.utils.OrderUtils;
import com.elritix.supergina.utils.PayManager;
import com.elritix.supergina.widget.CustomCommonBar;
import com.elritix.supergina.widget.ExpandingEntryView;
import com.elritix.supergina.widget.PayDialog;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderDetailActivity extends com.elritix.supergina.activities.base.BaseActivity implements View.OnClickListener,
        OrderActionListener {

    private CustomCommonBar titleBar;
    TextView confirmButton, cancelButton;
    /**
     * Holds 0 until showOrder runs, so before the order loads no onClick action branch matches.
     */
    private int status;
    long orderId;
    private String[] payTypeNames;
    private String[] statusNames;
    Order order;

    private TextView createTimeView, deleteButton, tipView, ruleView;

    private TextView idView, refuseView;
    private AsyncRequest<ApiResponse<Order>> loadTask;
    private AsyncRequest<ResultModel> deleteTask, confirmTask;
    private ExpandingEntryView detailContainer, userContainer;

    private void showOrder(Order order) {
        LayoutInflater inflater = LayoutInflater.from(this);
        this.order = order;
        status = order.status;
        // Status 12 reveals the whole row containing the refusal reason by showing the view's
        // parent.
        if (status == 12) {
            ((View) refuseView.getParent()).setVisibility(View.VISIBLE);
            refuseView.setText(this.order.reason);
        }

        List<OrderUser> users = this.order.order_users;
        // A null or empty user list hides the user section. Otherwise each user gets one inflated
        // row.
        if (users == null || users.size() == 0)
            userContainer.setVisibility(View.GONE);
        else {
            userContainer.setVisibility(View.VISIBLE);
            for (OrderUser u : users) {
                View v = inflater.inflate(R.layout.order_detail_user_item, null, false);
                TextView name = (TextView) v.findViewById(R.id.order_user_name),
                        card = (TextView) v.findViewById(R.id.order_user_card),
                        phone = (TextView) v.findViewById(R.id.order_user_phone);
                name.setText(u.name);
                card.setText(u.id_card);
                phone.setText(u.phone);
                userContainer.addEntry(v);
            }
        }

        // order_info is iterated directly, so a loaded order must carry a non-null list.
        for (OrderInfoItem item : this.order.order_info) {
            View v = inflater.inflate(R.layout.order_detail_item, null, false);
            TextView key = (TextView) v.findViewById(R.id.order_detail_key);
            TextView value = (TextView) v.findViewById(R.id.order_detail_value);
            key.setText(item.name);
            value.setText(item.value);
            detailContainer.addEntry(v);
        }

        tipView.setText(this.order.note);
        idView.setText(getString(R.string.string_order_id, this.order.id + ""));
        createTimeView.setText(getString(R.string.string_order_create_time,
                new SimpleDateFormat("yyyy-MM-dd HH:mm").format(this.order.create_time * 1000l)));

        // Statuses 7 and 10 keep the delete button disabled.
        if (status == 7 || status == 10) {
            deleteButton.setEnabled(false); // 禁止删除
        }

        // Status 4 shows cancel, and 5 or 6 show refund. Any other status disables the button. The
        // confirm button below follows the same pattern: 2 for pay, 3 for confirm.
        if (status == 4) {
            cancelButton.setText(R.string.string_order_cancel);
        } else if (status == 5 || status == 6) {
            cancelButton.setText(R.string.string_order_refund);
        } else cancelButton.setEnabled(false); // 禁止取消/退票
        if (status == 2) {
            confirmButton.setText(R.string.string_order_pay); // 立即支付
        } else if (status == 3) {
            confirmButton.setText(R.string.string_order_confirm); // 确认
        } else confirmButton.setEnabled(false); // 禁止确认
    }

    private void showError(String msg) {
        // The dialog cannot be dismissed without pressing OK, and OK is handled by
        // ErrorDialogListener.
        new AlertDialog.Builder(this).setMessage(msg).setCancelable(false)
                .setNegativeButton(R.string.string_ok, new ErrorDialogListener(this)).show();
    }

    private void loadOrder() {
        loadTask = new LoadOrderTask(this, this);
        loadTask.showProgressDialog(true, getString(R.string.string_request_data_msg));
        loadTask.executeP();
    }

    private void payOrder() {
        PayManager pm = PayManager.getInstance();
        // The listener is set before paying, so onPayFinished reaches this activity.
        pm.setListener(this);
        pm.pay(this, order.id, order.amount, 0);
    }

    /**
     * 删除订单
     */
    final void deleteOrder() {
        (deleteTask = new DeleteOrderTask(this, this)).executeP();
    }

    /**
     * 确认订单
     */
    private void confirmOrder() {
        (confirmTask = new ConfirmOrderTask(this, this)).executeP();
    }

    /**
     * Runs a separate task from loadOrder, with progress shown through setShowProgress.
     */
    final void reloadOrder() {
        AsyncRequest task = new ReloadOrderTask(this, this);
        task.setShowProgress(true);
        task.executeP();
    }

    protected void initViews() {
        titleBar = (CustomCommonBar) findViewById(R.id.bar);
        titleBar.getLeftView().setOnClickListener(this);
        refuseView = (TextView) findViewById(R.id.order_detail_refuse);

        detailContainer = (ExpandingEntryView) findViewById(R.id.order_detail_container);
        userContainer = (ExpandingEntryView) findViewById(R.id.order_user_container);

        tipView = (TextView) findViewById(R.id.order_detail_tip);
        ruleView = (TextView) findViewById(R.id.order_detail_rule);

        idView = (TextView) findViewById(R.id.order_detail_id);
        createTimeView = (TextView) findViewById(R.id.order_detail_create_time);

        deleteButton = (TextView) findViewById(R.id.order_delete);
        deleteButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.order_cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) findViewById(R.id.order_confirm);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onPayFinished(long orderId) {
        // Reports status 5 for the paid order and disables confirm, so the same order cannot be
        // paid twice from this screen.
        OrderUtils.notifyStatusChanged(this, orderId, 5, false);
        confirmButton.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code: 104 goes to PayDialog and 103 to PayManager. Code 10
        // is the refund screen started in onClick.
        if (requestCode == 104) {
            PayDialog.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 103) {
            PayManager.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 10 && resultCode == 1) {
            // 退票
            cancelButton.setEnabled(false);
            deleteButton.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CCB_left:
                finish();
                break;

            case R.id.order_confirm: {
                // 2 starts payment and 3 confirms. Other statuses do nothing.
                if (status == 2)
                    // 立即支付
                    payOrder();
                else if (status == 3)
                    // 确认
                    confirmOrder();
            }
            break;

            case R.id.order_cancel: {
                // Status 4 asks for confirmation first. The actual cancel is left to
                // CancelOrderListener.
                if (status == 4)
                    // 取消
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.string_cancel_order_msg)
                            .setNegativeButton(R.string.string_cancel, null)
                            .setPositiveButton(R.string.string_ok,
                                    new CancelOrderListener(this)).show();
                else if (status == 5 || status == 6) { // 退票
                    // Passes the order id, the total and the card coupon amount to the refund
                    // screen. Request code 10 matches the branch in onActivityResult.
                    Intent i = new Intent(this, RefundActivity.class);
                    i.putExtra("order_id", order.id);
                    i.putExtra("total_amount", order.amount);
                    i.putExtra("cardCoupon_amount", order.cardCoupon_amount);
                    startActivityForResult(i, 10);
                }
            }
            break;

            case R.id.order_delete:
                new AlertDialog.Builder(this).setMessage(R.string.string_delete_order_msg)
                        .setNegativeButton(R.string.string_cancel, null)
                        .setPositiveButton(R.string.string_ok,
                                new DeleteOrderListener(this)).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        payTypeNames = getResources().getStringArray(R.array.order_pay_type);
        statusNames = getResources().getStringArray(R.array.order_status);

        if (getIntent() != null)
            orderId = getIntent().getExtras().getLong("order_id");
        // When the activity is recreated, the saved id overrides the one from the intent.
        if (savedInstanceState != null)
            orderId = savedInstanceState.getLong("order_id");
        initViews();
        loadOrder();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, which has already read the same saved id and started the load.
        orderId = savedInstanceState.getLong("order_id");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the id lets a recreated activity reload the same order.
        outState.putLong("order_id", orderId);
    }
}
