/*
 * Connects an AddNewAddressActivity's views to its fields and handlers. bind looks up each
 * required view in the source, casts it into the matching target field and attaches listeners, and
 * unbind nulls the same twelve fields. Four text fields pass every edit to onTextChange. The area
 * field and both card images forward debounced clicks. Two further views get no field and only
 * carry the back and save clicks. Each handler calls through the final target captured when bind
 * ran.
 */
package com.elritix.bumblebeeapp.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AddNewAddressActivity$$ViewBinder<T extends com.elritix.bumblebeeapp.activities.AddNewAddressActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field or method, which ButterKnife uses in the
   * error it raises when a required view is missing; such an error ends binding at that view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492987, "field 'address_type'");
    target.address_type = finder.castView(view, 2131492987, "field 'address_type'");
    view = finder.findRequiredView(source, 2131492990, "field 'et_name' and method 'onTextChange'");
    target.et_name = finder.castView(view, 2131492990, "field 'et_name'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable p0) {
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }
    });
    view = finder.findRequiredView(source, 2131492991, "field 'et_phone' and method 'onTextChange'");
    target.et_phone = finder.castView(view, 2131492991, "field 'et_phone'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable p0) {
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }
    });
    view = finder.findRequiredView(source, 2131492992, "field 'et_myArea' and method 'toSelectArea'");
    target.et_myArea = finder.castView(view, 2131492992, "field 'et_myArea'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // area picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toSelectArea();
      }
    });
    view = finder.findRequiredView(source, 2131492871, "field 'home'");
    target.home = finder.castView(view, 2131492871, "field 'home'");
    view = finder.findRequiredView(source, 2131492988, "field 'company'");
    target.company = finder.castView(view, 2131492988, "field 'company'");
    view = finder.findRequiredView(source, 2131492989, "field 'other'");
    target.other = finder.castView(view, 2131492989, "field 'other'");
    view = finder.findRequiredView(source, 2131492994, "field 'et_cardnumber' and method 'onTextChange'");
    target.et_cardnumber = finder.castView(view, 2131492994, "field 'et_cardnumber'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable p0) {
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }
    });
    view = finder.findRequiredView(source, 2131492993, "field 'et_addressDetail' and method 'onTextChange'");
    target.et_addressDetail = finder.castView(view, 2131492993, "field 'et_addressDetail'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable p0) {
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }
    });
    view = finder.findRequiredView(source, 2131492995, "field 'cardUp' and method 'getIdentityPhoto'");
    target.cardUp = finder.castView(view, 2131492995, "field 'cardUp'");
    // Both card views share getIdentityPhoto and pass the clicked view, whose id the activity uses
    // to tell the front from the back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.getIdentityPhoto(p0);
      }
    });
    view = finder.findRequiredView(source, 2131492996, "field 'cardBack' and method 'getIdentityPhoto'");
    target.cardBack = finder.castView(view, 2131492996, "field 'cardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.getIdentityPhoto(p0);
      }
    });
    view = finder.findRequiredView(source, 2131492986, "field 'bar'");
    target.bar = finder.castView(view, 2131492986, "field 'bar'");
    // This view gets only a click handler and no field, so unbind has nothing to clear for it; the
    // save view below works the same way.
    view = finder.findRequiredView(source, 2131492864, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, 2131492865, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.save();
      }
    });
  }

  /**
   * Clears only the fields set in bind; the listeners attached to the views stay in place.
   */
  @Override public void unbind(T target) {
    target.address_type = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_myArea = null;
    target.home = null;
    target.company = null;
    target.other = null;
    target.et_cardnumber = null;
    target.et_addressDetail = null;
    target.cardUp = null;
    target.cardBack = null;
    target.bar = null;
  }
}
