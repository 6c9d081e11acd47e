/*
 * Wires the skin-care screen's views to its fields and click handlers. bind looks up each required
 * view in the source, stores the assistant header in the activity, and gives each view a debounced
 * click listener that forwards to gotoChat, one or back. The three skin option views share one
 * handler, which tells them apart by view id. unbind clears only the assistant field; the
 * listeners stay on the views.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.widegts.SettingItem;

public class CareSkinActivity$$ViewBinder<T extends CareSkinActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is not in the layout, so
        // the layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.assistant, "field 'assistant' and method 'gotoChat'");
        target.assistant = finder.castView(view, R.id.assistant, "field 'assistant'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoChat();
            }
        });
        view = finder.findRequiredView(source, R.id.skin_conform, "method 'one'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to SettingItem and fails with the given names
                // if the view in the layout is another type.
                target.one(finder.<SettingItem>castParam(p0, "doClick", 0, "one", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.modify_skin, "method 'one'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.one(finder.<SettingItem>castParam(p0, "doClick", 0, "one", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.conform_cosmetics, "method 'one'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.one(finder.<SettingItem>castParam(p0, "doClick", 0, "one", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.iv_commbar_LOne, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }
    @Override
    public void unbind(T target) {
        target.assistant = null;
    }
}
