/*
 * Butter Knife binder that fills EventDisplay's seven view fields from a source view and clears
 * them again. bind looks up each field's view by id and casts it to the field's type; unbind sets
 * all seven fields back to null, so the display has to be bound again before its views are used.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

// Generated code from Butter Knife. Do not modify!
public class EventDisplay$$ViewBinder<T extends EventDisplay> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing view fails during binding instead of
   * leaving a null field. The quoted field name identifies the field in that error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493280, "field 'order'");
    target.order = finder.castView(view, 2131493280, "field 'order'");
    view = finder.findRequiredView(source, 2131493000, "field 'header'");
    target.header = finder.castView(view, 2131493000, "field 'header'");
    view = finder.findRequiredView(source, 2131493287, "field 'detail'");
    target.detail = finder.castView(view, 2131493287, "field 'detail'");
    view = finder.findRequiredView(source, 2131492939, "field 'icon'");
    target.icon = finder.castView(view, 2131492939, "field 'icon'");
    view = finder.findRequiredView(source, 2131493261, "field 'title'");
    target.title = finder.castView(view, 2131493261, "field 'title'");
    view = finder.findRequiredView(source, 2131493071, "field 'submit'");
    target.submit = finder.castView(view, 2131493071, "field 'submit'");
    view = finder.findRequiredView(source, 2131493266, "field 'state'");
    target.state = finder.castView(view, 2131493266, "field 'state'");
  }

  /**
   * After this runs, any access to the view fields before the next bind gives a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.order = null;
    target.header = null;
    target.detail = null;
    target.icon = null;
    target.title = null;
    target.submit = null;
    target.state = null;
  }
}
