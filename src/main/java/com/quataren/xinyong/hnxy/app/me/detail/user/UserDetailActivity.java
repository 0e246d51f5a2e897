/*
 * Shows the user's profile editing screen and lets the user change the displayed phone number
 * through a dialog. Tapping the phone row opens the dialog, which immediately loads an image
 * captcha. The token of that captcha, kept in captchaToken, is sent with the typed image code and
 * phone number to request an SMS code. A successful SMS request starts a once-per-second countdown
 * held in countDownDisposable, which is disposed however the dialog closes. Confirming checks all
 * inputs, writes a masked copy of the number into mTextPhoneNumber and closes the dialog.
 */
package com.quataren.xinyong.hnxy.app.me.detail.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import app.verify.request.CaptchaLoader;
import app.verify.request.SmsService;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DialogFactory;
import app.util.ProgressDialogHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.databinding.DialogEditPhoneViewBinding;
import com.rjsoft.hncredit.xyhn.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * The activity is also the click listener for the back icon and the phone row, which the generated
 * binding class wires to onClick.
 */
public class UserDetailActivity extends BaseBackNoToolBarActivity implements View.OnClickListener {

    /**
     * Token returned with the last successfully loaded captcha image; it is empty while a load is
     * pending or after one failed, and is passed as-is to SmsService.sendSmsCode.
     */
    public String captchaToken = "";
    /**
     * Subscription of the SMS resend countdown, kept in a field so the send, confirm, cancel and
     * dismiss paths all stop the same timer.
     */
    public Disposable countDownDisposable;
    /**
     * The edit-phone dialog currently in use, checked before opening another so that only one is
     * shown at a time.
     */
    public MaterialDialog dialog;

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;
    @BindView(R.id.tv_phone_number)
    public TextView mTextPhoneNumber;

