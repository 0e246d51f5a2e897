/*
 * Shows the legal-person information screen and lets the user replace the displayed phone number
 * through a dialog. Tapping the phone row opens the dialog, which first fetches an image captcha
 * and keeps the returned code in captchaCode. Sending an SMS needs a valid number and a typed
 * image code, and a successful send starts a 60-tick countdown held in countdownDisposable.
 * Confirming writes a masked form of the new number into mTextPhoneNumber. Confirm, cancel and
 * onDestroy each dispose the countdown, and the static helpers let the anonymous listeners read
 * and write the activity's fields.
 */
package com.quataren.xinyong.hnxy.app.me.detail.legal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import app.verify.request.CaptchaLoader;
import app.verify.request.SmsService;
import app.util.ClickDebouncer;
import app.util.DialogFactory;
import app.util.ProgressDialogHelper;
import app.util.CommonUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.databinding.DialogEditPhoneViewBinding;
import com.rjsoft.hncredit.xyhn.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 法人信息界面
 * */
public class LegalDetailActivity extends BaseBackNoToolBarActivity implements OnClickListener {

    /**
     * These fields are public because LegalDetailActivity_ViewBinding assigns them directly and
     * nulls them again in unbind.
     */
    @BindView(R.id.v_status_bar)
    public View      mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView  mTextTitle;
    @BindView(R.id.tv_phone_number)
    public TextView  mTextPhoneNumber;

    /**
     * 倒计时
     */
    public            Disposable  countdownDisposable;
    /**
     * 修改手机号码的Dialog
     * */
    public            MaterialDialog editPhoneDialog;
    /**
     * 图形验证码
     */
    public            String captchaCode  = "";
    public LegalDetailActivity(){}

    /**
     * Starts the screen with a plain intent and no extras, so it always opens with the phone text
     * from the layout.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,LegalDetailActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_legal_detail;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        super.initViews();
         //填充状态栏高度
        if (!CommonUtils.isKitKatOrLater()) {
            // Before KitKat the status bar spacer is removed. From KitKat on, CommonUtils sizes it
            // against the status bar.
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mTextTitle.setText("编辑信息");
    }


    /**
     * 请求图形验证码
     */
    public final void loadCaptcha(final ImageView imageView) {
        // Without a network the code is cleared and a placeholder image is shown, so the code of
        // an earlier image is not kept for the SMS request.
        if (!CommonUtils.isNetworkAvailable()) {
            captchaCode = "";
            imageView.setImageResource(R.mipmap.ic_default_image);
            BaseApplication.showToast("请检查网络");
            return;
        }
        ProgressDialogHelper.showProgress(this, "获取中...", true);
        // The code is cleared before the request. Until a callback arrives, getCaptchaCode returns
        // an empty string rather than the code of the previous image.
        captchaCode = "";
        // 验证码请求地址
        CaptchaLoader.loadCaptchaImage("http://203.0.113.10:8080/CMSInterface/cmsuser/login/authCode", new CaptchaLoader.CaptchaCallback() {
            @Override
            public void onCaptchaLoaded(String captcha, Bitmap bitmap) {
                // Each callback returns at once if the activity is already destroyed, so it does
                // not touch the dialog's image view or the progress dialog after teardown.
                if (isDestroyed()) return;
                // The returned code is stored so that the send button can pass it to SmsService
                // together with the code the user typed.
                captchaCode = captcha;
                imageView.setImageBitmap(bitmap);
                ProgressDialogHelper.dismissProgress();
            }

            @Override
            public void onCaptchaError(String message) {
                if (isDestroyed()) return;
                imageView.setImageResource(R.mipmap.ic_default_image);
                ProgressDialogHelper.dismissProgress();
                BaseApplication.showToast("图片验证码获取失败，请点击重试");
            }
        });
    }

