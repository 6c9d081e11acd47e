/*
 * Fills PacketRecordActivity's recyclerView and noRed fields from source by id and sends the back
 * view's clicks to PacketRecordBackListener. unbind clears only the two fields, because the back
 * view is never stored.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PacketRecordActivity$$ViewBinder<T extends PacketRecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Fails if the id is missing, naming the field in the message.
    view = finder.findRequiredView(source, 2131493005, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131493005, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131493051, "field 'noRed'");
    target.noRed = finder.castView(view, 2131493051, "field 'noRed'");
    view = finder.findRequiredView(source, 2131492864, "method 'finish'");
    view.setOnClickListener(new PacketRecordBackListener(this, target));
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.noRed = null;
  }
}
