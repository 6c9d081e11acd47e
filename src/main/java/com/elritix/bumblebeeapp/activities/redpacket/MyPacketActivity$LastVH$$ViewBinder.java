/*
 * Fills the single textView field of MyPacketActivity$LastVH from the holder's view tree, and
 * nulls it again in unbind.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyPacketActivity$LastVH$$ViewBinder<T extends MyPacketActivity$LastVH> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493277, "field 'textView'");
    target.textView = finder.castView(view, 2131493277, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
