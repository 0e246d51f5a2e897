/*
 * Registration screen that collects a user name, phone, password, confirmation and SMS code, lets
 * the user choose a personal or legal-person account, and hands the form to an AccountPresenter.
 * initView gives each field a text watcher that shows or hides its clear icon, plus a shared focus
 * listener that marks the focused field's container as activated. A tap on submit goes through
 * onClick to submit, which checks the protocol box, the network and each field in order, shows a
 * progress dialog and calls presenter.register on a background executor. The presenter reports
 * back through showError, showNetworkError or onSuccess, and each of these dismisses the progress.
 * The carrier buttons run validateInputs before passing an SMS to CommonUtils.sendSms.
 */
package com.quataren.xinyong.hnxy.app.login.register;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.executor.AppExecutors;
import login.account.AccountPresenter;
import login.account.AccountPresenterImpl;
import login.account.AccountView;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.TipDialogManager;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * Title: 主页面注册
 */
public class RegisterActivity extends BaseBackNoToolBarActivity implements View.OnClickListener,
    AccountView, View.OnFocusChangeListener {

  @BindView(R.id.ll_login_username)
  public LinearLayout mLinearLayoutUser;//用户名的容器
  @BindView(R.id.ll_login_pwd)
  public LinearLayout mLinearLayoutPwd;//密码的容器
  @BindView(R.id.ll_login_pwd_confirm)
  public LinearLayout mLinearLayoutPwdConfirm;//确认密码的容器
  @BindView(R.id.ll_login_message_code)
  public LinearLayout mLinearLayoutMessageCode;//验证码的容器
  @BindView(R.id.ll_login_phone)
  public LinearLayout mLinearLayoutPhone;//手机号的容器

  @BindView(R.id.iv_personal)
  public ImageView mImagePersonal;//个人选中标记
  @BindView(R.id.iv_legal_person)
  public ImageView mImageLegalPerson;//法人选中标记

  @BindView(R.id.et_login_username)
  public EditText mEditTextUser;//用户名输入框
  @BindView(R.id.et_login_pwd)
  public EditText mEditTextPwd;//密码输入框
  @BindView(R.id.et_login_pwd_confirm)
  public EditText mEditTextPwdConfirm;//确认密码输入框
  @BindView(R.id.et_login_phone)
  public EditText mEditTextPhone;//手机号输入框
  @BindView(R.id.et_login_message_code)
  public EditText mEditTextMessageCode; //短信验证码

  @BindView(R.id.iv_login_username_del)
  public ImageView mImageViewUserClear;//清除用户名按钮
  @BindView(R.id.iv_login_pwd_del)
  public ImageView mImageViewPwdClear;//清除密码按钮
  @BindView(R.id.iv_login_pwd_del_confirm)
  public ImageView mImageViewPwdConfirmClear;//清除确认密码按钮
  @BindView(R.id.iv_login_phone_del)
  public ImageView mImageViewPhoneClear;//清除手机号按钮
  @BindView(R.id.iv_message_code_del)
  public ImageView mImageViewCodeClear;//清除验证码按钮

  @BindView(R.id.nsv_scroll_view)
  public NestedScrollView mNestedScrollView;
  @BindView(R.id.cb_register_protocol)
  public CheckBox mProtocolCheckBox;

  /**
   * Changed only by the personal and legal-person tabs. submit maps true to account type
   * "enterprise" and false to "person", so a user who never touches the tabs registers as a
   * person.
   */
  public boolean isLegalPerson = false;//是否为法人

  /**
   * 注册控制器
   */
  public AccountPresenter presenter;

  /**
   * Passed unchanged as the first argument of register. This class never reassigns it, so here it
   * stays the empty string.
   */
  public String channelId = "";

  @Override
  public int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override
  public void onInitData() {
    super.onInitData();
  }

  @Override
  public void initView() {

    // The new presenter is not stored here. The presenter field is filled only when
    // attachPresenter is called, and while it is null submit shows register_big_error instead of
    // registering.
    new AccountPresenterImpl(this);

    super.initView();

    // Marks the personal tab at start, which matches isLegalPerson starting as false.
    mImagePersonal.setImageResource(R.mipmap.icon_login_arrow_down);

    // 用户名输入框监听
    mEditTextUser.setOnFocusChangeListener(this);
    mEditTextUser.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Uses the trimmed length, so a field holding only spaces keeps its clear icon hidden.
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row does not
        // shift as the user types.
        if (s.toString().trim().length() > 0) {
          mImageViewUserClear.setVisibility(View.VISIBLE);
        } else {
          mImageViewUserClear.setVisibility(View.INVISIBLE);
        }
      }
    });

    // 手机号码输入框监听
    mEditTextPhone.setOnFocusChangeListener(this);
    mEditTextPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.toString().trim().length() > 0) {
          mImageViewPhoneClear.setVisibility(View.VISIBLE);
        } else {
          mImageViewPhoneClear.setVisibility(View.INVISIBLE);
        }
      }
    });

    // 密码输入框监听
    mEditTextPwd.setOnFocusChangeListener(this);
    mEditTextPwd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Both password watchers use the raw length, so spaces alone still show the clear icon,
        // unlike the user name, phone and code fields.
        if (s.length() > 0) {
          mImageViewPwdClear.setVisibility(View.VISIBLE);
        } else {
          mImageViewPwdClear.setVisibility(View.INVISIBLE);
        }
      }
    });

    // 确认密码输入框监听
    mEditTextPwdConfirm.setOnFocusChangeListener(this);
    mEditTextPwdConfirm.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          mImageViewPwdConfirmClear.setVisibility(View.VISIBLE);
        } else {
          mImageViewPwdConfirmClear.setVisibility(View.INVISIBLE);
        }
      }
    });

    // 验证码输入框监听
    mEditTextMessageCode.setOnFocusChangeListener(this);
    mEditTextMessageCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.toString().trim().length() > 0) {
          mImageViewCodeClear.setVisibility(View.VISIBLE);
        } else {
          mImageViewCodeClear.setVisibility(View.INVISIBLE);
        }
      }
    });
  }


  /**
   * 跳转到当前的Activity
   */
  public static void start(Context context) {
    // Starts the screen with no extras, so channelId and the account type always begin at their
    // defaults.
    Intent intent = new Intent(context, RegisterActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @OnClick({R.id.bt_login_submit,//提交
      R.id.iv_login_username_del, // 清空用户名
      R.id.iv_login_pwd_del, // 清空密码
      R.id.iv_login_pwd_del_confirm, // 清空确认密码
      R.id.iv_message_code_del, // 清空验证码
      R.id.tv_personal, // 个人
      R.id.tv_register_protocol, // 注册协议
      R.id.tv_legal_person, //法人
      R.id.tv_password_rule, // 密码规则
      R.id.iv_login_phone_del, //清除手机号
      R.id.ib_navigation_back, // 回退
      R.id.tv_dian_xin,//电信短信验证码
      R.id.tv_yi_dong,//移动短信验证码
      R.id.tv_lian_tong //联通短信验证码
  })
  @Override
  public void onClick(View v) {
    // ButterKnife's @OnClick sends the listed ids here. The clear icons act at once, while the
    // tabs, protocol, submit and carrier buttons first check ClickDebouncer.isFastClick and return
    // on a rapid repeat tap.
    switch (v.getId()) {
      case R.id.iv_login_username_del: // 清空用户名
        // Clearing the text fires this field's watcher, which then hides the clear icon by itself.
        mEditTextUser.setText(null);
        break;

      case R.id.iv_login_pwd_del: // 清空密码
        mEditTextPwd.setText(null);
        break;

      case R.id.iv_login_pwd_del_confirm: // 清空确认密码
        mEditTextPwdConfirm.setText(null);
        break;

      case R.id.tv_register_protocol: // 注册协议
        if (ClickDebouncer.isFastClick()) {
          return;
        }
        break;

      case R.id.tv_personal: //个人
        if (ClickDebouncer.isFastClick()) {
          return;
        }
        // Choosing a tab moves the marker image onto it and clears the other one, so exactly one
        // tab is marked and it matches isLegalPerson.
        mImagePersonal.setImageResource(R.mipmap.icon_login_arrow_down);
        mImageLegalPerson.setImageDrawable(null);//清空
        isLegalPerson = false;
        break;


      case R.id.tv_legal_person: //法人
        if (ClickDebouncer.isFastClick()) {
          return;
        }
        mImagePersonal.setImageDrawable(null);//清空
        mImageLegalPerson.setImageResource(R.mipmap.icon_login_arrow_down);
        isLegalPerson = true;
        break;

      case R.id.iv_message_code_del: // 清空验证码
        mEditTextMessageCode.setText(null);
        break;

      case R.id.tv_password_rule: // 密码规则
        TipDialogManager.showTip(this,
                null,
                "长度6-18位，同时包含数字、大小写字母和特殊字符，其中特殊字符包含：@#$!%*?&",
                false);
        break;

      case R.id.iv_login_phone_del: //清除手机号
        mEditTextPhone.setText(null);
        break;


      case R.id.bt_login_submit: // 注册提交
        if (ClickDebouncer.isFastClick()) {
          return;
        }
        submit();
        break;

      case R.id.ib_navigation_back: // 回退事件
        // Hands back navigation to the base activity's navigate-up handling.
        super.onSupportNavigateUp();
        break;

      case R.id.tv_lian_tong:
        //联通
        if (ClickDebouncer.isFastClick()) {
          return;
        }
        // 表单校验
        if (!validateInputs()) {
          return;
        }
        // The Unicom and Telecom cases pass the same number and body; only the Mobile case passes
        // a different number.
        CommonUtils.sendSms(this, "1069000000001", "zhzc");
        break;
      case R.id.tv_dian_xin:
        //电信
        if (ClickDebouncer.isFastClick()) {
          return;
        }
        // 表单校验
        if (!validateInputs()) {
          return;
        }
        CommonUtils.sendSms(this, "1069000000001", "zhzc");
        break;
      case R.id.tv_yi_dong:
        //移动
        if (ClickDebouncer.isFastClick()) {
          return;
        }
        // 表单校验
        if (!validateInputs()) {
          return;
        }
        CommonUtils.sendSms(this, "1069000000002", "zhzc");
        break;
      default:
        break;
    }
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // All five edit texts share this listener. Gaining focus activates only that field's container
    // so its row can be styled as active. Losing focus changes nothing except in the password
    // case, and the default branch deactivates all five containers when any other registered view
    // gains focus.
    switch (v.getId()) {
      case R.id.et_login_username:
        // 用户名获取焦点
        if (hasFocus) {
          mLinearLayoutUser.setActivated(true);
          mLinearLayoutPhone.setActivated(false);
          mLinearLayoutPwd.setActivated(false);
          mLinearLayoutPwdConfirm.setActivated(false);
          mLinearLayoutMessageCode.setActivated(false);
        }
        break;

      case R.id.et_login_phone:
        // 手机号获取焦点
        if (hasFocus) {
          mLinearLayoutUser.setActivated(false);
          mLinearLayoutPhone.setActivated(true);
          mLinearLayoutPwd.setActivated(false);
          mLinearLayoutPwdConfirm.setActivated(false);
          mLinearLayoutMessageCode.setActivated(false);
        }
        break;

      case R.id.et_login_pwd:
        // 密码框获取焦点
        if (hasFocus) {
          mLinearLayoutUser.setActivated(false);
          mLinearLayoutPhone.setActivated(false);
          mLinearLayoutPwd.setActivated(true);
          mLinearLayoutPwdConfirm.setActivated(false);
          mLinearLayoutMessageCode.setActivated(false);
        } else {
          // 密码输入框失去焦点
          if (TextUtils.isEmpty(mEditTextPwd.getText().toString().trim())) {
            return;
          }
          // 正则校验密码
          if (!CommonUtils.isStrongPassword(mEditTextPwd.getText().toString().trim())) {
            TipDialogManager.showError(this, "密码格式不正确");
          }
        }
        break;

      case R.id.et_login_pwd_confirm:
        // 确认密码框获取焦点
        if (hasFocus) {
          mLinearLayoutUser.setActivated(false);
          mLinearLayoutPhone.setActivated(false);
          mLinearLayoutPwd.setActivated(false);
          mLinearLayoutPwdConfirm.setActivated(true);
          mLinearLayoutMessageCode.setActivated(false);
        }
        break;


      case R.id.et_login_message_code:
        // 验证码获取焦点
        if (hasFocus) {
          mLinearLayoutUser.setActivated(false);
          mLinearLayoutPhone.setActivated(false);
          mLinearLayoutPwd.setActivated(false);
          mLinearLayoutPwdConfirm.setActivated(false);
          mLinearLayoutMessageCode.setActivated(true);
        }
        break;

      default:
        // 其它控件获取焦点
        if (hasFocus) {
          mLinearLayoutUser.setActivated(false);
          mLinearLayoutPhone.setActivated(false);
          mLinearLayoutPwd.setActivated(false);
          mLinearLayoutPwdConfirm.setActivated(false);
          mLinearLayoutMessageCode.setActivated(false);
        }
        break;
    }
  }

  /**
   * Called from submit on a background executor, so the 500 ms sleep happens off the UI thread
   * after the keyboards have been asked to hide. The scroll is then posted to the main thread,
   * because views may only be changed there.
   */
  private void delayScrollToBottom() {
    try {
      Thread.sleep(500L);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    //执行在UI线程
    AppExecutors.runOnMainThread(this::scrollToBottom);
  }

  /**
   * 执行在UI线程-修改UI
   */
  private void scrollToBottom() {
    // FOCUS_DOWN scrolls the form to the end of its content.
    mNestedScrollView.fullScroll(View.FOCUS_DOWN);
  }

  /*注册提交*/
  public final void submit() {
    // Checks run in a fixed order and stop at the first failure, each with its own error dialog:
    // protocol box, network, user name, phone empty then format, password empty then strength,
    // confirmation empty, equality, then SMS code. Every value is trimmed, so a password typed
    // with trailing spaces is compared and sent without them.
    if (!mProtocolCheckBox.isChecked()) {
      TipDialogManager.showError(this, "请先勾选注册协议");
      CommonUtils.hideKeyboard(mEditTextUser);
      CommonUtils.hideKeyboard(mEditTextPhone);
      CommonUtils.hideKeyboard(mEditTextPwd);
      CommonUtils.hideKeyboard(mEditTextPwdConfirm);
      CommonUtils.hideKeyboard(mEditTextMessageCode);
      //执行在子线程-延时滚动到底部
      AppExecutors.runOnBackground(this::delayScrollToBottom);
      return;
    }
    // 检查网络
    if (!CommonUtils.isNetworkAvailable()) {
      TipDialogManager.showError(this, "请检查网络");
      return;
    }
    // 校验用户名
    String userName = mEditTextUser.getText().toString().trim();
    if (TextUtils.isEmpty(userName)) {
      TipDialogManager.showError(this, "用户名不能为空");
      return;
    }
    // 校验手机号
    String phone = mEditTextPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      TipDialogManager.showError(this, "手机号不能为空");
      return;
    }
    // phone正则校验
    if (!CommonUtils.isPhoneNumber(phone)) {
      TipDialogManager.showError(this, "手机号格式不正确");
      return;
    }

    // 校验密码
    String pwd = mEditTextPwd.getText().toString().trim();
    if (TextUtils.isEmpty(pwd)) {
      TipDialogManager.showError(this, "密码不能为空");
      return;
    }
    // 密码正则校验
    if (!CommonUtils.isStrongPassword(pwd)) {
      TipDialogManager.showError(this, "密码8-16位必须同时包含数字大小写字母特殊字符");
      return;
    }

    // 校验确认密码
    String pwdConfirm = mEditTextPwdConfirm.getText().toString().trim();
    if (TextUtils.isEmpty(pwdConfirm)) {
      TipDialogManager.showError(this, "确认密码不能为空");
      return;
    }

    // 校验两个密码的一致性
    if (!TextUtils.equals(pwd, pwdConfirm)) {
      TipDialogManager.showError(this, "密码和确认密码不一致");
      return;
    }

    // 校验短信验证码
    String messageCode = mEditTextMessageCode.getText().toString().trim();
    if (TextUtils.isEmpty(messageCode)) {
      TipDialogManager.showError(this, "短信验证码不能为空");
      return;
    }

    // The progress dialog stays up until a presenter callback, or the null-presenter branch below,
    // dismisses it.
    showProgress(getResources().getString(R.string.progress_register));
    if (presenter != null) {
      // 注册放在子线程
      AppExecutors.runOnBackground(()->{
        presenter.register(channelId, isLegalPerson ? "enterprise" : "person", userName, phone, pwd, pwdConfirm, messageCode);
      });
    } else {
      TipDialogManager.showErrorRes(this, R.string.register_big_error);
      dismissProgress();
    }
  }

  /**
   * Returns false after showing the first failing check's error. It uses the same order and
   * messages as submit, but leaves out the protocol box, network and SMS-code checks.
   */
  public final boolean validateInputs() {
    // 校验用户名
    String userName = mEditTextUser.getText().toString().trim();
    if (TextUtils.isEmpty(userName)) {
      TipDialogManager.showError(this, "用户名不能为空");
      return false;

    }
    // 校验手机号
    String phone = mEditTextPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      TipDialogManager.showError(this, "手机号不能为空");
      return false;
    }
    // phone正则校验
    if (!CommonUtils.isPhoneNumber(phone)) {
      TipDialogManager.showError(this, "手机号格式不正确");
      return false;
    }

    // 校验密码
    String pwd = mEditTextPwd.getText().toString().trim();
    if (TextUtils.isEmpty(pwd)) {
      TipDialogManager.showError(this, "密码不能为空");
      return false;
    }
    // 密码正则校验
    if (!CommonUtils.isStrongPassword(pwd)) {
      TipDialogManager.showError(this, "密码8-16位必须同时包含数字大小写字母特殊字符");
      return false;
    }

    // 校验确认密码
    String pwdConfirm = mEditTextPwdConfirm.getText().toString().trim();
    if (TextUtils.isEmpty(pwdConfirm)) {
      TipDialogManager.showError(this, "确认密码不能为空");
      return false;
    }

    // 校验两个密码的一致性
    if (!TextUtils.equals(pwd, pwdConfirm)) {
      TipDialogManager.showError(this, "密码和确认密码不一致");
      return false;
    }
    return true;
  }

  @Override
  public void showError(String debugError) {
    // Each presenter callback returns early once the activity is destroyed, because the register
    // result can arrive after the screen is gone. An empty message falls back to a generic failure
    // text.
    if (isDestroyed()) return;
    dismissProgress();
    if (TextUtils.isEmpty(debugError)) {
      TipDialogManager.showError(this, "注册失败");
    } else {
      TipDialogManager.showError(this, debugError);
    }
  }

  @Override
  public void showNetworkError() {
    if (isDestroyed()) {
      return;
    }
    dismissProgress();
    TipDialogManager.showErrorRes(this, R.string.login_net_error);
  }

  @Override
  public void onSuccess() {
    if (isDestroyed()) {
      return;
    }
    dismissProgress();
    // The success string is shown with showErrorRes, and then finish closes this screen.
    TipDialogManager.showErrorRes(this, R.string.register_success);
    finish();
  }

  @Override
  public void attachPresenter(AccountPresenter presenter) {
    // The only place presenter is set. Until it runs, submit shows register_big_error and
    // dismisses its progress instead of calling register.
    this.presenter = presenter;
  }
}
