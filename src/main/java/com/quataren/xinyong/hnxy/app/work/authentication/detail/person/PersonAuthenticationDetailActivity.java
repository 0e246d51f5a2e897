/*
 * Shows one person's authentication record for review and sends the reviewer's decision back
 * through a presenter. The record arrives as a serializable "entity" extra put there by start;
 * initWidget reads it, creates the presenter and paints the views with fillViews, and initData
 * then asks the presenter to reload the record by id. Each presenter callback (showPersonAuth,
 * showInitError, showError, onSubmitSuccess) closes the progress dialog, and showPersonAuth swaps
 * in the fresh record and repaints. The left button turns the checked radio button into a status
 * code and submits it with the trimmed feedback text, while image taps open a full-screen viewer
 * using the same URL prefixing as fillViews.
 */
package com.quataren.xinyong.hnxy.app.work.authentication.detail.person;

import c.d.a.a.a.i.e.a.person.PersonAuthPresenter;
import c.d.a.a.a.i.e.a.person.PersonAuthPresenterImpl;
import c.d.a.a.a.i.e.a.person.PersonAuthView;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.ClickDebouncer;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.me.detail.ImageScreenActivity;
import com.quataren.xinyong.hnxy.app.work.authentication.entity.PersonAuthenticationEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 功能:个人认证详情
 **/
public class PersonAuthenticationDetailActivity extends BaseBackNoToolBarActivity implements View.OnClickListener, PersonAuthView {

    private static final String REQUEST_HOST_ADDRESS = "http://203.0.113.10:8080/creditdatas/";

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;

    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    @BindView(R.id.tv_user_name)
    public TextView mTextUserName;

    @BindView(R.id.tv_phone_number)
    public TextView mTextPhoneNumber;

    @BindView(R.id.tv_email)
    public TextView mTextEmail;

    @BindView(R.id.iv_real_face)
    public ImageView mImageRealFace;

    @BindView(R.id.iv_image_one)
    public ImageView mImageOne;

    @BindView(R.id.iv_image_two)
    public ImageView mImageTwo;

    @BindView(R.id.rg_group)
    public RadioGroup mRadioGroup;

    @BindView(R.id.et_result)
    public EditText mEditResult;

