/*
 * Shows a form for a phone number and an amount inside a chat row, and moves it through a price
 * query and then order creation. Typing a number or picking an amount clears the message's canPay
 * flag and calls queryPhonePrice. The reply handler, PhonePriceSubscriber, stores the area and pay
 * price and enables submit. submit sends a PaymentRequest, and CreateOrderSubscriber then posts a
 * delete event for this message plus a new order message. The form state lives in the
 * PhoneMessage, so refresh can redraw a reused row from it.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.SelectPhoneLinesEvent;
import com.elritix.bumblebeeapp.beans.events.ServiceEvent;
import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.layout.MsgMiddleLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.PhoneMessage;
import com.elritix.bumblebeeapp.dialogs.ListDialog;
import com.elritix.bumblebeeapp.dialogs.ListDialogBuilder;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.PaymentRequest;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.widegts.ColorBgDrawable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneDisplay implements MessageDisplay {
    /**
     * The PhoneMessage being edited. The watcher, the subscribers and refresh all read and write
     * it, and setMessage swaps it when the row is reused.
     */
    PhoneMessage message;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.sum)
    TextView sum;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.header)
    RelativeLayout header;
    @Bind(R.id.clean)
    ImageView clean;
    private View contentView;
    /**
     * serviceSubscription and userInfoSubscription start in the constructor and lineSubscription
     * starts in register. The price and order subscriptions start with each request. release
     * cancels all five.
     */
    private Subscription serviceSubscription;
    private ListDialog priceDialog;
    private Subscription orderSubscription;
    private Subscription priceSubscription;
    private MsgMiddleLayout layout;
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Submit stays disabled until a price comes back for the edited number.
            submit.setEnabled(false);
            // canPay must be cleared before the query, because queryPhonePrice returns early while
            // it is true. The new number is stored first so the query asks for it.
            message.setCanPay(false);
            message.setPhoneNumber(s.toString());
            submit.setText("确认");
            queryPhonePrice();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private Subscription lineSubscription;
    private Subscription userInfoSubscription;

    /**
     * The views are bound before the watcher is added, because phone is null until
     * ButterKnife.bind runs on the layout holding the inflated content.
     */
    PhoneDisplay(View view, ChatMessageBean msg) {
        layout = (MsgMiddleLayout) view;
        message = (PhoneMessage) msg;
        contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.msg_content_phone, null);
        layout.setContentView(contentView);
        ButterKnife.bind(this, layout);
        phone.addTextChangedListener(phoneWatcher);

        serviceSubscription = EventBus.observeSticky(ServiceEvent.class)

                .subscribe(new ServiceEventAction(this)

                        , new PhoneErrorAction(this));
        // UserInfoSubscriber copies the nickname and phone into the message; submit later sends
        // them as userName and userPhone.
        userInfoSubscription = EventBus.observeSticky(UserInfoBean.class).subscribe(new UserInfoSubscriber(this));
        header.setBackgroundDrawable(new ColorBgDrawable(0xffFFA52B, Color.WHITE));
    }

    /**
     * Reuses the holder's display when it is already a PhoneDisplay, swapping only its message;
     * that display keeps its views, dialog and subscriptions. Otherwise a new display inflates its
     * own content view.
     */
    public static MessageDisplay obtain(MainViewHolder holder, ChatMessageBean message) {
        MessageDisplay displayer;
        if (holder.displayer != null && holder.displayer instanceof PhoneDisplay) {
            holder.displayer.setMessage(message);
            displayer = holder.displayer;
        } else {
            displayer = new PhoneDisplay(holder.itemView, message);
        }
        return displayer;
    }

    final void queryPhonePrice() {
        // Sends no request when no number is set, when the amount is zero or below, or when a
        // price is already known. For example, with a number set, picking 50 clears canPay and
        // then sends a query for amount 50.
        if (message.getPhoneNumber() == null
                || message.getCardNumber() <= 0
                || message.isCanPay()) {
            return;
        }
        submit.setText("正在查询...");
        // Cancels a query still in flight, so a late reply for an older number or amount cannot
        // overwrite the result for the newer one.
        if (priceSubscription != null && !priceSubscription.isUnsubscribed()) {
            priceSubscription.unsubscribe();
        }

        // The reply is handled on the main thread because PhonePriceSubscriber writes to views.
        priceSubscription = ApiServiceFactory.getOrderApi()
                .getPhonePrice(PreferenceHelper.getUserToken(), PreferenceHelper.getUserId(),
                        14, message.getPhoneNumber(), message.getCardNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhonePriceSubscriber(this));

    }

    @Override
    public void refresh() {
        LogUtils.logInfo(message.toString());
        phone.setFocusable(true);
        phone.requestFocus();
        // setText fires phoneWatcher, which clears canPay and queries the price again for the
        // stored number. The setEnabled call below therefore reads the value the watcher has just
        // set.
        phone.setText(message.getPhoneNumber());
        price.setText("" + message.getCardNumber());
        submit.setEnabled(message.isCanPay());
        sum.setText("" + message.getPayPrice());
        submit.setText(message.getTip());
    }

    @Override
    public void setMessage(ChatMessageBean msg) {
        message = (PhoneMessage) msg;
    }

    @Override
    public void onViewRecycled() {
        LogUtils.logInfo("---onViewRecycled");

    }

    @Override
    public void release() {
        if (orderSubscription != null && !orderSubscription.isUnsubscribed()) {
            orderSubscription.unsubscribe();
        }
        if (priceSubscription != null && !priceSubscription.isUnsubscribed()) {
            priceSubscription.unsubscribe();
        }
        if (serviceSubscription != null && !serviceSubscription.isUnsubscribed()) {
            serviceSubscription.unsubscribe();
        }
        if (lineSubscription != null && !lineSubscription.isUnsubscribed()) {
            lineSubscription.unsubscribe();
        }

        if (userInfoSubscription != null && !userInfoSubscription.isUnsubscribed()) {
            userInfoSubscription.unsubscribe();
        }
    }

    @Override
    public void register() {
        // Amount choices arrive over the bus: PhoneLineSelector posts a SelectPhoneLinesEvent, and
        // SelectLinesSubscriber handles it on the main thread. Without register, picking an amount
        // does not reach this display.
        lineSubscription = EventBus.observeEvent(SelectPhoneLinesEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SelectLinesSubscriber(this)
                        , new SelectLinesErrorSubscriber(this));
    }

    @OnClick(R.id.clean)
    public void onClean() {
        // Clearing the field goes through phoneWatcher like any edit, so canPay is cleared and
        // submit is disabled.
        phone.setText("");
    }

    @OnClick(R.id.price)
    public void selectPrice() {
        // The six amounts are fixed strings; SelectLinesSubscriber parses the chosen one into
        // cardNumber.
        if (priceDialog == null) {
            priceDialog = new ListDialogBuilder(contentView.getContext()).setTitle("请选择充值额度")
                    .addItem("30").addItem("50").addItem("100")
                    .addItem("200").addItem("300").addItem("500")
                    .build();
        }
        priceDialog.setOnListItemSelectedListener(new PhoneLineSelector(this));
        priceDialog.show();
    }


    @OnClick(R.id.submit)
    public void submit() {
        // Copies the form state and user info from the message into the request, with the same
        // type code 14 that the price query uses. The button is enabled by onPriceLoaded, and by
        // refresh when canPay is true.
        PaymentRequest payment = new PaymentRequest();
        payment.token = PreferenceHelper.getUserToken();
        payment.userId = PreferenceHelper.getUserId();
        payment.type = 14;
        payment.phone = message.getPhoneNumber();
        payment.cardPrice = message.getCardNumber();
        payment.desc = message.getArea();
        payment.payPrice = message.getPayPrice();
        payment.groupId = message.getGroupId();
        payment.operatorId = message.getAssistantId();
        payment.operatorName = message.getOperatorName();
        payment.userName = message.getUserName();
        payment.userPhone = message.getUserPhone();
        orderSubscription = ApiServiceFactory.getOrderApi().createOrder(payment.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateOrderSubscriber(this));

    }


}
