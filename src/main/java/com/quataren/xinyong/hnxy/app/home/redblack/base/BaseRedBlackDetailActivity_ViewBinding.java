/*
 * Attaches the status bar view and title TextView found in the source view to fields of a
 * BaseRedBlackDetailActivity, and clears them again on unbind.
 */
package com.quataren.xinyong.hnxy.app.home.redblack.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class BaseRedBlackDetailActivity_ViewBinding implements Unbinder {
  public BaseRedBlackDetailActivity target;

  public BaseRedBlackDetailActivity_ViewBinding(BaseRedBlackDetailActivity target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing from source.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
  }

  /**
   * A second unbind throws, because target is nulled before the fields are cleared.
   */
  @Override
  public void unbind() {
    BaseRedBlackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTitleView = null;
  }
}
