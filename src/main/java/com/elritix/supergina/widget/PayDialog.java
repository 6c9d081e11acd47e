/*
 * A payment dialog: onCreateDialog builds a two-option chooser whose clicks go to
 * PayOptionClickListener. An order with a positive orderId is posted as JSON to ORDER_URL through
 * the shared Volley queue while a progress dialog is shown. onPayResult dismisses that dialog and
 * turns the activity result into a status code on the first pending order; updateOrderStatus then
 * acts on the code and drops the order. Pending orders live in orders, guarded by locking on it.
 */
package com.elritix.supergina.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.elritix.supergina.http.RequestManager;
import com.elritix.supergina.utils.ConfigUtil;

import org.json.JSONObject;

/**
 * 支付对话框
 */
public class PayDialog extends DialogFragment {

    final SparseArray<PayOrder> orders = new SparseArray<>();

    private Toast toast;
    long amount;
    private PayCallback payCallback;
    ProgressDialog progressDialog;
    Activity activity;
    static {
        ConfigUtil.initConfig();
    }
    private static final String ORDER_URL = ConfigUtil.baseUrl + "/surf/user/pay/order";
    static {
        ConfigUtil.initConfig();
    }
    private static final String STATUS_URL = ConfigUtil.baseUrl+"/surf/user/change_order_status";

    /**
     * index is used as a key into orders, not as a position: onPayResult passes keyAt(0), while
     * placeOrder passes -1 to use the given order as is. toast and payCallback must already be
     * set, so this runs only after onCreateDialog and setPayCallback.
     */
    final void updateOrderStatus(int index, PayOrder pay) {
        synchronized (orders) {
            if (index >= 0) {
                pay = orders.get(index);
            }
            // Status 0 and 6 reset the callback, and the other listed codes only show a toast.
            // Every code then removes the order from orders.
            switch (pay.status) {
                case 0: // 交易成功
                    payCallback.reset();
                    break;
                case 1: // 订单信息错误
                    toast.setText("交易信息有问题，请联系客服");
                    toast.show();
                    break;
                case 2: // 金额错误
                    toast.setText("交易金额异常");
                    toast.show();
                    break;
                case 3:
                    toast.setText("网络错误");
                    toast.show();
                    break;
                case 5:
                    toast.setText("交易被取消");
                    toast.show();
                    break;
                case 10:
                    toast.setText("支付异常，请稍后再试");
                    toast.show();
                    break;
                case 7:
                    toast.setText("请先安装微信！");
                    toast.show();
                    break;
                case 6:
                    toast.setText("该订单已经支付过");
                    toast.show();
                    payCallback.reset();
                    break;
                default:
                    break;
            }
            // Removal goes by value, so an order that was never in orders, such as one rejected by
            // placeOrder, leaves the array unchanged.
            int i = orders.indexOfValue(pay);
            if (i >= 0) {
                orders.removeAt(i);
            }
        }
    }

    /**
     * 下单
     */
    private void placeOrder(PayOrder pay) {
        // A zero or negative orderId is reported as status 1 without any network request.
        if (pay.orderId <= 0) { // 生成订单失败体现到交易结果
            pay.status = 1;
            updateOrderStatus(-1, pay);
        } else {
            requestPayment(pay);
        }
    }

    private void requestPayment(PayOrder pay) {
        // Kept in a field so onPayResult can dismiss it once the payment flow returns.
        progressDialog = ProgressDialog.show(activity, "", "请稍候...", true);
        JSONObject jo = new JSONObject();
        try {
            jo.put("channel", pay.channel);
            jo.put("token", pay.token);
            jo.put("id", pay.orderId);
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
        RequestManager.getInstance().add(new JsonObjectRequest(
                ORDER_URL, jo,
                new PayRequestSuccessListener(this, pay),
                new PayRequestErrorListener(this, pay)
        ));
    }

    /**
     * Always works on the first entry of orders, so at least one order must be pending. A success
     * pay_result wins, then the error_msg check, then a cancel result; anything else becomes 10. A
     * canceled result code maps to 5, and any other result code only dismisses the progress
     * dialog.
     */
    public void onPayResult(int requestCode, int resultCode, Intent data) {
        progressDialog.dismiss();
        if (resultCode == Activity.RESULT_OK) {
            String errorMsg = data.getExtras().getString("error_msg");// 错误信息
            String result = data.getExtras().getString("pay_result");
            PayOrder pay = orders.valueAt(0);
            if ("success".equals(result)) {
                pay.status = 0;
            } else if ("wx_app_not_installed".equals(errorMsg)) {
                pay.status = 7;
            } else if ("cancel".equals(result)) {
                pay.status = 5;
            } else {
                pay.status = 10;
            }
            updateOrderStatus(orders.keyAt(0), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            PayOrder pay = orders.valueAt(0);
            pay.status = 5;
            updateOrderStatus(orders.keyAt(0), null);
        }
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // activity and toast are set here, and both requestPayment and updateOrderStatus depend on
        // them.
        activity = getActivity();
        toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
        PayOptionsDialog dialog = new PayOptionsDialog(activity);
        dialog.setTitle("请选择支付方式");
        dialog.addOption("支付宝支付");
        dialog.addOption("微信支付");
        dialog.setOnOptionClickListener(new PayOptionClickListener(this));
        return dialog;
    }
}