    /**
     * Both ids are wired by the view binding through debouncing listeners. The ClickDebouncer
     * check adds a second guard, so a rapid second tap does nothing.
     */
    @OnClick({R.id.iv_back,R.id.ll_phone_number})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (ClickDebouncer.isFastClick()){
                    return;
                }
                finish();
                break;
            case R.id.ll_phone_number:
                if (ClickDebouncer.isFastClick()){
                    return;
                }
                showEditPhoneDialog(mTextPhoneNumber);
                break;
            default:
                break;
        }
    }


    @SuppressLint("SetTextI18n")
    public final void showEditPhoneDialog(final TextView textView) {
        // If the dialog is already on screen, a second request returns at once instead of stacking
        // another dialog.
        if (editPhoneDialog != null && editPhoneDialog.isShowing()) return;
        // A fresh binding is inflated on each opening, so every field starts empty and the
        // listeners below capture only this dialog's views.
        final DialogEditPhoneViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_edit_phone_view, null, false);
        binding.imageVerifyCodeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebouncer.isFastClick()){
                    return;
                }
                requestCaptcha(LegalDetailActivity.this,binding.imageVerifyCodeView);
            }
        });
        binding.sendMessageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebouncer.isFastClick()){
                    return;
                }
                // Checks run in order (number present, number format, image code present). The
                // first failure shows a toast and stops before any request is made.
                final String phoneNumber = binding.newPhoneEdit.getText().toString().trim();
                final String imageCode = binding.imageCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    BaseApplication.showToast("新手机号不能为空");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(phoneNumber)) {
                    BaseApplication.showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(imageCode)) {
                    BaseApplication.showToast("图片验证码不能为空");
                    return;
                }
                // The progress dialog is dismissed in both SMS callbacks below.
                ProgressDialogHelper.showProgress(LegalDetailActivity.this, getResources().getString(R.string.progress_sending), true);
                // The stored captcha code goes alongside the typed image code. If the last load
                // failed or is still running, the stored code is an empty string.
                SmsService.sendSmsCode(getCaptchaCode(LegalDetailActivity.this), imageCode, phoneNumber, new SmsService.SmsCallback() {

                    @Override
                    public void onSmsSent() {
                        if (isDestroyed()) return;
                        ProgressDialogHelper.dismissProgress();
                        BaseApplication.showToast("发送成功");
                        // The button stays disabled until the countdown's last tick or its error
                        // handler turns it back on.
                        binding.sendMessageButton.setClickable(false);
                        binding.sendMessageButton.setEnabled(false);
                        // An earlier countdown is disposed first, so only one timer ever updates
                        // the button.
                        if (getCountdownDisposable(LegalDetailActivity.this) != null && !getCountdownDisposable(LegalDetailActivity.this).isDisposed()) {
                            getCountdownDisposable(LegalDetailActivity.this).dispose();
                        }
                        // interval starts at once and ticks each second, and take(60) limits it to
                        // ticks 0 to 59. Tick 0 shows "60 秒" and tick 58 shows "2 秒". At tick 59
                        // the remaining count is 1, so the label is restored and the button is
                        // re-enabled about 59 seconds after sending.
                        setCountdownDisposable(LegalDetailActivity.this, Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(60)
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long integer) {
                                        // 剩余秒数
                                        long remaining = 60 - integer;
                                        if (remaining > 1) {
                                            binding.sendMessageButton.setText((remaining) + " 秒");
                                        } else {
                                            binding.sendMessageButton.setText("短信验证码");
                                            binding.sendMessageButton.setEnabled(true);
                                            binding.sendMessageButton.setClickable(true);
                                        }
                                    }


                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // If the timer fails, the button is restored just as at
                                        // the last tick, so it does not stay disabled.
                                        binding.sendMessageButton.setText("短信验证码");
                                        binding.sendMessageButton.setClickable(true);
                                        binding.sendMessageButton.setEnabled(true);
                                    }
                                }));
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

        binding.okButton.setOnClickListener(new OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                if (ClickDebouncer.isFastClick()){
                    return;
                }
                // The same three checks as for sending are repeated, and the SMS code must also be
                // filled in.
                final String newPhoneNumber = binding.newPhoneEdit.getText().toString().trim();
                final String imageCode = binding.imageCodeEdit.getText().toString().trim();
                final String messageCode = binding.verifyCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(newPhoneNumber)) {
                    BaseApplication.showToast("新手机号不能为空");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(newPhoneNumber)) {
                    BaseApplication.showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(imageCode)) {
                    BaseApplication.showToast("图片验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(messageCode)) {
                    BaseApplication.showToast("短信验证码不能为空");
                    return;
                }
                // The keyboard is hidden for all three inputs before the dialog closes.
                CommonUtils.hideKeyboard(binding.newPhoneEdit);
                CommonUtils.hideKeyboard(binding.imageCodeEdit);
                CommonUtils.hideKeyboard(binding.verifyCodeEdit);
                // 修改手机号码
                String newPhoneNumberString = newPhoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1*****$2");
                // The regex keeps the first three and last four digits of an 11-digit run and puts
                // five asterisks between them. For example, 13812345678 becomes 138*****5678.
                mTextPhoneNumber.setText(newPhoneNumberString);

                // After confirming, the countdown is stopped and the dialog closed, which is the
                // same cleanup that cancel does.
                if (getCountdownDisposable(LegalDetailActivity.this) != null && !getCountdownDisposable(LegalDetailActivity.this).isDisposed()) {
                    getCountdownDisposable(LegalDetailActivity.this).dispose();
                }
                if (getEditPhoneDialog(LegalDetailActivity.this) != null && getEditPhoneDialog(LegalDetailActivity.this).isShowing()) {
                    getEditPhoneDialog(LegalDetailActivity.this).dismiss();
                }

            }
        });
        // Unlike the other buttons, cancel has no fast-click check. It disposes the countdown and
        // closes the dialog without changing the number.
        binding.cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCountdownDisposable(LegalDetailActivity.this) != null && !getCountdownDisposable(LegalDetailActivity.this).isDisposed()) {
                    getCountdownDisposable(LegalDetailActivity.this).dispose();
                }
                if (getEditPhoneDialog(LegalDetailActivity.this) != null && getEditPhoneDialog(LegalDetailActivity.this).isShowing()) {
                    getEditPhoneDialog(LegalDetailActivity.this).dismiss();
                }
            }
        });

        // The returned dialog is stored so that the guard at the top of this method and the
        // confirm and cancel buttons can reach it.
        editPhoneDialog = DialogFactory.showCustomViewDialog(
                LegalDetailActivity.this,
                null,
                null,
                null,
                null,
                binding.getRoot(), null, null, null, null, true, true, true, false);
        // The first captcha image is requested each time the dialog opens, which also clears any
        // old captchaCode.
        loadCaptcha(binding.imageVerifyCodeView);
    }

    @Override
    public void onDestroy() {
        // The countdown is disposed before super.onDestroy so its main-thread ticks stop touching
        // the dialog button.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Static helpers that the anonymous listeners call with the activity instance. Each one only
     * delegates to loadCaptcha or reads or writes a field.
     */
    public static void requestCaptcha(LegalDetailActivity legalDetailActivity, ImageView imageView) {
        legalDetailActivity.loadCaptcha(imageView);

    }

    public static String getCaptchaCode(LegalDetailActivity legalDetailActivity) {
        return legalDetailActivity.captchaCode;
    }

    /**
     * Assigns the code and returns the value just assigned.
     */
    public static String setCaptchaCode(LegalDetailActivity legalDetailActivity, String captcha) {
        return legalDetailActivity.captchaCode = captcha;
    }


    /**
     * Replaces the stored countdown without disposing the old one. Callers dispose it first, as
     * the SMS success callback does.
     */
    public static Disposable setCountdownDisposable(LegalDetailActivity legalDetailActivity, Disposable disposable) {
        return legalDetailActivity.countdownDisposable = disposable;
    }

    public static Disposable getCountdownDisposable(LegalDetailActivity legalDetailActivity) {
        return legalDetailActivity.countdownDisposable;
    }

    public static MaterialDialog getEditPhoneDialog(LegalDetailActivity legalDetailActivity) {
        return legalDetailActivity.editPhoneDialog;
    }
}
