/*
 * Runs the SMS login screen, where a user signs in with a phone number, an image captcha and a
 * code sent by SMS. Data setup fetches a captcha image and stores its key in captchaKey;
 * sendSmsCode sends that key with the typed captcha to request an SMS and then starts a 60-second
 * countdown on the send button. submitLogin checks the same fields plus the SMS code and passes
 * them, with a person or enterprise type from the tab switch, to the presenter. Asynchronous
 * callbacks return early once the activity is destroyed, and every message goes through one shared
 * Toast built from a custom layout.
 */
package com.quataren.xinyong.hnxy.app.login.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import app.verify.request.CaptchaLoader;
import app.verify.request.SmsService;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.ProgressDialogHelper;
import login.stub.StubLoginPresenter;
import login.stub.StubLoginPresenterImpl;
import login.stub.StubLoginView;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 短信登录
 */
public class MessageLoginActivity extends BaseBackNoToolBarActivity implements View.OnClickListener, StubLoginView {

    /**
     * Assigned by ButterKnife from these ids and null before binding runs; onClick below handles
     * the clicks.
     */
    @BindView(R.id.bt_send_message)
    public Button mButtonSendMessage;
    @BindView(R.id.iv_login_username_del)
    public ImageView mImageViewUserClear;
    @BindView(R.id.et_login_username)
    public EditText mEditTextUser;
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;
    @BindView(R.id.et_image_code)
    public EditText mEditTextImageCode;
    @BindView(R.id.iv_image_code_del)
    public ImageView mImageViewImageCodeClear;
    @BindView(R.id.et_mobile_code)
    public EditText mEditTextMobileCode;
    @BindView(R.id.iv_mobile_code_del)
    public ImageView mImageViewMobileCodeClear;
    @BindView(R.id.view_personal_bottom)
    public View mViewPersonalBottom;
    @BindView(R.id.iv_image_verify_code)
    public ImageView mImageVerifyCode;

    @BindView(R.id.view_legal_personal_bottom)
    public View mViewLegalPersonBottom;
    /**
     * Read only by applyToastGravity: false, the default, puts toasts at the bottom with an
     * offset, and true centres them horizontally.
     */
    public boolean toastCentered;
    /**
     * Created lazily on the first message and reused; each show call only replaces its content
     * view.
     */
    public Toast toast;

    /**
     * 默认个人员登录
     */
    public boolean isEnterprise = false;
    /**
     * Null until attachPresenter is called. While it is null, submitLogin shows an error instead of
     * submitting.
     */
    public StubLoginPresenter presenter;
    /**
     * Cleared at the start of every captcha load and set only when a load succeeds, so while a
     * load is pending or after it fails, sendSmsCode and submitLogin pass an empty key.
     */
    public String captchaKey ="";


    /**
     * Created on the first countdown and reused by later ones.
     */
    public CountDownTimer countDownTimer;
    /**
     * Read only when the timer is first created, so the duration is fixed then at 60 × 1000 =
     * 60000 ms.
     */
    public int countdownSeconds = 60;
    /**
     * Static entry point that the SMS success callback uses to start the countdown.
     */
    public static void startCountdownOf(MessageLoginActivity activity)
    {
        activity.startCountdown();
    }
    @Override
    public void onInitData() {
        super.onInitData();

        loadImageCode();

    }

    @Override
    public void initView() {
        super.initView();

        EditText mEditText = mEditTextUser;

        TextView mTextTitle = this.mTextTitle;
        mTextTitle.setText("短信登录");

        // Before KitKat the spacer view is hidden; from KitKat on it is sized to the status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        }else {
            CommonUtils.adjustViewForStatusBar(this,mViewStatusBar);
        }
        // The personal tab is marked by default, which matches the default isEnterprise of false.
        mViewPersonalBottom.setVisibility(View.VISIBLE);

        mEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable)
            {
                // The phone input is trimmed before the check, so whitespace alone hides the clear
                // icon; the two code watchers below test the raw length instead.
                String str = editable.toString().trim();
                if (str.length() > 0)
                {
                    MessageLoginActivity.this.mImageViewUserClear.setVisibility(View.VISIBLE);
                    return;
                }

                MessageLoginActivity.this.mImageViewUserClear.setVisibility(View.INVISIBLE);
            }

            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

        });
        mEditTextImageCode.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable)
            {
                if (editable.length() > 0)
                {
                    mImageViewImageCodeClear.setVisibility(View.VISIBLE);
                    return;
                }
                mImageViewImageCodeClear.setVisibility(View.INVISIBLE);
            }

            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        mEditTextMobileCode.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable)
            {
                if (editable.length() > 0)
                {
                    mImageViewMobileCodeClear.setVisibility(View.VISIBLE);
                    return;
                }
                mImageViewMobileCodeClear.setVisibility(View.INVISIBLE);
            }

            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        // The instance is not stored here; presenter is assigned only through attachPresenter.
        new StubLoginPresenterImpl(this);
    }

    /**
     * Without network it shows the placeholder image and a toast without opening a progress
     * dialog; otherwise it clears the old key and requests a new captcha.
     */
    public final void loadImageCode() {
        if (!CommonUtils.isNetworkAvailable()) {
            captchaKey = "";
            mImageVerifyCode.setImageResource(R.mipmap.ic_default_image);
            showToast("请检查网络");
            return;
        }
        // Both callbacks dismiss this dialog, but only when the activity is still alive.
        ProgressDialogHelper.showProgress(this,"获取中...", true);
        captchaKey = "";
        CaptchaLoader.loadCaptchaImage("http://203.0.113.10:8080/CMSInterface/cmsuser/login/authCode", new CaptchaLoader.CaptchaCallback() {
            @Override
            public void onCaptchaLoaded(String key, Bitmap bitmap) {
                // Returning here keeps a late response from touching views after the activity is
                // gone.
                if (isDestroyed()) {
                    return;
                }
                captchaKey = key;
                mImageVerifyCode.setImageBitmap(bitmap);
                ProgressDialogHelper.dismissProgress();
            }

            @Override
            public void onCaptchaError(String msg) {
                if (isDestroyed()) {
                    return;
                }
                mImageVerifyCode.setImageResource(R.mipmap.ic_default_image);
                ProgressDialogHelper.dismissProgress();
                showToast("图片验证码获取失败，请点击重试");
            }
        });
    }

    @Override
    public void showNetworkError() {
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        showToast("请检查网络");
    }

    @NonNull
    public final Toast createToast() {
        Toast t = new Toast(this);
        t.setDuration(Toast.LENGTH_SHORT);
        toast = t;
        return t;
    }

    public final void applyToastGravity(@NonNull Toast t) {
        if (toastCentered) {
            t.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // The bottom offset comes from a dimension resource, so it scales with screen density.
            t.setGravity(Gravity.BOTTOM, 0,
                    getResources().getDimensionPixelSize(R.dimen.toast_y_offset));
        }
    }

    /**
     * Checks run in this order: network, empty phone, phone format, image code, SMS code. The
     * first failure shows a toast and returns before any progress dialog opens.
     */
    public final void submitLogin() {
        if (!CommonUtils.isNetworkAvailable()) {
            showToast("请检查网络");
            return;
        }

        // 手机号码
        String phoneNumber = mEditTextUser.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("手机号不能为空");
            return;
        }
        if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            showToast("手机号格式不正确");
            return;
        }

        // 图片验证码
        String imageCode = mEditTextImageCode.getText().toString().trim();
        if (TextUtils.isEmpty(imageCode)) {
            showToast("图片验证码不能为空");
            return;
        }

        // 短信验证码
        String smsCode = mEditTextMobileCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            showToast("短信验证码不能为空");
            return;
        }

        // The dialog opens before the presenter check, which is why the branch without a presenter
        // must close it again.
        ProgressDialogHelper.showProgress(MessageLoginActivity.this,
                MessageLoginActivity.this.getResources().getString(R.string.progress_login), true);
        // 调起登录接口
        if (presenter != null) {
            // The tab choice maps to the type value sent with the login: enterprise when
            // isEnterprise is true, otherwise person.
            String userType = isEnterprise ? "enterprise" : "person";
            presenter.submit(captchaKey, phoneNumber, imageCode, smsCode, userType);
        } else {
            showToastResId(R.string.login_big_error);
            ProgressDialogHelper.dismissProgress();
        }

    }

    @Override
    public void showError(String msg) {
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        if (TextUtils.isEmpty(msg)) {
            showToast("登录失败");
        } else {
            showToast(msg);
        }
    }

    /**
     * Runs the same first four checks as submitLogin; the SMS code is not needed yet because this
     * call requests it.
     */
    public final void sendSmsCode() {
        if (!CommonUtils.isNetworkAvailable()) {
            showToast("请检查网络");
            return;
        }

        // 手机号码
        String phoneNumber = mEditTextUser.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("手机号不能为空");
            return;
        }
        if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            showToast("手机号格式不正确");
            return;
        }

        // 图片验证码
        String imageCode = mEditTextImageCode.getText().toString().trim();
        if (TextUtils.isEmpty(imageCode)) {
            showToast("图片验证码不能为空");
            return;
        }

        ProgressDialogHelper.showProgress(MessageLoginActivity.this, getResources().getString(R.string.progress_sending),true);
        // The captcha key goes out with the typed image code so the request refers to the captcha
        // the user actually saw.
        SmsService.sendSmsCode(captchaKey, imageCode, phoneNumber, new SmsService.SmsCallback() {
            @Override
            public void onSmsSent()
            {
                if (isDestroyed())
                {
                    return;
                }
                ProgressDialogHelper.dismissProgress();

                showToast("发送成功");
                // The countdown starts only after a successful send; on error the button stays
                // enabled for a retry.
                startCountdownOf(MessageLoginActivity.this);
            }

            @Override
            public void onSmsError(String msg)
            {
                if (isDestroyed())
                {
                    return;
                }
                ProgressDialogHelper.dismissProgress();
                showToast(msg);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_login;
    }

    /**
     * Starts the screen with no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MessageLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void attachPresenter(StubLoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call inflates a new toast view and sets it on the shared Toast, so a new message
     * replaces the text of a previous one.
     */
    public void showToastResId(@StringRes int resId) {
        Toast t = toast;
        if (t == null) {
            t = createToast();
        }
        View v = LayoutInflater.from(this).inflate(R.layout.view_toast, null, false);
        TextView text = v.findViewById(R.id.title_tv);
        text.setText(resId);
        t.setView(v);
        applyToastGravity(t);
        t.show();
    }


    public void showToast(String msg) {
        Toast t = toast;
        if (t == null) {
            t = createToast();
        }
        View v = LayoutInflater.from(this).inflate(R.layout.view_toast, null, false);
        TextView text = v.findViewById(R.id.title_tv);
        text.setText(msg);
        t.setView(v);
        applyToastGravity(t);
        t.show();
    }

    public final void startCountdown()
    {
        this.countdownSeconds = 60;
        if (this.countDownTimer == null) {
            this.countDownTimer = new CountDownTimer(this.countdownSeconds * 1000, 1000L) {
                public void onFinish() {
                    if (MessageLoginActivity.this.isDestroyed()) {
                        return;
                    }
                    MessageLoginActivity.this.mButtonSendMessage.setText("短信验证码");
                    MessageLoginActivity.this.mButtonSendMessage.setEnabled(true);
                    MessageLoginActivity.this.mButtonSendMessage.setClickable(true);
                }

                public void onTick(long millisUntilFinished) {
                    if (MessageLoginActivity.this.isDestroyed()) {
                        return;
                    }
                    MessageLoginActivity.this.mButtonSendMessage.setText(millisUntilFinished / 1000L + "秒");
                }
            };
        }
        this.mButtonSendMessage.setClickable(false);
        this.mButtonSendMessage.setEnabled(false);
        this.countDownTimer.start();
    }

    /**
     * The three clear icons and the back button act at once. Sending, reloading the captcha,
     * submitting and switching tabs are skipped when ClickDebouncer reports a fast repeat click.
     */
    @Override
    @OnClick({R.id.bt_send_message, R.id.iv_login_username_del, R.id.iv_image_code_del, R.id.iv_mobile_code_del,
            R.id.bt_login_submit, R.id.tv_personal, R.id.tv_legal_personal, R.id.iv_back, R.id.iv_image_verify_code})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_login_username_del:
                mEditTextUser.setText("");
                break;
            case R.id.iv_image_code_del:
                mEditTextImageCode.setText("");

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
            // Tapping the captcha image fetches a new captcha and key.
            case R.id.iv_image_verify_code:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                loadImageCode();
                break;
            case R.id.bt_login_submit:
                if (ClickDebouncer.isFastClick()) return;
                submitLogin();
                break;
            // The tab switch moves the underline and sets isEnterprise, which submitLogin reads
            // when it picks the user type.
            case R.id.tv_personal:
                if (ClickDebouncer.isFastClick()) return;
                mViewPersonalBottom.setVisibility(View.VISIBLE);
                mViewLegalPersonBottom.setVisibility(View.INVISIBLE);
                isEnterprise = false;
                break;
            case R.id.tv_legal_personal:
                if (ClickDebouncer.isFastClick()) return;
                mViewPersonalBottom.setVisibility(View.INVISIBLE);
                mViewLegalPersonBottom.setVisibility(View.VISIBLE);
                isEnterprise = true;
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
