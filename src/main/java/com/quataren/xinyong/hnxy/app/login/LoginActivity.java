/*
 * Drives the password login screen. It prefills the username and, when the remember flag is
 * stored, the password from LoginPreferences, and the personal or enterprise tabs set
 * isEnterprise. Submitting checks both inputs, records the account type, credentials and remember
 * flag, shows a progress dialog and passes the credentials to the presenter received through
 * attachPresenter. The presenter answers through showNetworkError, showLoginError or
 * onLoginSuccess, each of which dismisses that dialog. Success opens the main screen and closes
 * this one, while other taps in onClick open registration, password recovery, face, message or
 * admin login screens.
 */
package com.quataren.xinyong.hnxy.app.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.preferences.LoginPreferences;
import app.login.LoginPresenter;
import app.login.LoginPresenterImpl;
import app.login.LoginView;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.ProgressDialogHelper;
import app.util.TipDialogManager;

import com.quataren.xinyong.hnxy.app.login.admin.AdminLoginActivity;
import com.quataren.xinyong.hnxy.app.login.forget.ForgetPwdActivity;
import com.quataren.xinyong.hnxy.app.login.message.MessageLoginActivity;
import com.quataren.xinyong.hnxy.app.login.register.RegisterActivity;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.face.FaceLivenessBDActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 登录界面
 */
public class LoginActivity extends BaseBackNoToolBarActivity implements View.OnClickListener, LoginView {

    /**
     * Tab underline: a tap on either tab makes exactly one of this and mViewPersonalBottom
     * VISIBLE, matching the new value of isEnterprise.
     */
    @BindView(R.id.view_legal_personal_bottom)
    public View mViewLegalPersonBottom;
    @BindView(R.id.view_personal_bottom)
    public View mViewPersonalBottom;
    /**
     * Its state is written as the remember flag in submitLogin, and initData reads that flag to
     * decide whether to refill the password.
     */
    @BindView(R.id.iv_login_hold_pwd)
    public CheckBox mRememberCheckBox;
    @BindView(R.id.iv_login_username_del)
    public ImageView mImageViewUserClear;
    @BindView(R.id.et_login_pwd)
    public EditText mEditTextPwd;
    @BindView(R.id.iv_login_pwd_del)
    public ImageView mImageViewPwdClear;
    @BindView(R.id.et_login_username)
    public EditText mEditTextUser;
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    /**
     * Picks the account type string sent everywhere: true gives "enterprise", false gives
     * "person". It starts false to match the personal underline that initView makes visible.
     */
    public boolean isEnterprise = false;

