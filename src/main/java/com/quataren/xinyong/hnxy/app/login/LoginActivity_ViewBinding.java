/*
 * Wires the login layout to LoginActivity. The constructor looks up each view by id in source and
 * assigns the typed ones to the activity's fields. It attaches a DebouncingOnClickListener to each
 * clickable view, and every listener forwards to the activity's single onClick, which dispatches
 * on the view id. Clickable views are kept in this object's fields so unbind can detach their
 * listeners. unbind clears target first, nulls the activity's bound fields and removes each
 * listener, and a second call throws.
 */
package com.quataren.xinyong.hnxy.app.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the marker that bindings were already cleared.
   */
  public LoginActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove them; back, tabs, submit and the
   * link rows exist only here, not as activity fields.
   */
  public View viewUserClear;

  public View viewPwdClear;

  public View viewBack;

  public View viewLoginSubmit;

  public View viewPersonal;

  public View viewLegalPersonal;

  public View viewForgetPassword;

  public View viewRegister;

  public View viewFaceLogin;

  public View viewMessageLogin;

  public View viewAdminLogin;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so it can be cast, stored and given a listener in turn.
    View view;
    // The description string names the field for the error raised when the id is missing from
    // source.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mViewPersonalBottom = Utils.findRequiredView(source, R.id.view_personal_bottom, "field 'mViewPersonalBottom'");
    target.mViewLegalPersonBottom = Utils.findRequiredView(source, R.id.view_legal_personal_bottom, "field 'mViewLegalPersonBottom'");
    target.mEditTextUser = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'mEditTextUser'", EditText.class);
    // This view is both a bound field and a click target, so its description names both.
    view = Utils.findRequiredView(source, R.id.iv_login_username_del, "field 'mImageViewUserClear' and method 'onClick'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.mImageViewUserClear = Utils.castView(view, R.id.iv_login_username_del, "field 'mImageViewUserClear'", ImageView.class);
    viewUserClear = view;
    // All listeners call the same target.onClick, and repeated rapid taps are filtered here before
    // LoginActivity applies its own ClickDebouncer check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditTextPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEditTextPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_pwd_del, "field 'mImageViewPwdClear' and method 'onClick'");
    target.mImageViewPwdClear = Utils.castView(view, R.id.iv_login_pwd_del, "field 'mImageViewPwdClear'", ImageView.class);
    viewPwdClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRememberCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_login_hold_pwd, "field 'mRememberCheckBox'", CheckBox.class);
    // Click-only views: no activity field is assigned, just the listener and this object's
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal, "method 'onClick'");
    viewPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_legal_personal, "method 'onClick'");
    viewLegalPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_submit, "method 'onClick'");
    viewLoginSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face_login, "method 'onClick'");
    viewFaceLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_login, "method 'onClick'");
    viewMessageLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_admin_login, "method 'onClick'");
    viewAdminLogin = view;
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
    // Taken into a local before clearing so the activity's fields can still be nulled after
    // this.target is reset.
    LoginActivity target = this.target;
    // Guards against a second unbind, whose listener removals would otherwise hit already-nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references. presenter and isEnterprise are left untouched.
    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mViewPersonalBottom = null;
    target.mViewLegalPersonBottom = null;
    target.mEditTextUser = null;
    target.mImageViewUserClear = null;
    target.mEditTextPwd = null;
    target.mImageViewPwdClear = null;
    target.mRememberCheckBox = null;

    // Removing each listener cuts the link from the view back to the activity, and the view
    // reference is cleared right after.
    viewUserClear.setOnClickListener(null);
    viewUserClear = null;
    viewPwdClear.setOnClickListener(null);
    viewPwdClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewLegalPersonal.setOnClickListener(null);
    viewLegalPersonal = null;
    viewLoginSubmit.setOnClickListener(null);
    viewLoginSubmit = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewFaceLogin.setOnClickListener(null);
    viewFaceLogin = null;
    viewMessageLogin.setOnClickListener(null);
    viewMessageLogin = null;
    viewAdminLogin.setOnClickListener(null);
    viewAdminLogin = null;
  }
}
