/*
 * Runs the enterprise advanced-authentication screen. It loads the applicant's authentication
 * status and record through LegalAuthPresenter and shows them in a form. The user attaches a face
 * photo, a business licence and both sides of an ID card, then sends the form as a draft or as a
 * submission. initView builds the presenter and the Glide manager, and initData starts the load
 * chain. onAuthStatusLoaded asks for the full record for statuses "1" and "2", and the record
 * arrives in onAuthInfoLoaded. A picked image is stored under the slot chosen by pickTarget; on
 * submit, images without a server path are uploaded first, and onImageUploadSuccess re-enters
 * validateAndSubmit to send the record and reload the status.
 */
package com.quataren.xinyong.hnxy.app.me.detail.legal.authentication;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.legal.authentication.LegalAuthDialogCallback;
import app.legal.authentication.LegalAuthPresenter;
import app.legal.authentication.LegalAuthPresenterImpl;
import app.legal.authentication.LegalAuthView;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DialogFactory;
import app.util.FileUtils;
import app.util.ProgressDialogHelper;
import app.util.image.BitmapUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.app.me.detail.ImageScreenActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.rjsoft.hncredit.xyhn.R;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the LegalAuthView for its presenter. Each presenter callback first checks isDestroyed,
 * then dismisses the progress dialog shown before the request, then updates fields and views. The
 * String fields hold the form state between callbacks. Each image slot keeps a server path (the
 * *Url fields) and a local file path. A non-empty server path is preferred for display, preview
 * and submission.
 */
public class LegalAuthenticationActivity extends BaseBackNoToolBarActivity implements View.OnClickListener, LegalAuthView {


    @BindView(R.id.tv_left_button)
    public TextView mTextLeftButton;
    @BindView(R.id.tv_right_button)
    public TextView mTextRightButton;
    @BindView(R.id.ll_real_face)
    public LinearLayout mLinearRealFace;
    @BindView(R.id.ll_upload_yingyezhizhao)
    public LinearLayout mLinearUploadYingYeZhiZhao;
    @BindView(R.id.ll_upload_shenfenzheng_zhengmian)
    public LinearLayout mLinearUploadShenFenZhengZhengMian;
    @BindView(R.id.ll_upload_shenfenzheng_fanmian)
    public LinearLayout mLinearUploadShenFenZhengFanMian;
    @BindView(R.id.tv_upload_yingyezhizhao)
    public TextView mTextUploadYingYeZhiZhao;
    @BindView(R.id.iv_yingyezhizhao)
    public ImageView mImageYingYeZhiZhao;
    @BindView(R.id.tv_upload_shenfenzheng_zhengmian)
    public TextView mTextUploadShenFenZhengZhengMian;
    @BindView(R.id.iv_shenfenzheng_zhengmian)
    public ImageView mImageShenFenZhengZhengMian;
    @BindView(R.id.tv_upload_shenfenzheng_fanmian)
    public TextView mTextUploadShenFenZhengFanMian;
    @BindView(R.id.iv_shenfenzheng_fanmian)
    public ImageView mImageShenFenZhengFanMian;

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;
    @BindView(R.id.tv_renzheng_status)
    public TextView mTextRenZhengStatus;
    @BindView(R.id.tv_shenhe_yijian)
    public TextView mTextShenHeYiJian;
    @BindView(R.id.tv_user_name)
    public TextView mTextUserName;
    @BindView(R.id.civ_real_face)
    public ImageView mCircleRealFace;
    @BindView(R.id.et_phone_number)
    public EditText mEditPhoneNumber;
    @BindView(R.id.tv_organize_name)
    public TextView mTextOrganizeName;
    @BindView(R.id.tv_organize_type)
    public TextView mTextOrganizeType;
    @BindView(R.id.tv_xinyong_code)
    public TextView mTextXinYongCode;
    @BindView(R.id.et_organize_code)
    public EditText mEditOrganizeCode;
    @BindView(R.id.et_gongshang_zhucehao)
    public EditText mEditGongShangZhuCeHao;
    @BindView(R.id.et_shuiwu_dengjihao)
    public EditText mEditShuiWuDengJiHao;
    @BindView(R.id.et_email)
    public EditText mEditEmail;
    @BindView(R.id.et_fading_user)
    public EditText mEditFaDingUser;
    @BindView(R.id.tv_faren_idcardnumber)
    public TextView mTextFaRenIdcardNumber;

    /**
     * Glide manager bound to this activity in initView. refreshForm loads the four remote images
     * through it, so refreshForm needs initView to have run first.
     */
    public RequestManager requestManager;
    public String userName;
    public String phoneNumber;
    public String organizeName;
    public String creditCode;
    public String organizeCode;
    public String businessRegNumber;
    public String taxRegNumber;
    public String email;
    public String legalRepresentative;
    public String idCardNumber;
    public String organizeTypeCode;
    public String organizeTypeName;
    /**
     * Identifiers taken from onAuthInfoLoaded and passed back unchanged in submitLegalAuth. They
     * stay null until a record is loaded.
     */
    public String applyId;
    public String recordId;
    /**
     * Server-relative image paths, which may contain backslashes. Display and preview turn them
     * into slashes and prefix the fixed image-server base. A path is emptied when the user picks a
     * new local image for that slot.
     */
    public String faceImageUrl;
    public String businessLicenseUrl;
    public String idCardFrontUrl;
    public String idCardBackUrl;
    /**
     * Files picked or captured on this device and set in onActivityResult. A local path is used
     * for preview when the matching server path is empty, and it is the file handed to
     * presenter.uploadImages.
     */
    public String faceLocalPath = null;
    public String businessLicenseLocalPath = null;
    public String idCardFrontLocalPath = null;
    public String idCardBackLocalPath = null;
    /**
     * Record status code; refreshForm recognises "0", "1", "-1" and "2". reviewOpinion is a copy
     * of authRemark and is shown as the review comment.
     */
    public String authStatus;
    public String authRemark;
    public String reviewOpinion;
    /**
     * Camera output file returned by FileUtils.captureMedia in handlePickChoice. The camera branch
     * of onActivityResult reads it back.
     */
    public String cameraImagePath;
    /**
     * Slot that the next picked image fills: 0 face, 1 business licence, 2 ID front, 3 ID back.
     * The confirmPick methods set it through showPickDialog. Any other value makes
     * onActivityResult drop the decoded image.
     */
    public int pickTarget = 0;
    /**
     * Set by attachPresenter. Every request path checks it for null; when it is missing, the code
     * shows a toast and finishes the activity.
     */
    public LegalAuthPresenter presenter;

