/*
 * Binds the register screen's views to fields of a RegisterActivity and sends clicks from fourteen
 * views to its single onClick method, then undoes all of it in unbind. The constructor looks up
 * each view by resource id inside the source view and assigns it to the target's fields, throwing
 * an IllegalStateException that names the field or method if an id is absent or has the wrong
 * type. Each clickable view also gets a debounced listener and is kept in a field of this object,
 * so that unbind can later detach it. The calls must come in order: construct once with the
 * inflated layout, then call unbind once, because a second call throws.
 */
package com.quataren.xinyong.hnxy.app.login.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * Holds the target activity and every view that received a click listener, because unbind needs to
 * reach all of them after the constructor returns.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here is how unbind detects that it has
   * already run.
   */
  public RegisterActivity target;

  /**
   * This field and the view fields below it keep a clicked view only so that unbind can remove its
   * listener. The target's own view fields are nulled separately.
   */
  public View viewUserClear;

  public View viewPhoneClear;

  public View viewPwdClear;

  public View viewPwdConfirmClear;

  public View viewCodeClear;

  public View viewNavigationBack;

  public View viewPersonal;

  public View viewLegalPerson;

  public View viewPasswordRule;

  public View viewLianTong;

  public View viewYiDong;

  public View viewDianXin;

  public View viewLoginSubmit;

  public View viewRegisterProtocol;

  /**
   * Needs source to be an inflated root that contains every id referenced below. The activity must
   * expose the assigned fields and an onClick(View) method this class can call.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. It holds the raw View before any cast.
    View view;
    target.mImagePersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'mImagePersonal'", ImageView.class);
    target.mImageLegalPerson = Utils.findRequiredViewAsType(source, R.id.iv_legal_person, "field 'mImageLegalPerson'", ImageView.class);
    target.mLinearLayoutUser = Utils.findRequiredViewAsType(source, R.id.ll_login_username, "field 'mLinearLayoutUser'", LinearLayout.class);
    target.mEditTextUser = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'mEditTextUser'", EditText.class);
    // A view that is both a field and a click target is found once and then cast, so the same
    // instance hosts the listener and fills the ImageView field. The quoted description only shows
    // up in the exception text.
    view = Utils.findRequiredView(source, R.id.iv_login_username_del, "field 'mImageViewUserClear' and method 'onClick'");
    target.mImageViewUserClear = Utils.castView(view, R.id.iv_login_username_del, "field 'mImageViewUserClear'", ImageView.class);
    viewUserClear = view;
    // Once a debounced click runs, clicks on every debounced view are ignored until a posted
    // re-enable runs on the main thread. A fast double tap therefore reaches onClick only once.
    // Each listener passes along the tapped View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLinearLayoutPhone = Utils.findRequiredViewAsType(source, R.id.ll_login_phone, "field 'mLinearLayoutPhone'", LinearLayout.class);
    target.mEditTextPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEditTextPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_phone_del, "field 'mImageViewPhoneClear' and method 'onClick'");
    target.mImageViewPhoneClear = Utils.castView(view, R.id.iv_login_phone_del, "field 'mImageViewPhoneClear'", ImageView.class);
    viewPhoneClear = view;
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
    target.mLinearLayoutMessageCode = Utils.findRequiredViewAsType(source, R.id.ll_login_message_code, "field 'mLinearLayoutMessageCode'", LinearLayout.class);
    target.mEditTextMessageCode = Utils.findRequiredViewAsType(source, R.id.et_login_message_code, "field 'mEditTextMessageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_message_code_del, "field 'mImageViewCodeClear' and method 'onClick'");
    target.mImageViewCodeClear = Utils.castView(view, R.id.iv_message_code_del, "field 'mImageViewCodeClear'", ImageView.class);
    viewCodeClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox and the scroll view are fields only. They get no listener, so unbind just nulls
    // them.
    target.mProtocolCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_register_protocol, "field 'mProtocolCheckBox'", CheckBox.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    // From here on, the views are click targets only. Their presence is still checked, but no cast
    // is done because the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ib_navigation_back, "method 'onClick'");
    viewNavigationBack = view;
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
    view = Utils.findRequiredView(source, R.id.tv_legal_person, "method 'onClick'");
    viewLegalPerson = view;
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
    view = Utils.findRequiredView(source, R.id.tv_lian_tong, "method 'onClick'");
    viewLianTong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yi_dong, "method 'onClick'");
    viewYiDong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dian_xin, "method 'onClick'");
    viewDianXin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button is debounced like the rest. A double tap cannot send two submits through
    // onClick before the re-enable runs.
    view = Utils.findRequiredView(source, R.id.bt_login_submit, "method 'onClick'");
    viewLoginSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last clickable view. Its reference is stored like the others so that unbind can detach
    // it at the end of its release sequence.
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onClick'");
    viewRegisterProtocol = view;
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
    // The target is copied to a local and the field is cleared before any other work. A repeat
    // call then meets the null check and throws instead of dereferencing views that are already
    // null.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that dereferences any of these fields throws
    // NullPointerException. Any use of them must therefore happen before unbind.
    target.mImagePersonal = null;
    target.mImageLegalPerson = null;
    target.mLinearLayoutUser = null;
    target.mEditTextUser = null;
    target.mImageViewUserClear = null;
    target.mLinearLayoutPhone = null;
    target.mEditTextPhone = null;
    target.mImageViewPhoneClear = null;
    target.mLinearLayoutPwd = null;
    target.mEditTextPwd = null;
    target.mImageViewPwdClear = null;
    target.mLinearLayoutPwdConfirm = null;
    target.mEditTextPwdConfirm = null;
    target.mImageViewPwdConfirmClear = null;
    target.mLinearLayoutMessageCode = null;
    target.mEditTextMessageCode = null;
    target.mImageViewCodeClear = null;
    target.mProtocolCheckBox = null;
    target.mNestedScrollView = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the target, so a view that outlives this binding would otherwise keep the activity
    // reachable.
    viewUserClear.setOnClickListener(null);
    viewUserClear = null;
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
    viewPwdClear.setOnClickListener(null);
    viewPwdClear = null;
    viewPwdConfirmClear.setOnClickListener(null);
    viewPwdConfirmClear = null;
    viewCodeClear.setOnClickListener(null);
    viewCodeClear = null;
    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewLegalPerson.setOnClickListener(null);
    viewLegalPerson = null;
    viewPasswordRule.setOnClickListener(null);
    viewPasswordRule = null;
    viewLianTong.setOnClickListener(null);
    viewLianTong = null;
    viewYiDong.setOnClickListener(null);
    viewYiDong = null;
    viewDianXin.setOnClickListener(null);
    viewDianXin = null;
    viewLoginSubmit.setOnClickListener(null);
    viewLoginSubmit = null;
    // Removing this listener too means every one of the fourteen stored views is detached. Any
    // view with no stored reference never had a listener set here.
    viewRegisterProtocol.setOnClickListener(null);
    viewRegisterProtocol = null;
  }
}
