/*
 * Butter Knife binder for AssistantHeadView that finds its five child views by id, casts each to
 * its field's type and assigns it. unbind sets all five back to null.
 */
package com.elritix.bumblebeeapp.widegts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AssistantHeadView$$ViewBinder<T extends AssistantHeadView> implements ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id throws with the quoted field name rather than
    // leaving the field null.
    view = finder.findRequiredView(source, 2131493196, "field 'avatar'");
    target.avatar = finder.castView(view, 2131493196, "field 'avatar'");
    view = finder.findRequiredView(source, 2131493197, "field 'type'");
    target.type = finder.castView(view, 2131493197, "field 'type'");
    view = finder.findRequiredView(source, 2131493118, "field 'tip'");
    target.tip = finder.castView(view, 2131493118, "field 'tip'");
    view = finder.findRequiredView(source, 2131493198, "field 'time'");
    target.time = finder.castView(view, 2131493198, "field 'time'");
    view = finder.findRequiredView(source, 2131493033, "field 'messageCount'");
    target.messageCount = finder.castView(view, 2131493033, "field 'messageCount'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.type = null;
    target.tip = null;
    target.time = null;
    target.messageCount = null;
  }
}
