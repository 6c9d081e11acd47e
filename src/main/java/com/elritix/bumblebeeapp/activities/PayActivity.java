/*
 * Runs a slide-up payment sheet for one or more orders. initData reads the order ids, amount and
 * type, then fetches usable red packets; the user picks a payment method and optionally a packet,
 * and submit requests payment credentials for the amount minus the packet value. onActivityResult
 * handles the payment outcome (request 1) and the packet choice (request 2). The finish override
 * posts an order-state event for each order id and animates the sheet out, and finishNow performs
 * the real finish.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.events.OrderStateChangeEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.HashSet;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayActivity extends BaseActivity {
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.packet_money)
    TextView packet_money;
    @Bind(R.id.alipay)
    RadioButton alipay;
    @Bind(R.id.weixin)
    RadioButton weixin;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.container)
    ViewGroup container;
    @Bind(R.id.packet)
    RelativeLayout packet;

    /**
     * Comma-separated numeric order ids, e.g. "12,34"; finish parses each part.
     */
    private String orderIds;
    /**
     * balance is the amount to pay; packetMoney stays 0 until a packet is chosen.
     */
    double balance, packetMoney = 0;
    /**
     * State posted for each order on finish: 2 by default, 5 after a successful payment.
     */
    int orderStateValue = 2;
    int selectedPacket = 0;
    int payType;
    /**
     * -1 until a packet is chosen; submit sends it as is.
     */
    long luckyId = -1;
    Set<LuckyCouponBean> packetSet;

    private Subscription submitSubscription;
    private Subscription payStateSubscription;
    private Subscription packetListSubscription;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay);
    }

    @Override
    protected void initData() {
        orderIds = getIntent().getStringExtra("orderIds");
        LogUtils.logDebugTagged("orderIds", orderIds);
        // A missing "balance" extra defaults to 0 and a missing "type" to -1.
        balance = getIntent().getDoubleExtra("balance", 0);
        payType = getIntent().getIntExtra("type", -1);
        LogUtils.logDebugTagged("pay type", payType + "");

        packetSet = new HashSet<>();
        // packetSet is created before the packet request starts.
        fetchPackets();//get packets
    }

    @OnClick(R.id.pay_close)
    public void close() {
        finish();
    }

    @Override
    protected void initView() {
        // Only the container's second child slides in.
        container.getChildAt(1).startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
        // Formats the amount with two decimals, e.g. 12.5 becomes "12.50元".
        price.setText(String.format("%.2f元", balance));
    }

    @Override
    public void finish() {
        // Each id becomes one event, e.g. "12,34" posts two events carrying the current
        // orderStateValue.
        String[] ids = orderIds.split(",");
        for (String id : ids) {
            OrderStateChangeEvent orderStateChangeEvent = new OrderStateChangeEvent();
            // Long.parseLong fails on an empty or non-numeric part.
            orderStateChangeEvent.orderId = Long.parseLong(id);
            orderStateChangeEvent.orderState = orderStateValue;
            EventBus.postEvent(orderStateChangeEvent, OrderStateChangeEvent.class);
        }

        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.slide_out_bottom);
        // The animation listener receives this activity, so it can end the activity once the
        // slide-out completes.
        animation.setAnimationListener(new PayFinishAnimationListener(this));

        // The real finish is not called here; finishNow exists for that.
        container.getChildAt(1).startAnimation(animation);
    }

    final void finishNow() {
        // Goes straight to Activity.finish, skipping the event posting and animation of the
        // override.
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // This branch reads the extras without a null check, so it expects a data intent
                // with extras.
                String errorMsg = data.getExtras().getString("error_msg");
                String payResult = data.getExtras().getString("pay_result");
                // On success the orders are updated on the server, and the state is set to 5
                // before finish posts it.
                if ("success".equals(payResult)) {//支付成功
                    updateOrderState();
                    orderStateValue = 5;
                    finish();
                } else {
                    // A missing WeChat client maps to code 7, "cancel" to 5, and any other failure
                    // to 10.
                    if ("wx_app_not_installed".equals(errorMsg)) showPayError(7);
                    else if ("cancel".equals(payResult))
                        showPayError(5);//用户取消
                    else showPayError(10);//支付异常

                }
            }
        } else {
            if (resultCode == RESULT_CANCELED) {
                // Cancelling the packet picker (request 2) is silent; any other cancellation shows
                // code 5.
                if (requestCode != 2) showPayError(5);//交易取消
            } else if (requestCode == 2 && data != null) {
                selectedPacket = data.getIntExtra("selected", 0);
                luckyId = data.getLongExtra("lukcyId", 0);
                packetMoney = data.getDoubleExtra("packetMoney", 0.0);
                LogUtils.logDebugTagged("luckyId", "红包id" + luckyId + "---" + packetMoney + "----" + selectedPacket);
                packet_money.setText(String.format("%.2f元", packetMoney));
                // Shows the reduced amount, e.g. balance 30.00 and packet 5.00 give "确认支付25.00元".
                submit.setText(String.format("确认支付%.2f元", balance - packetMoney));
            }
        }
    }

    @OnClick(R.id.pay_back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (submitSubscription != null && !submitSubscription.isUnsubscribed())
            submitSubscription.unsubscribe();
        // After a successful payment (state 5) the order-update request is left running past
        // destruction.
        if (payStateSubscription != null && !payStateSubscription.isUnsubscribed() && orderStateValue != 5)
            payStateSubscription.unsubscribe();
        if (packetListSubscription != null && !packetListSubscription.isUnsubscribed())
            packetListSubscription.unsubscribe();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.alipay_pay, R.id.weixin_pay})
    public void pay(View view) {
        // The two radio buttons are kept mutually exclusive here; any other id changes nothing.
        switch (view.getId()) {
            case R.id.weixin_pay:
                weixin.setChecked(true);
                alipay.setChecked(false);
                break;

            case R.id.alipay_pay:
                weixin.setChecked(false);
                alipay.setChecked(true);
                break;
        }
    }

    /**
     * Turns the packet row into a clickable control showing the given amount.
     */
    void showPacket(double money) {
        packet.setEnabled(true);
        packet.setClickable(true);
        packet_money.setText(String.format("%.2f元", money));
        packet.setOnClickListener(new UsablePacketClickListener(this));
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Channel 13 is sent when Alipay is checked and 12 otherwise.
        int channel = alipay.isChecked() ? 13 : 12;
        // The amount sent is balance minus packetMoney, and luckyId is still -1 when no packet was
        // chosen.
        submitSubscription = ApiServiceFactory.getOrderApi().payCredentials(PreferenceHelper.getUserToken(), PreferenceHelper.getUserId(), orderIds, channel, balance - packetMoney, luckyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeChatPayCallback(this));
    }

    private void showPayError(int errorCode) {
        // Maps an error code to a toast; an unlisted code shows nothing.
        switch (errorCode) {
            case 1:
                showToast("交易信息有问题，请联系客服");
                break;
            case 2:
                showToast("交易金额异常");
                break;
            case 3:
                showToast("网络错误");
                break;
            case 5:
                showToast("交易被取消");
                break;
            case 6:
                showToast("该订单已经支付过");
                break;
            case 7:
                showToast("请先安装微信！");
                break;
            case 10:
                showToast("支付异常，请稍后再试");
                break;
            case 11:
                showToast("无法找到该订单");
                break;
            case 12:
                showToast("订单状态不正确");
                break;
            case 13:
                showToast("订单已经过期");
                break;
            case 14:
                showToast("订单支付失败");
                break;
            case 10000:
                showToast("系统错误,请稍后重试");
                break;
            case 10001:
                showToast("数据异常");
                break;
        }
        // The sheet always closes after an error, whatever the code.
        finish();
    }

    private void fetchPackets() {
        // The packet list depends on the amount and payment type read in initData.
        packetListSubscription = ApiServiceFactory.getBasicApi().getUseToOrderPacketList(PreferenceHelper.getUserId(), PreferenceHelper.getUserToken(), balance, payType, "130000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedPacketCallback(this));
    }

    private void updateOrderState() {
        // The subscription is kept so onDestroy can decide whether to cancel it.
        this.payStateSubscription = ApiServiceFactory.getOrderApi().updateOrdersState(PreferenceHelper.getUserToken(), PreferenceHelper.getUserId(), orderIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayEmptyCallback(this));
    }


}
