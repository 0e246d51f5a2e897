/*
 * Binds the views of the forgot-password screen to fields of a ForgetPwdActivity and routes their
 * clicks to it. The constructor looks up each view by id under the given root, assigns it to the
 * activity's field and keeps a reference to every view that gets a click listener. Every listener
 * forwards to the activity's single onClick(View), so the activity tells the views apart by id.
 * unbind runs once after that: it clears the activity's fields, detaches the listeners and drops
 * the kept views.
 */
package com.quataren.xinyong.hnxy.app.login.forget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * 找回密码
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  public ForgetPwdActivity target;

  /**
   * Each view* field keeps a view whose click listener was set in the constructor, so unbind can
   * detach that listener after the activity's own field is nulled.
   */
  public View viewUserClear;

  public View viewImageCodeClear;

  public View viewImageVerifyCode;

  public View viewMobileCodeClear;

  public View viewPwdClear;

  public View viewPwdConfirmClear;

  public View viewSendMessage;

  /**
   * This view and the next two have no matching field on the activity; they are looked up only to
   * receive clicks, so this reference is the only one unbind can reach.
   */
  public View viewNavigationBack;

  public View viewPasswordRule;

  public View viewLoginSubmit;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType finds and casts in one call; the quoted description only appears in
    // the error message when the lookup fails.
    target.mLinearLoginLogoRoot = Utils.findRequiredViewAsType(source, R.id.ll_login_logo_root, "field 'mLinearLoginLogoRoot'", LinearLayout.class);
    target.mFrameLoginLogo = Utils.findRequiredViewAsType(source, R.id.fl_login_logo, "field 'mFrameLoginLogo'", FrameLayout.class);
    target.mLinearLayoutUser = Utils.findRequiredViewAsType(source, R.id.ll_login_username, "field 'mLinearLayoutUser'", LinearLayout.class);
    target.mEditTextUser = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'mEditTextUser'", EditText.class);
    // Views that need a field and a listener are found untyped first, so the same reference can be
    // cast for the field and then stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_login_username_del, "field 'mImageViewUserClear' and method 'onClick'");
    target.mImageViewUserClear = Utils.castView(view, R.id.iv_login_username_del, "field 'mImageViewUserClear'", ImageView.class);
    // Stored before the listener is attached so unbind can later reach the exact view that holds
    // it.
    viewUserClear = view;
    // ButterKnife's debouncing listener calls doClick only when it is not suppressing repeated
    // clicks, then hands the view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLinearLayoutImageCode = Utils.findRequiredViewAsType(source, R.id.ll_image_code, "field 'mLinearLayoutImageCode'", LinearLayout.class);
    target.mEditTextImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'mEditTextImageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image_code_del, "field 'mImageViewImageCodeClear' and method 'onClick'");
    target.mImageViewImageCodeClear = Utils.castView(view, R.id.iv_image_code_del, "field 'mImageViewImageCodeClear'", ImageView.class);
    viewImageCodeClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_verify_code, "field 'mImageVerifyCode' and method 'onClick'");
    target.mImageVerifyCode = Utils.castView(view, R.id.iv_image_verify_code, "field 'mImageVerifyCode'", ImageView.class);
    viewImageVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLinearLayoutMobileCode = Utils.findRequiredViewAsType(source, R.id.ll_mobile_code, "field 'mLinearLayoutMobileCode'", LinearLayout.class);
    target.mEditTextMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mEditTextMobileCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_mobile_code_del, "field 'mImageViewMobileCodeClear' and method 'onClick'");
    target.mImageViewMobileCodeClear = Utils.castView(view, R.id.iv_mobile_code_del, "field 'mImageViewMobileCodeClear'", ImageView.class);
    viewMobileCodeClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLinearLayoutPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'mLinearLayoutPwd'", LinearLayout.class);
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
    target.mLinearLayoutPwdConfirm = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd_confirm, "field 'mLinearLayoutPwdConfirm'", LinearLayout.class);
    target.mEditTextPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_login_pwd_confirm, "field 'mEditTextPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_pwd_del_confirm, "field 'mImageViewPwdConfirmClear' and method 'onClick'");
    target.mImageViewPwdConfirmClear = Utils.castView(view, R.id.iv_login_pwd_del_confirm, "field 'mImageViewPwdConfirmClear'", ImageView.class);
    viewPwdConfirmClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_message, "field 'mButtonSendMessage' and method 'onClick'");
    target.mButtonSendMessage = Utils.castView(view, R.id.bt_send_message, "field 'mButtonSendMessage'", Button.class);
    viewSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is bound here; no activity field is assigned, so unbind has no field to
    // clear for this view.
    view = Utils.findRequiredView(source, R.id.ib_navigation_back, "method 'onClick'");
    viewNavigationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_rule, "method 'onClick'");
    viewPasswordRule = view;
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
  }

  /**
   * Callers that override must call super so the bindings are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the activity even if a
    // later step throws.
    this.target = null;

    // Nulls the 19 fields the constructor assigned; the three listener-only views have no field to
    // clear.
    target.mLinearLoginLogoRoot = null;
    target.mFrameLoginLogo = null;
    target.mLinearLayoutUser = null;
    target.mEditTextUser = null;
    target.mImageViewUserClear = null;
    target.mLinearLayoutImageCode = null;
    target.mEditTextImageCode = null;
    target.mImageViewImageCodeClear = null;
    target.mImageVerifyCode = null;
    target.mLinearLayoutMobileCode = null;
    target.mEditTextMobileCode = null;
    target.mImageViewMobileCodeClear = null;
    target.mLinearLayoutPwd = null;
    target.mEditTextPwd = null;
    target.mImageViewPwdClear = null;
    target.mLinearLayoutPwdConfirm = null;
    target.mEditTextPwdConfirm = null;
    target.mImageViewPwdConfirmClear = null;
    target.mButtonSendMessage = null;

    // The kept views are still needed here to remove their listeners, which is why each one is
    // nulled only after its listener is detached.
    viewUserClear.setOnClickListener(null);
    viewUserClear = null;
    viewImageCodeClear.setOnClickListener(null);
    viewImageCodeClear = null;
    viewImageVerifyCode.setOnClickListener(null);
    viewImageVerifyCode = null;
    viewMobileCodeClear.setOnClickListener(null);
    viewMobileCodeClear = null;
    viewPwdClear.setOnClickListener(null);
    viewPwdClear = null;
    viewPwdConfirmClear.setOnClickListener(null);
    viewPwdConfirmClear = null;
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
    viewPasswordRule.setOnClickListener(null);
    viewPasswordRule = null;
    viewLoginSubmit.setOnClickListener(null);
    viewLoginSubmit = null;
  }
}
