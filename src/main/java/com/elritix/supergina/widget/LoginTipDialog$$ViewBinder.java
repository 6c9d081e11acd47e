/*
 * Connects LoginTipDialog's views to its click handler. The login and close views are looked up as
 * required views, and each gets its own listener built around the dialog.
 */
package com.elritix.supergina.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class LoginTipDialog$$ViewBinder<T extends LoginTipDialog>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View loginView = (View)finder.findRequiredView(source, R.id.wx_login, "method 'onClick'");
    WxLoginClickListener wxLoginClickListener = new WxLoginClickListener(this, target);
    loginView.setOnClickListener(wxLoginClickListener);
    View closeView = (View)finder.findRequiredView(source, R.id.wx_close, "method 'onClick'");
    WxCloseClickListener wxCloseClickListener = new WxCloseClickListener(this, target);
    closeView.setOnClickListener(wxCloseClickListener);
  }

  /**
   * bind assigns no fields on the target, so there is nothing to clear here.
   */
  @Override
  public void unbind(T target)
  {
  }
}