    /**
     * Assigned only in attachPresenter; while it stays null, submitLogin shows an error and
     * dismisses the progress dialog instead of logging in.
     */
    public LoginPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-Activity context start this screen. CLEAR_TOP reuses an existing
        // LoginActivity in the task and closes the activities above it.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        super.initData();
        // 初始化预置的用户名，光标置于末尾
        mEditTextUser.setText(LoginPreferences.getInstance().getLoginUserName());
        // Puts the cursor after the last character, e.g. at 5 for a 5-character stored name. An
        // absent text falls back to 0.
        mEditTextUser.setSelection(mEditTextUser.getText() == null ? 0 : mEditTextUser.getText().length());
        // 初始化预置的密码
        if (LoginPreferences.getInstance().isLoginRememberUser()) {
            mRememberCheckBox.setChecked(true);
            mEditTextPwd.setText(LoginPreferences.getInstance().getLoginUserPwd());
            mEditTextPwd.setSelection(mEditTextPwd.getText() == null ? 0 : mEditTextPwd.getText().length());
        } else {
            mRememberCheckBox.setChecked(false);
            mEditTextPwd.setText("");
        }
    }

    @Override
    public void initView() {
        super.initView();
        mTextTitle.setText("登录");
        // Before KitKat the status-bar spacer is hidden; otherwise CommonUtils sizes it for the
        // status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mViewPersonalBottom.setVisibility(View.VISIBLE);

        mEditTextUser.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a name of only spaces keeps the clear icon hidden.
                if (s.toString().trim().length() > 0) {
                    mImageViewUserClear.setVisibility(View.VISIBLE);
                } else {
                    mImageViewUserClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mEditTextPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the username watcher this uses the raw length, so a password of three
                // spaces shows the clear icon, even though submitLogin later trims it to empty and
                // rejects it.
                int editLength = s.length();
                if (editLength > 0) {
                    mImageViewPwdClear.setVisibility(View.VISIBLE);
                } else {
                    mImageViewPwdClear.setVisibility(View.INVISIBLE);
                }
                // 输入密码时用户名为空，提示用户名不能为空
                if (editLength > 0
                        && TextUtils.isEmpty(mEditTextUser.getText()
                        .toString().trim())) {
                    TipDialogManager.showErrorRes(LoginActivity.this,
                            R.string.message_username_null);
                    return;
                }
            }
        });

        // The new instance is not stored here; presenter is filled in only when attachPresenter is
        // called.
        new LoginPresenterImpl(this);
    }

    /**
     * Static helper that lets the anonymous face-login callback show a toast through this
     * activity.
     */
    public static void showMessage(LoginActivity loginActivity, String msg) {
        loginActivity.showToast(msg);
    }

    /**
     * 提交登录
     */
    public final void submitLogin() {
        // 验证用户名
        String username = mEditTextUser.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            TipDialogManager.showError(LoginActivity.this, "用户名不能为空");
            return;
        }
        // 验证密码
        String password = mEditTextPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            TipDialogManager.showError(LoginActivity.this, "密码不能为空");
            return;
        }

        // 进度对话框
        ProgressDialogHelper.showProgress(LoginActivity.this, getResources().getString(R.string.progress_login), true);

        // 记录登录信息
        LoginPreferences.getInstance().setLoginType(isEnterprise ? "enterprise" : "person");
        LoginPreferences.getInstance().setLoginUserName(username);
        LoginPreferences.getInstance().setLoginUserPwd(password);

        // 是否记住用户名和密码
        if (mRememberCheckBox.isChecked()) {
            // 记住用户名和密码
            LoginPreferences.getInstance().setLoginRememberUser(true);
        } else {
            // 不记住用户名和密码
            LoginPreferences.getInstance().setLoginRememberUser(false);
        }

        // The same type string saved above is passed on, so stored and requested types always
        // agree.
        if (presenter != null) {
            presenter.login(username, password, isEnterprise ? "enterprise" : "person");
        } else {
            TipDialogManager.showErrorRes(LoginActivity.this, R.string.login_big_error);
            ProgressDialogHelper.dismissProgress();
        }
    }

    @Override
    public void attachPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNetworkError() {
        // A result can arrive after the activity is destroyed. Returning here keeps dialogs from
        // being shown on a dead window.
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        TipDialogManager.showErrorRes(LoginActivity.this,
                R.string.login_net_error);
    }

    @Override
    public void showLoginError(String message) {
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        // A null or empty server message falls back to a fixed resource text.
        if (TextUtils.isEmpty(message)) {
            TipDialogManager.showErrorRes(LoginActivity.this,
                    R.string.login_input_username_hint_error);
        } else {
            TipDialogManager.showError(LoginActivity.this, message);
        }
    }

    @Override
    public void onLoginSuccess() {
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        TipDialogManager.showSuccessRes(LoginActivity.this, R.string.login_success);
        // 已经登录成功
        LoginPreferences.getInstance().setAutoLoginSuccess(true);
        sendBroadcast(new Intent("com.quataren.xinyong.hnxy.login.success"));
        // 跳转到主页面
        MainActivity.launch(LoginActivity.this, false);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_personal, R.id.tv_legal_personal, R.id.bt_login_submit,
            R.id.iv_login_username_del, R.id.iv_login_pwd_del, R.id.tv_forget_password, R.id.ll_register, R.id.ll_face_login,
            R.id.ll_message_login, R.id.ll_admin_login})
    @Override
    public void onClick(View view) {
        // Ids not listed here do nothing. The back and clear buttons act at once, while every
        // other branch first ignores the tap when ClickDebouncer.isFastClick() is true.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_personal:
                // 个人账户
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                mViewPersonalBottom.setVisibility(View.VISIBLE);
                mViewLegalPersonBottom.setVisibility(View.INVISIBLE);
                isEnterprise = false;
                break;
            case R.id.tv_legal_personal:
                // 企业账户
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                mViewPersonalBottom.setVisibility(View.INVISIBLE);
                mViewLegalPersonBottom.setVisibility(View.VISIBLE);
                isEnterprise = true;
                break;
            case R.id.ll_register:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // 注册
                RegisterActivity.start(this);
                break;
            case R.id.ll_face_login:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // 人脸登录
                String username = mEditTextUser.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    BaseApplication.showToast("登录名不能为空");
                    return;
                }
                // 验证密码
                String password = mEditTextPwd.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    BaseApplication.showToast("登录密码不能为空");
                    return;
                }
                LoginPreferences.getInstance().setLoginType(isEnterprise ? "enterprise" : "person");
                // Whatever the result message, the callback shows it and closes this screen,
                // unless the activity is already destroyed.
                FaceLivenessBDActivity.launch(LoginActivity.this, "face_type_denglu", username, password, new FaceLivenessBDActivity.VerifyCallback() {
                    @Override
                    public void onResult(String message) {
                        if (isDestroyed()) {
                            return;
                        }
                        showMessage(LoginActivity.this, message);
                        finish();
                    }
                });
                break;

            case R.id.bt_login_submit:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                submitLogin();
                break;

            case R.id.iv_login_username_del:
                // 删除用户名
                mEditTextUser.setText("");
                break;
            case R.id.iv_login_pwd_del:
                // 删除密码
                mEditTextPwd.setText("");
                break;
            case R.id.tv_forget_password:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // 忘记密码
                ForgetPwdActivity.launch(LoginActivity.this, isEnterprise ? "enterprise" : "person");

                break;
            case R.id.ll_message_login:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // The type is stored before this screen finishes, so the message login screen sees
                // the tab choice.
                LoginPreferences.getInstance().setLoginType(isEnterprise ? "enterprise" : "person");
                MessageLoginActivity.launch(LoginActivity.this);
                finish();

                break;
            case R.id.ll_admin_login:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Admin login ignores the tab and always records the type "admin".
                LoginPreferences.getInstance().setLoginType("admin");
                AdminLoginActivity.start(LoginActivity.this);
                finish();
                break;
        }
    }
}
