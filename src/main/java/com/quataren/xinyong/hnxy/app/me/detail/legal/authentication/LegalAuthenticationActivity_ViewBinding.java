/*
 * Connects LegalAuthenticationActivity to its layout. The constructor looks up each view by
 * resource id inside the given root view and stores it into the activity's fields. It gives nine
 * views click listeners that all forward to the single target.onClick(View). References to those
 * nine clickable views are kept in this object's fields so unbind() can later detach their
 * listeners. The constructor must run on the UI thread after the layout exists, and unbind() may
 * be called once; afterwards the activity's view fields and this object's view references are all
 * null.
 */
package com.quataren.xinyong.hnxy.app.me.detail.legal.authentication;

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
 * Holds the activity only between construction and unbind(); a null target marks the binding as
 * already cleared.
 */
public class LegalAuthenticationActivity_ViewBinding implements Unbinder {
  public LegalAuthenticationActivity target;

  /**
   * Each View field below is kept only so unbind() can remove the click listener the constructor
   * set on it.
   */
  public View renZhengStatusView;

  public View realFaceView;

  public View circleRealFaceView;

  public View uploadYingYeZhiZhaoView;

  public View uploadShenFenZhengZhengMianView;

  public View uploadShenFenZhengFanMianView;

  public View leftButtonView;

  public View rightButtonView;

  public View backView;

