/*
 * Connects the phone-binding screen's views to PhoneBindActivity. bind looks up eleven required
 * views and stores ten of them in the activity's fields. It attaches click listeners to four of
 * them and a text watcher to the code input, each built with this binder and the target. unbind
 * nulls the ten stored fields.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;

public class PhoneBindActivity$$ViewBinder<T extends PhoneBindActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.left, "field 'left' and method 'click'");
        target.left = finder.castView(view, R.id.left, "field 'left'");
        view.setOnClickListener(new PhoneBindClickListener1(this,target));
        // Fields with no listener are looked up and cast in one expression, since the view is not
        // needed again.
        target.input_phone = finder.castView((View) finder.findRequiredView(source, R.id.input_phone, "field 'input_phone'"), R.id.input_phone, "field 'input_phone'");
        view = finder.findRequiredView(source, R.id.getIdentify, "field 'getIdentify' and method 'click'");
        target.getIdentify = finder.castView(view, R.id.getIdentify, "field 'getIdentify'");
        view.setOnClickListener(new PhoneBindClickListener2(this,target));
        view = finder.findRequiredView(source, R.id.inputIdentify, "field 'inputIdentify' and method 'checkCode'");
        target.inputIdentify = finder.castView(view, R.id.inputIdentify, "field 'inputIdentify'");
        ((TextView) view).addTextChangedListener(new IdentifyCodeWatcher(this,target));
        // The layout id next is stored in the field named submit; both names refer to the same
        // button.
        view = finder.findRequiredView(source, R.id.next, "field 'submit' and method 'click'");
        target.submit = finder.castView(view, R.id.next, "field 'submit'");
        view.setOnClickListener(new PhoneBindClickListener3(this,target));
        target.ll_binded = finder.castView((View) finder.findRequiredView(source, R.id.ll_binded, "field 'll_binded'"), R.id.ll_binded, "field 'll_binded'");
        target.ll_bind = finder.castView((View) finder.findRequiredView(source, R.id.ll_bind, "field 'll_bind'"), R.id.ll_bind, "field 'll_bind'");
        target.binded_phone = finder.castView((View) finder.findRequiredView(source, R.id.binded_phone, "field 'binded_phone'"), R.id.binded_phone, "field 'binded_phone'");
        target.tips = finder.castView((View) finder.findRequiredView(source, R.id.tips, "field 'tips'"), R.id.tips, "field 'tips'");
        // devider is declared as a plain View, so no castView is needed.
        target.devider = (View) finder.findRequiredView(source, R.id.devider, "field 'devider'");
        // phone_rebind gets a listener only; it has no field and is absent from unbind.
        view = finder.findRequiredView(source, R.id.phone_rebind, "method 'click'");
        view.setOnClickListener(new PhoneBindClickListener(this,target));
    }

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
        target.devider = null;
    }
}