    /**
     * 设置表格对象是否可编辑
     */
    public final void setFormEditable(final boolean isEditable) {
        // Both clickable and enabled are toggled, so locked fields can neither be edited nor fire
        // their @OnClick bindings. The avatar and the three document ImageViews are left alone, so
        // their previews still work in read-only mode.
        mEditOrganizeCode.setClickable(isEditable);
        mEditOrganizeCode.setEnabled(isEditable);
        mEditGongShangZhuCeHao.setClickable(isEditable);
        mEditGongShangZhuCeHao.setEnabled(isEditable);
        mEditShuiWuDengJiHao.setClickable(isEditable);
        mEditShuiWuDengJiHao.setEnabled(isEditable);
        mEditFaDingUser.setClickable(isEditable);
        mEditFaDingUser.setEnabled(isEditable);
        mEditPhoneNumber.setClickable(isEditable);
        mEditPhoneNumber.setEnabled(isEditable);
        mEditEmail.setClickable(isEditable);
        mEditEmail.setEnabled(isEditable);
        mLinearRealFace.setClickable(isEditable);
        mLinearRealFace.setEnabled(isEditable);

        mLinearUploadYingYeZhiZhao.setClickable(isEditable);
        mLinearUploadYingYeZhiZhao.setEnabled(isEditable);
        mLinearUploadShenFenZhengZhengMian.setClickable(isEditable);
        mLinearUploadShenFenZhengZhengMian.setEnabled(isEditable);
        mLinearUploadShenFenZhengFanMian.setClickable(isEditable);
        mLinearUploadShenFenZhengFanMian.setEnabled(isEditable);

        mTextLeftButton.setClickable(isEditable);
        mTextLeftButton.setEnabled(isEditable);
        mTextRightButton.setClickable(isEditable);
        mTextRightButton.setEnabled(isEditable);

        // Read-only mode uses GONE, not INVISIBLE, so the three upload rows and both action
        // buttons leave the layout and the form closes up around them.
        if (isEditable) {
            mLinearUploadYingYeZhiZhao.setVisibility(View.VISIBLE);
            mLinearUploadShenFenZhengZhengMian.setVisibility(View.VISIBLE);
            mLinearUploadShenFenZhengFanMian.setVisibility(View.VISIBLE);
            mTextLeftButton.setVisibility(View.VISIBLE);
            mTextRightButton.setVisibility(View.VISIBLE);
        } else {
            mLinearUploadYingYeZhiZhao.setVisibility(View.GONE);
            mLinearUploadShenFenZhengZhengMian.setVisibility(View.GONE);
            mLinearUploadShenFenZhengFanMian.setVisibility(View.GONE);
            mTextLeftButton.setVisibility(View.GONE);
            mTextRightButton.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新表格对象的内容
     */
    public final void refreshForm(boolean isClearForm) {
        // Clearing resets the form to empty values and the default organisation type "普通企业" with
        // code "01". authStatus becomes empty, so the status label is blanked. faceImageUrl and
        // the four local paths keep their values.
        if (isClearForm) {
            userName = "";
            phoneNumber = "";
            organizeName = "";
            creditCode = "";
            organizeCode = "";
            businessRegNumber = "";
            taxRegNumber = "";
            email = "";
            legalRepresentative = "";
            idCardNumber = "";
            organizeTypeName = "普通企业";
            organizeTypeCode = "01";
            authStatus = "";
            authRemark = "";
            reviewOpinion = "";
            businessLicenseUrl = "";
            idCardFrontUrl = "";
            idCardBackUrl = "";
            mTextRenZhengStatus.setText(authStatus);
        } else {
            // The label comes from the authStatus field, not from an argument. For example, "-1"
            // gives red "退回！", "2" gives orange text, and null or any unknown code falls to the
            // red default. Callers such as onAuthStatusLoaded may overwrite the label straight
            // afterwards.
            if ("0".equals(authStatus)) {
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));
                mTextRenZhengStatus.setText("未提交！");
            } else if ("1".equals(authStatus)) {
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.main_orange));
                mTextRenZhengStatus.setText("已提交审核，等待认证！");
            } else if ("-1".equals(authStatus)) {
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));
                mTextRenZhengStatus.setText("退回！");
            } else if ("2".equals(authStatus)) {
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.main_orange));
                mTextRenZhengStatus.setText("认证通过！");
            } else {
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));
                mTextRenZhengStatus.setText("初级认证");
            }
        }
        // These setters run in both modes. Fields that are still null show as empty text.
        mTextUserName.setText(userName);
        mTextShenHeYiJian.setText(reviewOpinion);
        mEditPhoneNumber.setText(phoneNumber);
        mTextOrganizeName.setText(organizeName);
        mTextXinYongCode.setText(creditCode);
        mEditOrganizeCode.setText(organizeCode);
        mEditGongShangZhuCeHao.setText(businessRegNumber);
        mEditShuiWuDengJiHao.setText(taxRegNumber);
        mEditEmail.setText(email);
        mEditFaDingUser.setText(legalRepresentative);
        // Mask the middle digits of the ID card number
        if (TextUtils.isEmpty(idCardNumber)) {
            mTextFaRenIdcardNumber.setText("");
        } else {
            // Masks an 18-character number: "110101199001011234" keeps "110101", drops the eight
            // digits "19900101" and keeps "1234", giving "110101*****1234". A value that does not
            // match the pattern, such as a 15-digit number, is shown unmasked.
            mTextFaRenIdcardNumber.setText(idCardNumber.replaceAll("(\\d{6})\\d{8}(\\w{4})", "$1*****$2"));
        }
        // Memory and disk caching are both off, so every refresh fetches the image from the
        // server. A path like "a\b.jpg" becomes "a/b.jpg" after the base prefix and is passed
        // through ApiClient.mapUrl before loading. An empty path sets the placeholder without a
        // request.
        if (!TextUtils.isEmpty(faceImageUrl)) {
            requestManager.load(app.credit.api.ApiClient.mapUrl("http://203.0.113.10:8080/creditdatas/" + faceImageUrl.replaceAll("\\\\", "/")))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default_nopic)
                    .error(R.mipmap.icon_default_nopic)
                    .into(mCircleRealFace);
        } else {
            mCircleRealFace.setImageResource(R.mipmap.icon_default_nopic);
        }
        if (!TextUtils.isEmpty(businessLicenseUrl)) {
            requestManager.load(app.credit.api.ApiClient.mapUrl("http://203.0.113.10:8080/creditdatas/" + businessLicenseUrl.replaceAll("\\\\", "/")))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default_nopic)
                    .error(R.mipmap.icon_default_nopic)
                    .into(mImageYingYeZhiZhao);
        } else {
            mImageYingYeZhiZhao.setImageResource(R.mipmap.icon_default_nopic);
        }
        if (!TextUtils.isEmpty(idCardFrontUrl)) {
            requestManager.load(app.credit.api.ApiClient.mapUrl("http://203.0.113.10:8080/creditdatas/" + idCardFrontUrl.replaceAll("\\\\", "/")))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default_nopic)
                    .error(R.mipmap.icon_default_nopic)
                    .into(mImageShenFenZhengZhengMian);
        } else {
            mImageShenFenZhengZhengMian.setImageResource(R.mipmap.icon_default_nopic);
        }
        if (!TextUtils.isEmpty(idCardBackUrl)) {
            requestManager.load(app.credit.api.ApiClient.mapUrl("http://203.0.113.10:8080/creditdatas/" + idCardBackUrl.replaceAll("\\\\", "/")))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default_nopic)
                    .error(R.mipmap.icon_default_nopic)
                    .into(mImageShenFenZhengFanMian);
        } else {
            mImageShenFenZhengFanMian.setImageResource(R.mipmap.icon_default_nopic);
        }
    }

    /**
     * Opens the full-screen viewer for the licence slot, using the server image when its path is
     * set and the local file otherwise. If neither is set, it passes the null or empty local path
     * on.
     */
    private void previewBusinessLicense(View view) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(businessLicenseUrl)) {
            ImageScreenActivity.start(this, businessLicenseLocalPath);
        } else {
            String url = "http://203.0.113.10:8080/creditdatas/" + businessLicenseUrl.replaceAll("\\\\", "/");
            ImageScreenActivity.start(this, url);
        }
    }

    /**
     * Same lookup as previewBusinessLicense, for the ID-card front slot.
     */
    private void previewIdCardFront(View view) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(idCardFrontUrl)) {
            ImageScreenActivity.start(this, idCardFrontLocalPath);
        } else {
            String url = "http://203.0.113.10:8080/creditdatas/" + idCardFrontUrl.replaceAll("\\\\", "/");
            ImageScreenActivity.start(this, url);
        }
    }

    /**
     * Same lookup as previewBusinessLicense, for the ID-card back slot.
     */
    private void previewIdCardBack(View view) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(idCardBackUrl)) {
            ImageScreenActivity.start(this, idCardBackLocalPath);
        } else {
            String url = "http://203.0.113.10:8080/creditdatas/" + idCardBackUrl.replaceAll("\\\\", "/");
            ImageScreenActivity.start(this, url);
        }
    }

    /**
     * Positive-button handlers of the four confirm dialogs in onClick. Each fixes the pickTarget
     * value that onActivityResult uses later to route the chosen image; this one targets the face
     * slot.
     */
    private void confirmPickFaceImage(DialogInterface dialog, int which) {
        showPickDialog(0);
    }

    /**
     * Targets the business-licence slot, value 1.
     */
    private void confirmPickBusinessLicense(DialogInterface dialog, int which) {
        showPickDialog(1);
    }

    /**
     * Targets the ID-card front slot, value 2.
     */
    private void confirmPickIdCardFront(DialogInterface dialog, int which) {
        showPickDialog(2);
    }

    /**
     * Targets the ID-card back slot, value 3.
     */
    private void confirmPickIdCardBack(DialogInterface dialog, int which) {
        showPickDialog(3);
    }

    public void showPickDialog(int target) {
        // The target is recorded before the list opens because onActivityResult handles the same
        // request codes for every slot. Only this field tells it which slot to fill.
        pickTarget = target;
        List<String> fileTypes = new ArrayList<>();
        // Item order matters: position 0 is the camera and position 1 the gallery, matching the
        // index test in handlePickChoice.
        fileTypes.add("拍照");
        fileTypes.add("选择图片");
        DialogFactory.showItemsDialog(this,
                null,
                fileTypes,
                new LegalAuthDialogCallback(this),
                null,
                R.string.guan_bi,
                null,
                null,
                true,
                true
        );
    }

    /**
     * Index 1 opens the gallery. Any other non-null index starts the camera and keeps the returned
     * output path in cameraImagePath. A null index returns at once and leaves the dialog open.
     * Returning null satisfies the Kotlin Unit return type from Java.
     */
    private Unit handlePickChoice(MaterialDialog dialog, Integer index, CharSequence text) {
        if (index == null) {
            return null;
        }
        if (1 == index) {
            FileUtils.pickImages(this, false);
        } else {
            cameraImagePath = FileUtils.captureMedia(this, true, FileUtils.getCameraFilePath(this));
        }
        // Dismisses only a dialog that is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return null;
    }

    @Override
    public void attachPresenter(LegalAuthPresenter baseView) {
        // Only stores the reference; no data is requested here.
        this.presenter = baseView;
    }

    /**
     * Starts the screen with a plain intent and no extras. All content is loaded through the
     * presenter once the activity starts.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LegalAuthenticationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs from the confirm dialog with values already trimmed and checked by validateAndSubmit;
     * dialog and which come from the dialog listener. If any of the three document images lacks a
     * server path, it uploads the local files and returns. The record is then sent from
     * onImageUploadSuccess.
     */
    private void uploadImagesThenSubmit(final String currentKind, final String companyName, final String socialCreditCode,
                                        final String usInstitutionCode, final String bizCode, final String taxCode,
                                        final String operator, final String operateIdcardNumber, final String mobileTel,
                                        final String email,
                                        DialogInterface dialog, int which) {
        if (TextUtils.isEmpty(businessLicenseUrl) || TextUtils.isEmpty(idCardFrontUrl) || TextUtils.isEmpty(idCardBackUrl)) {
            // A slot that already has a server path sends an empty string, so only missing images
            // are uploaded. For example, with only the licence path on the server, the call
            // carries "", "", the front file and the back file.
            String businessLicenseImage = "";
            if (TextUtils.isEmpty(businessLicenseUrl)) {
                if (TextUtils.isEmpty(businessLicenseLocalPath)) {
                    // A slot with neither a server path nor a local file has its image reset to
                    // the placeholder, and nothing is sent.
                    mImageYingYeZhiZhao.setImageResource(R.mipmap.icon_default_nopic);
                    BaseApplication.showToast("营业执照不能为空");
                    return;
                }
                businessLicenseImage = businessLicenseLocalPath;
            }
            String idCardFrontImage = "";
            if (TextUtils.isEmpty(idCardFrontUrl)) {
                if (TextUtils.isEmpty(idCardFrontLocalPath)) {
                    mImageShenFenZhengZhengMian.setImageResource(R.mipmap.icon_default_nopic);
                    BaseApplication.showToast("身份证正面不能为空");
                    return;
                }
                idCardFrontImage = idCardFrontLocalPath;
            }
            String idCardBackImage = "";
            if (TextUtils.isEmpty(idCardBackUrl)) {
                if (TextUtils.isEmpty(idCardBackLocalPath)) {
                    mImageShenFenZhengFanMian.setImageResource(R.mipmap.icon_default_nopic);
                    BaseApplication.showToast("身份证反面不能为空");
                    return;
                }
                idCardBackImage = idCardBackLocalPath;
            }
            if (presenter != null) {
                ProgressDialogHelper.showProgress(LegalAuthenticationActivity.this, "正在上传图片...", false);
                // The non-cancelable progress dialog stays up until onImageUploadSuccess or
                // onImageUploadError dismisses it.
                presenter.uploadImages(currentKind, "", businessLicenseImage, idCardFrontImage, idCardBackImage);
            } else {
                BaseApplication.showToast("网络信号不佳，请重试");
                finish();
            }
            return;
        }
        // All three server paths are present, so the record is sent at once. It carries the record
        // ids, status and review text from the last loaded record together with the values from
        // the form.
        if (presenter != null) {
            ProgressDialogHelper.showProgress(LegalAuthenticationActivity.this, "正在上传认证信息...", false);
            presenter.submitLegalAuth(recordId, applyId, currentKind, userName, authStatus, reviewOpinion,
                    companyName, organizeTypeName, organizeTypeCode, socialCreditCode,
                    usInstitutionCode, bizCode, taxCode, operator,
                    operateIdcardNumber, mobileTel, email,
                    businessLicenseUrl, idCardFrontUrl, idCardBackUrl);
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            finish();
        }
    }

    /**
     * Validates the form, then does one of two things. With uploadImages false (the two buttons,
     * currentKind "0" or "1") it asks for confirmation. With uploadImages true (from
     * onImageUploadSuccess, passing back its businessType) it continues straight to submission.
     * Each failed check shows a toast and returns.
     */
    public final void validateAndSubmit(final boolean uploadImages, final String currentKind) {
        // Company name and credit code are read from TextViews that refreshForm fills; the user
        // cannot type into them.
        String companyNameText = mTextOrganizeName.getText().toString().trim();
        if (TextUtils.isEmpty(companyNameText)) {
            BaseApplication.showToast("企业名称不能为空");
            return;
        }
        // A missing organisation type falls back to the default pair instead of blocking
        // submission.
        if (TextUtils.isEmpty(organizeTypeName) || TextUtils.isEmpty(organizeTypeCode)) {
            organizeTypeName = "普通企业";
            organizeTypeCode = "01";
        }
        String xinyongCodeText = mTextXinYongCode.getText().toString().trim();
        if (TextUtils.isEmpty(xinyongCodeText)) {
            BaseApplication.showToast("统一社会信用代码不能为空");
            return;
        }
        // Optional registration codes are sent as empty strings when left blank.
        String jigouCodeText = mEditOrganizeCode.getText().toString().trim();
        if (TextUtils.isEmpty(jigouCodeText)) {
            jigouCodeText = "";
        }
        String gongShangZhuCeHaoText = mEditGongShangZhuCeHao.getText().toString().trim();
        if (TextUtils.isEmpty(gongShangZhuCeHaoText)) {
            gongShangZhuCeHaoText = "";
        }
        String shuiWuDengJiHaoText = mEditShuiWuDengJiHao.getText().toString().trim();
        if (TextUtils.isEmpty(shuiWuDengJiHaoText)) {
            shuiWuDengJiHaoText = "";
        }
        String faDingUserText = mEditFaDingUser.getText().toString().trim();
        if (TextUtils.isEmpty(faDingUserText)) {
            BaseApplication.showToast("法定代表人不能为空");
            return;
        }
        // The visible ID number is masked, so it is only checked for emptiness. The value sent is
        // the unmasked idCardNumber field, which must also be non-empty.
        String faRenIdcardNumberText = mTextFaRenIdcardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(faRenIdcardNumberText)) {
            BaseApplication.showToast("法人身份证号不能为空");
            return;
        }
        if (TextUtils.isEmpty(idCardNumber)) {
            BaseApplication.showToast("法人身份证号不能为空");
            return;
        }
        String faRenIdcardNumberText2 = idCardNumber;
        String mobileTel = mEditPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(mobileTel)) {
            BaseApplication.showToast("联系电话不能为空");
            return;
        }
        // Email is optional. A non-empty value must pass CommonUtils.isEmail.
        String emailText = mEditEmail.getText().toString().trim();
        if (TextUtils.isEmpty(emailText)) {
            emailText = "";
        } else if (!CommonUtils.isEmail(emailText)) {
            BaseApplication.showToast("邮箱格式不正确");
            return;
        }
        // Each document slot needs a local file or a server path. A freshly picked licence, for
        // example, has a local path and an empty URL; it passes here and is uploaded later.
        if (TextUtils.isEmpty(businessLicenseLocalPath) && TextUtils.isEmpty(businessLicenseUrl)) {
            BaseApplication.showToast("营业执照不能为空");
            return;
        }
        if (TextUtils.isEmpty(idCardFrontLocalPath) && TextUtils.isEmpty(idCardFrontUrl)) {
            BaseApplication.showToast("身份证正面不能为空");
            return;
        }
        if (TextUtils.isEmpty(idCardBackLocalPath) && TextUtils.isEmpty(idCardBackUrl)) {
            BaseApplication.showToast("身份证反面不能为空");
            return;
        }
        if (!uploadImages) {
            final String messageText;
            // "1" asks the user to confirm submission; any other kind asks to confirm saving a
            // draft.
            if ("1".equals(currentKind)) {
                messageText = "是否提交?";
            } else {
                messageText = "是否保存草稿?";
            }
            // jigouCodeText, the two registration numbers and emailText are reassigned above, so
            // they are not effectively final. These final copies let the lambda capture them.
            final String companyName = companyNameText;
            final String socialCreditCode = xinyongCodeText;
            final String usInstitutionCode = jigouCodeText;
            final String bizCode = gongShangZhuCeHaoText;
            final String taxCode = shuiWuDengJiHaoText;
            final String operator = faDingUserText;
            final String operateIdcardNumber = faRenIdcardNumberText2;
            final String mobileTel2 = mobileTel;
            final String email = emailText;
            DialogHelper.getConfirmDialog(this, messageText, (dialog, which) ->
                    uploadImagesThenSubmit(currentKind, companyName, socialCreditCode,
                            usInstitutionCode, bizCode, taxCode,
                            operator, operateIdcardNumber, mobileTel2,
                            email, dialog, which)
            ).show();
        } else {
            // After an upload, all three slots normally have server paths. The record is then sent
            // without a second confirmation.
            if (!TextUtils.isEmpty(businessLicenseUrl) && !TextUtils.isEmpty(idCardFrontUrl) && !TextUtils.isEmpty(idCardBackUrl)) {
                if (presenter != null) {
                    ProgressDialogHelper.showProgress(LegalAuthenticationActivity.this, "正在上传认证信息...", false);
                    presenter.submitLegalAuth(recordId, applyId, currentKind, userName, authStatus, reviewOpinion,
                            companyNameText, organizeTypeName, organizeTypeCode, xinyongCodeText,
                            jigouCodeText, gongShangZhuCeHaoText, shuiWuDengJiHaoText, faDingUserText,
                            faRenIdcardNumberText2, mobileTel, emailText,
                            businessLicenseUrl, idCardFrontUrl, idCardBackUrl);
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                return;
            }
            // A slot still without a server path, for example when the upload returned an empty
            // name for it, leads to another upload of the remaining local files.
            String businessLicenseImage = "";
            if (TextUtils.isEmpty(businessLicenseUrl)) {
                if (TextUtils.isEmpty(businessLicenseLocalPath)) {
                    mImageYingYeZhiZhao.setImageResource(R.mipmap.icon_default_nopic);
                    BaseApplication.showToast("营业执照不能为空");
                    return;
                }
                businessLicenseImage = businessLicenseLocalPath;
            }
            String idCardFrontImage = "";
            if (TextUtils.isEmpty(idCardFrontUrl)) {
                if (TextUtils.isEmpty(idCardFrontLocalPath)) {
                    mImageShenFenZhengZhengMian.setImageResource(R.mipmap.icon_default_nopic);
                    BaseApplication.showToast("身份证正面不能为空");
                    return;
                }
                idCardFrontImage = idCardFrontLocalPath;
            }
            String idCardBackImage = "";
            if (TextUtils.isEmpty(idCardBackUrl)) {
                if (TextUtils.isEmpty(idCardBackLocalPath)) {
                    mImageShenFenZhengFanMian.setImageResource(R.mipmap.icon_default_nopic);
                    BaseApplication.showToast("身份证反面不能为空");
                    return;
                }
                idCardBackImage = idCardBackLocalPath;
            }
            if (presenter != null) {
                ProgressDialogHelper.showProgress(LegalAuthenticationActivity.this, "正在上传图片...", false);
                presenter.uploadImages(currentKind, "", businessLicenseImage, idCardFrontImage, idCardBackImage);
            } else {
                BaseApplication.showToast("网络信号不佳，请重试");
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_legal_authentication;
    }

    @Override
    public void initData() {
        // Starts the load chain. loadLegalPerson answers through onAuthStatusLoaded or
        // onAuthStatusError, and both dismiss this progress dialog. Without a presenter the screen
        // has nothing to load, so it closes.
        super.initData();
        if (presenter != null) {
            ProgressDialogHelper.showProgress(LegalAuthenticationActivity.this, "正在获取认证状态...", false);
            presenter.loadLegalPerson();
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter registers itself through attachPresenter
        new LegalAuthPresenterImpl(this);
        // Created here so that refreshForm, which the presenter callbacks trigger, has a manager
        // to load with.
        requestManager = Glide.with(this);
        // Below KitKat the status-bar spacer is removed. On later versions
        // CommonUtils.adjustViewForStatusBar adjusts it instead.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mTextTitle.setText("企业高级认证");
        // Tapping a document image previews it. Tapping its upload row, bound through @OnClick,
        // replaces it.
        mImageYingYeZhiZhao.setOnClickListener((view) -> previewBusinessLicense(view));
        mImageShenFenZhengZhengMian.setOnClickListener((view) -> previewIdCardFront(view));
        mImageShenFenZhengFanMian.setOnClickListener((view) -> previewIdCardBack(view));
        // The default type is set here so the label shows a value before any record arrives.
        organizeTypeCode = "01";
        organizeTypeName = "普通企业";
        mTextOrganizeType.setText("普通企业");
    }

    @Override
    public void onAuthStatusError(String message) {
        // Presenter callbacks can arrive after the activity is gone. Every callback returns early
        // then and touches no views or dialogs.
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        // Locks the form and blanks the status label. The label is bound in @OnClick and
        // setFormEditable never touches it, so tapping it still reloads the status.
        setFormEditable(false);
        mTextRenZhengStatus.setText("");
        if (TextUtils.isEmpty(message)) {
            BaseApplication.showToast("获取认证状态失败");
        } else {
            BaseApplication.showToast(message);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of taking a photo with the camera
        if (requestCode == 257) {
            if (resultCode == RESULT_OK) {
                // cameraImagePath is set in handlePickChoice. An empty value means no output file
                // was prepared, and a toast reports that no picture was taken.
                if (!TextUtils.isEmpty(cameraImagePath)) {
                    final List<String> paths = new ArrayList<>();
                    paths.add(cameraImagePath);
                    // The compression result comes back through the callback, and only its first
                    // path is used.
                    FileUtils.compressImages(this, paths, new FileUtils.ResultCallback() {


                        @Override
                        public void onFailure(String message) {
                            showToast(message);
                        }

                        @Override
                        public void onSuccess(final List<String> targetPaths) {
                            if (targetPaths != null && targetPaths.size() > 0) {
                                String path = targetPaths.get(0);
                                try {
                                    Bitmap photo = BitmapUtils.decodeFile(path);
                                    // Any EXIF rotation other than 90, including 0, rotates the
                                    // bitmap by 90 degrees and rewrites the file at the same path
                                    // as PNG. A reading of exactly 90 keeps the bitmap as decoded.
                                    int rotation = BitmapUtils.readExifRotation(path);
                                    if (90 != rotation) {
                                        photo = BitmapUtils.rotateBitmap(photo, 90, true);
                                        BitmapUtils.saveBitmapToPath(photo, path, Bitmap.CompressFormat.PNG, false);
                                    }
                                    if (photo != null) {
                                        // Routes the bitmap by pickTarget. Emptying the matching
                                        // server path makes preview and submission use the new
                                        // local file, and makes uploadImagesThenSubmit upload it.
                                        if (pickTarget == 3) {
                                            idCardBackUrl = "";
                                            idCardBackLocalPath = path;
                                            mImageShenFenZhengFanMian.setImageBitmap(photo);
                                        } else if (pickTarget == 2) {
                                            idCardFrontUrl = "";
                                            idCardFrontLocalPath = path;
                                            mImageShenFenZhengZhengMian.setImageBitmap(photo);
                                        } else if (pickTarget == 1) {
                                            businessLicenseUrl = "";
                                            businessLicenseLocalPath = path;
                                            mImageYingYeZhiZhao.setImageBitmap(photo);
                                        } else if (pickTarget == 0) {
                                            faceImageUrl = "";
                                            faceLocalPath = path;
                                            mCircleRealFace.setImageBitmap(photo);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showToast("选择图片失败，请重试");
                                }
                            } else {
                                BaseApplication.showToast("图片压缩路径为空");
                            }
                        }
                    });
                } else {
                    BaseApplication.showToast("未拍摄图片");
                }
            }
        }
        // Result of choosing images from the gallery
        if (requestCode == 260) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    BaseApplication.showToast("未选择图片");
                    return;
                }
                List<Uri> uris = new ArrayList<>();
                //判断是否是单选
                if (data.getData() != null) {
                    uris.add(data.getData());
                } else {
                    //多选的
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            uris.add(item.getUri());
                        }
                    }
                }

                // Only the first processed path is kept, so with several images selected the rest
                // are ignored.
                FileUtils.processSelectedFiles(this, uris, new FileUtils.ResultCallback() {


                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(final List<String> targetPaths) {
                        if (targetPaths != null && targetPaths.size() > 0) {
                            String path = targetPaths.get(0);
                            try {
                                Bitmap photo = BitmapUtils.decodeFile(path);
                                int rotation = BitmapUtils.readExifRotation(path);
                                // Same rotation rule and slot routing as the camera branch above.
                                if (90 != rotation) {
                                    photo = BitmapUtils.rotateBitmap(photo, 90, true);
                                    BitmapUtils.saveBitmapToPath(photo, path, Bitmap.CompressFormat.PNG, false);
                                }
                                if (photo != null) {
                                    if (pickTarget == 3) {
                                        idCardBackUrl = "";
                                        idCardBackLocalPath = path;
                                        mImageShenFenZhengFanMian.setImageBitmap(photo);
                                    } else if (pickTarget == 2) {
                                        idCardFrontUrl = "";
                                        idCardFrontLocalPath = path;
                                        mImageShenFenZhengZhengMian.setImageBitmap(photo);
                                    } else if (pickTarget == 1) {
                                        businessLicenseUrl = "";
                                        businessLicenseLocalPath = path;
                                        mImageYingYeZhiZhao.setImageBitmap(photo);
                                    } else if (pickTarget == 0) {
                                        faceImageUrl = "";
                                        faceLocalPath = path;
                                        mCircleRealFace.setImageBitmap(photo);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("选择图片失败，请重试");
                            }
                        } else {
                            BaseApplication.showToast("未选择图片");
                        }
                    }
                });
            }
        }

    }

    @Override
    @OnClick({R.id.iv_back, R.id.civ_real_face, R.id.ll_real_face, R.id.ll_upload_yingyezhizhao,
            R.id.ll_upload_shenfenzheng_zhengmian, R.id.ll_upload_shenfenzheng_fanmian,
            R.id.tv_left_button, R.id.tv_right_button, R.id.tv_renzheng_status})
    public void onClick(View view) {
        // Every case first asks ClickDebouncer whether the tap followed the previous one too
        // closely, and drops it if so.
        switch (view.getId()) {
            case R.id.iv_back:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.tv_renzheng_status:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Tapping the status label repeats the load started in initData.
                if (presenter != null) {
                    ProgressDialogHelper.showProgress(LegalAuthenticationActivity.this, "正在获取认证状态...", false);
                    presenter.loadLegalPerson();
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
            case R.id.ll_real_face:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Upload rows ask for confirmation first; pickTarget is set only when the user
                // accepts.
                DialogHelper.getConfirmDialog(this, "是否设置真实头像?",
                        (dialog, which) -> confirmPickFaceImage(dialog, which)).show();
                break;
            case R.id.civ_real_face:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // The avatar preview uses the same server-first lookup as the document previews.
                if (TextUtils.isEmpty(faceImageUrl)) {
                    ImageScreenActivity.start(this, faceLocalPath);
                } else {
                    String url = "http://203.0.113.10:8080/creditdatas/" + faceImageUrl.replaceAll("\\\\", "/");
                    ImageScreenActivity.start(this, url);
                }
                break;
            case R.id.ll_upload_yingyezhizhao:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                DialogHelper.getConfirmDialog(this, "是否设置营业执照?",
                        (dialog, which) -> confirmPickBusinessLicense(dialog, which)).show();
                break;
            case R.id.ll_upload_shenfenzheng_zhengmian:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                DialogHelper.getConfirmDialog(this, "是否设置身份证正面?",
                        (dialog, which) -> confirmPickIdCardFront(dialog, which)).show();
                break;
            case R.id.ll_upload_shenfenzheng_fanmian:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                DialogHelper.getConfirmDialog(this, "是否设置身份证反面?",
                        (dialog, which) -> confirmPickIdCardBack(dialog, which)).show();
                break;
            case R.id.tv_left_button:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // The left button saves a draft, kind "0", and the right button submits, kind "1".
                // Both go through the confirm dialog.
                validateAndSubmit(false, "0");
                break;
            case R.id.tv_right_button:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                validateAndSubmit(false, "1");
                break;
            default:
                break;
        }
    }

    @Override
    public void onAuthStatusLoaded(String authStatus) {
        // The authStatus parameter shadows the field. refreshForm(false) reads the field, which
        // holds the status of an earlier record load or null on the first load. The label text set
        // right after refreshForm overrides what it chose.
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        // An empty status or "0" clears and locks the form, shows a toast and closes the screen.
        if (TextUtils.isEmpty(authStatus)) {
            refreshForm(true);
            setFormEditable(false);
            showToast("未认证, 请先进行初级认证");
            finish();
        } else {
            if (TextUtils.equals("0", authStatus)) {
                refreshForm(true);
                setFormEditable(false);
                showToast("未认证, 请先进行初级认证");
                finish();
            } else if (TextUtils.equals("1", authStatus)) {
                refreshForm(false);
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));
                mTextRenZhengStatus.setText("初级认证");
                setFormEditable(false);
                if (presenter != null) {
                    ProgressDialogHelper.showProgress(this, "正在获取认证信息...", true);
                    presenter.loadLegalPersonInfo();
                }
            } else if (TextUtils.equals("2", authStatus)) {
                refreshForm(false);
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.main_orange));
                mTextRenZhengStatus.setText("高级认证");
                setFormEditable(false);
                if (presenter != null) {
                    ProgressDialogHelper.showProgress(this, "正在获取认证信息...", true);
                    presenter.loadLegalPersonInfo();
                }
            } else {
                // Any other status locks the form and blanks the label.
                setFormEditable(false);
                BaseApplication.showToast("获取认证状态失败");
                mTextRenZhengStatus.setText("");
            }
        }
    }

    @Override
    public void onAuthInfoLoaded(String userName, String phoneNumber, String organizeName, String creditCode, String legalRepresentative, String idCardNumber, String applyId, String status, String type, String organizeCode, String businessRegNumber, String taxRegNumber, String email, String recordId, String organizeTypeCode, String organizeTypeName, String authStatus, String authRemark, String businessLicenseUrl, String idCardFrontUrl, String idCardBackUrl) {
        // Stores the record with nulls turned into empty strings, so TextUtils checks and
        // refreshForm see blank values. The organisation type can end up empty here;
        // validateAndSubmit restores the default pair when the form is sent.
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        this.recordId = recordId == null ? "" : recordId;
        this.applyId = applyId == null ? "" : applyId;

        this.userName = userName == null ? "" : userName;
        this.phoneNumber = phoneNumber == null ? "" : phoneNumber;
        this.organizeName = organizeName == null ? "" : organizeName;
        this.creditCode = creditCode == null ? "" : creditCode;

        this.organizeCode = organizeCode == null ? "" : organizeCode;
        this.businessRegNumber = businessRegNumber == null ? "" : businessRegNumber;
        this.taxRegNumber = taxRegNumber == null ? "" : taxRegNumber;
        this.email = email == null ? "" : email;
        this.legalRepresentative = legalRepresentative == null ? "" : legalRepresentative;
        this.idCardNumber = idCardNumber == null ? "" : idCardNumber;
        this.organizeTypeName = organizeTypeName == null ? "" : organizeTypeName;
        this.organizeTypeCode = organizeTypeCode == null ? "" : organizeTypeCode;

        this.authStatus = authStatus == null ? "" : authStatus;
        this.authRemark = authRemark == null ? "" : authRemark;
        // The review comment shown on the form is the remark from the record.
        this.reviewOpinion = this.authRemark;
        this.businessLicenseUrl = businessLicenseUrl == null ? "" : businessLicenseUrl;
        this.idCardFrontUrl = idCardFrontUrl == null ? "" : idCardFrontUrl;
        this.idCardBackUrl = idCardBackUrl == null ? "" : idCardBackUrl;
        // After the form is filled, statuses "0", "-1" and any unrecognised or null value unlock
        // it, while "1" and "2" lock it. For example, a returned record "-1" shows a red status
        // with an editable form. The test uses the raw parameter, so a null status takes the last
        // branch.
        refreshForm(false);
        if ("0".equals(authStatus)) {
            setFormEditable(true);
        } else if ("1".equals(authStatus)) {
            setFormEditable(false);
        } else if ("-1".equals(authStatus)) {
            setFormEditable(true);
        } else if ("2".equals(authStatus)) {
            setFormEditable(false);
        } else {
            setFormEditable(true);
        }
    }

    @Override
    public void onAuthInfoError(String message) {
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        // Locks the form and blanks the status label, as onAuthStatusError does.
        setFormEditable(false);
        mTextRenZhengStatus.setText("");
        if (TextUtils.isEmpty(message)) {
            BaseApplication.showToast("获取认证信息失败");
        } else {
            BaseApplication.showToast(message);
        }
    }

    @Override
    public void onImageUploadError(String message) {
        if (isDestroyed()) {
            return;
        }
        // Local paths and empty server paths stay as they were, so pressing a button again repeats
        // the upload.
        ProgressDialogHelper.dismissProgress();
        if (TextUtils.isEmpty(message)) {
            BaseApplication.showToast("图片上传失败");
        } else {
            BaseApplication.showToast(message);
        }
    }

    @Override
    public void onImageUploadSuccess(String businessType, String faceImage, String yingYeImage, String shenfenzhengZhengmianImage, String shenfenzhengFanmianImage) {
        if (isDestroyed()) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        // Only non-empty returned names replace the stored paths. Slots that already had a server
        // path, and were sent as empty strings, keep it.
        if (!TextUtils.isEmpty(faceImage)) {
            faceImageUrl = faceImage;
        }
        if (!TextUtils.isEmpty(yingYeImage)) {
            businessLicenseUrl = yingYeImage;
        }
        if (!TextUtils.isEmpty(shenfenzhengZhengmianImage)) {
            idCardFrontUrl = shenfenzhengZhengmianImage;
        }
        if (!TextUtils.isEmpty(shenfenzhengFanmianImage)) {
            idCardBackUrl = shenfenzhengFanmianImage;
        }
        BaseApplication.showToast("图片上传成功");
        // Re-reads and re-validates the current form fields before sending the record, using the
        // kind the upload callback passed back.
        validateAndSubmit(true, businessType);
    }

    @Override
    public void onAuthSubmitError(String message) {
        if (isDestroyed()) {
            return;
        }
        // The form and any server paths from an earlier upload are kept, so a retry skips straight
        // to submission when all three paths are set.
        ProgressDialogHelper.dismissProgress();
        if (TextUtils.isEmpty(message)) {
            BaseApplication.showToast("提交认证信息失败, 请重试");
        } else {
            BaseApplication.showToast(message);
        }
    }

    @Override
    public void onAuthSubmitSuccess() {
        if (isDestroyed()) {
            return;
        }
        // After a successful submit the status is reloaded. The new status then decides, through
        // the load chain, whether the form stays editable.
        ProgressDialogHelper.dismissProgress();
        BaseApplication.showToast("提交认证信息成功");
        if (presenter != null) {
            ProgressDialogHelper.showProgress(LegalAuthenticationActivity.this, "正在获取认证状态...", false);
            presenter.loadLegalPerson();
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            finish();
        }
    }

    /**
     * Public entry that forwards a list choice to handlePickChoice with the same dialog, index and
     * text.
     */
    public Unit onPickDialogChoice(MaterialDialog dialog, Integer index, CharSequence text) {
        return handlePickChoice(dialog, index, text);
    }
}