  /**
   * Every lookup uses the required form, so a missing id makes the library throw
   * IllegalStateException carrying the quoted description, and a view of the wrong class fails its
   * cast the same way; one bad layout aborts binding part-way, leaving the fields assigned before
   * it already set.
   */
  @UiThread
  public LegalAuthenticationActivity_ViewBinding(final LegalAuthenticationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the typed field, remembered
    // for unbind(), and given its listener.
    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTextUserName'", TextView.class);
    // Found as a plain View first because the same instance is needed both for the typed TextView
    // field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.tv_renzheng_status, "field 'mTextRenZhengStatus' and method 'onClick'");
    target.mTextRenZhengStatus = Utils.castView(view, R.id.tv_renzheng_status, "field 'mTextRenZhengStatus'", TextView.class);
    renZhengStatusView = view;
    // The debouncing listener drops a further click that arrives before the main thread has reset
    // it, so a rapid double tap reaches onClick once; onClick receives the tapped view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextShenHeYiJian = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_yijian, "field 'mTextShenHeYiJian'", TextView.class);
    target.mTextOrganizeName = Utils.findRequiredViewAsType(source, R.id.tv_organize_name, "field 'mTextOrganizeName'", TextView.class);
    target.mTextOrganizeType = Utils.findRequiredViewAsType(source, R.id.tv_organize_type, "field 'mTextOrganizeType'", TextView.class);
    target.mTextXinYongCode = Utils.findRequiredViewAsType(source, R.id.tv_xinyong_code, "field 'mTextXinYongCode'", TextView.class);
    target.mEditOrganizeCode = Utils.findRequiredViewAsType(source, R.id.et_organize_code, "field 'mEditOrganizeCode'", EditText.class);
    target.mEditGongShangZhuCeHao = Utils.findRequiredViewAsType(source, R.id.et_gongshang_zhucehao, "field 'mEditGongShangZhuCeHao'", EditText.class);
    target.mEditShuiWuDengJiHao = Utils.findRequiredViewAsType(source, R.id.et_shuiwu_dengjihao, "field 'mEditShuiWuDengJiHao'", EditText.class);
    target.mEditFaDingUser = Utils.findRequiredViewAsType(source, R.id.et_fading_user, "field 'mEditFaDingUser'", EditText.class);
    target.mTextFaRenIdcardNumber = Utils.findRequiredViewAsType(source, R.id.tv_faren_idcardnumber, "field 'mTextFaRenIdcardNumber'", TextView.class);
    target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEditPhoneNumber'", EditText.class);
    target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEditEmail'", EditText.class);
    // The real-face container here and the circular image below are separate click targets, both
    // routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_real_face, "field 'mLinearRealFace' and method 'onClick'");
    target.mLinearRealFace = Utils.castView(view, R.id.ll_real_face, "field 'mLinearRealFace'", LinearLayout.class);
    realFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_real_face, "field 'mCircleRealFace' and method 'onClick'");
    target.mCircleRealFace = Utils.castView(view, R.id.civ_real_face, "field 'mCircleRealFace'", ImageView.class);
    circleRealFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three upload areas follow the same pattern; the matching TextView and ImageView for each
    // area are bound afterwards without listeners.
    view = Utils.findRequiredView(source, R.id.ll_upload_yingyezhizhao, "field 'mLinearUploadYingYeZhiZhao' and method 'onClick'");
    target.mLinearUploadYingYeZhiZhao = Utils.castView(view, R.id.ll_upload_yingyezhizhao, "field 'mLinearUploadYingYeZhiZhao'", LinearLayout.class);
    uploadYingYeZhiZhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_shenfenzheng_zhengmian, "field 'mLinearUploadShenFenZhengZhengMian' and method 'onClick'");
    target.mLinearUploadShenFenZhengZhengMian = Utils.castView(view, R.id.ll_upload_shenfenzheng_zhengmian, "field 'mLinearUploadShenFenZhengZhengMian'", LinearLayout.class);
    uploadShenFenZhengZhengMianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_shenfenzheng_fanmian, "field 'mLinearUploadShenFenZhengFanMian' and method 'onClick'");
    target.mLinearUploadShenFenZhengFanMian = Utils.castView(view, R.id.ll_upload_shenfenzheng_fanmian, "field 'mLinearUploadShenFenZhengFanMian'", LinearLayout.class);
    uploadShenFenZhengFanMianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextUploadYingYeZhiZhao = Utils.findRequiredViewAsType(source, R.id.tv_upload_yingyezhizhao, "field 'mTextUploadYingYeZhiZhao'", TextView.class);
    target.mTextUploadShenFenZhengZhengMian = Utils.findRequiredViewAsType(source, R.id.tv_upload_shenfenzheng_zhengmian, "field 'mTextUploadShenFenZhengZhengMian'", TextView.class);
    target.mTextUploadShenFenZhengFanMian = Utils.findRequiredViewAsType(source, R.id.tv_upload_shenfenzheng_fanmian, "field 'mTextUploadShenFenZhengFanMian'", TextView.class);
    target.mImageYingYeZhiZhao = Utils.findRequiredViewAsType(source, R.id.iv_yingyezhizhao, "field 'mImageYingYeZhiZhao'", ImageView.class);
    target.mImageShenFenZhengZhengMian = Utils.findRequiredViewAsType(source, R.id.iv_shenfenzheng_zhengmian, "field 'mImageShenFenZhengZhengMian'", ImageView.class);
    target.mImageShenFenZhengFanMian = Utils.findRequiredViewAsType(source, R.id.iv_shenfenzheng_fanmian, "field 'mImageShenFenZhengFanMian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_button, "field 'mTextLeftButton' and method 'onClick'");
    target.mTextLeftButton = Utils.castView(view, R.id.tv_left_button, "field 'mTextLeftButton'", TextView.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'mTextRightButton' and method 'onClick'");
    target.mTextRightButton = Utils.castView(view, R.id.tv_right_button, "field 'mTextRightButton'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon is bound for clicks only and has no field in the activity, so it is reachable
    // solely through backView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalAuthenticationActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before touching the views so this object no longer refers to the activity even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released while the activity
    // object itself may still be alive.
    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mTextUserName = null;
    target.mTextRenZhengStatus = null;
    target.mTextShenHeYiJian = null;
    target.mTextOrganizeName = null;
    target.mTextOrganizeType = null;
    target.mTextXinYongCode = null;
    target.mEditOrganizeCode = null;
    target.mEditGongShangZhuCeHao = null;
    target.mEditShuiWuDengJiHao = null;
    target.mEditFaDingUser = null;
    target.mTextFaRenIdcardNumber = null;
    target.mEditPhoneNumber = null;
    target.mEditEmail = null;
    target.mLinearRealFace = null;
    target.mCircleRealFace = null;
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

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity; the view reference is then dropped too.
    renZhengStatusView.setOnClickListener(null);
    renZhengStatusView = null;
    realFaceView.setOnClickListener(null);
    realFaceView = null;
    circleRealFaceView.setOnClickListener(null);
    circleRealFaceView = null;
    uploadYingYeZhiZhaoView.setOnClickListener(null);
    uploadYingYeZhiZhaoView = null;
    uploadShenFenZhengZhengMianView.setOnClickListener(null);
    uploadShenFenZhengZhengMianView = null;
    uploadShenFenZhengFanMianView.setOnClickListener(null);
    uploadShenFenZhengFanMianView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