    public static void launch(Context context){
        context.startActivity(new Intent(context, UserDetailActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Below KitKat the status bar spacer is removed; on later versions it is handed to
        // CommonUtils.adjustViewForStatusBar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mTextTitle.setText("编辑信息");
    }

    /**
     * Fetches a new image captcha into the given view and records its token; it runs when the
     * dialog opens and again on each tap of the image.
     */
    public final void loadCaptcha(ImageView imageVerifyCodeView) {
        // With no network the token is cleared and the default image is shown, so the image and
        // the token agree that no captcha is loaded.
        if (!CommonUtils.isNetworkAvailable()) {
            // 网络不可用，清空 token 和图片
            captchaToken = "";
            imageVerifyCodeView.setImageResource(R.mipmap.ic_default_image);
            BaseApplication.showToast("请检查网络");
            return;
        }

        ProgressDialogHelper.showProgress(UserDetailActivity.this, "获取中...", true);
        // 调用获取验证码的工具类
        captchaToken = "";
        String imageSecretUrl = "http://203.0.113.10:8080/CMSInterface/cmsuser/login/authCode";
        CaptchaLoader.loadCaptchaImage(imageSecretUrl, new CaptchaLoader.CaptchaCallback() {
            @Override
            public void onCaptchaLoaded(String token, Bitmap bitmap) {
                // The callback can arrive after the activity is destroyed; returning early keeps
                // it from touching the activity's views.
                if (isDestroyed()) return;

                captchaToken = token;
                imageVerifyCodeView.setImageBitmap(bitmap);
                ProgressDialogHelper.dismissProgress();
            }

            @Override
            public void onCaptchaError(String errorMessage) {
                if (isDestroyed()) return;
                // 失败图
                imageVerifyCodeView.setImageResource(R.mipmap.ic_default_image);

                ProgressDialogHelper.dismissProgress();
                BaseApplication.showToast("图片验证码获取失败，请点击重试");
            }
        });

    }

    public final void showEditPhoneDialog(TextView textView) {
        // Returns without doing anything if a dialog is already visible, so repeated taps cannot
        // stack dialogs.
        if (dialog != null && dialog.isShowing())
            return;

        // Inflated without a parent; its root becomes the dialog's custom view when DialogFactory
        // builds the dialog below.
        DialogEditPhoneViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_edit_phone_view, null, false);
        binding.imageVerifyCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickDebouncer.isFastClick()) return;

                loadCaptcha(binding.imageVerifyCodeView);
            }
        });
        binding.sendMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickDebouncer.isFastClick()) return;

                String phone = binding.newPhoneEdit.getText().toString().trim();
                String imageCode = binding.imageCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    BaseApplication.showToast("新手机号不能为空");
                    return;
                }
                // The checks run in a fixed order: phone empty, phone format, image code empty.
                // The first failure shows a toast and nothing is sent.
                if (!CommonUtils.isPhoneNumber(phone)) {
                    BaseApplication.showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(imageCode)) {
                    BaseApplication.showToast("图片验证码不能为空");
                    return;
                }

                ProgressDialogHelper.showProgress(UserDetailActivity.this, getResources().getString(R.string.progress_sending),
                        true);
                // The typed image code travels with captchaToken, so it is judged against the
                // captcha that was last loaded successfully.
                SmsService.sendSmsCode(captchaToken, imageCode, phone, new SmsService.SmsCallback() {
                    @Override
                    public void onSmsSent() {
                        if (isDestroyed()) return;

                        ProgressDialogHelper.dismissProgress();
                        BaseApplication.showToast("发送成功");
                        // The button stays disabled until the countdown releases it.
                        binding.sendMessageButton.setClickable(false);
                        binding.sendMessageButton.setEnabled(false);
                        // Disposing any earlier countdown keeps two timers from writing to the
                        // same button.
                        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                            countDownDisposable.dispose();
                        }
                        // 60 秒倒计时，结束后恢复发送按钮
                        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                .take(60)
                                .subscribe(aLong -> {
                                    // Interval starts at 0 and take(60) allows 60 ticks, so aLong
                                    // runs from 0 to 59 and remaining runs from 60 to 1. The label
                                    // shows 60 down to 2 seconds. At remaining 1, about 59 seconds
                                    // after sending, the label is reset and the button is
                                    // re-enabled.
                                    long remaining = 60L - aLong;
                                    if (remaining > 1) {
                                        binding.sendMessageButton.setText(remaining + " 秒");
                                    } else {
                                        binding.sendMessageButton.setText("短信验证码");
                                        binding.sendMessageButton.setEnabled(true);
                                        binding.sendMessageButton.setClickable(true);
                                    }
                                }, throwable -> {
                                    // If the timer fails, the button is restored at once so the
                                    // user is not locked out of resending.
                                    binding.sendMessageButton.setText("短信验证码");
                                    binding.sendMessageButton.setClickable(true);
                                    binding.sendMessageButton.setEnabled(true);
                                });
                    }

                    @Override
                    public void onSmsError(String errorMessage) {
                        if (isDestroyed()) return;

                        ProgressDialogHelper.dismissProgress();
                        BaseApplication.showToast(errorMessage);
                    }
                });
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickDebouncer.isFastClick()) return;

                String phone = binding.newPhoneEdit.getText().toString().trim();
                String imageCode = binding.imageCodeEdit.getText().toString().trim();
                // The same checks as for sending, plus a non-empty SMS code; here the SMS code is
                // checked only for presence.
                String verifyCode = binding.verifyCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    BaseApplication.showToast("新手机号不能为空");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(phone)) {
                    BaseApplication.showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(imageCode)) {
                    BaseApplication.showToast("图片验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    BaseApplication.showToast("短信验证码不能为空");
                    return;
                }

                CommonUtils.hideKeyboard(binding.newPhoneEdit);
                CommonUtils.hideKeyboard(binding.imageCodeEdit);
                CommonUtils.hideKeyboard(binding.verifyCodeEdit);

                // Keeps the first three and last four digits of the first eleven-digit run, so
                // "13812345678" becomes "138*****5678".
                String text = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1*****$2");
                mTextPhoneNumber.setText(text);

                // Stops the countdown before closing; the dismiss listener does the same, so this
                // runs safely even when the timer is already disposed.
                if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                    countDownDisposable.dispose();
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel skips validation and only stops the countdown and closes the dialog.
                if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                    countDownDisposable.dispose();
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The returned dialog is stored so that the guard at the top of this method and the button
        // handlers can reach it.
        dialog = DialogFactory.showCustomViewDialog(this,
                null, null,
                null, null, binding.getRoot(),
                null, null,
                null, null,
                true, false, true,
                false);

        // Back, an outside tap, or leaving the screen (the dialog is bound to the activity's
        // lifecycle) closes the dialog without the buttons, so the countdown is stopped here too.
        dialog.setOnDismissListener(d -> {
            if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                countDownDisposable.dispose();
            }
        });

        // The first captcha is requested once the dialog exists, so its image view fills while the
        // dialog is open.
        loadCaptcha(binding.imageVerifyCodeView);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.ll_phone_number})
    public void onClick(View view) {
        // Each case checks ClickDebouncer in addition to the debouncing listener that the binding
        // class installs.
        switch (view.getId()){
            case R.id.ll_phone_number:
                if (ClickDebouncer.isFastClick()) return;

                showEditPhoneDialog(mTextPhoneNumber);
                break;
            case R.id.iv_back:
                if (ClickDebouncer.isFastClick()) return;

                finish();
                break;
            default:
                break;
        }
    }
}
