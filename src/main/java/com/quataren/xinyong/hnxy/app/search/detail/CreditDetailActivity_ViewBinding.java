/*
 * Wires a CreditDetailActivity to its inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and routes clicks on seven views to the activity's
 * single onClick method through debouncing listeners. References to those clickable views stay on
 * this object so that unbind can detach their listeners later. Bind once per target; unbind may
 * then run only once, because it clears the target reference and throws on a second call.
 */
package com.quataren.xinyong.hnxy.app.search.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class CreditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  public CreditDetailActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields. Unbind nulls the
   * activity fields first and still needs these references to remove the listeners.
   */
  public View viewBusinessScopeDetail;

  public View viewGoodInfo;

  public View viewBadInfo;

  public View viewRegisterInfo;

  public View viewCertificationInfo;

  public View viewOtherInfo;

  /**
   * The back button has no matching field in the activity, so this is the only reference kept to
   * it.
   */
  public View viewBack;

  @UiThread
  public CreditDetailActivity_ViewBinding(final CreditDetailActivity target, View source) {
    this.target = target;

    View view;
    // The status bar is stored as a plain View, so no type check is made for it, unlike the
    // TextView, LinearLayout and RecyclerView lookups.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mLinearLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLinearLoading'", LinearLayout.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
    target.mTextState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTextState'", TextView.class);
    target.mTextRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'mTextRed'", TextView.class);
    target.mTextBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'mTextBlack'", TextView.class);
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTextType'", TextView.class);
    target.mTextCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTextCode'", TextView.class);
    target.mTextLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'mTextLicense'", TextView.class);
    target.mTextTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'mTextTax'", TextView.class);
    target.mTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTextPerson'", TextView.class);
    target.mTextCapital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'mTextCapital'", TextView.class);
    target.mTextOrganCode = Utils.findRequiredViewAsType(source, R.id.tv_organ_code, "field 'mTextOrganCode'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTextTime'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTextAddress'", TextView.class);
    target.mTextBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'mTextBusinessScope'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_business_scope_detail, "field 'mTextBusinessScopeDetail' and method 'onClick'");
    // castView checks that the found view is a TextView before it is assigned.
    target.mTextBusinessScopeDetail = Utils.castView(view, R.id.tv_business_scope_detail, "field 'mTextBusinessScopeDetail'", TextView.class);
    viewBusinessScopeDetail = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. It passes the clicked view on, so one onClick method receives clicks from all seven
    // views and can tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id tv_good_inof must match the layout resource exactly as spelled, or this lookup
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_good_inof, "field 'mTextGoodInfo' and method 'onClick'");
    target.mTextGoodInfo = Utils.castView(view, R.id.tv_good_inof, "field 'mTextGoodInfo'", TextView.class);
    viewGoodInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad_info, "field 'mTextBadInfo' and method 'onClick'");
    target.mTextBadInfo = Utils.castView(view, R.id.tv_bad_info, "field 'mTextBadInfo'", TextView.class);
    viewBadInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_info, "field 'mTextRegisterInfo' and method 'onClick'");
    target.mTextRegisterInfo = Utils.castView(view, R.id.tv_register_info, "field 'mTextRegisterInfo'", TextView.class);
    viewRegisterInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification_info, "field 'mTextCertificationInfo' and method 'onClick'");
    target.mTextCertificationInfo = Utils.castView(view, R.id.tv_certification_info, "field 'mTextCertificationInfo'", TextView.class);
    viewCertificationInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_info, "field 'mTextOtherInfo' and method 'onClick'");
    target.mTextOtherInfo = Utils.castView(view, R.id.tv_other_info, "field 'mTextOtherInfo'", TextView.class);
    viewOtherInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
    // Only a listener is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    // Copying to a local lets this.target be nulled before the fields are cleared, so any later
    // unbind call hits the null check and throws.
    CreditDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so they no longer point into the layout after
    // unbinding.
    target.mViewStatusBar = null;
    target.mTextTitle = null;
    target.mLinearLoading = null;
    target.mTextName = null;
    target.mTextState = null;
    target.mTextRed = null;
    target.mTextBlack = null;
    target.mTextType = null;
    target.mTextCode = null;
    target.mTextLicense = null;
    target.mTextTax = null;
    target.mTextPerson = null;
    target.mTextCapital = null;
    target.mTextOrganCode = null;
    target.mTextTime = null;
    target.mTextAddress = null;
    target.mTextBusinessScope = null;
    target.mTextBusinessScopeDetail = null;
    target.mTextGoodInfo = null;
    target.mTextBadInfo = null;
    target.mTextRegisterInfo = null;
    target.mTextCertificationInfo = null;
    target.mTextOtherInfo = null;
    target.mRecycleView = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the activity; the view references are then released too.
    viewBusinessScopeDetail.setOnClickListener(null);
    viewBusinessScopeDetail = null;
    viewGoodInfo.setOnClickListener(null);
    viewGoodInfo = null;
    viewBadInfo.setOnClickListener(null);
    viewBadInfo = null;
    viewRegisterInfo.setOnClickListener(null);
    viewRegisterInfo = null;
    viewCertificationInfo.setOnClickListener(null);
    viewCertificationInfo = null;
    viewOtherInfo.setOnClickListener(null);
    viewOtherInfo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
