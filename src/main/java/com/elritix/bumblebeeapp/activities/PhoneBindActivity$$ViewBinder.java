/*
 * Connects the phone-binding screen's views to its fields and handlers. bind looks each required
 * view up in source by id and stores nine of them in the target's fields. Four views forward
 * clicks to target.click through debouncing listeners; one of them is kept in no field. The code
 * entry field instead gets a TextWatcher that calls target.checkCode on every change. unbind
 * clears the nine fields but leaves the listeners in place.
 */
package com.elritix.bumblebeeapp.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PhoneBindActivity$$ViewBinder<T extends PhoneBindActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131492864, "field 'left' and method 'click'");
        target.left = finder.castView(view, 2131492864, "field 'left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The phone input gets no listener here, so typing a number alone does not call checkCode.
        view = finder.findRequiredView(source, 2131493059, "field 'input_phone'");
        target.input_phone = finder.castView(view, 2131493059, "field 'input_phone'");
        view = finder.findRequiredView(source, 2131493062, "field 'getIdentify' and method 'click'");
        target.getIdentify = finder.castView(view, 2131493062, "field 'getIdentify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, 2131493061, "field 'inputIdentify' and method 'checkCode'");
        target.inputIdentify = finder.castView(view, 2131493061, "field 'inputIdentify'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.checkCode();
            }

            @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, 2131493063, "field 'submit' and method 'click'");
        target.submit = finder.castView(view, 2131493063, "field 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The next four views are fields only; PhoneBindActivity swaps the two layouts between the
        // bound panel and the binding form.
        view = finder.findRequiredView(source, 2131493055, "field 'll_binded'");
        target.ll_binded = finder.castView(view, 2131493055, "field 'll_binded'");
        view = finder.findRequiredView(source, 2131493058, "field 'll_bind'");
        target.ll_bind = finder.castView(view, 2131493058, "field 'll_bind'");
        view = finder.findRequiredView(source, 2131493056, "field 'binded_phone'");
        target.binded_phone = finder.castView(view, 2131493056, "field 'binded_phone'");
        view = finder.findRequiredView(source, 2131493060, "field 'tips'");
        target.tips = finder.castView(view, 2131493060, "field 'tips'");
        // Looked up only so its click reaches target.click; no field keeps it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, 2131493057, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Nulls all nine fields; the listeners added in bind are not removed.
     */
    @Override public void unbind(T target) {
        target.left = null;
        target.input_phone = null;
        target.getIdentify = null;
        target.inputIdentify = null;
        target.submit = null;
        target.ll_binded = null;
        target.ll_bind = null;
        target.binded_phone = null;
        target.tips = null;
    }
}
