/*
 * Connects the person-info screen's views to its fields and click handlers. bind looks up each
 * required view in source by id and stores five of them in the target's SettingItem fields. Every
 * looked-up view gets a DebouncingOnClickListener: six forward to target.onClick and one forwards
 * to target.back. unbind clears the five fields again but leaves the listeners on the views.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string labels the field and method in the error findRequiredView raises
        // when the view is absent, so it should keep naming the same field and method as the code
        // around it.
        view = finder.findRequiredView(source, 2131493051, "field 'item_sex' and method 'onClick'");
        target.item_sex = finder.castView(view, 2131493051, "field 'item_sex'");
        // The debouncing listener drops a second click that lands before it re-arms, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131493049, "field 'item_photo' and method 'onClick'");
        target.item_photo = finder.castView(view, 2131493049, "field 'item_photo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131493050, "field 'item_nickname' and method 'onClick'");
        target.item_nickname = finder.castView(view, 2131493050, "field 'item_nickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131493052, "field 'item_phone' and method 'onClick'");
        target.item_phone = finder.castView(view, 2131493052, "field 'item_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131493053, "field 'item_weixin' and method 'onClick'");
        target.item_weixin = finder.castView(view, 2131493053, "field 'item_weixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is looked up only for its click, so no field holds it and unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, 2131493054, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Routed to back() rather than onClick, which ends the activity.
        view = finder.findRequiredView(source, 2131492864, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
    }

    /**
     * Only drops the five field references; the click listeners set in bind stay attached to the
     * views.
     */
    @Override public void unbind(T target) {
        target.item_sex = null;
        target.item_photo = null;
        target.item_nickname = null;
        target.item_phone = null;
        target.item_weixin = null;
    }
}
