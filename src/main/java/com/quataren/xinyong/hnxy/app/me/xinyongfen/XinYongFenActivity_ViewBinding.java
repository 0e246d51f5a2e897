/*
 * Looks up the status-bar spacer for XinYongFenActivity in the given root view and stores it on
 * the activity; unbind clears it.
 */
package com.quataren.xinyong.hnxy.app.me.xinyongfen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class XinYongFenActivity_ViewBinding implements Unbinder {
  public XinYongFenActivity target;

  @UiThread
  public XinYongFenActivity_ViewBinding(XinYongFenActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XinYongFenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes a repeated unbind throw.
    this.target = null;

    target.mViewStatusBar = null;
  }
}
