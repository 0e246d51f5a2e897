/*
 * Binds the status-bar spacer and title view of SearchKeywordActivity, and clears both again in
 * unbind. A second unbind call throws, because target is nulled on the first.
 */
package com.quataren.xinyong.hnxy.app.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class SearchKeywordActivity_ViewBinding implements Unbinder {
  public SearchKeywordActivity target;

  @UiThread
  public SearchKeywordActivity_ViewBinding(SearchKeywordActivity target, View source) {
    this.target = target;

    // The spacer is declared as a plain View, so no type check is needed.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeywordActivity target = this.target;
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
  }
}
