/*
 * Ties CreditDownloadActivity to its layout. The constructor looks up each annotated view in
 * source, assigns it to the activity's field, and attaches a debouncing click listener that
 * forwards to the activity's onClick. Each clickable view is also kept in a field here. unbind,
 * which may run only once and only after construction, uses them to detach the listeners and then
 * nulls both those fields and the activity's view fields.
 */
package com.quataren.xinyong.hnxy.app.work.cridetdownload;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class CreditDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a repeated
   * call.
   */
  public CreditDownloadActivity target;

  /**
   * This and the following view fields each hold a view whose click listener was set in the
   * constructor, so unbind can remove it.
   */
  public View viewOpen;

  public View viewDownload;

  public View viewCloseImage;

  public View viewLianTong;

  public View viewYiDong;

  public View viewDianXin;

  @UiThread
  public CreditDownloadActivity_ViewBinding(final CreditDownloadActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception carrying the quoted description when the id is
    // absent from the layout; the typed form also throws when the view is of another class.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEditName'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEditPhone'", EditText.class);
    target.mEditDownloadUse = Utils.findRequiredViewAsType(source, R.id.et_download_use, "field 'mEditDownloadUse'", EditText.class);
    target.mEditVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEditVerifyCode'", EditText.class);
    target.mFrameImageRoot = Utils.findRequiredViewAsType(source, R.id.fl_image_root, "field 'mFrameImageRoot'", FrameLayout.class);
    // tv_open is both a field and a click target, so it is looked up once as a View, cast for
    // mTextOpen, and reused for its listener.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'mTextOpen' and method 'onClick'");
    target.mTextOpen = Utils.castView(view, R.id.tv_open, "field 'mTextOpen'", TextView.class);
    viewOpen = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'mTextDownloadProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onClick'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_image, "method 'onClick'");
    viewCloseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lian_tong, "method 'onClick'");
    viewLianTong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yi_dong, "method 'onClick'");
    viewYiDong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dian_xin, "method 'onClick'");
    viewDianXin = view;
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
    CreditDownloadActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mEditName = null;
    target.mEditPhone = null;
    target.mEditDownloadUse = null;
    target.mEditVerifyCode = null;
    target.mFrameImageRoot = null;
    target.mTextOpen = null;
    target.mTextDownloadProgress = null;

    // Listeners are removed so the views stop holding anonymous listeners that reference the
    // activity.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewCloseImage.setOnClickListener(null);
    viewCloseImage = null;
    viewLianTong.setOnClickListener(null);
    viewLianTong = null;
    viewYiDong.setOnClickListener(null);
    viewYiDong = null;
    viewDianXin.setOnClickListener(null);
    viewDianXin = null;
  }
}
