/*
 * Wires the settings screen's views to the activity. Each view is looked up by id, cast and stored
 * in its field, then given a listener that calls the matching activity method. Clicks pass through
 * debouncing listeners, and the two switches forward their new checked state to vibrate or voice.
 * The back view gets a listener but no field.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.elritix.bumblebeeapp.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'exit'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.vibrate, "field 'vibrate' and method 'vibrate'");
    target.vibrate = finder.castView(view, R.id.vibrate, "field 'vibrate'");
    ((CompoundButton) view).setOnCheckedChangeListener(new OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.vibrate(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.voice, "field 'voice' and method 'voice'");
    target.voice = finder.castView(view, R.id.voice, "field 'voice'");
    ((CompoundButton) view).setOnCheckedChangeListener(new OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.voice(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.item_phone, "field 'item_phone' and method 'onItemClick'");
    target.item_phone = finder.castView(view, R.id.item_phone, "field 'item_phone'");
    // The three account rows and the back view all call onItemClick, which tells them apart by the
    // id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_weixin, "field 'item_weixin' and method 'onItemClick'");
    target.item_weixin = finder.castView(view, R.id.item_weixin, "field 'item_weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // Here the id and the field name differ: R.id.item_password is stored in the field password.
    view = finder.findRequiredView(source, R.id.item_password, "field 'password' and method 'onItemClick'");
    target.password = finder.castView(view, R.id.item_password, "field 'password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // currentLogin is only displayed, so it is bound without a listener.
    view = finder.findRequiredView(source, R.id.current_login, "field 'currentLogin'");
    target.currentLogin = finder.castView(view, R.id.current_login, "field 'currentLogin'");
    view = finder.findRequiredView(source, R.id.back, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the seven stored fields are cleared; the back view was never stored, and the listeners
    // stay attached to their views.
    target.exit = null;
    target.vibrate = null;
    target.voice = null;
    target.item_phone = null;
    target.item_weixin = null;
    target.password = null;
    target.currentLogin = null;
  }
}
