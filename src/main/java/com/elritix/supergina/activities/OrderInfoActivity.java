/*
 * Order detail screen: it reads an OrderDetail and a status code from the launching intent, fills
 * detail rows, user rows and payment info, and offers actions chosen by that status code. Cancel,
 * confirm and delete run as HttpTask requests. On success each one sends a local
 * ACTION_CHANGE_ORDER_STATUS broadcast with the order id, the new status and a delete flag, then
 * closes the screen. Payment goes through PayDialog, which reports back through onPaySuccess and
 * receives request-code-103 results through onActivityResult.
 */
package com.elritix.supergina.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.http.BaseHttpClient;
import com.elritix.supergina.http.HttpResult;
import com.elritix.supergina.http.model.OrderDetail;
import com.elritix.supergina.http.model.OrderDetailItem;
import com.elritix.supergina.http.model.OrderUser;
import com.elritix.supergina.http.params.UpdateOrderParams;
import com.elritix.supergina.task.HttpTask;
import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.widget.CustomCommonBar;
import com.elritix.supergina.widget.PayCallback;
import com.elritix.supergina.widget.PayDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderInfoActivity extends com.elritix.supergina.activities.base.BaseActivity
        implements View.OnClickListener, PayCallback {

    OrderDetail orderDetail;
    /**
     * Status code from the intent. 2 and 3 make the confirm button act, 4, 5 and 6 shape the menu,
     * and other values index statusNames.
     */
    private int orderStatus;
    private CustomCommonBar titleBar;
    private LinearLayout userContainer;
    private LinearLayout detailContainer;
    private TextView tipText;
    private TextView ruleText;
    private TextView payIdText;
    private TextView payCreateText;
    private TextView payMethodText;
    TextView confirmButton;
    private PopupWindow menuPopup;
    private HttpTask<HttpResult> cancelTask;
    private HttpTask<HttpResult> deleteTask;
    private PayDialog payDialog;
    private String[] payMethodNames;
    private String[] statusNames;

    /**
     * Extras are order_id, order_status and order_delete; the broadcast is local to the app, and
     * OrderActivity registers for the same action.
     */
    private void sendStatusBroadcast(long orderId, int status, boolean delete) {
        Intent intent = new Intent("com.elritix.supergina.action.ACTION_CHANGE_ORDER_STATUS");
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_status", status);
        intent.putExtra("order_delete", delete);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The popup is built once, on the first tap, so the entries it hides come from the status at
     * that moment: 4 hides delete and refund, 5 or 6 hides cancel, and any other code hides cancel
     * and refund.
     */
    private void showMenu(View v) {
        if (menuPopup == null) {
            View menuView = getLayoutInflater().inflate(R.layout.order_detail_popup, null);
            menuView.findViewById(R.id.order_refund).setOnClickListener(this);
            menuView.findViewById(R.id.order_share).setOnClickListener(this);
            menuView.findViewById(R.id.order_cancel).setOnClickListener(this);
            menuView.findViewById(R.id.order_delete).setOnClickListener(this);
            if (orderStatus == 4) {
                menuView.findViewById(R.id.order_delete).setVisibility(View.GONE);
                menuView.findViewById(R.id.order_refund).setVisibility(View.GONE);
            } else if (orderStatus == 5 || orderStatus == 6) {
                menuView.findViewById(R.id.order_cancel).setVisibility(View.GONE);
            } else {
                menuView.findViewById(R.id.order_cancel).setVisibility(View.GONE);
                menuView.findViewById(R.id.order_refund).setVisibility(View.GONE);
            }
            // Fixed width of 100dp converted to pixels for the current display; the height wraps
            // the content.
            menuPopup = new PopupWindow(menuView,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            100, getResources().getDisplayMetrics()),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            menuPopup.setOutsideTouchable(true);
            menuPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_menu_bg));
            // Dismissing the popup, including by touching outside it, turns the arrow back.
            menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    rotateArrow(false);
                }
            });
        }
        // A tap while the popup is already showing does nothing here.
        if (!menuPopup.isShowing()) {
            menuPopup.showAsDropDown(v);
            rotateArrow(true);
        }
    }

    private void rotateArrow(boolean isOpen) {
        if (isOpen) {
            // Turns the right title-bar view to 90 degrees while the menu is open and back to 0
            // when it closes.
            titleBar.getRightView().animate().rotation(90).start();
        } else {
            titleBar.getRightView().animate().rotation(0).start();
        }
    }

    private void fillDetails() {
        List<OrderDetailItem> details = orderDetail.info;
        LayoutInflater inflater = LayoutInflater.from(this);
        // One inflated row per detail item, appended in list order.
        for (OrderDetailItem detail : details) {
            View view = inflater.inflate(R.layout.order_detail_item, null, false);
            TextView key = (TextView) view.findViewById(R.id.order_detail_key);
            TextView value = (TextView) view.findViewById(R.id.order_detail_value);
            key.setText(detail.name);
            value.setText(detail.value);
            detailContainer.addView(view);
        }
        List<OrderUser> users = orderDetail.order_users;
        // The user section is shown only when order_users is non-null and non-empty.
        if (users != null && users.size() != 0) {
            userContainer.setVisibility(View.VISIBLE);
            for (OrderUser user : users) {
                View view = inflater.inflate(R.layout.order_detail_user_item, null, false);
                TextView name = (TextView) view.findViewById(R.id.order_user_name);
                TextView id = (TextView) view.findViewById(R.id.order_user_id);
                TextView phone = (TextView) view.findViewById(R.id.order_user_phone);
                name.setText(user.name);
                id.setText(user.id_card);
                phone.setText(user.phone);
                userContainer.addView(view);
            }
        } else {
            userContainer.setVisibility(View.GONE);
        }
        payIdText.setText(orderDetail.id + "");
        // create_time is in seconds and is multiplied by 1000 for Date's milliseconds, e.g. 90
        // becomes 90000.
        payCreateText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(orderDetail.create_time * 1000L)));
        // A positive pay_method indexes payMethodNames; otherwise the method row and its title are
        // hidden.
        if (orderDetail.pay_method > 0) {
            payMethodText.setText(payMethodNames[orderDetail.pay_method]);
        } else {
            payMethodText.setVisibility(View.GONE);
            findViewById(R.id.order_pay_method_title).setVisibility(View.GONE);
        }
        tipText.setText(orderDetail.note);
        ruleText.setText(orderDetail.change_rules);
        // Status 2 shows the pay label and 3 the confirm label; any other status shows its name
        // from statusNames and disables the button.
        if (orderStatus == 2) {
            confirmButton.setText(R.string.string_order_pay);
        } else if (orderStatus == 3) {
            confirmButton.setText(R.string.string_order_confirm);
        } else {
            confirmButton.setText(statusNames[orderStatus]);
            confirmButton.setEnabled(false);
        }
    }

    private void showPayDialog() {
        // A new dialog is made on each call and kept in payDialog so onActivityResult can forward
        // results to it.
        payDialog = new PayDialog();
        payDialog.setAmount(orderDetail.id);
        payDialog.setPayCallback(this);
        payDialog.show(getFragmentManager(), "");
    }

    final void cancelOrder() {
        // Requests status 7 with the current status as origin_state; on success it broadcasts 7
        // with the delete flag off and closes.
        cancelTask = new HttpTask<HttpResult>(this) {
            @Override
            public void onSuccess() {
                sendStatusBroadcast(orderDetail.id, 7,
                        false);
                cancelTask = null;
                finish();
            }

            @Override
            public void onError(String msg, Object obj) {

            }

            @Override
            public HttpResult getHttpResult(BaseHttpClient client) {
                UpdateOrderParams params = new UpdateOrderParams();
                params.order_id = orderDetail.id;
                params.status = "7";
                params.origin_state = orderStatus;
                params.reason = "全退";
                params.pass_back_params = "cancel";
                return client.updateOrderStatus(SGApplication.getUserBean().token, params);
            }

            @Override
            public void onFailure(int e, Object obj) {

            }
        };
        cancelTask.start();
    }

    private void confirmOrder() {
        // Same request as cancelOrder but with status 6 and no reason; the task is held in
        // deleteTask and broadcasts 6 on success.
        deleteTask = new HttpTask<HttpResult>(this) {
            @Override
            public void onSuccess() {
                sendStatusBroadcast(orderDetail.id, 6,
                        false);
                deleteTask = null;
                finish();
            }

            @Override
            public void onError(String msg, Object obj) {

            }

            @Override
            public HttpResult getHttpResult(BaseHttpClient client) {
                UpdateOrderParams params = new UpdateOrderParams();
                params.order_id = orderDetail.id;
                params.status = "6";
                params.origin_state = orderStatus;
                params.pass_back_params = "cancel";
                return client.updateOrderStatus(SGApplication.getUserBean().token, params);
            }

            @Override
            public void onFailure(int e, Object obj) {

            }
        };
        deleteTask.start();
    }

    final void deleteOrder() {
        // Calls the delete endpoint with a loading indicator shown; the success broadcast keeps
        // the current status and sets the delete flag to true.
        HttpTask task = new HttpTask<HttpResult>(this) {
            @Override
            public void onSuccess() {
                sendStatusBroadcast(orderDetail.id, orderStatus,
                        true);
                finish();
            }

            @Override
            public void onError(String s, Object o) {

            }

            @Override
            public HttpResult getHttpResult(BaseHttpClient baseHttpClient) {
                UpdateOrderParams params = new UpdateOrderParams();
                params.order_id = orderDetail.id;
                params.origin_state = orderStatus;
                return baseHttpClient.deleteOrder(SGApplication.getUserBean().token, params);
            }

            @Override
            public void onFailure(int e, Object obj) {

            }
        };
        task.setShowLoading(true);
        task.start();
    }

    private void shareOrder() {

    }

    protected void initViews() {
        titleBar = (CustomCommonBar) findViewById(R.id.bar);
        titleBar.getLeftView().setOnClickListener(this);
        titleBar.getRightView().setOnClickListener(this);
        detailContainer = (LinearLayout) findViewById(R.id.order_detail_container);
        userContainer = (LinearLayout) findViewById(R.id.order_detail_user_container);
        tipText = (TextView) findViewById(R.id.order_detail_tip);
        ruleText = (TextView) findViewById(R.id.order_detail_rule);
        payIdText = (TextView) findViewById(R.id.order_pay_id);
        payCreateText = (TextView) findViewById(R.id.order_pay_create);
        payMethodText = (TextView) findViewById(R.id.order_pay_method);
        confirmButton = (TextView) findViewById(R.id.order_confirm);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onPaySuccess() {
        // Broadcasts status 5 and hides the confirm button, leaving the screen open.
        sendStatusBroadcast(orderDetail.id, 5, false);
        confirmButton.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 103) {
            payDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CCB_left:
                finish();
                break;
            case R.id.CCB_right:
                showMenu(v);
                break;
            case R.id.order_share:
                // Each menu entry dismisses the popup before acting.
                menuPopup.dismiss();
                shareOrder();
                break;
            case R.id.order_cancel:
                menuPopup.dismiss();
                // Cancel and delete run only after the user confirms in a dialog.
                new AlertDialog.Builder(this).setMessage(R.string.string_cancel_order_msg)
                        .setNegativeButton(R.string.string_cancel, null)
                        .setPositiveButton(R.string.string_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelOrder();
                            }
                        })
                        .show();
                break;
            case R.id.order_delete:
                menuPopup.dismiss();
                new AlertDialog.Builder(this).setMessage(R.string.string_delete_order_msg)
                        .setNegativeButton(R.string.string_cancel, null)
                        .setPositiveButton(R.string.string_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteOrder();
                            }
                        })
                        .show();
                break;
            case R.id.order_refund:
                menuPopup.dismiss();
                // The refund screen gets the order id and the total amount.
                Intent intent = new Intent(this, RefundActivity.class);
                intent.putExtra("order_id", orderDetail.id);
                intent.putExtra("total_amount", orderDetail.amount);
                startActivity(intent);
                break;
            case R.id.order_confirm:
                // Other statuses do nothing; fillDetails has already disabled the button for them.
                if (orderStatus == 2) {
                    showPayDialog();
                } else if (orderStatus == 3) {
                    confirmOrder();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // The name arrays are loaded before fillDetails indexes them, and initViews must run
        // before fillDetails writes into its views.
        payMethodNames = getResources().getStringArray(R.array.order_pay_type);
        statusNames = getResources().getStringArray(R.array.order_status);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            orderDetail = (OrderDetail) bundle.getSerializable("order_detail");
            orderStatus = bundle.getInt("order_status");
        }
        initViews();
        fillDetails();
    }
}
