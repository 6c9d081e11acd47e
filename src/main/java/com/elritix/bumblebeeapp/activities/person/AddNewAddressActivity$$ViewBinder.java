/*
 * Binds the add/edit-address screen's views to the activity's fields and connects their events.
 * bind finds each required view in the source by id, casts it to the field's type and stores it on
 * the target. Four text fields get a TextWatcher whose onTextChanged calls target.onTextChange, so
 * an edit in any of them re-reads all four. Clicks go through debounced listeners to toSelectArea,
 * getIdentityPhoto, back and save. unbind later sets the twelve bound fields back to null.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class AddNewAddressActivity$$ViewBinder<T extends com.elritix.bumblebeeapp.activities.person.AddNewAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message if the id is not in the
    // layout, so a layout without one of these views stops binding at that point.
    view = finder.findRequiredView(source, 2131492979, "field 'address_type'");
    target.address_type = finder.castView(view, 2131492979, "field 'address_type'");
    // The view found here is used twice: it is stored as a field and it gets a watcher for
    // onTextChange.
    view = finder.findRequiredView(source, 2131492982, "field 'et_name' and method 'onTextChange'");
    target.et_name = finder.castView(view, 2131492982, "field 'et_name'");
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        // Runs on every character change, not only when editing ends, so the target re-validates
        // its fields after each keystroke.
        target.onTextChange();
      }
      // Only onTextChanged forwards to the target; the other two TextWatcher callbacks are
      // required by the interface and do nothing.
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(android.text.Editable p0) {
      }
    });
    view = finder.findRequiredView(source, 2131492983, "field 'et_phone' and method 'onTextChange'");
    target.et_phone = finder.castView(view, 2131492983, "field 'et_phone'");
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.onTextChange();
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(android.text.Editable p0) {
      }
    });
    view = finder.findRequiredView(source, 2131492984, "field 'et_myArea' and method 'toSelectArea'");
    target.et_myArea = finder.castView(view, 2131492984, "field 'et_myArea'");
    // The debouncing listener drops further clicks that arrive before its posted reset runs, which
    // keeps a quick double tap from opening the area picker twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toSelectArea();
        }
      });
    view = finder.findRequiredView(source, 2131492871, "field 'home'");
    target.home = finder.castView(view, 2131492871, "field 'home'");
    view = finder.findRequiredView(source, 2131492980, "field 'company'");
    target.company = finder.castView(view, 2131492980, "field 'company'");
    view = finder.findRequiredView(source, 2131492981, "field 'other'");
    target.other = finder.castView(view, 2131492981, "field 'other'");
    view = finder.findRequiredView(source, 2131492985, "field 'et_addressDetail' and method 'onTextChange'");
    target.et_addressDetail = finder.castView(view, 2131492985, "field 'et_addressDetail'");
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.onTextChange();
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(android.text.Editable p0) {
      }
    });
    view = finder.findRequiredView(source, 2131492987, "field 'cardUp' and method 'getIdentityPhoto'");
    target.cardUp = finder.castView(view, 2131492987, "field 'cardUp'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on so the target can tell the front card from the back card
          // by its id; both card views share this one handler.
          target.getIdentityPhoto(p0);
        }
      });
    view = finder.findRequiredView(source, 2131492988, "field 'cardBack' and method 'getIdentityPhoto'");
    target.cardBack = finder.castView(view, 2131492988, "field 'cardBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getIdentityPhoto(p0);
        }
      });
    view = finder.findRequiredView(source, 2131492978, "field 'bar'");
    target.bar = finder.castView(view, 2131492978, "field 'bar'");
    view = finder.findRequiredView(source, 2131492986, "field 'et_cardnumber' and method 'onTextChange'");
    target.et_cardnumber = finder.castView(view, 2131492986, "field 'et_cardnumber'");
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.onTextChange();
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(android.text.Editable p0) {
      }
    });
    // The back and save buttons are bound only for clicks, so the target has no field for them and
    // unbind does not touch them.
    view = finder.findRequiredView(source, 2131492864, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, 2131492865, "method 'save'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.save();
        }
      });
  }

  /**
   * Clears only the field references that bind set; the listeners already attached to the views
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.address_type = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_myArea = null;
    target.home = null;
    target.company = null;
    target.other = null;
    target.et_addressDetail = null;
    target.cardUp = null;
    target.cardBack = null;
    target.bar = null;
    target.et_cardnumber = null;
  }
}