    /**
     * Record that is shown and submitted; showPersonAuth replaces it wholesale, so later clicks
     * and submits use the reloaded values.
     */
    public PersonAuthenticationEntity.DataBean authenticationData;
    /**
     * Set only through attachPresenter and null until then; initData and the submit path check for
     * null and close the screen in that case.
     */
    public PersonAuthPresenter presenter;
    /**
     * Glide request manager bound to this activity, shared by the three image loads in fillViews.
     */
    public RequestManager imageRequestManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_authentication_detail;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The status-bar spacer is hidden below KitKat and otherwise handed to
        // CommonUtils.adjustViewForStatusBar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        mTextTitle.setText("个人认证审核");
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));

        imageRequestManager = Glide.with(this);

        authenticationData = null;
        Intent intent = getIntent();
        if (null != intent) {
            // The cast relies on the extra having been written by start; a missing extra leaves
            // null, and the screen ends below.
            authenticationData = (PersonAuthenticationEntity.DataBean) intent.getSerializableExtra("entity");
        }

        // Returning here skips the presenter, the listeners and fillViews, all of which read
        // authenticationData.
        if (null == authenticationData) {
            BaseApplication.showToast("认证功能打开失败，请稍后重试");
            finish();
            return;
        }

        // The new instance is not kept here; the presenter field is filled only if attachPresenter
        // is called with it.
        new PersonAuthPresenterImpl(this);

        mImageRealFace.setOnClickListener(v -> onHeadPhotoClick(v));
        mImageOne.setOnClickListener(v -> onIdCardFrontClick(v));
        mImageTwo.setOnClickListener(v -> onIdCardBackClick(v));

        fillViews();
    }

    @Override
    public void initData() {
        super.initData();
        // loadPersonAuth reloads the record by its id; the answer comes back in showPersonAuth or
        // showInitError, and both dismiss this progress dialog.
        if (null != presenter) {
            showProgress("初始化认证信息...");
            presenter.loadPersonAuth(authenticationData.getId());
        } else {
            BaseApplication.showToast("网络信号不佳，请重试");
            finish();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onHeadPhotoClick(View v) {
        // A tap that ClickDebouncer reports as too fast is ignored.
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        String value = authenticationData.getFile_head_photo();
        // An empty photo path opens nothing; a relative one gets REQUEST_HOST_ADDRESS prepended
        // before the viewer starts.
        if (!TextUtils.isEmpty(value)) {
            if (!value.startsWith("http://") && !value.startsWith("https://")) {
                value = REQUEST_HOST_ADDRESS + value;
            }
            ImageScreenActivity.start(this, value);
        }
    }

    /**
     * Same flow as onHeadPhotoClick, for the file_idcard_zmz image shown in mImageOne.
     */
    private void onIdCardFrontClick(View v) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        String value = authenticationData.getFile_idcard_zmz();

        if (!TextUtils.isEmpty(value)) {
            if (!value.startsWith("http://") && !value.startsWith("https://")) {
                value = REQUEST_HOST_ADDRESS + value;
            }
            ImageScreenActivity.start(this, value);
        }
    }

    /**
     * Same flow as onHeadPhotoClick, for the file_idcard_fmz image shown in mImageTwo.
     */
    private void onIdCardBackClick(View v) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        String value = authenticationData.getFile_idcard_fmz();

        if (!TextUtils.isEmpty(value)) {
            if (!value.startsWith("http://") && !value.startsWith("https://")) {
                value = REQUEST_HOST_ADDRESS + value;
            }
            ImageScreenActivity.start(this, value);
        }
    }

    /**
     * Puts the record under the "entity" key that initWidget reads back, so the two keys must stay
     * equal.
     */
    public static void start(Context context, PersonAuthenticationEntity.DataBean data) {
        Intent intent = new Intent(context, PersonAuthenticationDetailActivity.class);
        intent.putExtra("entity", data);
        context.startActivity(intent);
    }

    /**
     * Repaints every view from authenticationData, so it can run again after a reload; empty
     * strings clear the text fields instead of leaving the old values.
     */
    public final void fillViews() {
        String name = authenticationData.getName();
        String mobile = authenticationData.getMobile();
        String email = authenticationData.getEmail();
        String front = authenticationData.getFile_head_photo();
        String one = authenticationData.getFile_idcard_zmz();
        String two = authenticationData.getFile_idcard_fmz();
        String state = authenticationData.getCer_status();
        String result = authenticationData.getCer_result();

        if (TextUtils.isEmpty(name)) {
            mTextUserName.setText("");
        } else {
            mTextUserName.setText(name);
        }

        if (TextUtils.isEmpty(mobile)) {
            mTextPhoneNumber.setText("");
        } else {
            mTextPhoneNumber.setText(mobile);
        }

        if (TextUtils.isEmpty(email)) {
            mTextEmail.setText("");
        } else {
            mTextEmail.setText(email);
        }

        // Each path is made absolute the same way as in the click handlers and then passed through
        // ApiClient.mapUrl; memory and disk caching are off, so every repaint fetches the image
        // again, and a missing path shows the default picture.
        if (!TextUtils.isEmpty(front)) {
            if (!front.startsWith("http://") && !front.startsWith("https://")) {
                front = REQUEST_HOST_ADDRESS + front;
            }
            imageRequestManager
                    .load(app.credit.api.ApiClient.mapUrl(front))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default_nopic)
                    .error(R.mipmap.icon_default_nopic)
                    .into(mImageRealFace);
        } else {
            mImageRealFace.setImageResource(R.mipmap.icon_default_nopic);
        }

        if (!TextUtils.isEmpty(one)) {
            if (!one.startsWith("http://") && !one.startsWith("https://")) {
                one = REQUEST_HOST_ADDRESS + one;
            }
            imageRequestManager
                    .load(app.credit.api.ApiClient.mapUrl(one))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default_nopic)
                    .error(R.mipmap.icon_default_nopic)
                    .into(mImageOne);
        } else {
            mImageOne.setImageResource(R.mipmap.icon_default_nopic);
        }

        if (!TextUtils.isEmpty(two)) {
            if (!two.startsWith("http://") && !two.startsWith("https://")) {
                two = REQUEST_HOST_ADDRESS + two;
            }
            imageRequestManager
                    .load(app.credit.api.ApiClient.mapUrl(two))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default_nopic)
                    .error(R.mipmap.icon_default_nopic)
                    .into(mImageTwo);
        } else {
            mImageTwo.setImageResource(R.mipmap.icon_default_nopic);
        }

        // Status code to radio button: "3" checks rb_fail, "2" checks rb_success, and anything
        // else, null included, checks rb_ren_gong; onClick maps these buttons back to "3", "2" and
        // "1".
        if ("3".equals(state)) {
            mRadioGroup.check(R.id.rb_fail);
        } else if ("2".equals(state)) {
            mRadioGroup.check(R.id.rb_success);
        } else {
            mRadioGroup.check(R.id.rb_ren_gong);
        }

        if (TextUtils.isEmpty(result)) {
            mEditResult.setText("");
        } else {
            mEditResult.setText(result);
        }
    }

    @Override
    public void showInitError(String description) {
        // A callback that arrives after the activity is destroyed returns at once, so no dialog,
        // toast or finish runs on a dead screen.
        if (isDestroyed()) return;
        dismissProgress();

        // An empty description falls back to a generic message; unlike showError, a load failure
        // closes the screen because there is no record left to review.
        if (TextUtils.isEmpty(description)) {
            BaseApplication.showToast("操作失败,请重试");
        } else {
            BaseApplication.showToast(description);
        }
        finish();
    }

    @Override
    public void showPersonAuth(PersonAuthenticationEntity.DataBean data) {
        if (isDestroyed()) return;
        dismissProgress();

        // The loaded record replaces the one from the intent before repainting, so a submit uses
        // the loaded id, name and mobile.
        this.authenticationData = data;
        fillViews();
    }

    @Override
    public void showError(String description) {
        if (isDestroyed()) return;
        dismissProgress();

        // The message is shown but the screen stays open, so the reviewer can submit again.
        if (TextUtils.isEmpty(description)) {
            BaseApplication.showToast("操作失败,请重试");
        } else {
            BaseApplication.showToast(description);
        }
    }

    @Override
    public void onSubmitSuccess() {
        if (isDestroyed()) return;
        dismissProgress();

        BaseApplication.showToast("提交认证结果成功");
        finish();
    }

    @Override
    public void attachPresenter(PersonAuthPresenter presenter) {
        // The only place presenter is assigned; see the null checks in initData and onClick.
        this.presenter = presenter;
    }

    /**
     * The ViewBinding class attaches this method to both buttons; each branch below also consults
     * ClickDebouncer before acting.
     */
    @OnClick({R.id.tv_left_button, R.id.tv_right_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left_button: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // When no button is checked the group returns -1, which falls to the last branch
                // and asks the user to pick a status.
                int radioButtonId = mRadioGroup.getCheckedRadioButtonId();
                String state;
                if (radioButtonId == R.id.rb_ren_gong) {
                    state = "1";
                } else if (radioButtonId == R.id.rb_success) {
                    state = "2";
                } else if (radioButtonId == R.id.rb_fail) {
                    state = "3";
                } else {
                    BaseApplication.showToast("请选择认证状态");
                    return;
                }

                // The feedback is trimmed, so input made only of whitespace counts as empty and
                // blocks the submit.
                String result = mEditResult.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    BaseApplication.showToast("请填写认证结果反馈");
                    return;
                }

                // Sends the current record's id, name and mobile with the chosen status and
                // feedback; the answer comes back through onSubmitSuccess or showError.
                if (null != presenter) {
                    showProgress("正在提交认证信息...");
                    presenter.updatePersonAuth(authenticationData.getId(), authenticationData.getName(), authenticationData.getMobile(), state, result);
                } else {
                    BaseApplication.showToast("网络信号不佳，请重试");
                    finish();
                }
            }
            break;

            // The right button closes the screen without submitting anything.
            case R.id.tv_right_button: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                finish();
            }
            break;
            default:
                break;
        }
    }

}
