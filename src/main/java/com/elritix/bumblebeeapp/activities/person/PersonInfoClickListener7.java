/*
 * Hands a debounced click to the activity's onClick handler with the view that was clicked,
 * matching the other numbered listeners that share this handler.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoClickListener7 extends DebouncingOnClickListener {
  final PersonInfoActivity$$ViewBinder binder;
  final PersonInfoActivity activity;

  PersonInfoClickListener7(PersonInfoActivity$$ViewBinder binder, PersonInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
