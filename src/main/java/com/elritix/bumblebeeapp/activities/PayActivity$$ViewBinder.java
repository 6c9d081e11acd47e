/*
 * Binds the payment sheet's labels, radio buttons, submit button, container and red-packet row
 * into a PayActivity, and attaches click listeners for submit, the two payment-method rows, back
 * and close. unbind clears the seven field references only.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.price = finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
        target.packet_money = finder.castView(finder.findRequiredView(source, R.id.packet_money, "field 'packet_money'"), R.id.packet_money, "field 'packet_money'");
        // The submit view is stored as a field and also gets the submit click listener.
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        view.setOnClickListener( new PaySubmitClickListener(this, target));
        target.alipay = finder.castView(finder.findRequiredView(source, R.id.alipay, "field 'alipay'"), R.id.alipay, "field 'alipay'");
        target.weixin = finder.castView(finder.findRequiredView(source, R.id.weixin, "field 'weixin'"), R.id.weixin, "field 'weixin'");
        target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
        target.packet = finder.castView(finder.findRequiredView(source, R.id.packet, "field 'packet'"), R.id.packet, "field 'packet'");
        // Both payment-method rows route to the 'pay' handler through two different listener
        // classes, and neither row has a field.
        view = finder.findRequiredView(source, R.id.alipay_pay, "method 'pay'");
        view.setOnClickListener( new PayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.weixin_pay, "method 'pay'");
        view.setOnClickListener( new PayAltClickListener(this, target));
        // The back and close views both get listeners without fields.
        view = finder.findRequiredView(source, R.id.pay_back, "method 'onClickBack'");
        view.setOnClickListener( new PayBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.pay_close, "method 'close'");
        view.setOnClickListener( new PayCloseClickListener(this, target));
    }

    /**
     * Clears only the fields set in bind; listeners stay on their views.
     */
    @Override public void unbind(T target) {
        target.price = null;
        target.packet_money = null;
        target.submit = null;
        target.alipay = null;
        target.weixin = null;
        target.container = null;
        target.packet = null;
    }
}
