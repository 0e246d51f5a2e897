/*
 * Binds only mViewStatusBar of BaseNewsListActivity by required id lookup and clears it on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class BaseNewsListActivity_ViewBinding implements Unbinder {
  public BaseNewsListActivity target;

  @UiThread
  public BaseNewsListActivity_ViewBinding(BaseNewsListActivity target, View source) {
    this.target = target;

    // Plain findRequiredView is enough here because the field's type is View, so no cast is
    // needed.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
  }
}
