/*
 * Binds the status bar spacer, the title and the detail container of
 * RenriTiaDetailRecordActivity's layout into its fields, and nulls them again in unbind. No click
 * listeners are attached, so unbind only clears the fields.
 */
package com.quataren.xinyong.hnxy.app.work.renritia.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class RenriTiaDetailRecordActivity_ViewBinding implements Unbinder {
  public RenriTiaDetailRecordActivity target;

  @UiThread
  public RenriTiaDetailRecordActivity_ViewBinding(RenriTiaDetailRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when its id is missing from the layout.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mLinearDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_detail_container, "field 'mLinearDetailContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenriTiaDetailRecordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mLinearDetailContainer = null;
  }
}
