/*
 * Runs the administrator login screen: it restores the saved username and, if remember-me was set,
 * the saved password, checks the input, saves the remember-me choice, and passes the credentials
 * to the presenter through AppExecutors.runOnBackground. The presenter reports back through the
 * AdminLoginView callbacks showError and onLoginSuccess. While the screen is resumed, a global
 * layout listener compares the visible window frame with the root view height to tell whether the
 * soft keyboard is up. When it is, the logo shrinks and fades out; when it closes, the logo grows
 * back. The keyboard state it records also decides where toasts appear.
 */
package com.quataren.xinyong.hnxy.app.login.admin;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import login.admin.AdminLoginPresenter;
import login.admin.AdminLoginPresenterImpl;
import login.admin.AdminLoginView;
import app.util.ClickDebouncer;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * The activity is its own click, focus and global-layout listener, so each callback below gets
 * every matching event for the views it is registered on.
 */
public class AdminLoginActivity extends BaseBackNoToolBarActivity
        implements View.OnClickListener, View.OnFocusChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener, AdminLoginView {

    @BindView(R.id.ll_login_logo_root)
    public LinearLayout mLinearLoginLogoRoot;
    @BindView(R.id.fl_login_logo)
    public FrameLayout mFrameLoginLogo;

    @BindView(R.id.ll_login_username)
    public LinearLayout mLinearLayoutUser;
    @BindView(R.id.et_login_username)
    public EditText mEditTextUser;
    @BindView(R.id.iv_login_username_del)
    public ImageView mImageViewUserClear;

    @BindView(R.id.ll_login_pwd)
    public LinearLayout mLinearLayoutPwd;
    @BindView(R.id.et_login_pwd)
    public EditText mEditTextPwd;
    @BindView(R.id.iv_login_pwd_del)
    public ImageView mImageViewPwdClear;
    //记住密码
    @BindView(R.id.iv_login_hold_pwd)
    public CheckBox mRememberCheckBox;

    /**
     * Saved when the logo collapses. The expand animation needs these numbers because by then the
     * view has been scaled down to zero.
     */
    public int logoHeight, logoWidth;//输入法弹起时保存logo的高度和宽度
    public Toast toast;
    /**
     * Written on every layout pass by onGlobalLayout and read by setToastPosition, so toast
     * placement follows the most recent keyboard state.
     */
    public boolean keyboardVisible;
    /**
     * Starts empty and is never reassigned in this class. performLogin still maps null to an empty
     * string.
     */
    public String token = "";
    /**
     * Set only by attachPresenter. attemptLogin checks it for null before handing off the login.
     */
    public AdminLoginPresenter loginPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AdminLoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_admin_login;
    }

    @Override
    public void fillData() {
        super.fillData();
        // The username is always restored. The password is restored only when the remember flag is
        // set; otherwise the field is cleared, so a password typed earlier never stays on screen.
        mEditTextUser.setText(LoginPreferences.getInstance().getAdminUserName());
        if (LoginPreferences.getInstance().isAdminRememberUser()) {
            mRememberCheckBox.setChecked(true);
            mEditTextPwd.setText(LoginPreferences.getInstance().getAdminUserPwd());
        } else {
            mRememberCheckBox.setChecked(false);
            mEditTextPwd.setText("");
        }
    }

    @Override
    @OnClick({R.id.ib_navigation_back, R.id.bt_login_submit, R.id.iv_login_username_del, R.id.iv_login_pwd_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login_submit:
                // Repeated fast taps on submit are dropped, so one tap starts only one login
                // request.
                if (ClickDebouncer.isFastClick()) return;
                attemptLogin();
                break;
            case R.id.iv_login_username_del://清空用户名
                mEditTextUser.setText(null);
                break;
            case R.id.iv_login_pwd_del://清空密码
                mEditTextPwd.setText(null);
                break;
            case R.id.ib_navigation_back:
                super.onSupportNavigateUp();
                break;
        }
    }

    @Override
    public void initListener() {
        // The new presenter is not kept here. loginPresenter is filled only by attachPresenter,
        // and this happens before the base class sets up its listeners.
        new AdminLoginPresenterImpl(this);
        super.initListener();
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
                // The username is trimmed, so text made only of spaces hides the clear icon. The
                // password check below counts the raw length, so spaces alone still show its clear
                // icon.
                if (s.toString().trim().length() > 0) {
                    mImageViewUserClear.setVisibility(View.VISIBLE);
                } else {
                    mImageViewUserClear.setVisibility(View.INVISIBLE);
                }
            }
        });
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
                if (s.length() > 0) {
                    mImageViewPwdClear.setVisibility(View.VISIBLE);
                } else {
                    mImageViewPwdClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any view other than the username field is treated as the password field. Only gaining
        // focus changes which row is activated; losing focus leaves both rows as they were.
        if (v.getId() == R.id.et_login_username) {
            if (hasFocus) {
                mLinearLayoutUser.setActivated(true);
                mLinearLayoutPwd.setActivated(false);
            }
        } else {
            if (hasFocus) {
                mLinearLayoutUser.setActivated(false);
                mLinearLayoutPwd.setActivated(true);
            }
        }

    }

    @NonNull
    public final Toast createToast() {
        // The toast is saved to the field, so later showToast calls reuse this one instance
        // instead of making a new one each time.
        toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }

    public final void setToastPosition(Toast toast) {
        // Reads the keyboardVisible flag, so the result depends on the most recent onGlobalLayout
        // pass.
        if (keyboardVisible) {
            // 键盘可见，Toast水平居中
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // 键盘不可见，Toast处于底部
            toast.setGravity(Gravity.BOTTOM, 0,
                    getResources().getDimensionPixelSize(R.dimen.toast_y_offset));
        }
    }

    @Override
    public void showError(String msg) {
        // Presenter callbacks can arrive after the screen has been destroyed. Returning early
        // avoids touching views and dialogs that are gone.
        if (isDestroyed()) {
            return;
        }
        dismissProgress();
        // A null or empty message falls back to a generic failure text, so the user always sees a
        // reason.
        if (TextUtils.isEmpty(msg))
            showToast("登录失败");
        else
            showToast(msg);
    }

    @Override
    public void onGlobalLayout() {
        View v = mFrameLoginLogo;
        Rect r = new Rect();
        mLinearLoginLogoRoot.getWindowVisibleDisplayFrame(r);
        int screenHeight = mLinearLoginLogoRoot.getRootView().getHeight();
        // The status bar height is subtracted so it is not counted as keyboard. For example, a
        // root height of 2000, r.bottom of 1200 and a status bar of 60 give 740, which counts as
        // keyboard shown. With no keyboard, r.bottom is usually 1940, which gives 0.
        int heightDiff = screenHeight - (r.bottom) - CommonUtils.getStatusBarHeight(this);
        // Any positive difference counts as keyboard visible for toast placement. The logo
        // animation below uses its own threshold of 100.
        if (heightDiff > 0) {
            keyboardVisible = true;
        } else {
            keyboardVisible = false;
        }
        // The view tag marks the logo as collapsed. Layout passes fire often, and the tag keeps
        // the shrink from starting again while it is already collapsed.
        if (heightDiff > 100 && v.getTag() == null) {
            int logoHeight = v.getHeight();
            int logoWidth = v.getWidth();
            this.logoHeight = logoHeight;
            this.logoWidth = logoWidth;
            v.setTag(true);
            // Each frame scales the height, width and alpha by the same factor over 400 ms. For
            // example, at a value of 0.5 a logo 300 by 200 is laid out as 150 by 100 at half
            // opacity.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            animator.setDuration(400).setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = (int) (value * logoHeight);
                layoutParams.width = (int) (value * logoWidth);
                v.requestLayout();
                v.setAlpha(value);
            });
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator.start();
        } else if (heightDiff <= 100 && v.getTag() != null) {
            // The restore reads the size saved during the collapse, because the view now measures
            // zero. It then animates from 0 back up to that full size.
            int logoHeight = this.logoHeight;
            int logoWidth = this.logoWidth;
            v.setTag(null);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(400).setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = (int) (value * logoHeight);
                layoutParams.width = (int) (value * logoWidth);
                v.requestLayout();
                v.setAlpha(value);
            });
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator.start();
        }
    }

    public final void attemptLogin() {
        // The checks run in order: network, then username, then password. The first failure shows
        // a toast and stops before any progress dialog or preference write.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast("请检查网络");
            return;
        }

        String phone = mEditTextUser.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("用户名不能为空");
            return;
        }

        // The password is trimmed, so leading and trailing spaces are dropped both from what is
        // sent and from what is saved.
        String password = mEditTextPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }

        showProgress(getResources().getString(R.string.progress_login));
        // The username is saved on every attempt that passes validation, before the result is
        // known. So a failed login still sets the name that fillData will restore.
        LoginPreferences.getInstance().setAdminUserName(phone);
        // Unticking remember-me replaces the stored password with an empty string and clears the
        // flag, so fillData will leave the password field empty next time.
        if (mRememberCheckBox.isChecked()) {
            LoginPreferences.getInstance().setAdminUserPwd(password);
            LoginPreferences.getInstance().setAdminRememberUser(true);
        } else {
            LoginPreferences.getInstance().setAdminUserPwd("");
            LoginPreferences.getInstance().setAdminRememberUser(false);
        }
        // If no presenter was attached, the progress dialog that was just shown is dismissed here;
        // otherwise it would stay up.
        if (loginPresenter != null) {
            AppExecutors.runOnBackground(() -> performLogin(phone, password));
        } else {
            showToastRes(R.string.login_big_error);
            dismissProgress();
        }
    }

    private void performLogin(String phone, String password) {
        // The token is mapped to an empty string when null, so the presenter never gets null. This
        // runs off the main thread.
        loginPresenter.login(token == null ? "" : token, phone, password);
    }

    @Override
    public void onLoginSuccess() {
        if (isDestroyed()) {
            return;
        }
        dismissProgress();
        showToast("登录成功");
        // The auto-login flag is set before the broadcast and the switch to MainActivity.
        LoginPreferences.getInstance().setAutoLoginSuccess(true);
        //发登录成功广播
        Intent intent = new Intent("com.quataren.xinyong.hnxy.login.success");
        sendBroadcast(intent);
        // finish removes the login screen, so pressing back from the main screen does not return
        // here.
        MainActivity.launch(this, false);
        finish();
    }

    @Override
    public void attachPresenter(AdminLoginPresenter presenter) {
        this.loginPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before adding keeps the listener registered only once, even though onResume
        // runs every time the screen comes back to the front.
        mLinearLoginLogoRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mLinearLoginLogoRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDestroy() {
        // The listener is removed before teardown so it cannot fire on a destroyed activity.
        mLinearLoginLogoRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroy();
    }

    /**
     * Works the same as showToast except that the text comes from a string resource. Each call
     * inflates a new view onto the shared toast and places it using the current keyboard state.
     */
    public void showToastRes(@StringRes int test) {
        Toast t = toast;
        if (t == null)
            t = createToast();
        View v = LayoutInflater.from(this).inflate(R.layout.view_toast, null, false);
        TextView tv = v.findViewById(R.id.title_tv);
        tv.setText(test);
        t.setView(v);
        setToastPosition(t);
        t.show();
    }

    public void showToast(String test) {
        Toast t = toast;
        if (t == null)
            t = createToast();
        View v = LayoutInflater.from(this).inflate(R.layout.view_toast, null, false);
        TextView tv = v.findViewById(R.id.title_tv);
        tv.setText(test);
        t.setView(v);
        setToastPosition(t);
        t.show();
    }
}
