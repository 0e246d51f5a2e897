/*
 * Binds the views of CreditBaseDetailActivity's layout to that activity's fields and later clears
 * them. The constructor looks up each view by its id in the given root view and stores it in the
 * matching field. The constructor must run before the activity reads any of these fields. unbind
 * sets each field back to null and may run only once per binding.
 */
package com.quataren.xinyong.hnxy.app.me.creditdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class CreditBaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled in. It is set to null in unbind, and a null value
   * here marks the bindings as already cleared.
   */
  public CreditBaseDetailActivity target;

  @UiThread
  public CreditBaseDetailActivity_ViewBinding(CreditBaseDetailActivity target, View source) {
    this.target = target;

    // The status bar is only used as a plain View, so it is looked up without a type check. Each
    // other field below is also checked against the widget type it is declared as. A missing id or
    // a wrong type makes the lookup throw, naming the field in the message.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mLinearLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLinearLoading'", LinearLayout.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
    target.mTextState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTextState'", TextView.class);
    target.mTextRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'mTextRed'", TextView.class);
    target.mTextBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'mTextBlack'", TextView.class);
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTextType'", TextView.class);
    target.mTextCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTextCode'", TextView.class);
    target.mTextLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'mTextLicense'", TextView.class);
    target.mTextTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'mTextTax'", TextView.class);
    target.mTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTextPerson'", TextView.class);
    target.mTextCapital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'mTextCapital'", TextView.class);
    target.mTextOrganCode = Utils.findRequiredViewAsType(source, R.id.tv_organ_code, "field 'mTextOrganCode'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTextTime'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTextAddress'", TextView.class);
    target.mTextBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'mTextBusinessScope'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditBaseDetailActivity target = this.target;
    // Calling unbind a second time fails here instead of writing nulls into an activity that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link to the activity is cleared before its fields, so any later unbind call hits the
    // check above.
    this.target = null;

    // Setting each view field to null keeps the activity from holding on to views after unbinding.
    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mLinearLoading = null;
    target.mTextName = null;
    target.mTextState = null;
    target.mTextRed = null;
    target.mTextBlack = null;
    target.mTextType = null;
    target.mTextCode = null;
    target.mTextLicense = null;
    target.mTextTax = null;
    target.mTextPerson = null;
    target.mTextCapital = null;
    target.mTextOrganCode = null;
    target.mTextTime = null;
    target.mTextAddress = null;
    target.mTextBusinessScope = null;
  }
}
