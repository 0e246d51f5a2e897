/*
 * Uses Butter Knife to fill DraleZaActivity's fifteen view fields from a layout and to send clicks
 * on eight views to the activity's one onClick method. The constructor looks up each id in source,
 * and a required lookup throws if the id is missing. The quoted string in each call only names the
 * field or method in that error message. Each clicked view is also kept in a field here, so that
 * unbind can later detach its listener. unbind clears the activity's fields and then every
 * listener.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.createnew;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * Binds DraleZaActivity's fields and click handlers from the given source view. unbind()
 * undoes this and may be called only once.
 */
public class DraleZaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so null here means the bindings are
   * already cleared.
   */
  public DraleZaActivity target;

  /**
   * Each View field below holds one clicked view found in the constructor and exists only so
   * unbind can remove that view's listener.
   */
  public View viewUploadFile2;

  public View viewUploadFile1;

  public View viewDianXin;

  public View viewLianTong;

  public View viewYiDong;

  public View viewRightButton;

  public View viewRefreshCity;

  public View viewRefreshProvince;

  /**
   * The target is final so the anonymous listeners can capture it. Each listener passes the
   * clicked view on, so the single onClick receives all eight views and must tell them apart
   * itself.
   */
  @UiThread
  public DraleZaActivity_ViewBinding(final DraleZaActivity target, View source) {
    this.target = target;

    // findRequiredView returns a plain View with no type check; the AsType calls below also cast,
    // and throw if the layout holds a view of another type.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mSpinnerProvince = Utils.findRequiredViewAsType(source, R.id.spinner_province, "field 'mSpinnerProvince'", Spinner.class);
    target.mSpinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'mSpinnerCity'", Spinner.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mTextViewZhuTiName = Utils.findRequiredViewAsType(source, R.id.tv_zhuti_name, "field 'mTextViewZhuTiName'", TextView.class);
    target.mTextViewXinYongCode = Utils.findRequiredViewAsType(source, R.id.tv_xinyong_code, "field 'mTextViewXinYongCode'", TextView.class);
    target.mLinearLayoutYiYiShuJuRoot = Utils.findRequiredViewAsType(source, R.id.ll_yysj_root, "field 'mLinearLayoutYiYiShuJuRoot'", LinearLayout.class);
    target.getmTextViewShuJuLaiYuanDanWei = Utils.findRequiredViewAsType(source, R.id.tv_shujulaiyuan_danwei, "field 'getmTextViewShuJuLaiYuanDanWei'", TextView.class);
    target.mEditTextXingMing = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'mEditTextXingMing'", EditText.class);
    target.mEditTextShouJiHao = Utils.findRequiredViewAsType(source, R.id.et_shoujihaoma, "field 'mEditTextShouJiHao'", EditText.class);
    target.mEditTextDuanXinYanZhengMa = Utils.findRequiredViewAsType(source, R.id.et_duanxinyanzhengma, "field 'mEditTextDuanXinYanZhengMa'", EditText.class);
    target.mEditTextDianZiYouXiang = Utils.findRequiredViewAsType(source, R.id.et_dianziyouxiang, "field 'mEditTextDianZiYouXiang'", EditText.class);
    target.mEditTextJuTiMiaoShu = Utils.findRequiredViewAsType(source, R.id.et_jutimiaoshu, "field 'mEditTextJuTiMiaoShu'", EditText.class);
    // Each click view is looked up, stored in its field, then given a listener, in the same order
    // for all eight.
    viewLianTong = Utils.findRequiredView(source, R.id.tv_lian_tong, "method 'onClick'");
    // Butter Knife's DebouncingOnClickListener calls doClick only when a click is not a rapid
    // repeat, so double taps reach onClick once.
    viewLianTong.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewYiDong = Utils.findRequiredView(source, R.id.tv_yi_dong, "method 'onClick'");
    viewYiDong.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewDianXin = Utils.findRequiredView(source, R.id.tv_dian_xin, "method 'onClick'");
    viewDianXin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewUploadFile1 = Utils.findRequiredView(source, R.id.tv_upload_file1, "method 'onClick'");
    viewUploadFile1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewUploadFile2 = Utils.findRequiredView(source, R.id.tv_upload_file2, "method 'onClick'");
    viewUploadFile2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewRightButton = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
    viewRightButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewRefreshProvince = Utils.findRequiredView(source, R.id.iv_refresh_province, "method 'onClick'");
    viewRefreshProvince.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewRefreshCity = Utils.findRequiredView(source, R.id.iv_refresh_city, "method 'onClick'");
    viewRefreshCity.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a second call finds null
    // and throws instead of clearing twice.
    DraleZaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields gets null rather than a view from the
    // old layout.
    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mSpinnerProvince = null;
    target.mSpinnerCity = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mTextViewZhuTiName = null;
    target.mTextViewXinYongCode = null;
    target.mLinearLayoutYiYiShuJuRoot = null;
    target.getmTextViewShuJuLaiYuanDanWei = null;
    target.mEditTextXingMing = null;
    target.mEditTextShouJiHao = null;
    target.mEditTextDuanXinYanZhengMa = null;
    target.mEditTextDianZiYouXiang = null;
    target.mEditTextJuTiMiaoShu = null;

    // The listener is removed before the reference is dropped. Without this, the view would keep a
    // listener holding the activity, and later clicks would still reach onClick.
    viewLianTong.setOnClickListener(null);
    viewLianTong = null;
    viewYiDong.setOnClickListener(null);
    viewYiDong = null;
    viewDianXin.setOnClickListener(null);
    viewDianXin = null;
    viewUploadFile1.setOnClickListener(null);
    viewUploadFile1 = null;
    viewUploadFile2.setOnClickListener(null);
    viewUploadFile2 = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
    viewRefreshProvince.setOnClickListener(null);
    viewRefreshProvince = null;
    viewRefreshCity.setOnClickListener(null);
    viewRefreshCity = null;
  }
}
