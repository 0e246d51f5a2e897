/*
 * Runs a password-reset screen where the user types a phone number, a new password twice, an image
 * captcha and an SMS code. On start it fetches a captcha image and keeps the returned id in
 * captchaId, which both the SMS request and the final reset send along with the typed image code.
 * The reset goes through a presenter that is stored only by attachPresenter, and the result comes
 * back through onPasswordChanged, showError or showNetworkError, each of which dismisses the
 * progress dialog. A global layout listener, registered in onResume and removed in onDestroy,
 * shrinks the logo while the soft keyboard is up and restores it when the keyboard hides. Every
 * asynchronous callback checks isDestroyed before touching views.
 */
package com.quataren.xinyong.hnxy.app.login.forget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import password.change.PasswordPresenter;
import password.change.PasswordPresenterImpl;
import password.change.PasswordView;
import app.verify.request.CaptchaLoader;
import app.verify.request.SmsService;
import app.util.TipDialogManager;
import app.util.ClickDebouncer;
import app.util.ProgressDialogHelper;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseBackNoToolBarActivity implements View.OnClickListener, View.OnFocusChangeListener, ViewTreeObserver.OnGlobalLayoutListener, PasswordView {

    /**
     * ButterKnife fills these fields from the layout named by getLayoutId. They stay null until
     * binding has run, and initViews and every later callback rely on that.
     */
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
    @BindView(R.id.ll_login_pwd_confirm)
    public LinearLayout mLinearLayoutPwdConfirm;
    @BindView(R.id.et_login_pwd_confirm)
    public EditText mEditTextPwdConfirm;
    @BindView(R.id.iv_login_pwd_del_confirm)
    public ImageView mImageViewPwdConfirmClear;
    @BindView(R.id.ll_image_code)
    public LinearLayout mLinearLayoutImageCode;
    @BindView(R.id.et_image_code)
    public EditText mEditTextImageCode;
    @BindView(R.id.iv_image_code_del)
    public ImageView mImageViewImageCodeClear;
    /**
     * Shows the captcha bitmap or a default image, and a tap on it reloads the captcha.
     */
    @BindView(R.id.iv_image_verify_code)
    public ImageView mImageVerifyCode;
    @BindView(R.id.ll_mobile_code)
    public LinearLayout mLinearLayoutMobileCode;
    @BindView(R.id.et_mobile_code)
    public EditText mEditTextMobileCode;
    @BindView(R.id.iv_mobile_code_del)
    public ImageView mImageViewMobileCodeClear;
    /**
     * Disabled while the resend countdown runs, and its text shows the seconds left.
     */
    @BindView(R.id.bt_send_message)
    public Button mButtonSendMessage;

    /**
     * Defaults to "person" and is replaced by the "user_type" extra in initViews. It is passed
     * unchanged to changePassword.
     */
    public String userType = "person";
    /**
     * Empty while no captcha is loaded or a load is in flight, and set only by a successful load.
     * A failed load therefore leaves it empty for the SMS and reset requests.
     */
    public String captchaId = "";
    public PasswordPresenter presenter;
    /**
     * Reset to 60 by each startCountdown, but it only sets the timer length when the timer is
     * first built.
     */
    public int countdownSeconds = 60;
    /**
     * Created lazily on the first successful SMS send and reused for every later countdown.
     */
    public CountDownTimer countDownTimer;
    /**
     * Last keyboard state seen by onGlobalLayout, used so the logo animation only reacts to
     * changes.
     */
    public boolean keyboardVisible;
    /**
     * Logo size captured just before shrinking. Restoring needs it because the live size is near
     * zero after the shrink.
     */
    public int logoHeight;
    public int logoWidth;

    public static void launch(Context context, String userType) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        // The key must match the one read in initViews, or the screen silently keeps the "person"
        // default.
        intent.putExtra("user_type", userType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // The captcha is requested as soon as data initialisation runs, so an id is ready before
        // the user can send an SMS.
        loadCaptcha();
    }

    @Override
    public void initViews() {
        super.initViews();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("user_type")) {
            userType = intent.getStringExtra("user_type");
        }
        // 获取焦点登记
        mEditTextUser.setOnFocusChangeListener(this);
        mEditTextUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The username watcher trims, so spaces alone keep the clear icon hidden. The
                // other watchers count any character.
                if (s.toString().trim().length() > 0) {
                    mImageViewUserClear.setVisibility(View.VISIBLE);
                } else {
                    mImageViewUserClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mEditTextImageCode.setOnFocusChangeListener(this);
        mEditTextImageCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mImageViewImageCodeClear.setVisibility(View.VISIBLE);
                } else {
                    mImageViewImageCodeClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mEditTextMobileCode.setOnFocusChangeListener(this);
        mEditTextMobileCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mImageViewMobileCodeClear.setVisibility(View.VISIBLE);
                } else {
                    mImageViewMobileCodeClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mEditTextPwd.setOnFocusChangeListener(this);
        mEditTextPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mImageViewPwdClear.setVisibility(View.VISIBLE);
                } else {
                    mImageViewPwdClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mEditTextPwdConfirm.setOnFocusChangeListener(this);
        mEditTextPwdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mImageViewPwdConfirmClear.setVisibility(View.VISIBLE);
                } else {
                    mImageViewPwdConfirmClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The presenter is built with this view. The field is filled only through attachPresenter,
        // and submitReset checks it for null.
        new PasswordPresenterImpl(this);
    }

    /**
     * 获取验证码
     */
    public final void loadCaptcha() {
        if (!CommonUtils.isNetworkAvailable()) {
            // The id is cleared offline too, so a stale id from an earlier captcha is never sent
            // with a new code.
            captchaId = "";
            mImageVerifyCode.setImageResource(R.mipmap.ic_default_image);
            TipDialogManager.showError(this, "请检查网络");
            return;
        }
        ProgressDialogHelper.show(this, "获取中...", true);
        // Cleared before the request so that, until onCaptchaLoaded runs, no old id pairs with the
        // new image.
        captchaId = "";
        CaptchaLoader.loadCaptchaImage("http://203.0.113.1:8080/CMSInterface/cmsuser/login/authCode", new CaptchaLoader.CaptchaCallback() {
            @Override
            public void onCaptchaLoaded(String id, Bitmap bitmap) {
                // The load can finish after the screen is gone, so views and dialogs are left
                // alone then.
                if (isDestroyed()) return;
                captchaId = id;
                mImageVerifyCode.setImageBitmap(bitmap);
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onCaptchaError(String error) {
                if (isDestroyed()) return;
                // captchaId stays empty here. The user must tap the image to try again before the
                // SMS or reset can carry a valid id.
                mImageVerifyCode.setImageResource(R.mipmap.ic_default_image);
                ProgressDialogHelper.dismiss();
                TipDialogManager.showError(ForgetPwdActivity.this, "图片验证码获取失败，请点击重试");
            }
        });
    }

    @Override
    @OnClick({R.id.ib_navigation_back, R.id.iv_login_username_del, R.id.iv_login_pwd_del, R.id.iv_login_pwd_del_confirm, R.id.iv_image_verify_code, R.id.iv_image_code_del, R.id.iv_mobile_code_del, R.id.bt_login_submit, R.id.bt_send_message, R.id.tv_password_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_navigation_back:
                // 返回上一页
                finish();
                break;
            case R.id.iv_login_username_del:
                mEditTextUser.setText("");
                break;
            case R.id.iv_login_pwd_del:
                mEditTextPwd.setText("");
                break;
            case R.id.iv_login_pwd_del_confirm:
                mEditTextPwdConfirm.setText("");
                break;
            case R.id.iv_image_code_del:
                mEditTextImageCode.setText("");
                break;
            case R.id.iv_image_verify_code:
                // A fast repeat tap returns without action. The send and submit buttons use the
                // same guard, which stops duplicate network requests.
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                loadCaptcha();
                break;
            case R.id.iv_mobile_code_del:
                mEditTextMobileCode.setText("");
                break;
            case R.id.bt_send_message:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                sendSmsCode();
                break;
            case R.id.tv_password_rule:
                // 密码规则提示
                TipDialogManager.showTip(this, null, "长度6-18位，同时包含数字、大小写字母和特殊字符，其中特殊字符包含：@#$!%*?&", false);
                break;
            case R.id.bt_login_submit:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                submitReset();
                break;
            default:
                break;
        }
    }

    /**
     * 检测输入信息，调用修改密码接口
     */
    public final void submitReset() {
        // 检测网络
        if (!CommonUtils.isNetworkAvailable()) {
            // Each check below shows one error and returns, so only the first failing field is
            // reported. The order is network, phone, password, confirmation, image code and then
            // SMS code.
            TipDialogManager.showError(this, "请检查网络");
            return;
        }
        // 检测手机号码
        String user = mEditTextUser.getText().toString().trim();
        if (TextUtils.isEmpty(user)) {
            TipDialogManager.showError(this, "手机号不能为空");
            return;
        }
        if (!CommonUtils.isPhoneNumber(user)) {
            TipDialogManager.showError(this, "手机号格式不正确");
            return;
        }
        // 检测密码
        String pwd = mEditTextPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            TipDialogManager.showError(this, "密码不能为空");
            return;
        }
        // Uses the same strength check as the blur check in onFocusChange. The rule shown by the
        // password-rule link describes it to the user.
        if (!CommonUtils.isStrongPassword(pwd)) {
            TipDialogManager.showError(this, "密码格式不正确");
            return;
        }
        String pwdConfirm = mEditTextPwdConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(pwdConfirm)) {
            TipDialogManager.showError(this, "确认密码不能为空");
            return;
        }
        // Both values are trimmed first, so "Ab1@cd " and "Ab1@cd" count as equal, and the trimmed
        // password is what gets sent.
        if (!TextUtils.equals(pwd, pwdConfirm)) {
            TipDialogManager.showError(this, "密码和确认密码不一致");
            return;
        }
        // 检测图片验证码
        String imageVerifyCode = mEditTextImageCode.getText().toString().trim();
        if (TextUtils.isEmpty(imageVerifyCode)) {
            TipDialogManager.showError(this, "图片验证码不能为空");
            return;
        }
        String mobileVerifyCode = mEditTextMobileCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobileVerifyCode)) {
            TipDialogManager.showError(this, "短信验证码不能为空");
            return;
        }
        // 提交修改
        ProgressDialogHelper.show(this, "正在提交...", true);
        // If no presenter was attached, the dialog shown just above is dismissed again so it does
        // not stay on screen.
        if (presenter != null) {
            // Sends the stored captchaId with the typed image code. The outcome arrives later in
            // onPasswordChanged, showError or showNetworkError.
            presenter.changePassword(captchaId, userType, user, pwd, pwdConfirm, imageVerifyCode, mobileVerifyCode);
        } else {
            TipDialogManager.showError(this, "修改错误，请重新启动软件");
            ProgressDialogHelper.dismiss();
        }
    }

    /**
     * 发送短信
     */
    public final void sendSmsCode() {
        // 检测网络
        if (!CommonUtils.isNetworkAvailable()) {
            // Runs the same checks as submitReset, minus the SMS code. This means a valid matching
            // password is needed before a code can be requested at all.
            TipDialogManager.showError(this, "请检查网络");
            return;
        }
        // 检测手机号码
        String user = mEditTextUser.getText().toString().trim();
        if (TextUtils.isEmpty(user)) {
            TipDialogManager.showError(this, "手机号不能为空");
            return;
        }
        if (!CommonUtils.isPhoneNumber(user)) {
            TipDialogManager.showError(this, "手机号格式不正确");
            return;
        }
        // 检测密码
        String pwd = mEditTextPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            TipDialogManager.showError(this, "密码不能为空");
            return;
        }
        if (!CommonUtils.isStrongPassword(pwd)) {
            TipDialogManager.showError(this, "密码格式不正确");
            return;
        }
        String pwdConfirm = mEditTextPwdConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(pwdConfirm)) {
            TipDialogManager.showError(this, "确认密码不能为空");
            return;
        }
        if (!TextUtils.equals(pwd, pwdConfirm)) {
            TipDialogManager.showError(this, "密码和确认密码不一致");
            return;
        }
        // 检测图片验证码
        String imageVerifyCode = mEditTextImageCode.getText().toString().trim();
        if (TextUtils.isEmpty(imageVerifyCode)) {
            TipDialogManager.showError(this, "图片验证码不能为空");
            return;
        }
        ProgressDialogHelper.show(this, getResources().getString(R.string.progress_sending), true);
        // captchaId may be empty if the last captcha load failed. It is passed as is, and any
        // rejection comes back through onSmsError.
        SmsService.sendSmsCode(captchaId, imageVerifyCode, user, new SmsService.SmsCallback() {
            @Override
            public void onSmsSent() {
                if (isDestroyed()) return;
                ProgressDialogHelper.dismiss();
                TipDialogManager.showSuccess(ForgetPwdActivity.this, "发送成功");
                // The countdown starts only after a confirmed send, so a failed send leaves the
                // button usable.
                startCountdown();
            }

            @Override
            public void onSmsError(String error) {
                if (isDestroyed()) return;
                ProgressDialogHelper.dismiss();
                // The error text from the service is shown unchanged, and an empty text is not
                // replaced as it is in showError.
                TipDialogManager.showError(ForgetPwdActivity.this, error);
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus activates exactly one row and deactivates the other four. Losing focus
        // changes nothing except for the password field.
        int id = v.getId();
        if (id == R.id.et_login_username) {
            if (hasFocus) {
                mLinearLayoutUser.setActivated(true);
                mLinearLayoutImageCode.setActivated(false);
                mLinearLayoutPwd.setActivated(false);
                mLinearLayoutPwdConfirm.setActivated(false);
                mLinearLayoutMobileCode.setActivated(false);
            }
        } else if (id == R.id.et_image_code) {
            if (hasFocus) {
                mLinearLayoutUser.setActivated(false);
                mLinearLayoutImageCode.setActivated(true);
                mLinearLayoutPwd.setActivated(false);
                mLinearLayoutPwdConfirm.setActivated(false);
                mLinearLayoutMobileCode.setActivated(false);
            }
        } else if (id == R.id.et_login_pwd) {
            if (hasFocus) {
                mLinearLayoutUser.setActivated(false);
                mLinearLayoutImageCode.setActivated(false);
                mLinearLayoutPwd.setActivated(true);
                mLinearLayoutPwdConfirm.setActivated(false);
                mLinearLayoutMobileCode.setActivated(false);
            } else {
                // 密码强度校验
                if (TextUtils.isEmpty(mEditTextPwd.getText().toString().trim())) {
                    return;
                }
                if (!CommonUtils.isStrongPassword(mEditTextPwd.getText().toString().trim())) {
                    TipDialogManager.showError(this, "密码格式不正确");
                }
            }
        } else if (id == R.id.et_login_pwd_confirm) {
            if (hasFocus) {
                mLinearLayoutUser.setActivated(false);
                mLinearLayoutImageCode.setActivated(false);
                mLinearLayoutPwd.setActivated(false);
                mLinearLayoutPwdConfirm.setActivated(true);
                mLinearLayoutMobileCode.setActivated(false);
            }
        } else if (hasFocus) {
            mLinearLayoutUser.setActivated(false);
            mLinearLayoutImageCode.setActivated(false);
            mLinearLayoutPwd.setActivated(false);
            mLinearLayoutPwdConfirm.setActivated(false);
            mLinearLayoutMobileCode.setActivated(true);
        }
    }

    public final void startCountdown() {
        // The timer length is fixed when it is created, at 60 * 1000 = 60000 ms with 1000 ms
        // ticks. Changing this value after creation has no effect.
        countdownSeconds = 60;
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (isDestroyed()) return;
                    // Integer division rounds down, so 59400 ms left displays as "59秒".
                    mButtonSendMessage.setText((millisUntilFinished / 1000) + "秒");
                }

                @Override
                public void onFinish() {
                    if (isDestroyed()) return;
                    // Restores the label and re-enables the button that startCountdown disabled.
                    mButtonSendMessage.setText("短信验证码");
                    mButtonSendMessage.setEnabled(true);
                    mButtonSendMessage.setClickable(true);
                }
            };
        }
        // Both clickable and enabled are turned off, and onFinish turns both back on.
        mButtonSendMessage.setClickable(false);
        mButtonSendMessage.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void onGlobalLayout() {
        // 软键盘弹出时收起 logo，收起时恢复
        FrameLayout v = mFrameLoginLogo;
        Rect r = new Rect();
        mLinearLoginLogoRoot.getWindowVisibleDisplayFrame(r);
        // The gap between the root height and the visible bottom, minus the status bar, is taken
        // as the keyboard height. For example, root 1920, visible bottom 1100 and status bar 60
        // give 760, which means the keyboard is shown. With no keyboard the bottom is 1860, giving
        // 0.
        int heightDiff = mLinearLoginLogoRoot.getRootView().getHeight() - r.bottom - CommonUtils.getStatusBarHeight(this);
        // While the keyboard is already marked visible and the gap stays positive, the method
        // returns early. The animation logic therefore runs only when the state changes.
        if (keyboardVisible) {
            if (heightDiff <= 0) {
                keyboardVisible = false;
            } else {
                return;
            }
        } else {
            if (heightDiff > 0) {
                keyboardVisible = true;
            } else {
                keyboardVisible = false;
            }
        }
        // A non-null tag marks the logo as shrunk. A gap between 1 and 100 marks the keyboard
        // visible without shrinking, and later layouts then return early until the gap drops to 0
        // or below.
        if (heightDiff > 100 && v.getTag() == null) {
            int vh = v.getHeight();
            int vw = v.getWidth();
            logoHeight = vh;
            logoWidth = vw;
            v.setTag(Boolean.TRUE);
            // Scales width, height and alpha together from 1 to 0 over 400 ms. For example, a
            // 300x200 logo at value 0.5 is laid out as 150x100 at half opacity.
            ValueAnimator anim = ValueAnimator.ofFloat(1, 0);
            anim.setDuration(400).setInterpolator(new DecelerateInterpolator());
            anim.addUpdateListener(animation -> {
                float curValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = (int) (vh * curValue);
                layoutParams.width = (int) (vw * curValue);
                v.requestLayout();
                v.setAlpha(curValue);
            });
            if (anim.isRunning()) {
                anim.cancel();
            }
            anim.start();
        } else if (heightDiff <= 100 && v.getTag() != null) {
            // Uses the size saved before shrinking, because the live size is near zero at this
            // point.
            int vh = logoHeight;
            int vw = logoWidth;
            // Clearing the tag first lets the next keyboard appearance shrink the logo again.
            v.setTag(null);
            ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
            anim.setDuration(400).setInterpolator(new DecelerateInterpolator());
            anim.addUpdateListener(animation -> {
                float curValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = (int) (vh * curValue);
                layoutParams.width = (int) (vw * curValue);
                v.requestLayout();
                v.setAlpha(curValue);
            });
            if (anim.isRunning()) {
                anim.cancel();
            }
            anim.start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void attachPresenter(PasswordPresenter presenter) {
        // The only place the presenter field is set. Until this runs, submitReset reports an error
        // instead of submitting.
        this.presenter = presenter;
    }

    @Override
    public void onPasswordChanged() {
        if (isDestroyed()) return;
        ProgressDialogHelper.dismiss();
        TipDialogManager.showSuccess(this, "修改成功");
        // Closes the screen after a successful reset, so the success tip is the last thing shown
        // here.
        finish();
    }

    @Override
    public void showError(String error) {
        if (isDestroyed()) return;
        ProgressDialogHelper.dismiss();
        // An empty or null message falls back to a generic failure text.
        if (TextUtils.isEmpty(error)) {
            TipDialogManager.showError(this, "修改失败");
        } else {
            TipDialogManager.showError(this, error);
        }
    }

    @Override
    public void showNetworkError() {
        if (isDestroyed()) return;
        ProgressDialogHelper.dismiss();
        TipDialogManager.showError(this, "请检查网络");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before adding keeps a single registration across repeated onResume calls.
        mLinearLoginLogoRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mLinearLoginLogoRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDestroy() {
        // The listener is removed before super.onDestroy, so no layout callback reaches views
        // after teardown.
        mLinearLoginLogoRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroy();
    }
}
