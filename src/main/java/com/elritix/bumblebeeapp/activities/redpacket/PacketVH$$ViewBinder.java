/*
 * Fills the eight view fields of a PacketVH row from its item view, each looked up by id and cast
 * to the field's declared type, and clears all eight in unbind. castView follows each field's
 * declared type, so a layout that holds a view of another kind at one of these ids fails here.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PacketVH$$ViewBinder<T extends PacketVH> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the row layout lacks this id.
    view = finder.findRequiredView(source, 2131493269, "field 'rhHolder'");
    target.rhHolder = finder.castView(view, 2131493269, "field 'rhHolder'");
    view = finder.findRequiredView(source, 2131493270, "field 'symbol'");
    target.symbol = finder.castView(view, 2131493270, "field 'symbol'");
    view = finder.findRequiredView(source, 2131493271, "field 'money'");
    target.money = finder.castView(view, 2131493271, "field 'money'");
    view = finder.findRequiredView(source, 2131493272, "field 'condition'");
    target.condition = finder.castView(view, 2131493272, "field 'condition'");
    view = finder.findRequiredView(source, 2131493273, "field 'type'");
    target.type = finder.castView(view, 2131493273, "field 'type'");
    view = finder.findRequiredView(source, 2131493274, "field 'expire'");
    target.expire = finder.castView(view, 2131493274, "field 'expire'");
    view = finder.findRequiredView(source, 2131493275, "field 'explain'");
    target.explain = finder.castView(view, 2131493275, "field 'explain'");
    // flag is cast to ImageView, while the other fields are TextView or RelativeLayout.
    view = finder.findRequiredView(source, 2131493276, "field 'flag'");
    target.flag = finder.castView(view, 2131493276, "field 'flag'");
  }

  @Override public void unbind(T target) {
    target.rhHolder = null;
    target.symbol = null;
    target.money = null;
    target.condition = null;
    target.type = null;
    target.expire = null;
    target.explain = null;
    target.flag = null;
  }
}
