/*
 * Shows one enterprise authentication record for review and submits an approve or reject decision
 * along with a written feedback text. The record arrives as a serialized extra through start.
 * initWidget reads it and showEntityInfo renders it, and it is refreshed when the presenter calls
 * showEnterpriseAuth with the data that initData fetched. The presenter lives in a field set
 * through attachPresenter. Each network action shows a progress dialog that a presenter callback
 * dismisses, and every callback returns early once the activity is destroyed. Tapping an image
 * opens a full screen viewer, and the detail link opens a credit record with a signed key.
 */
package com.quataren.xinyong.hnxy.app.work.authentication.detail.enterprise;

import c.d.a.a.a.i.e.a.enterprise.EnterpriseAuthPresenter;
import c.d.a.a.a.i.e.a.enterprise.EnterpriseAuthPresenterImpl;
import c.d.a.a.a.i.e.a.enterprise.EnterpriseAuthView;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import lib.sign.SignUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.quataren.xinyong.hnxy.app.me.detail.ImageScreenActivity;
import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.app.work.authentication.entity.EnterpriseAuthenticationEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import com.rjsoft.hncredit.xyhn.R;

public class EnterpriseAuthenticationDetailActivity extends BaseBackNoToolBarActivity
        implements EnterpriseAuthView, View.OnClickListener {

    // -----------------------------------------------------------------------------------
    // fields

    public RequestManager requestManager;
    /**
     * Stays null until attachPresenter runs; every network action checks it and closes the screen
     * while it is still null.
     */
    public EnterpriseAuthPresenter presenter;

    /**
     * The record under review: first the copy passed in the intent, later replaced by the one the
     * presenter loads, so the id and image paths used by the click handlers follow the latest
     * data.
     */
    public EnterpriseAuthenticationEntity.DataBean entity;

    // -----------------------------------------------------------------------------------
    // base method

    // attach presenter to this view
    @Override
    public void attachPresenter(EnterpriseAuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_authentication_detail;
    }

    // -----------------------------------------------------------------------------------
    // butterknife binding

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;
    @BindView(R.id.tv_unit_name)
    public TextView mTextUnitName;
    @BindView(R.id.tv_unit_code)
    public TextView mTextUnitCode;
    @BindView(R.id.tv_legal_name)
    public TextView mTextLegalName;
    @BindView(R.id.tv_legal_idcard)
    public TextView mTextLegalIdcard;
    @BindView(R.id.iv_real_face)
    public ImageView mImageRealFace;
    @BindView(R.id.iv_image_one)
    public ImageView mImageOne;
    @BindView(R.id.iv_image_two)
    public ImageView mImageTwo;
    @BindView(R.id.tv_state)
    public TextView mTextState;
    @BindView(R.id.et_result)
    public EditText mEditResult;

    private void onBackClicked(View view) {
        finish();
    }

    private void onHeadPhotoClicked(View view) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        String photo = entity.getFile_head_photo();
        if (!TextUtils.isEmpty(photo)) {
            if (!photo.startsWith("http://")
                    && !photo.startsWith("https://")) {
                photo = "http://203.0.113.10:8080/creditdatas/" + photo;
            }
            ImageScreenActivity.start(EnterpriseAuthenticationDetailActivity.this, photo);
        }
    }

    /**
     * Same flow as the head photo handler, applied to the legal person certificate path.
     */
    private void onLegalPersonCertClicked(View view) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        String front = entity.getFile_frZz();
        if (!TextUtils.isEmpty(front)) {
            if (!front.startsWith("http://")
                    && !front.startsWith("https://")) {
                front = "http://203.0.113.10:8080/creditdatas/" + front;
            }
            ImageScreenActivity.start(EnterpriseAuthenticationDetailActivity.this, front);
        }
    }

    /**
     * Same flow again for the business licence path; these three handlers and showEntityInfo each
     * repeat the prefix rule, so any change to it must be made in every copy.
     */
    private void onBusinessLicenseClicked(View view) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        String back = entity.getFile_yeZz();
        if (!TextUtils.isEmpty(back)) {
            if (!back.startsWith("http://")
                    && !back.startsWith("https://")) {
                back = "http://203.0.113.10:8080/creditdatas/" + back;
            }
            ImageScreenActivity.start(EnterpriseAuthenticationDetailActivity.this, back);
        }
    }

    /**
     * Handles the four views wired by the view binding. Approve and reject share one sequence:
     * debounce, require non-empty trimmed feedback (the user stays on the screen), require a
     * record id (otherwise the screen closes), then submit through the presenter and wait for
     * onSubmitSuccess or showError to dismiss the progress dialog. The two differ only in the
     * status string they send.
     */
    @Override
    @OnClick({R.id.tv_middle_button, R.id.tv_left_button, R.id.tv_right_button, R.id.tv_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_middle_button: {   /*驳回*/
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Because of the trim, feedback made only of spaces counts as empty and is
                // refused.
                String result = mEditResult.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    BaseApplication.showToast("请填写认证结果反馈");
                    return;
                }
                if (TextUtils.isEmpty(entity.getId())) {
                    BaseApplication.showToast("获取认证信息出错，请稍后重试");
                    finish();
                    return;
                }
                if (presenter != null) {
                    showProgress("正在提交认证信息...");
                    // status of entity pass: 0-success | 1-failed
                    presenter.updateEnterpriseAuth(entity.getId(), "1", result);
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
            }
            case R.id.tv_left_button: { /*通过*/
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                String result = mEditResult.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    BaseApplication.showToast("请填写认证结果反馈");
                    return;
                }
                if (TextUtils.isEmpty(entity.getId())) {
                    BaseApplication.showToast("获取认证信息出错，请稍后重试");
                    finish();
                    return;
                }
                if (presenter != null) {
                    showProgress("正在提交认证信息...");
                    // status of entity pass: 0-success | 1-failed
                    presenter.updateEnterpriseAuth(entity.getId(), "0", result);
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
                break;
            }
            // Cancel closes the screen without submitting anything.
            case R.id.tv_right_button:  /*取消*/
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.tv_detail: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // The credit detail screen gets the credit id plus a signature of the id joined to
                // a fixed suffix; a null id concatenates as the text null, giving "null_XYBSMS".
                final String creditID = entity.getXybsm();
                String keySeed = creditID + "_XYBSMS";
                CreditDetailActivity.start(this, creditID, SignUtil.sign(keySeed));
                break;
            }
        }
    }

    // -----------------------------------------------------------------------------------
    // implement

    public static void start(Context context, EnterpriseAuthenticationEntity.DataBean entity) {
        // The record is stored as a serializable extra under the same key that initWidget reads
        // back, so the two key strings must match.
        final Intent starter = new Intent(context, EnterpriseAuthenticationDetailActivity.class);
        starter.putExtra("entity", entity);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        super.initData();
        if (presenter != null) {
            showProgress("初始化认证信息...");
            presenter.loadEnterpriseAuth(entity.getId());
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            finish();
        }
    }

    @Override
    public void initWidget() {
        // The status bar spacer is hidden below KitKat and sized by CommonUtils on later versions.
        super.initWidget();
        // adjust status bar
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        // view
        mTextTitle.setText("企业认证审核");
        findViewById(R.id.iv_back).setOnClickListener(l -> onBackClicked(l));
        // request manager
        requestManager = Glide.with(this);
        // try to get intent entity
        entity = null;
        // entity is reset to null first, so a missing intent or extra leaves it null and the
        // screen closes with a toast before the presenter or listeners are set up.
        final Intent receiver = getIntent();
        if (receiver != null) {
            entity = (EnterpriseAuthenticationEntity.DataBean) receiver.getSerializableExtra("entity");
        }
        if (entity == null) {
            BaseApplication.showToast("认证功能打开失败，请稍后重试");
            finish();
            return;
        }
        // presenter instance, hands itself back through attachPresenter
        new EnterpriseAuthPresenterImpl(this);
        // image click
        mImageRealFace.setOnClickListener(l -> onHeadPhotoClicked(l));
        // Each image view opens its own file path; these listeners are attached only after entity
        // is known to be non-null.
        mImageOne.setOnClickListener(l -> onLegalPersonCertClicked(l));
        mImageTwo.setOnClickListener(l -> onBusinessLicenseClicked(l));
        // update content
        showEntityInfo();
    }

    /**
     * Copies every field of entity into the views. Empty text fields are cleared rather than left
     * holding old content, an unknown status clears the status line, and any saved result text
     * prefills the feedback box. Each image loads through Glide with both the memory and disk
     * caches skipped, so a file replaced under the same path is fetched again. The default picture
     * shows while loading, on failure, or when the path is empty.
     */
    public final void showEntityInfo() {
        // get information
        String name = entity.getName();
        String unitCode = entity.getCredit_code();
        String legalName = entity.getLegal_person();
        String idCard = entity.getLegal_person_idcard_no();
        String status = entity.getCer_status(); // 2-待认证 | 1-认证不通过 | 0-认证通过
        String photoUrl = entity.getFile_head_photo();
        String frontUrl = entity.getFile_frZz();
        String backUrl = entity.getFile_yeZz();
        String reason = entity.getCer_result();
        // display information
        if (TextUtils.isEmpty(name)) {
            mTextUnitName.setText("");
        } else {
            mTextUnitName.setText(name);
        }
        if (TextUtils.isEmpty(unitCode)) {
            mTextUnitCode.setText("");
        } else {
            mTextUnitCode.setText(unitCode);
        }
        if (TextUtils.isEmpty(legalName)) {
            mTextLegalName.setText("");
        } else {
            mTextLegalName.setText(legalName);
        }
        if (TextUtils.isEmpty(idCard)) {
            mTextLegalIdcard.setText("");
        } else {
            mTextLegalIdcard.setText(idCard);
        }
        // Comparing as "2".equals(status) lets a null status fall through to the empty text.
        if ("2".equals(status)) {
            mTextState.setText("已提交审核，等待认证！");
        } else if ("1".equals(status)) {
            mTextState.setText("认证不通过！");
        } else if ("0".equals(status)) {
            mTextState.setText("认证通过！");
        } else {
            mTextState.setText("");
        }
        // load image
        if (!TextUtils.isEmpty(photoUrl)) {
            // Relative paths get the same image server prefix as in the click handlers before the
            // URL is mapped.
            if (!photoUrl.startsWith("http://")
                    && !photoUrl.startsWith("https://")) {
                photoUrl = "http://203.0.113.10:8080/creditdatas/" + photoUrl;
            }
            requestManager
                    .load(app.credit.api.ApiClient.mapUrl(photoUrl))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default_nopic)
                    .error(R.mipmap.icon_default_nopic)
                    .into(mImageRealFace);
        } else {
            mImageRealFace.setImageResource(R.mipmap.icon_default_nopic);
        }
        if (!TextUtils.isEmpty(frontUrl)) {
            if (!frontUrl.startsWith("http://")
                    && !frontUrl.startsWith("https://")) {
                frontUrl = "http://203.0.113.10:8080/creditdatas/" + frontUrl;
            }
            requestManager
                    .load(app.credit.api.ApiClient.mapUrl(frontUrl))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default_nopic)
                    .error(R.mipmap.icon_default_nopic)
                    .into(mImageOne);
        } else {
            mImageOne.setImageResource(R.mipmap.icon_default_nopic);
        }
        if (!TextUtils.isEmpty(backUrl)) {
            if (!backUrl.startsWith("http://")
                    && !backUrl.startsWith("https://")) {
                backUrl = "http://203.0.113.10:8080/creditdatas/" + backUrl;
            }
            requestManager
                    .load(app.credit.api.ApiClient.mapUrl(backUrl))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default_nopic)
                    .error(R.mipmap.icon_default_nopic)
                    .into(mImageTwo);
        } else {
            mImageTwo.setImageResource(R.mipmap.icon_default_nopic);
        }
        // A previous decision result is placed in the editable box, so the reviewer sees the
        // earlier feedback and can change it.
        if (TextUtils.isEmpty(reason)) {
            mEditResult.setText("");
        } else {
            mEditResult.setText(reason);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Presenter callbacks can arrive after the activity is gone; each callback returns early
        // in that case instead of touching dialogs or finishing.
        if (isDestroyed()) {
            return;
        }
        dismissProgress();
        // Used for submit failures: the screen stays open so the reviewer can retry, and an empty
        // message falls back to a generic failure toast.
        if (TextUtils.isEmpty(errorMsg)) {
            BaseApplication.showToast("操作失败,请重试");
        } else {
            BaseApplication.showToast(errorMsg);
        }
    }

    @Override
    public void showInitError(String errorMsg) {
        if (isDestroyed()) {
            return;
        }
        dismissProgress();
        if (TextUtils.isEmpty(errorMsg)) {
            BaseApplication.showToast("操作失败,请重试");
        } else {
            BaseApplication.showToast(errorMsg);
        }
        // Unlike showError, a failed initial load closes the screen, since there is no record to
        // review.
        finish();
    }

    @Override
    public void showEnterpriseAuth(EnterpriseAuthenticationEntity.DataBean entity) {
        if (isDestroyed()) {
            return;
        }
        dismissProgress();
        // The loaded record replaces the intent copy before the views are redrawn.
        this.entity = entity;
        showEntityInfo();
    }

    @Override
    public void onSubmitSuccess() {
        if (isDestroyed()) {
            return;
        }
        dismissProgress();
        BaseApplication.showToast("提交认证结果成功");
        // Closes after a successful submit, once the progress dialog has been dismissed.
        finish();
    }

}
