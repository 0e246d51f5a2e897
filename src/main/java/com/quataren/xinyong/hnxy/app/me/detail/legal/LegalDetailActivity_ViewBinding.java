/*
 * Connects LegalDetailActivity's bound fields and click handler to the views under a given root,
 * and undoes this in unbind. The constructor looks up the status bar spacer, title and phone
 * number views. It also wires the back button and the phone row to target.onClick through
 * debouncing listeners. Unbind nulls the fields and removes both listeners.
 */
package com.quataren.xinyong.hnxy.app.me.detail.legal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class LegalDetailActivity_ViewBinding implements Unbinder {
  /**
   * 法人信息视图绑定
   * */
  public LegalDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  public View backView;

  public View phoneNumberView;

  @UiThread
  public LegalDetailActivity_ViewBinding(final LegalDetailActivity target, View source) {
    this.target = target;

    // The description strings name the field or method in the error raised when an id is missing
    // from source.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTextPhoneNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to the
    // activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_number, "method 'onClick'");
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalDetailActivity target = this.target;
    // Clearing target before anything else means a second unbind call throws instead of running
    // the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mTextPhoneNumber = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // anonymous classes.
    backView.setOnClickListener(null);
    backView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
  }
}
