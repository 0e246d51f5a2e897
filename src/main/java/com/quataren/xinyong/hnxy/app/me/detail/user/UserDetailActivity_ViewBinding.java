/*
 * Binds UserDetailActivity's view fields from the inflated layout and routes taps on the back icon
 * and the phone row to its onClick through debouncing listeners. The constructor does all the
 * wiring; unbind undoes it and may run only once.
 */
package com.quataren.xinyong.hnxy.app.me.detail.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
  public UserDetailActivity activity;

  public View viewBack;

  public View viewPhoneNumber;

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.activity = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the quoted field or
    // method name appears in the error message.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTextPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The clicked views are kept so that unbind can remove their listeners.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_number, "method 'onClick'");
    viewPhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.activity;
    // A second call throws because the first call set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mTextPhoneNumber = null;

    // Removing the listeners drops the anonymous listeners that hold a reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhoneNumber.setOnClickListener(null);
    viewPhoneNumber = null;
  }
}
