/*
 * Uses Butter Knife to fill DraleZaInfoActivity's three view fields and to send clicks on four
 * views to onViewClick. unbind clears these fields and listeners and throws if called a second
 * time.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.createnew.info;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class DraleZaInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; unbind nulls it first and treats null as already cleared.
   */
  public DraleZaInfoActivity target;

  public View viewFujian1;

  public View viewFujian2;

  public View viewProtocol;

  public View viewAppeal;

  @UiThread
  public DraleZaInfoActivity_ViewBinding(final DraleZaInfoActivity target,
      View source) {
    this.target = target;

    // A missing id or wrong view type throws here, with the quoted string naming the field in the
    // message.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mProtocolCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mProtocolCheckBox'", CheckBox.class);
    // These four ids must match the @OnClick list on onViewClick. Each listener forwards the
    // clicked view, and onViewClick switches on its id.
    viewFujian1 = Utils.findRequiredView(source, R.id.tv_fujian1, "method 'onViewClick'");
    viewFujian1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    viewFujian2 = Utils.findRequiredView(source, R.id.tv_fujian2, "method 'onViewClick'");
    viewFujian2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    viewProtocol = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClick'");
    viewProtocol.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    viewAppeal = Utils.findRequiredView(source, R.id.bt_appeal, "method 'onViewClick'");
    viewAppeal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraleZaInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mProtocolCheckBox = null;

    // The listeners capture the activity, so they are removed before the references are dropped.
    viewFujian1.setOnClickListener(null);
    viewFujian1 = null;
    viewFujian2.setOnClickListener(null);
    viewFujian2 = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewAppeal.setOnClickListener(null);
    viewAppeal = null;
  }
}
