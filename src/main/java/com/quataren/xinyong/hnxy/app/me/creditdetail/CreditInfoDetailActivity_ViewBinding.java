/*
 * Binds the header views and the RecyclerView of CreditInfoDetailActivity's layout to its fields
 * by id, and clears them in unbind. A missing view or a wrong widget type makes the constructor
 * throw. unbind may run only once for each binding.
 */
package com.quataren.xinyong.hnxy.app.me.creditdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class CreditInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as cleared.
   */
  public CreditInfoDetailActivity target;

  @UiThread
  public CreditInfoDetailActivity_ViewBinding(CreditInfoDetailActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mLinearLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLinearLoading'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditInfoDetailActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mLinearLoading = null;
    target.mRecycleView = null;
  }
}
