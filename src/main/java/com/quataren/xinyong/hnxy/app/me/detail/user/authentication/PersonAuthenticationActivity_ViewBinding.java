/*
 * Binds the views of a person-authentication screen's layout to fields of
 * PersonAuthenticationActivity and sends their clicks to that activity's single onClick method.
 * The constructor looks up each view by resource id under the given root and casts it to the type
 * the activity field expects. For fourteen of these views it also attaches a debounced listener
 * that forwards to target.onClick, and it keeps each of those views in a field of this binding.
 * unbind reverses this: it nulls the activity's view fields and detaches the listeners through the
 * stored views. It works only once; a second call throws.
 */
package com.quataren.xinyong.hnxy.app.me.detail.user.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * Owns the link between one activity instance and its views from construction until unbind; after
 * unbind the object is spent.
 */
public class PersonAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so a null value here marks the
   * bindings as already cleared.
   */
  public PersonAuthenticationActivity target;

  /**
   * Each of the following View fields keeps the exact view that got a click listener, so unbind
   * can detach it without another lookup or relying on the activity's fields.
   */
  public View viewRenZhengStatus;

  public View viewSex;

  public View viewNation;

  public View viewZhengZhiMianMao;

  public View viewEducation;

  public View viewZhiCheng;

  public View viewBirthday;

  public View viewWorkStartTime;

  public View viewUploadYingYeZhiZhao;

  public View viewUploadShenFenZhengZhengMian;

  public View viewUploadShenFenZhengFanMian;

  public View viewLeftButton;

  public View viewRightButton;

  /**
   * The back view has no matching activity field, so this reference is the only one unbind has to
   * it.
   */
  public View viewBack;

  /**
   * Must run on the UI thread, after the activity's content view exists under source; a missing id
   * or wrong view type makes the ButterKnife lookup throw an IllegalStateException naming the
   * field from the description string.
   */
  @UiThread
  public PersonAuthenticationActivity_ViewBinding(final PersonAuthenticationActivity target,
      View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so each lookup happens once
    // and the same object is cast, stored and given a listener.
    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTextUserName'", TextView.class);
    // Clickable views are fetched as plain View first, then cast. The description text names both
    // the field and the method, so an error message points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_renzheng_status, "field 'mTextRenZhengStatus' and method 'onClick'");
    target.mTextRenZhengStatus = Utils.castView(view, R.id.tv_renzheng_status, "field 'mTextRenZhengStatus'", TextView.class);
    viewRenZhengStatus = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs its next
    // posted task, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, not this.target, so the listener does not depend
        // on the field that unbind nulls. All fourteen listeners call the same onClick, which has
        // to tell them apart by the view or its id.
        target.onClick(v);
      }
    });
    // Views bound with findRequiredViewAsType only get a field and no listener; their lookup and
    // cast happen in one call.
    target.mTextShenHeYiJian = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_yijian, "field 'mTextShenHeYiJian'", TextView.class);
    target.mEditRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEditRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTextSex' and method 'onClick'");
    target.mTextSex = Utils.castView(view, R.id.tv_sex, "field 'mTextSex'", TextView.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'mTextNation' and method 'onClick'");
    target.mTextNation = Utils.castView(view, R.id.tv_nation, "field 'mTextNation'", TextView.class);
    viewNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengzhi_mianmao, "field 'mTextZhengZhiMianMao' and method 'onClick'");
    target.mTextZhengZhiMianMao = Utils.castView(view, R.id.tv_zhengzhi_mianmao, "field 'mTextZhengZhiMianMao'", TextView.class);
    viewZhengZhiMianMao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'mTextEducation' and method 'onClick'");
    target.mTextEducation = Utils.castView(view, R.id.tv_education, "field 'mTextEducation'", TextView.class);
    viewEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhicheng, "field 'mTextZhiCheng' and method 'onClick'");
    target.mTextZhiCheng = Utils.castView(view, R.id.tv_zhicheng, "field 'mTextZhiCheng'", TextView.class);
    viewZhiCheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTextBirthday' and method 'onClick'");
    target.mTextBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTextBirthday'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ID card, address, phone, telephone and work unit inputs are plain EditText fields with
    // no click handling here.
    target.mEditIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'mEditIdcardNumber'", EditText.class);
    target.mEditIdcardAddress = Utils.findRequiredViewAsType(source, R.id.et_idcard_address, "field 'mEditIdcardAddress'", EditText.class);
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'mEditAddress'", EditText.class);
    target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEditPhoneNumber'", EditText.class);
    target.mEditTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.et_telephone_number, "field 'mEditTelephoneNumber'", EditText.class);
    target.mEditWorkUnit = Utils.findRequiredViewAsType(source, R.id.et_work_unit, "field 'mEditWorkUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_work_start_time, "field 'mTextWorkStartTime' and method 'onClick'");
    target.mTextWorkStartTime = Utils.castView(view, R.id.tv_work_start_time, "field 'mTextWorkStartTime'", TextView.class);
    viewWorkStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three upload containers are LinearLayouts, not TextViews, so they must be cast to
    // LinearLayout.class or the cast fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_upload_yingyezhizhao, "field 'mLinearUploadYingYeZhiZhao' and method 'onClick'");
    target.mLinearUploadYingYeZhiZhao = Utils.castView(view, R.id.ll_upload_yingyezhizhao, "field 'mLinearUploadYingYeZhiZhao'", LinearLayout.class);
    viewUploadYingYeZhiZhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_shenfenzheng_zhengmian, "field 'mLinearUploadShenFenZhengZhengMian' and method 'onClick'");
    target.mLinearUploadShenFenZhengZhengMian = Utils.castView(view, R.id.ll_upload_shenfenzheng_zhengmian, "field 'mLinearUploadShenFenZhengZhengMian'", LinearLayout.class);
    viewUploadShenFenZhengZhengMian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_shenfenzheng_fanmian, "field 'mLinearUploadShenFenZhengFanMian' and method 'onClick'");
    target.mLinearUploadShenFenZhengFanMian = Utils.castView(view, R.id.ll_upload_shenfenzheng_fanmian, "field 'mLinearUploadShenFenZhengFanMian'", LinearLayout.class);
    viewUploadShenFenZhengFanMian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The upload labels and preview images inside the containers get fields only. Taps on them
    // reach onClick through the enclosing LinearLayout listeners set above.
    target.mTextUploadYingYeZhiZhao = Utils.findRequiredViewAsType(source, R.id.tv_upload_yingyezhizhao, "field 'mTextUploadYingYeZhiZhao'", TextView.class);
    target.mTextUploadShenFenZhengZhengMian = Utils.findRequiredViewAsType(source, R.id.tv_upload_shenfenzheng_zhengmian, "field 'mTextUploadShenFenZhengZhengMian'", TextView.class);
    target.mTextUploadShenFenZhengFanMian = Utils.findRequiredViewAsType(source, R.id.tv_upload_shenfenzheng_fanmian, "field 'mTextUploadShenFenZhengFanMian'", TextView.class);
    target.mImageYingYeZhiZhao = Utils.findRequiredViewAsType(source, R.id.iv_yingyezhizhao, "field 'mImageYingYeZhiZhao'", ImageView.class);
    target.mImageShenFenZhengZhengMian = Utils.findRequiredViewAsType(source, R.id.iv_shenfenzheng_zhengmian, "field 'mImageShenFenZhengZhengMian'", ImageView.class);
    target.mImageShenFenZhengFanMian = Utils.findRequiredViewAsType(source, R.id.iv_shenfenzheng_fanmian, "field 'mImageShenFenZhengFanMian'", ImageView.class);
    // The two bottom buttons share onClick with every other clickable view, so their actions are
    // chosen inside the activity by view id.
    view = Utils.findRequiredView(source, R.id.tv_left_button, "field 'mTextLeftButton' and method 'onClick'");
    target.mTextLeftButton = Utils.castView(view, R.id.tv_left_button, "field 'mTextLeftButton'", TextView.class);
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'mTextRightButton' and method 'onClick'");
    target.mTextRightButton = Utils.castView(view, R.id.tv_right_button, "field 'mTextRightButton'", TextView.class);
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description mentions only the method, because R.id.iv_back is needed just for its click
    // and is never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, otherwise the
   * activity fields and listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and clears it before the rest of the work, so a second unbind
    // fails at the null check instead of hitting already-nulled view fields.
    PersonAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so activity code running after
    // unbind must not read them.
    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mTextUserName = null;
    target.mTextRenZhengStatus = null;
    target.mTextShenHeYiJian = null;
    target.mEditRealName = null;
    target.mTextSex = null;
    target.mTextNation = null;
    target.mTextZhengZhiMianMao = null;
    target.mTextEducation = null;
    target.mTextZhiCheng = null;
    target.mTextBirthday = null;
    target.mEditIdcardNumber = null;
    target.mEditIdcardAddress = null;
    target.mEditAddress = null;
    target.mEditPhoneNumber = null;
    target.mEditTelephoneNumber = null;
    target.mEditWorkUnit = null;
    target.mTextWorkStartTime = null;
    target.mLinearUploadYingYeZhiZhao = null;
    target.mLinearUploadShenFenZhengZhengMian = null;
    target.mLinearUploadShenFenZhengFanMian = null;
    target.mTextUploadYingYeZhiZhao = null;
    target.mTextUploadShenFenZhengZhengMian = null;
    target.mTextUploadShenFenZhengFanMian = null;
    target.mImageYingYeZhiZhao = null;
    target.mImageShenFenZhengZhengMian = null;
    target.mImageShenFenZhengFanMian = null;
    target.mTextLeftButton = null;
    target.mTextRightButton = null;

    // Listeners are removed through this binding's own references, because the activity fields
    // were just cleared and the back view never had one. Each view is detached and then forgotten,
    // so neither the view nor this binding keeps the other's callbacks alive.
    viewRenZhengStatus.setOnClickListener(null);
    viewRenZhengStatus = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewNation.setOnClickListener(null);
    viewNation = null;
    viewZhengZhiMianMao.setOnClickListener(null);
    viewZhengZhiMianMao = null;
    viewEducation.setOnClickListener(null);
    viewEducation = null;
    viewZhiCheng.setOnClickListener(null);
    viewZhiCheng = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewWorkStartTime.setOnClickListener(null);
    viewWorkStartTime = null;
    viewUploadYingYeZhiZhao.setOnClickListener(null);
    viewUploadYingYeZhiZhao = null;
    viewUploadShenFenZhengZhengMian.setOnClickListener(null);
    viewUploadShenFenZhengZhengMian = null;
    viewUploadShenFenZhengFanMian.setOnClickListener(null);
    viewUploadShenFenZhengFanMian = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
    // The back view is handled last, like the others, by detaching its listener and dropping the
    // reference. After this the binding holds no views and no activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
