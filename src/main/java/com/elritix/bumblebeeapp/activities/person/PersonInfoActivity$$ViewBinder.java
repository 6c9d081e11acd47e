/*
 * Connects the profile screen's views to PersonInfoActivity. bind looks up eight required views,
 * stores six of them in the activity's SettingItem fields, and gives each of the eight a click
 * listener built with this binder and the target. The exit row and the title bar's left view only
 * get listeners. unbind clears the six fields but leaves the listeners on the views.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each row follows the same three steps: findRequiredView throws if the id is missing,
        // castView converts the view to the field's declared type, and a listener is then set on
        // the same view.
        view = finder.findRequiredView(source, R.id.item_sex, "field 'item_sex' and method 'onClick'");
        target.item_sex = finder.castView(view, R.id.item_sex, "field 'item_sex'");
        view.setOnClickListener(new PersonInfoClickListener1(this,target));
        view = finder.findRequiredView(source, R.id.item_photo, "field 'item_photo' and method 'onClick'");
        target.item_photo = finder.castView(view, R.id.item_photo, "field 'item_photo'");
        view.setOnClickListener(new PersonInfoClickListener2(this,target));
        view = finder.findRequiredView(source, R.id.item_nickname, "field 'item_nickname' and method 'onClick'");
        target.item_nickname = finder.castView(view, R.id.item_nickname, "field 'item_nickname'");
        view.setOnClickListener(new PersonInfoClickListener3(this,target));
        view = finder.findRequiredView(source, R.id.item_phone, "field 'item_phone' and method 'onClick'");
        target.item_phone = finder.castView(view, R.id.item_phone, "field 'item_phone'");
        view.setOnClickListener(new PersonInfoClickListener4(this,target));
        view = finder.findRequiredView(source, R.id.item_weixin, "field 'item_weixin' and method 'onClick'");
        target.item_weixin = finder.castView(view, R.id.item_weixin, "field 'item_weixin'");
        view.setOnClickListener(new PersonInfoClickListener5(this,target));
        view = finder.findRequiredView(source, R.id.password, "field 'password' and method 'onClick'");
        target.password = finder.castView(view, R.id.password, "field 'password'");
        view.setOnClickListener(new PersonInfoClickListener6(this,target));
        // The exit and back views have no field, so castView is skipped for them.
        view = finder.findRequiredView(source, R.id.item_exit, "method 'onClick'");
        view.setOnClickListener(new PersonInfoClickListener7(this,target));
        view = finder.findRequiredView(source, R.id.title_left, "method 'back'");
        view.setOnClickListener(new PersonInfoBackListener(this,target));
    }

    @Override public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views; the listeners and the
        // exit and back views are left as they are.
        target.item_sex = null;
        target.item_photo = null;
        target.item_nickname = null;
        target.item_phone = null;
        target.item_weixin = null;
        target.password = null;
    }
}
