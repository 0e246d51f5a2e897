/*
 * Connects BaseRedBlackDetailFragment's two view fields to views found by id under a root view,
 * and clears them again on unbind.
 */
package com.quataren.xinyong.hnxy.app.home.redblack.base;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class BaseRedBlackDetailFragment_ViewBinding implements Unbinder {
  public BaseRedBlackDetailFragment target;

  @UiThread
  public BaseRedBlackDetailFragment_ViewBinding(BaseRedBlackDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another type, and names
    // the field in its message.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTextViewTitle'", TextView.class);
    target.mTableLayoutRoot = Utils.findRequiredViewAsType(source, R.id.tl_layout_root, "field 'mTableLayoutRoot'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRedBlackDetailFragment target = this.target;
    // Nulling target makes a second unbind throw instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTableLayoutRoot = null;
  }
}
