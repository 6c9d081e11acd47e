/*
 * Sends a debounced click to the phone-binding activity's shared click method along with the
 * tapped view, like the other two listeners.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneBindClickListener3 extends DebouncingOnClickListener {
  final PhoneBindActivity$$ViewBinder binder;
  final PhoneBindActivity activity;

  PhoneBindClickListener3(PhoneBindActivity$$ViewBinder binder, PhoneBindActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
