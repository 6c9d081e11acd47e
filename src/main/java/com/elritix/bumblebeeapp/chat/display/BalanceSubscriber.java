/*
 * Handles the reply to LifePayDisplay's balance query. A result that carries a balance fills the
 * display's shared orderParam with account name, payment day, contract number and balance. It then
 * posts a LifePaySure message bean built from that orderParam to the EventBus as a
 * ChatMessageBean. A missing result or balance instead shows the result's error message as both
 * the tip and the submit label.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.MsgBeanFactory;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.PaymentAccountResult;

class BalanceSubscriber extends ResultSubscriber{


    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(Object t) {
        // Casts the reply to PaymentAccountResult; a reply of any other type throws
        // ClassCastException.
        onBalanceLoaded((PaymentAccountResult) t);
    }

    @Override
    public void onError(ApiException e) {
        display.model.setTip(e.getMessage());
    }

    public void onBalanceLoaded(PaymentAccountResult accountResult){
        if (accountResult != null && accountResult.getBlance() != null) {
            display.orderParam.accountName = accountResult.getBlance().getAccountName();
            display.orderParam.paymentDay = accountResult.getBlance().getPayMentDay();
            display.orderParam.contractNo = accountResult.getBlance().getContractNo();
            display.orderParam.balance = accountResult.getBlance().getBalance();

            EventBus.postEvent(MsgBeanFactory.createMsgLifePaySureBean(display.orderParam), ChatMessageBean.class);
        } else {
            // When the result itself is null, both the tip and the label become empty.
            display.model.setTip(accountResult == null ? "" : accountResult.getErrorMsg());
            display.submit.setText(accountResult == null ? "" : accountResult.getErrorMsg());
        }
    }

    final LifePayDisplay display;

    BalanceSubscriber(LifePayDisplay display){
        this.display = display;
    }
}
